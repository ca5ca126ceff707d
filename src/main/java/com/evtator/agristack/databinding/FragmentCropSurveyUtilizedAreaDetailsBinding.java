package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtator.agristack.R;
import com.evtator.agristack.utils.TtTravelBoldTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per child of fragment_crop_survey_utilized_area_details. Every field is set
 * once in the constructor and is never null once bind returns.
 */
public final class FragmentCropSurveyUtilizedAreaDetailsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAddCrop;

    @NonNull
    public final Barrier btnAddCropBr;

    @NonNull
    public final AppCompatButton btnAddCropDens;

    @NonNull
    public final AppCompatButton btnAddCropSeasonal;

    @NonNull
    public final LinearLayout layFarmerName;

    @NonNull
    public final LinearLayout laySurvey;

    @NonNull
    public final LayoutAuthBottomButtonBinding layoutBottom;

    @NonNull
    public final CropSurveyHeaderBinding linSeason;

    @NonNull
    public final LinearLayout linearLayout7;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioNo;

    @NonNull
    public final RadioButton radioYes;

    @NonNull
    public final RelativeLayout relBottom;

    @NonNull
    public final Barrier rgAll;

    @NonNull
    public final RecyclerView rvCropDetails;

    @NonNull
    public final TtTravelBoldTextView tvFarmerName;

    @NonNull
    public final TtTravelBoldTextView tvSubSurveyNo;

    @NonNull
    public final TtTravelBoldTextView tvSurveyNo;

    @NonNull
    public final TtTravelBoldTextView tvTotalArea;

    @NonNull
    public final TtTravelBoldTextView tvUtilizeType;

    @NonNull
    public final View view10;

    @NonNull
    public final View view7;

    /**
     * Parameters are positional and several share a type (three AppCompatButtons, two Barriers,
     * two RadioButtons, five TtTravelBoldTextViews), so swapping two in the call inside bind still
     * compiles but wires the wrong view to a field. For example, the first RadioButton is radioNo
     * and the second is radioYes.
     */
    private FragmentCropSurveyUtilizedAreaDetailsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull Barrier barrier, @NonNull AppCompatButton appCompatButton2, @NonNull AppCompatButton appCompatButton3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LayoutAuthBottomButtonBinding layoutAuthBottomButtonBinding, @NonNull CropSurveyHeaderBinding cropSurveyHeaderBinding, @NonNull LinearLayout linearLayout3, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RelativeLayout relativeLayout, @NonNull Barrier barrier2, @NonNull RecyclerView recyclerView, @NonNull TtTravelBoldTextView ttTravelBoldTextView, @NonNull TtTravelBoldTextView ttTravelBoldTextView2, @NonNull TtTravelBoldTextView ttTravelBoldTextView3, @NonNull TtTravelBoldTextView ttTravelBoldTextView4, @NonNull TtTravelBoldTextView ttTravelBoldTextView5, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.btnAddCrop = appCompatButton;
        this.btnAddCropBr = barrier;
        this.btnAddCropDens = appCompatButton2;
        this.btnAddCropSeasonal = appCompatButton3;
        this.layFarmerName = linearLayout;
        this.laySurvey = linearLayout2;
        this.layoutBottom = layoutAuthBottomButtonBinding;
        this.linSeason = cropSurveyHeaderBinding;
        this.linearLayout7 = linearLayout3;
        this.radioGroup = radioGroup;
        this.radioNo = radioButton;
        this.radioYes = radioButton2;
        this.relBottom = relativeLayout;
        this.rgAll = barrier2;
        this.rvCropDetails = recyclerView;
        this.tvFarmerName = ttTravelBoldTextView;
        this.tvSubSurveyNo = ttTravelBoldTextView2;
        this.tvSurveyNo = ttTravelBoldTextView3;
        this.tvTotalArea = ttTravelBoldTextView4;
        this.tvUtilizeType = ttTravelBoldTextView5;
        this.view10 = view;
        this.view7 = view2;
    }

    /**
     * Every listed child must be present; a null result from any lookup aborts the whole bind, and
     * no partial binding is ever returned. Each result is cast to a fixed type, so a view of
     * another type under the same id fails with ClassCastException instead.
     */
    @NonNull
    public static FragmentCropSurveyUtilizedAreaDetailsBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.btnAddCrop;
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, R.id.btnAddCrop);
        if (appCompatButton != null) {
            id = R.id.btnAddCropBr;
            Barrier barrier = ViewBindings.findChildViewById(view, R.id.btnAddCropBr);
            if (barrier != null) {
                id = R.id.btnAddCropDens;
                AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(view, R.id.btnAddCropDens);
                if (appCompatButton2 != null) {
                    id = R.id.btnAddCropSeasonal;
                    AppCompatButton appCompatButton3 = ViewBindings.findChildViewById(view, R.id.btnAddCropSeasonal);
                    if (appCompatButton3 != null) {
                        id = R.id.layFarmerName;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.layFarmerName);
                        if (linearLayout != null) {
                            id = R.id.laySurvey;
                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.laySurvey);
                            if (linearLayout2 != null) {
                                id = R.id.layoutBottom;
                                View layoutBottomView = ViewBindings.findChildViewById(view, R.id.layoutBottom);
                                if (layoutBottomView != null) {
                                    // The included layout is bound as soon as its container is
                                    // found, before any of the later ids are checked.
                                    LayoutAuthBottomButtonBinding layoutAuthBottomButtonBindingBind = LayoutAuthBottomButtonBinding.bind(layoutBottomView);
                                    id = R.id.linSeason;
                                    View linSeasonView = ViewBindings.findChildViewById(view, R.id.linSeason);
                                    if (linSeasonView != null) {
                                        // Same as layoutBottom: the header binding is built here,
                                        // ahead of the remaining lookups.
                                        CropSurveyHeaderBinding cropSurveyHeaderBindingBind = CropSurveyHeaderBinding.bind(linSeasonView);
                                        id = R.id.linearLayout7;
                                        LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, R.id.linearLayout7);
                                        if (linearLayout3 != null) {
                                            id = R.id.radioGroup;
                                            RadioGroup radioGroup = ViewBindings.findChildViewById(view, R.id.radioGroup);
                                            if (radioGroup != null) {
                                                id = R.id.radioNo;
                                                RadioButton radioButton = ViewBindings.findChildViewById(view, R.id.radioNo);
                                                if (radioButton != null) {
                                                    id = R.id.radioYes;
                                                    RadioButton radioButton2 = ViewBindings.findChildViewById(view, R.id.radioYes);
                                                    if (radioButton2 != null) {
                                                        // The resource id is rel_bottom while the field is
                                                        // relBottom, so renaming the id in the layout means
                                                        // editing this lookup, not the field.
                                                        id = R.id.rel_bottom;
                                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.rel_bottom);
                                                        if (relativeLayout != null) {
                                                            id = R.id.rgAll;
                                                            Barrier barrier2 = ViewBindings.findChildViewById(view, R.id.rgAll);
                                                            if (barrier2 != null) {
                                                                // Id and field spelling differ here too
                                                                // (rv_cropDetails versus rvCropDetails); the same
                                                                // holds for tv_farmerName and tv_totalArea.
                                                                id = R.id.rv_cropDetails;
                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_cropDetails);
                                                                if (recyclerView != null) {
                                                                    id = R.id.tv_farmerName;
                                                                    TtTravelBoldTextView ttTravelBoldTextView = ViewBindings.findChildViewById(view, R.id.tv_farmerName);
                                                                    if (ttTravelBoldTextView != null) {
                                                                        id = R.id.tvSubSurveyNo;
                                                                        TtTravelBoldTextView ttTravelBoldTextView2 = ViewBindings.findChildViewById(view, R.id.tvSubSurveyNo);
                                                                        if (ttTravelBoldTextView2 != null) {
                                                                            id = R.id.tvSurveyNo;
                                                                            TtTravelBoldTextView ttTravelBoldTextView3 = ViewBindings.findChildViewById(view, R.id.tvSurveyNo);
                                                                            if (ttTravelBoldTextView3 != null) {
                                                                                id = R.id.tv_totalArea;
                                                                                TtTravelBoldTextView ttTravelBoldTextView4 = ViewBindings.findChildViewById(view, R.id.tv_totalArea);
                                                                                if (ttTravelBoldTextView4 != null) {
                                                                                    id = R.id.tvUtilizeType;
                                                                                    TtTravelBoldTextView ttTravelBoldTextView5 = ViewBindings.findChildViewById(view, R.id.tvUtilizeType);
                                                                                    if (ttTravelBoldTextView5 != null) {
                                                                                        id = R.id.view10;
                                                                                        View view10View = ViewBindings.findChildViewById(view, R.id.view10);
                                                                                        if (view10View != null) {
                                                                                            id = R.id.view7;
                                                                                            View view7View = ViewBindings.findChildViewById(view, R.id.view7);
                                                                                            if (view7View != null) {
                                                                                                // The root is cast to ConstraintLayout, so bind only
                                                                                                // accepts a ConstraintLayout that holds all of the
                                                                                                // ids above.
                                                                                                return new FragmentCropSurveyUtilizedAreaDetailsBinding((ConstraintLayout) view, appCompatButton, barrier, appCompatButton2, appCompatButton3, linearLayout, linearLayout2, layoutAuthBottomButtonBindingBind, cropSurveyHeaderBindingBind, linearLayout3, radioGroup, radioButton, radioButton2, relativeLayout, barrier2, recyclerView, ttTravelBoldTextView, ttTravelBoldTextView2, ttTravelBoldTextView3, ttTravelBoldTextView4, ttTravelBoldTextView5, view10View, view7View);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Since id is reassigned just before each
        // lookup, the message names the first missing view in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCropSurveyUtilizedAreaDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent there are no LayoutParams to derive from one, so the root's layout_
        // attributes have no parent to apply to until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false; with true and a null parent,
     * addView throws NullPointerException.
     */
    @NonNull
    public static FragmentCropSurveyUtilizedAreaDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent but never attaching here lets the root pick up LayoutParams
        // from viewGroup. Attaching is done separately below so that bind always receives the
        // layout's own root, rather than the parent that inflate returns when it attaches.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_crop_survey_utilized_area_details, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the half-set-up view is
            // already in the parent.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
