/*
 * Binds a layout made of four autocomplete fields, four ConstraintLayout error containers, four
 * included error-message subtrees, an included bottom button bar and an included toolbar. inflate
 * creates the tree and passes it to bind. bind resolves the fourteen ids in a fixed order, turning
 * each included subtree into its own nested binding as soon as it is found. It returns a complete
 * instance or throws naming the first absent view. Callers use the nested bindings' own fields to
 * reach views inside those includes, and getRoot returns the top LinearLayout.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class FragmentPermanentAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the three after it are ConstraintLayout containers looked up directly,
     * separate from the included error subtrees held in the layoutError fields.
     */
    @NonNull
    public final ConstraintLayout constrainErrorDistrict;

    @NonNull
    public final ConstraintLayout constrainErrorState;

    @NonNull
    public final ConstraintLayout constrainErrorTaluka;

    @NonNull
    public final ConstraintLayout constrainErrorVillage;

    @NonNull
    public final AutoCompleteTextView districtAutoCompleteView;

    /**
     * A nested binding rather than a View; its own views are reached through its fields, and its
     * root is the view found under the layoutBottom id.
     */
    @NonNull
    public final LayoutAuthBottomButtonBinding layoutBottom;

    /**
     * This and the next three fields share the LayoutErrorMessageBinding type, but each wraps a
     * different included subtree found under its own id, so they are independent instances.
     */
    @NonNull
    public final LayoutErrorMessageBinding layoutErrorDistrict;

    @NonNull
    public final LayoutErrorMessageBinding layoutErrorState;

    @NonNull
    public final LayoutErrorMessageBinding layoutErrorTaluka;

    @NonNull
    public final LayoutErrorMessageBinding layoutErrorVillage;

    @NonNull
    public final AutoCompleteTextView stateAutoCompleteView;

    @NonNull
    public final AutoCompleteTextView talukaAutoCompleteView;

    @NonNull
    public final LayoutToolbarBinding toolbarLayout;

    @NonNull
    public final AutoCompleteTextView villageAutoCompleteView;

    /**
     * The parameter order must match the argument order in bind; several parameters share a type,
     * so swapping two of them would still compile but would bind the wrong views.
     */
    private FragmentPermanentAddressBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constrainErrorDistrict, @NonNull ConstraintLayout constrainErrorState, @NonNull ConstraintLayout constrainErrorTaluka, @NonNull ConstraintLayout constrainErrorVillage, @NonNull AutoCompleteTextView districtAutoCompleteView, @NonNull LayoutAuthBottomButtonBinding layoutBottom, @NonNull LayoutErrorMessageBinding layoutErrorDistrict, @NonNull LayoutErrorMessageBinding layoutErrorState, @NonNull LayoutErrorMessageBinding layoutErrorTaluka, @NonNull LayoutErrorMessageBinding layoutErrorVillage, @NonNull AutoCompleteTextView stateAutoCompleteView, @NonNull AutoCompleteTextView talukaAutoCompleteView, @NonNull LayoutToolbarBinding toolbarLayout, @NonNull AutoCompleteTextView villageAutoCompleteView) {
        this.rootView = rootView;
        this.constrainErrorDistrict = constrainErrorDistrict;
        this.constrainErrorState = constrainErrorState;
        this.constrainErrorTaluka = constrainErrorTaluka;
        this.constrainErrorVillage = constrainErrorVillage;
        this.districtAutoCompleteView = districtAutoCompleteView;
        this.layoutBottom = layoutBottom;
        this.layoutErrorDistrict = layoutErrorDistrict;
        this.layoutErrorState = layoutErrorState;
        this.layoutErrorTaluka = layoutErrorTaluka;
        this.layoutErrorVillage = layoutErrorVillage;
        this.stateAutoCompleteView = stateAutoCompleteView;
        this.talukaAutoCompleteView = talukaAutoCompleteView;
        this.toolbarLayout = toolbarLayout;
        this.villageAutoCompleteView = villageAutoCompleteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermanentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater only uses parent for layout parameters; the addView
        // call attaches, and needs parent non-null, when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_permanent_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermanentAddressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written here, and id is updated before each one. For example,
        // if both layoutErrorVillage and toolbarLayout are absent, the first eight lookups
        // succeed, the break happens at layoutErrorVillage, and only that id appears in the
        // exception.
        missingId: {
            id = R.id.constrainErrorDistrict;
            ConstraintLayout constrainErrorDistrict = ViewBindings.findChildViewById(rootView, id);
            if (constrainErrorDistrict == null) {
                break missingId;
            }
            id = R.id.constrainErrorState;
            ConstraintLayout constrainErrorState = ViewBindings.findChildViewById(rootView, id);
            if (constrainErrorState == null) {
                break missingId;
            }
            id = R.id.constrainErrorTaluka;
            ConstraintLayout constrainErrorTaluka = ViewBindings.findChildViewById(rootView, id);
            if (constrainErrorTaluka == null) {
                break missingId;
            }
            id = R.id.constrainErrorVillage;
            ConstraintLayout constrainErrorVillage = ViewBindings.findChildViewById(rootView, id);
            if (constrainErrorVillage == null) {
                break missingId;
            }
            id = R.id.districtAutoCompleteView;
            AutoCompleteTextView districtAutoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (districtAutoCompleteView == null) {
                break missingId;
            }
            id = R.id.layoutBottom;
            // The included subtree's root is taken as a plain View because its contents are bound
            // separately by LayoutAuthBottomButtonBinding.bind.
            View layoutBottomView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomView == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups, so a problem inside the included
            // bottom bar surfaces from that call, uncaught here, before any later id is checked.
            LayoutAuthBottomButtonBinding layoutBottom = LayoutAuthBottomButtonBinding.bind(layoutBottomView);
            id = R.id.layoutErrorDistrict;
            View layoutErrorDistrictView = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorDistrictView == null) {
                break missingId;
            }
            // Each included error subtree is bound on its own root view, so the four
            // LayoutErrorMessageBinding instances never share views.
            LayoutErrorMessageBinding layoutErrorDistrict = LayoutErrorMessageBinding.bind(layoutErrorDistrictView);
            id = R.id.layoutErrorState;
            View layoutErrorStateView = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorStateView == null) {
                break missingId;
            }
            LayoutErrorMessageBinding layoutErrorState = LayoutErrorMessageBinding.bind(layoutErrorStateView);
            id = R.id.layoutErrorTaluka;
            View layoutErrorTalukaView = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorTalukaView == null) {
                break missingId;
            }
            LayoutErrorMessageBinding layoutErrorTaluka = LayoutErrorMessageBinding.bind(layoutErrorTalukaView);
            id = R.id.layoutErrorVillage;
            View layoutErrorVillageView = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorVillageView == null) {
                break missingId;
            }
            LayoutErrorMessageBinding layoutErrorVillage = LayoutErrorMessageBinding.bind(layoutErrorVillageView);
            id = R.id.stateAutoCompleteView;
            AutoCompleteTextView stateAutoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (stateAutoCompleteView == null) {
                break missingId;
            }
            id = R.id.talukaAutoCompleteView;
            AutoCompleteTextView talukaAutoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (talukaAutoCompleteView == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // The toolbar include is resolved the same way as the other includes: found as a View,
            // then wrapped by its own binding class before the last lookup.
            LayoutToolbarBinding toolbarLayout = LayoutToolbarBinding.bind(toolbarLayoutView);
            id = R.id.villageAutoCompleteView;
            AutoCompleteTextView villageAutoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (villageAutoCompleteView == null) {
                break missingId;
            }
            // All fourteen references are non-null here; the root cast throws ClassCastException
            // if the inflated top view is not a LinearLayout.
            return new FragmentPermanentAddressBinding((LinearLayout) rootView, constrainErrorDistrict, constrainErrorState, constrainErrorTaluka, constrainErrorVillage, districtAutoCompleteView, layoutBottom, layoutErrorDistrict, layoutErrorState, layoutErrorTaluka, layoutErrorVillage, stateAutoCompleteView, talukaAutoCompleteView, toolbarLayout, villageAutoCompleteView);
        }
        // The resource name gives the full package:type/entry form of whichever id was being
        // looked up when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
