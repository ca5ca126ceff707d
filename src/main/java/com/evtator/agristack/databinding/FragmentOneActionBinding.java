/*
 * Binds a small layout of two text views and a button under a LinearLayout root. inflate builds
 * the tree and hands it to bind. bind finds each of the three views by id and throws on the first
 * missing one. The result keeps final references that callers read directly.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class FragmentOneActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final Button btnAction;

    private FragmentOneActionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvInfo, @NonNull Button btnAction) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvInfo = tvInfo;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOneActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, so only the addView below
        // attaches; that call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_one_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneActionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if btnAction alone is missing, tvTitle and tvInfo are
        // found and the message names btnAction.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            return new FragmentOneActionBinding((LinearLayout) rootView, tvTitle, tvInfo, btnAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
