/*
 * Wraps a small layout whose LinearLayout root holds a single TextView for an error message.
 * inflate builds it and passes it to bind, which finds txtErrorMessage, casts the root and returns
 * the binding. If the TextView is absent, bind throws with the id's resource name.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class LayoutErrorMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtErrorMessage;

    private LayoutErrorMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView txtErrorMessage) {
        this.rootView = rootView;
        this.txtErrorMessage = txtErrorMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params. The root is added to parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_error_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorMessageBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, the labeled block has a single exit, so any exception here
        // always names txtErrorMessage.
        missingId: {
            id = R.id.txtErrorMessage;
            TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMessage == null) {
                break missingId;
            }
            return new LayoutErrorMessageBinding((LinearLayout) rootView, txtErrorMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
