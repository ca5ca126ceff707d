/*
 * Holds typed references to the card-scanning layout: a front button and image, a back-side button
 * and image, plus retake and next buttons, all under a LinearLayout root. inflate creates the tree
 * from its layout and defers to bind. bind looks up all six children in order, casts the root and
 * builds the binding; if any view is absent it throws, and no binding exists. The constructor is
 * private, so every instance comes through bind with all six fields non-null.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class FragmentScanAdharCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFront;

    @NonNull
    public final ImageView imgFront;

    @NonNull
    public final Button btnBackSide;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final Button btnRetake;

    @NonNull
    public final Button btnNext;

    private FragmentScanAdharCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnFront, @NonNull ImageView imgFront, @NonNull Button btnBackSide, @NonNull ImageView imgBack, @NonNull Button btnRetake, @NonNull Button btnNext) {
        this.rootView = rootView;
        this.btnFront = btnFront;
        this.imgFront = imgFront;
        this.btnBackSide = btnBackSide;
        this.imgBack = imgBack;
        this.btnRetake = btnRetake;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanAdharCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only read here for layout params. The root is added to it by hand when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_scan_adhar_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanAdharCardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its id in id and exits the block, skipping the return. For
        // example, with btnFront and imgFront found but btnBackSide absent, the exception names
        // btnBackSide.
        missingId: {
            id = R.id.btnFront;
            Button btnFront = ViewBindings.findChildViewById(rootView, id);
            if (btnFront == null) {
                break missingId;
            }
            id = R.id.imgFront;
            ImageView imgFront = ViewBindings.findChildViewById(rootView, id);
            if (imgFront == null) {
                break missingId;
            }
            id = R.id.btnBackSide;
            Button btnBackSide = ViewBindings.findChildViewById(rootView, id);
            if (btnBackSide == null) {
                break missingId;
            }
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.btnRetake;
            Button btnRetake = ViewBindings.findChildViewById(rootView, id);
            if (btnRetake == null) {
                break missingId;
            }
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // every child was found.
            return new FragmentScanAdharCardBinding((LinearLayout) rootView, btnFront, imgFront, btnBackSide, imgBack, btnRetake, btnNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
