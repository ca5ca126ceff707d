/*
 * Wraps one inflated layout so callers get typed references to its two text fields and its button
 * instead of repeated id lookups. inflate builds the view tree from the layout resource and passes
 * it to bind. bind looks up each required child by id and either returns a fully populated
 * instance or throws, and it can also be called on a tree inflated elsewhere. Every field is final
 * and set once by the private constructor, so an instance never holds a missing view.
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

public final class FragmentDisasterSurveyConductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtDisasterDate;

    @NonNull
    public final EditText edtSurveyDate;

    @NonNull
    public final Button btnConduct;

    private FragmentDisasterSurveyConductBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDisasterDate, @NonNull EditText edtSurveyDate, @NonNull Button btnConduct) {
        this.rootView = rootView;
        this.edtDisasterDate = edtDisasterDate;
        this.edtSurveyDate = edtSurveyDate;
        this.btnConduct = btnConduct;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDisasterSurveyConductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent for layout parameters while leaving
        // attachment to the explicit addView below; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_disaster_survey_conduct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDisasterSurveyConductBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of this block leaves the id of the
        // first absent view for the error message below.
        missingId: {
            id = R.id.edtDisasterDate;
            EditText edtDisasterDate = ViewBindings.findChildViewById(rootView, id);
            if (edtDisasterDate == null) {
                break missingId;
            }
            id = R.id.edtSurveyDate;
            EditText edtSurveyDate = ViewBindings.findChildViewById(rootView, id);
            if (edtSurveyDate == null) {
                break missingId;
            }
            id = R.id.btnConduct;
            Button btnConduct = ViewBindings.findChildViewById(rootView, id);
            if (btnConduct == null) {
                break missingId;
            }
            return new FragmentDisasterSurveyConductBinding((LinearLayout) rootView, edtDisasterDate, edtSurveyDate, btnConduct);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
