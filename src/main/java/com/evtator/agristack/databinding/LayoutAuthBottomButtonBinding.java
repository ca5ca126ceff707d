/*
 * Binds a bottom button bar layout: an AppCompatButton btnBack, a LinearLayout btnNext, a TextView
 * edtNext and an ImageView imgNext, all under a LinearLayout root. Despite their names, btnNext is
 * typed as a container, not a button, and edtNext is a plain TextView, not an editable field.
 * inflate builds the tree and defers to bind, which finds the four views in order and throws
 * naming the first one absent.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class LayoutAuthBottomButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnBack;

    /**
     * Typed as LinearLayout, so the view at this id must be one; a Button there would fail the
     * lookup with ClassCastException.
     */
    @NonNull
    public final LinearLayout btnNext;

    @NonNull
    public final TextView edtNext;

    @NonNull
    public final ImageView imgNext;

    private LayoutAuthBottomButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBack, @NonNull LinearLayout btnNext, @NonNull TextView edtNext, @NonNull ImageView imgNext) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.edtNext = edtNext;
        this.imgNext = imgNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAuthBottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is a separate step and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_auth_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAuthBottomButtonBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btnBack, btnNext, edtNext, imgNext, and the first absent one is the one
        // reported.
        missingId: {
            id = R.id.btnBack;
            AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnNext;
            LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.edtNext;
            TextView edtNext = ViewBindings.findChildViewById(rootView, id);
            if (edtNext == null) {
                break missingId;
            }
            id = R.id.imgNext;
            ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }
            return new LayoutAuthBottomButtonBinding((LinearLayout) rootView, btnBack, btnNext, edtNext, imgNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
