/*
 * Collects the ten views of one layout: three text fields and six buttons under a LinearLayout
 * root. inflate produces the tree from the layout resource and immediately binds it. bind resolves
 * every id in declaration order and refuses to build a partial binding, throwing on the first
 * absent view. Because the constructor is private, bind is the only way to obtain an instance, and
 * the fields never change after that. getRoot exposes the root so the host can use it as its
 * content view.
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

public final class FragmentLogInBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtUserName;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnForgotPassword;

    @NonNull
    public final EditText edtMobile;

    @NonNull
    public final Button btnMobileLogin;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final Button btnHelp;

    @NonNull
    public final Button btnLanguage;

    private FragmentLogInBinding(@NonNull LinearLayout rootView, @NonNull EditText edtUserName, @NonNull EditText edtPassword, @NonNull Button btnLogin, @NonNull Button btnForgotPassword, @NonNull EditText edtMobile, @NonNull Button btnMobileLogin, @NonNull Button btnRegister, @NonNull Button btnHelp, @NonNull Button btnLanguage) {
        this.rootView = rootView;
        this.edtUserName = edtUserName;
        this.edtPassword = edtPassword;
        this.btnLogin = btnLogin;
        this.btnForgotPassword = btnForgotPassword;
        this.edtMobile = edtMobile;
        this.btnMobileLogin = btnMobileLogin;
        this.btnRegister = btnRegister;
        this.btnHelp = btnHelp;
        this.btnLanguage = btnLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater attaches nothing; it uses parent only to build layout parameters, and the
        // addView below attaches only when asked, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.fragment_log_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogInBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit: every null check breaks here with id
        // set to the id just tried. If, say, btnRegister and btnHelp are both absent, the loop of
        // checks stops at btnRegister, so only that name appears in the error.
        missingId: {
            id = R.id.edtUserName;
            EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
            if (edtUserName == null) {
                break missingId;
            }
            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.btnForgotPassword;
            Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPassword == null) {
                break missingId;
            }
            id = R.id.edtMobile;
            EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }
            id = R.id.btnMobileLogin;
            Button btnMobileLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnMobileLogin == null) {
                break missingId;
            }
            id = R.id.btnRegister;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }
            id = R.id.btnHelp;
            Button btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }
            id = R.id.btnLanguage;
            Button btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }
            // All nine children are non-null at this point, which is what lets every field carry
            // @NonNull; the root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new FragmentLogInBinding((LinearLayout) rootView, edtUserName, edtPassword, btnLogin, btnForgotPassword, edtMobile, btnMobileLogin, btnRegister, btnHelp, btnLanguage);
        }
        // The resource name, rather than the raw integer id, makes the message identify which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
