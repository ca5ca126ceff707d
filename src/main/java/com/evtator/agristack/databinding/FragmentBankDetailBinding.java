/*
 * Binds the fragment_bank_detail layout: a bank picker, account and IFSC fields and three buttons
 * under a LinearLayout root. inflate builds the view tree and passes it to bind, which looks up
 * each child by id in a fixed order and stops at the first one it cannot find. Every field is
 * therefore a non-null final reference, set once, so screens use them without checks. A layout
 * that lacks one of these ids fails at bind time with an exception.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class FragmentBankDetailBinding implements ViewBinding {
    /**
     * The root bind was given, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An AutoCompleteTextView, so the layout must declare edtBank with that type or a subclass of
     * it.
     */
    @NonNull
    public final AutoCompleteTextView edtBank;

    @NonNull
    public final EditText edtAccount;

    @NonNull
    public final EditText edtIfsc;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnBack;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentBankDetailBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView edtBank, @NonNull EditText edtAccount, @NonNull EditText edtIfsc, @NonNull Button btnSubmit, @NonNull Button btnNext, @NonNull Button btnBack) {
        this.rootView = rootView;
        this.edtBank = edtBank;
        this.edtAccount = edtAccount;
        this.edtIfsc = edtIfsc;
        this.btnSubmit = btnSubmit;
        this.btnNext = btnNext;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so the result is this layout's root and never the parent.
        View root = inflater.inflate(R.layout.fragment_bank_detail, parent, false);
        // With attachToParent true, a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankDetailBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: each lookup sets id first, so a break leaves id naming the view that
        // was not found.
        missingId: {
            id = R.id.edtBank;
            // findChildViewById searches below rootView at any depth, but not rootView itself.
            AutoCompleteTextView edtBank = ViewBindings.findChildViewById(rootView, id);
            if (edtBank == null) {
                break missingId;
            }
            id = R.id.edtAccount;
            EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
            if (edtAccount == null) {
                break missingId;
            }
            id = R.id.edtIfsc;
            EditText edtIfsc = ViewBindings.findChildViewById(rootView, id);
            if (edtIfsc == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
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
            // Reached only when all six lookups succeeded; a root of another type throws
            // ClassCastException here.
            return new FragmentBankDetailBinding((LinearLayout) rootView, edtBank, edtAccount, edtIfsc, btnSubmit, btnNext, btnBack);
        }
        // Example: if edtIfsc is absent, id is R.id.edtIfsc here, and the message names that
        // resource as package:id/edtIfsc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
