/*
 * Binds the fragment_create_password layout: two password EditTexts, a toggle Button beside each
 * one, and five more Buttons, under a LinearLayout root. inflate inflates the layout unattached,
 * optionally adds it to the parent, and calls bind. bind looks up all nine children by id in
 * declaration order and throws on the first one it cannot find. The binding therefore holds only
 * non-null views, each set once in the private constructor. Renaming or removing any of these ids
 * in the layout breaks bind at run time, not at compile time.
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

public final class FragmentCreatePasswordBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnCancel;

    /**
     * The two password fields are plain EditTexts; nothing here sets their input type or reads
     * their text.
     */
    @NonNull
    public final EditText edtNewPassword;

    /**
     * The toggles are typed as Button, so the layout must declare them as Button or a subclass.
     */
    @NonNull
    public final Button btnToggleNew;

    @NonNull
    public final EditText edtConfirmPassword;

    @NonNull
    public final Button btnToggleConfirm;

    @NonNull
    public final Button btnRules;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final Button btnSubmit;

    /**
     * Private, so only bind creates instances, once all nine views are found.
     */
    private FragmentCreatePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnCancel, @NonNull EditText edtNewPassword, @NonNull Button btnToggleNew, @NonNull EditText edtConfirmPassword, @NonNull Button btnToggleConfirm, @NonNull Button btnRules, @NonNull Button btnCreate, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.edtNewPassword = edtNewPassword;
        this.btnToggleNew = btnToggleNew;
        this.edtConfirmPassword = edtConfirmPassword;
        this.btnToggleConfirm = btnToggleConfirm;
        this.btnRules = btnRules;
        this.btnCreate = btnCreate;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the result; it is attached below only on request.
        View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
        // With attachToParent true, a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: id is set before each lookup, so after a break it holds the resource
        // that was not found.
        missingId: {
            id = R.id.btnBack;
            // The search covers every depth below rootView, but not rootView itself.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.edtNewPassword;
            EditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtNewPassword == null) {
                break missingId;
            }
            id = R.id.btnToggleNew;
            Button btnToggleNew = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleNew == null) {
                break missingId;
            }
            id = R.id.edtConfirmPassword;
            EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirmPassword == null) {
                break missingId;
            }
            id = R.id.btnToggleConfirm;
            Button btnToggleConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnToggleConfirm == null) {
                break missingId;
            }
            id = R.id.btnRules;
            Button btnRules = ViewBindings.findChildViewById(rootView, id);
            if (btnRules == null) {
                break missingId;
            }
            id = R.id.btnCreate;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new FragmentCreatePasswordBinding((LinearLayout) rootView, btnBack, btnCancel, edtNewPassword, btnToggleNew, edtConfirmPassword, btnToggleConfirm, btnRules, btnCreate, btnSubmit);
        }
        // Example: with btnRules absent, the first six lookups pass, id is R.id.btnRules, and the
        // message ends in package:id/btnRules.
        String missingId = rootView.getResources().getResourceName(id);
        // Always thrown on this path, so bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
