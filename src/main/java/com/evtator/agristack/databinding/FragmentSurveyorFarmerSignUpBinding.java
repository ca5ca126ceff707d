/*
 * Gives typed access to a layout where two TextViews, cardFarmer and cardSurveyor, sit with submit
 * and cancel buttons under a LinearLayout. inflate builds the tree and hands it to bind. bind
 * looks up the four children in order and stops at the first absent one, throwing with its name.
 * Otherwise it casts the root and returns a binding whose fields are all set.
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

public final class FragmentSurveyorFarmerSignUpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, so the layout must use a TextView or a subclass at this id; any other
     * view type fails the typed lookup with ClassCastException.
     */
    @NonNull
    public final TextView cardFarmer;

    @NonNull
    public final TextView cardSurveyor;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnCancel;

    private FragmentSurveyorFarmerSignUpBinding(@NonNull LinearLayout rootView, @NonNull TextView cardFarmer, @NonNull TextView cardSurveyor, @NonNull Button btnSubmit, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.cardFarmer = cardFarmer;
        this.cardSurveyor = cardSurveyor;
        this.btnSubmit = btnSubmit;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurveyorFarmerSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. The view is added to parent in the next
        // step, and only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.fragment_surveyor_farmer_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurveyorFarmerSignUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardFarmer;
            TextView cardFarmer = ViewBindings.findChildViewById(rootView, id);
            if (cardFarmer == null) {
                break missingId;
            }
            id = R.id.cardSurveyor;
            TextView cardSurveyor = ViewBindings.findChildViewById(rootView, id);
            if (cardSurveyor == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            // Reached only when all four lookups have succeeded.
            return new FragmentSurveyorFarmerSignUpBinding((LinearLayout) rootView, cardFarmer, cardSurveyor, btnSubmit, btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
