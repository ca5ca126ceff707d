/*
 * Binds the sign-up layout (a LinearLayout holding a name box and sign-up and back buttons) to
 * typed fields. inflate builds the tree and calls bind. bind resolves the three children in order
 * and returns a binding only when all are present; otherwise it throws with the name of the first
 * id it could not find.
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

public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final Button btnSignUp;

    @NonNull
    public final Button btnBack;

    private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName, @NonNull Button btnSignUp, @NonNull Button btnBack) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.btnSignUp = btnSignUp;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used to add the view
     * after inflating.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }
            id = R.id.btnSignUp;
            Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUp == null) {
                break missingId;
            }
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            return new FragmentSignUpBinding((LinearLayout) rootView, edtName, btnSignUp, btnBack);
        }
        // The int id is turned into its resource name, so the message shows a readable id, such as
        // one ending in id/btnSignUp, instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
