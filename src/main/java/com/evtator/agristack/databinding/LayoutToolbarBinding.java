/*
 * Binds a toolbar layout with a LinearLayout root and one ImageView, imgCancel, which is the only
 * view a caller can reach besides the root. inflate creates the tree and delegates to bind. bind
 * finds imgCancel, casts the root to LinearLayout and returns the binding, or throws naming the id
 * if imgCancel is absent.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class LayoutToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCancel;

    private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel) {
        this.rootView = rootView;
        this.imgCancel = imgCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; attaching to a non-null parent is done by
        // hand when requested.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the toolbar layout's root is not a
            // LinearLayout.
            return new LayoutToolbarBinding((LinearLayout) rootView, imgCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
