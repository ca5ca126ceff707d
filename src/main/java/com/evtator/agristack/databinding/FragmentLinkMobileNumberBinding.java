/*
 * Binds one layout that contains an included toolbar, a number field, an OTP-style LinearLayout
 * section and six buttons. inflate creates the tree and delegates to bind. bind resolves ten ids
 * in sequence, wrapping the included toolbar subtree in its own LayoutToolbarBinding before
 * continuing with the plain views. Either every reference is filled and an instance is returned,
 * or the first absent id is reported through an exception. The instance holds only final
 * references and exposes the top LinearLayout through getRoot.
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

public final class FragmentLinkMobileNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other fields, this is a nested binding object rather than a View; its views are
     * reached through its own fields.
     */
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    @NonNull
    public final EditText edtMobile;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout layoutOtp;

    @NonNull
    public final EditText edtOtp;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final Button btnResend;

    @NonNull
    public final Button btnChangeNumber;

    @NonNull
    public final Button btnSkip;

    @NonNull
    public final Button btnBack;

    private FragmentLinkMobileNumberBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding toolbarLayout, @NonNull EditText edtMobile, @NonNull Button btnSubmit, @NonNull LinearLayout layoutOtp, @NonNull EditText edtOtp, @NonNull Button btnVerify, @NonNull Button btnResend, @NonNull Button btnChangeNumber, @NonNull Button btnSkip, @NonNull Button btnBack) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.edtMobile = edtMobile;
        this.btnSubmit = btnSubmit;
        this.layoutOtp = layoutOtp;
        this.edtOtp = edtOtp;
        this.btnVerify = btnVerify;
        this.btnResend = btnResend;
        this.btnChangeNumber = btnChangeNumber;
        this.btnSkip = btnSkip;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLinkMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps the layout parameters
        // derived from parent while deciding attachment here; a null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.fragment_link_mobile_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLinkMobileNumberBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on a break it names the first missing view. For
        // example, if only btnSkip is absent, the nine earlier lookups and the toolbar bind
        // succeed, and the message names btnSkip.
        missingId: {
            id = R.id.toolbarLayout;
            // The include's root is fetched as a plain View because LayoutToolbarBinding.bind does
            // its own lookups inside that subtree; anything that call throws leaves this method
            // unchanged, since it is not caught here.
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            LayoutToolbarBinding toolbarLayout = LayoutToolbarBinding.bind(toolbarLayoutView);
            id = R.id.edtMobile;
            EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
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
            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }
            id = R.id.btnResend;
            Button btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }
            id = R.id.btnChangeNumber;
            Button btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeNumber == null) {
                break missingId;
            }
            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentLinkMobileNumberBinding((LinearLayout) rootView, toolbarLayout, edtMobile, btnSubmit, layoutOtp, edtOtp, btnVerify, btnResend, btnChangeNumber, btnSkip, btnBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
