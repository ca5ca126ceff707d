/*
 * Holds typed references to the views of the fragment_crop_survey_utilized_area_details layout, so
 * callers can reach each child without repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated root to bind. Both paths end
 * in bind, which looks up every child id under the root and throws a NullPointerException naming
 * the first id it cannot find. Two children, layoutBottom and linSeason, are wrapped in their own
 * binding objects, so their inner views are reached through those nested objects. Every reference
 * is final and set once in the private constructor, so a binding describes one view tree for its
 * whole life.
 */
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
 * Implements ViewBinding so that getRoot hands out the layout's top-level view. Because the
 * constructor is private, instances come only from bind or from inflate.
 */
public final class FragmentCropSurveyUtilizedAreaDetailsBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot. It is typed as ConstraintLayout because bind
     * casts the root to that class before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAddCrop;

    /**
     * A ConstraintLayout Barrier is a helper that draws nothing itself, yet bind still requires it
     * to be present like any other child.
     */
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

    /**
     * Not a view but a nested binding, built by LayoutAuthBottomButtonBinding.bind on the view
     * found at R.id.layoutBottom. Call getRoot on it to reach that view itself.
     */
    @NonNull
    public final LayoutAuthBottomButtonBinding layoutBottom;

    /**
     * Also a nested binding, made by CropSurveyHeaderBinding.bind. It is built as soon as its view
     * is found, before any of the lookups that follow it.
     */
    @NonNull
    public final CropSurveyHeaderBinding linSeason;

    @NonNull
    public final LinearLayout linearLayout7;

    /**
     * radioNo and radioYes are searched for from rootView, not from this group, so nothing here
     * checks which parent they sit in.
     */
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

    /**
     * Bound only as a view: no adapter or layout manager is set here, so the caller has to attach
     * them before the list can show items.
     */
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

    /**
     * view10 and view7 are typed as plain View, so only View methods are available on them without
     * a cast.
     */
    @NonNull
    public final View view10;

    @NonNull
    public final View view7;

    /**
     * Stores each argument as given, with no checks, and relies on bind having already confirmed
     * that every one is non-null. Arguments are matched by position. Swapping two of the same
     * type, such as radioNo and radioYes or two of the TtTravelBoldTextView fields, would still
     * compile but would wire the fields to the wrong views.
     */
    private FragmentCropSurveyUtilizedAreaDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAddCrop, @NonNull Barrier btnAddCropBr, @NonNull AppCompatButton btnAddCropDens, @NonNull AppCompatButton btnAddCropSeasonal, @NonNull LinearLayout layFarmerName, @NonNull LinearLayout laySurvey, @NonNull LayoutAuthBottomButtonBinding layoutBottom, @NonNull CropSurveyHeaderBinding linSeason, @NonNull LinearLayout linearLayout7, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNo, @NonNull RadioButton radioYes, @NonNull RelativeLayout relBottom, @NonNull Barrier rgAll, @NonNull RecyclerView rvCropDetails, @NonNull TtTravelBoldTextView tvFarmerName, @NonNull TtTravelBoldTextView tvSubSurveyNo, @NonNull TtTravelBoldTextView tvSurveyNo, @NonNull TtTravelBoldTextView tvTotalArea, @NonNull TtTravelBoldTextView tvUtilizeType, @NonNull View view10, @NonNull View view7) {
        this.rootView = rootView;
        this.btnAddCrop = btnAddCrop;
        this.btnAddCropBr = btnAddCropBr;
        this.btnAddCropDens = btnAddCropDens;
        this.btnAddCropSeasonal = btnAddCropSeasonal;
        this.layFarmerName = layFarmerName;
        this.laySurvey = laySurvey;
        this.layoutBottom = layoutBottom;
        this.linSeason = linSeason;
        this.linearLayout7 = linearLayout7;
        this.radioGroup = radioGroup;
        this.radioNo = radioNo;
        this.radioYes = radioYes;
        this.relBottom = relBottom;
        this.rgAll = rgAll;
        this.rvCropDetails = rvCropDetails;
        this.tvFarmerName = tvFarmerName;
        this.tvSubSurveyNo = tvSubSurveyNo;
        this.tvSurveyNo = tvSurveyNo;
        this.tvTotalArea = tvTotalArea;
        this.tvUtilizeType = tvUtilizeType;
        this.view10 = view10;
        this.view7 = view7;
    }

    /**
     * Looks up the ids one at a time in a fixed order, each search starting from rootView. The
     * first lookup that returns null ends the chain. For example, if the layout has every id
     * before rgAll but lacks rgAll, control falls out with id holding R.id.rgAll. The thrown
     * message is then "Missing required view with ID: " followed by that id's full resource name.
     */
    @NonNull
    public static FragmentCropSurveyUtilizedAreaDetailsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.btnAddCrop;
        AppCompatButton btnAddCrop = ViewBindings.findChildViewById(rootView, R.id.btnAddCrop);
        if (btnAddCrop != null) {
            id = R.id.btnAddCropBr;
            Barrier btnAddCropBr = ViewBindings.findChildViewById(rootView, R.id.btnAddCropBr);
            if (btnAddCropBr != null) {
                id = R.id.btnAddCropDens;
                AppCompatButton btnAddCropDens = ViewBindings.findChildViewById(rootView, R.id.btnAddCropDens);
                if (btnAddCropDens != null) {
                    id = R.id.btnAddCropSeasonal;
                    AppCompatButton btnAddCropSeasonal = ViewBindings.findChildViewById(rootView, R.id.btnAddCropSeasonal);
                    if (btnAddCropSeasonal != null) {
                        id = R.id.layFarmerName;
                        LinearLayout layFarmerName = ViewBindings.findChildViewById(rootView, R.id.layFarmerName);
                        if (layFarmerName != null) {
                            id = R.id.laySurvey;
                            LinearLayout laySurvey = ViewBindings.findChildViewById(rootView, R.id.laySurvey);
                            if (laySurvey != null) {
                                id = R.id.layoutBottom;
                                View layoutBottomView = ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
                                if (layoutBottomView != null) {
                                    // The nested bind runs straight away. If it throws, that
                                    // exception leaves this method directly instead of going
                                    // through the message built at the end.
                                    LayoutAuthBottomButtonBinding layoutBottom = LayoutAuthBottomButtonBinding.bind(layoutBottomView);
                                    id = R.id.linSeason;
                                    View linSeasonView = ViewBindings.findChildViewById(rootView, R.id.linSeason);
                                    if (linSeasonView != null) {
                                        CropSurveyHeaderBinding linSeason = CropSurveyHeaderBinding.bind(linSeasonView);
                                        id = R.id.linearLayout7;
                                        LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, R.id.linearLayout7);
                                        if (linearLayout7 != null) {
                                            id = R.id.radioGroup;
                                            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radioGroup);
                                            if (radioGroup != null) {
                                                id = R.id.radioNo;
                                                RadioButton radioNo = ViewBindings.findChildViewById(rootView, R.id.radioNo);
                                                if (radioNo != null) {
                                                    id = R.id.radioYes;
                                                    RadioButton radioYes = ViewBindings.findChildViewById(rootView, R.id.radioYes);
                                                    if (radioYes != null) {
                                                        // Some ids are snake_case (rel_bottom,
                                                        // rv_cropDetails, tv_farmerName, tv_totalArea) while
                                                        // their fields are camelCase. Search the layout for
                                                        // the id spelling, not the field name.
                                                        id = R.id.rel_bottom;
                                                        RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, R.id.rel_bottom);
                                                        if (relBottom != null) {
                                                            id = R.id.rgAll;
                                                            Barrier rgAll = ViewBindings.findChildViewById(rootView, R.id.rgAll);
                                                            if (rgAll != null) {
                                                                id = R.id.rv_cropDetails;
                                                                RecyclerView rvCropDetails = ViewBindings.findChildViewById(rootView, R.id.rv_cropDetails);
                                                                if (rvCropDetails != null) {
                                                                    id = R.id.tv_farmerName;
                                                                    TtTravelBoldTextView tvFarmerName = ViewBindings.findChildViewById(rootView, R.id.tv_farmerName);
                                                                    if (tvFarmerName != null) {
                                                                        id = R.id.tvSubSurveyNo;
                                                                        TtTravelBoldTextView tvSubSurveyNo = ViewBindings.findChildViewById(rootView, R.id.tvSubSurveyNo);
                                                                        if (tvSubSurveyNo != null) {
                                                                            id = R.id.tvSurveyNo;
                                                                            TtTravelBoldTextView tvSurveyNo = ViewBindings.findChildViewById(rootView, R.id.tvSurveyNo);
                                                                            if (tvSurveyNo != null) {
                                                                                id = R.id.tv_totalArea;
                                                                                TtTravelBoldTextView tvTotalArea = ViewBindings.findChildViewById(rootView, R.id.tv_totalArea);
                                                                                if (tvTotalArea != null) {
                                                                                    id = R.id.tvUtilizeType;
                                                                                    TtTravelBoldTextView tvUtilizeType = ViewBindings.findChildViewById(rootView, R.id.tvUtilizeType);
                                                                                    if (tvUtilizeType != null) {
                                                                                        id = R.id.view10;
                                                                                        View view10 = ViewBindings.findChildViewById(rootView, R.id.view10);
                                                                                        if (view10 != null) {
                                                                                            id = R.id.view7;
                                                                                            View view7 = ViewBindings.findChildViewById(rootView, R.id.view7);
                                                                                            if (view7 != null) {
                                                                                                // The root is cast to ConstraintLayout, so bind only
                                                                                                // accepts a ConstraintLayout that holds all of the
                                                                                                // ids above.
                                                                                                return new FragmentCropSurveyUtilizedAreaDetailsBinding((ConstraintLayout) rootView, btnAddCrop, btnAddCropBr, btnAddCropDens, btnAddCropSeasonal, layFarmerName, laySurvey, layoutBottom, linSeason, linearLayout7, radioGroup, radioNo, radioYes, relBottom, rgAll, rvCropDetails, tvFarmerName, tvSubSurveyNo, tvSurveyNo, tvTotalArea, tvUtilizeType, view10, view7);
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
        // Reached only when some lookup returned null. Since id is reassigned just before each
        // lookup, it always holds the id that failed. The message uses rootView's resources to
        // turn that number back into its name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCropSurveyUtilizedAreaDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so there is nothing to attach to. The root element's layout_
        // attributes have no parent to resolve against when the layout is inflated this way.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCropSurveyUtilizedAreaDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. LayoutInflater
        // returns the parent rather than the new view when it attaches itself, so this keeps root
        // as the layout's own top view for bind. viewGroup still supplies the layout params.
        View root = layoutInflater.inflate(R.layout.fragment_crop_survey_utilized_area_details, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the incomplete view is left
            // inside viewGroup.
            viewGroup.addView(root);
        }
        // Every inflate path funnels through bind, so an inflated layout that lacks a required id
        // fails here exactly as a direct bind call would.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call. The ConstraintLayout return type lets callers use
        // ConstraintLayout methods without a cast.
        return this.rootView;
    }
}
