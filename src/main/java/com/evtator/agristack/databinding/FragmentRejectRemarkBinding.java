/*
 * Wraps the reject-remark layout (a LinearLayout with a remark text box, an error text and a
 * reject button), so a screen can read the remark and show errors through typed fields. inflate
 * builds the tree and passes it to bind. bind finds the three children, casts the root and returns
 * a binding with all fields set, or throws naming the first missing id.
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

public final class FragmentRejectRemarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtRemark;

    @NonNull
    public final TextView tvRemarkError;

    @NonNull
    public final Button btnReject;

    private FragmentRejectRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText edtRemark, @NonNull TextView tvRemarkError, @NonNull Button btnReject) {
        this.rootView = rootView;
        this.edtRemark = edtRemark;
        this.tvRemarkError = tvRemarkError;
        this.btnReject = btnReject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRejectRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent to get its layout params but is never attached by
        // the inflater. The attach step is separate and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_reject_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRejectRemarkBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is edtRemark, tvRemarkError, btnReject. If, say, both the error text and
        // the button are absent, the exception names tvRemarkError.
        missingId: {
            id = R.id.edtRemark;
            EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
            if (edtRemark == null) {
                break missingId;
            }
            id = R.id.tvRemarkError;
            TextView tvRemarkError = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkError == null) {
                break missingId;
            }
            id = R.id.btnReject;
            Button btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }
            return new FragmentRejectRemarkBinding((LinearLayout) rootView, edtRemark, tvRemarkError, btnReject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
