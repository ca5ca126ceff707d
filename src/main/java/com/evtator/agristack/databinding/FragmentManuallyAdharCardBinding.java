/*
 * Wraps one layout holding a number field, a result text view and four buttons, and gives callers
 * typed references to them. inflate creates the tree and passes it straight to bind. bind checks
 * the six ids one after another and returns an instance only when all are present. The references
 * are final and set only by the private constructor, so a binding always matches the one tree it
 * was built from.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class FragmentManuallyAdharCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtAadhaar;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final TextView txtResult;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnScan;

    @NonNull
    public final Button btnBack;

    private FragmentManuallyAdharCardBinding(@NonNull LinearLayout rootView, @NonNull EditText edtAadhaar, @NonNull Button btnVerify, @NonNull TextView txtResult, @NonNull Button btnSubmit, @NonNull Button btnScan, @NonNull Button btnBack) {
        this.rootView = rootView;
        this.edtAadhaar = edtAadhaar;
        this.btnVerify = btnVerify;
        this.txtResult = txtResult;
        this.btnSubmit = btnSubmit;
        this.btnScan = btnScan;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManuallyAdharCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the following addView rather than the inflater, so the view is
        // attached at most once; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_manually_adhar_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManuallyAdharCardBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves the first missing one for the message.
        // If txtResult is absent, edtAadhaar and btnVerify are found first and the exception names
        // txtResult.
        missingId: {
            id = R.id.edtAadhaar;
            EditText edtAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (edtAadhaar == null) {
                break missingId;
            }
            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }
            id = R.id.txtResult;
            // The lookup's result type comes from the assignment, so a view with this id that is
            // not a TextView fails with ClassCastException here rather than being reported as
            // missing.
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.btnScan;
            Button btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout for this cast to succeed.
            return new FragmentManuallyAdharCardBinding((LinearLayout) rootView, edtAadhaar, btnVerify, txtResult, btnSubmit, btnScan, btnBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
