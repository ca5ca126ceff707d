/*
 * Gives typed access to the six views of one layout: two text fields, three buttons and a nested
 * LinearLayout container. inflate creates the tree and immediately calls bind, which resolves each
 * view by id in a fixed order and builds the instance only when all six are found. A caller
 * holding an already inflated tree can skip inflate and call bind directly. All references are
 * final, so the binding stays tied to the one tree it was built from.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class FragmentEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout layoutOtp;

    @NonNull
    public final EditText edtOtp;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnBack;

    private FragmentEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText edtEmail, @NonNull Button btnSubmit, @NonNull LinearLayout layoutOtp, @NonNull EditText edtOtp, @NonNull Button btnNext, @NonNull Button btnBack) {
        this.rootView = rootView;
        this.edtEmail = edtEmail;
        this.btnSubmit = btnSubmit;
        this.layoutOtp = layoutOtp;
        this.edtOtp = edtOtp;
        this.btnNext = btnNext;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached here even when attachToParent is true; attaching happens only
        // through the addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before testing for null, so the first failure decides the
        // report. For example, if edtOtp is absent, edtEmail, btnSubmit and layoutOtp are found,
        // id is left at the edtOtp id, and the exception text names edtOtp's resource.
        missingId: {
            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.layoutOtp;
            LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtp == null) {
                break missingId;
            }
            id = R.id.edtOtp;
            EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
            if (edtOtp == null) {
                break missingId;
            }
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            // rootView must itself be a LinearLayout; otherwise this cast throws
            // ClassCastException even after all six children were found.
            return new FragmentEmailBinding((LinearLayout) rootView, edtEmail, btnSubmit, layoutOtp, edtOtp, btnNext, btnBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
