/*
 * Binds the crop_survey_header layout, whose root must be a LinearLayout and which exposes no
 * child views. inflate always inflates unattached, adds the root to the parent only when asked,
 * and then hands it to bind, which wraps it.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class CropSurveyHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CropSurveyHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropSurveyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view below keeps the inflated view itself as the result,
        // rather than the parent.
        View root = inflater.inflate(R.layout.crop_survey_header, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropSurveyHeaderBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException.
        return new CropSurveyHeaderBinding((LinearLayout) rootView);
    }
}
