/*
 * Holds typed references to the views of one layout: a phone field, a send button, a LinearLayout
 * container, two further text fields and a final button. inflate turns the layout resource into a
 * view tree and hands it to bind. bind walks the required ids one by one and stops at the first
 * one it cannot find. The resulting object simply caches the found views in final fields; getRoot
 * returns the LinearLayout at the top of the tree for the host to display.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtMobile;

    @NonNull
    public final Button btnSendOtp;

    @NonNull
    public final LinearLayout layoutReset;

    @NonNull
    public final EditText edtOtp;

    @NonNull
    public final EditText edtNewPassword;

    @NonNull
    public final Button btnReset;

    private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMobile, @NonNull Button btnSendOtp, @NonNull LinearLayout layoutReset, @NonNull EditText edtOtp, @NonNull EditText edtNewPassword, @NonNull Button btnReset) {
        this.rootView = rootView;
        this.edtMobile = edtMobile;
        this.btnSendOtp = btnSendOtp;
        this.layoutReset = layoutReset;
        this.edtOtp = edtOtp;
        this.edtNewPassword = edtNewPassword;
        this.btnReset = btnReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater only borrows parent for layout parameters; the
        // conditional addView performs the attach, and it requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup jumps past the return to the throw, with id still naming the view
        // that failed. Lookups run in field order, so if both edtOtp and btnReset are missing only
        // edtOtp is reported.
        missingId: {
            id = R.id.edtMobile;
            EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }
            id = R.id.btnSendOtp;
            Button btnSendOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnSendOtp == null) {
                break missingId;
            }
            id = R.id.layoutReset;
            LinearLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
            if (layoutReset == null) {
                break missingId;
            }
            id = R.id.edtOtp;
            EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
            if (edtOtp == null) {
                break missingId;
            }
            id = R.id.edtNewPassword;
            EditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtNewPassword == null) {
                break missingId;
            }
            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }
            return new FragmentForgotPasswordBinding((LinearLayout) rootView, edtMobile, btnSendOtp, layoutReset, edtOtp, edtNewPassword, btnReset);
        }
        // getResourceName returns the full package:type/entry form of the id, which makes the
        // message identify the missing view unambiguously.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
