/*
 * Binds the profile screen's layout (a ScrollView with a photo, five text fields for name, mobile,
 * email, role and address, and nine buttons) to typed fields, so callers never look views up by
 * id. A caller either inflates the layout through inflate, which hands the new tree to bind, or
 * passes an already inflated tree straight to bind. bind resolves every view before it builds the
 * object, so a returned binding always has all sixteen references set. If a view is absent, bind
 * throws an exception rather than returning a half-filled binding. Instances are immutable, and
 * getRoot returns the tree to hand to a fragment or container.
 */
package com.evtator.agristack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtator.agristack.R;

public final class FragmentPersonalDetailProfileBinding implements ViewBinding {
    /**
     * The tree's top view. bind casts the view it was given to ScrollView, so the layout's root
     * must be one; otherwise bind throws ClassCastException after all the lookups have succeeded.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final Button btnLogout;

    @NonNull
    public final Button btnProfile;

    @NonNull
    public final Button btnFirstSurvey;

    @NonNull
    public final Button btnSecondSurvey;

    @NonNull
    public final Button btnRaisedObjection;

    @NonNull
    public final Button btnVerified;

    @NonNull
    public final Button btnMyTaskMap;

    @NonNull
    public final Button btnDisasterSurvey;

    @NonNull
    public final Button btnRejectRemark;

    /**
     * Private, so bind is the only way in, which keeps the rule that no field is ever null.
     */
    private FragmentPersonalDetailProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView imgPhoto, @NonNull TextView tvName, @NonNull TextView tvMobile, @NonNull TextView tvEmail, @NonNull TextView tvRole, @NonNull TextView tvAddress, @NonNull Button btnLogout, @NonNull Button btnProfile, @NonNull Button btnFirstSurvey, @NonNull Button btnSecondSurvey, @NonNull Button btnRaisedObjection, @NonNull Button btnVerified, @NonNull Button btnMyTaskMap, @NonNull Button btnDisasterSurvey, @NonNull Button btnRejectRemark) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.tvName = tvName;
        this.tvMobile = tvMobile;
        this.tvEmail = tvEmail;
        this.tvRole = tvRole;
        this.tvAddress = tvAddress;
        this.btnLogout = btnLogout;
        this.btnProfile = btnProfile;
        this.btnFirstSurvey = btnFirstSurvey;
        this.btnSecondSurvey = btnSecondSurvey;
        this.btnRaisedObjection = btnRaisedObjection;
        this.btnVerified = btnVerified;
        this.btnMyTaskMap = btnMyTaskMap;
        this.btnDisasterSurvey = btnDisasterSurvey;
        this.btnRejectRemark = btnRejectRemark;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent is
     * dereferenced at once to add the view.
     */
    @NonNull
    public static FragmentPersonalDetailProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root that parent's layout params, while false
        // stops the inflater from attaching it. Attaching is done by hand below, so both paths end
        // in bind.
        View root = inflater.inflate(R.layout.fragment_personal_detail_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in field order, and the first one not found ends the search. The
     * error therefore always names the earliest absent id, even when later ones are absent too.
     */
    @NonNull
    public static FragmentPersonalDetailProfileBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for a goto: every failed lookup breaks out of it with id
        // still holding the id just tried, and only the success path returns from inside.
        missingId: {
            id = R.id.imgPhoto;
            ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }
            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }
            id = R.id.tvRole;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }
            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.btnLogout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }
            id = R.id.btnProfile;
            Button btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }
            id = R.id.btnFirstSurvey;
            Button btnFirstSurvey = ViewBindings.findChildViewById(rootView, id);
            if (btnFirstSurvey == null) {
                break missingId;
            }
            id = R.id.btnSecondSurvey;
            Button btnSecondSurvey = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondSurvey == null) {
                break missingId;
            }
            id = R.id.btnRaisedObjection;
            Button btnRaisedObjection = ViewBindings.findChildViewById(rootView, id);
            if (btnRaisedObjection == null) {
                break missingId;
            }
            id = R.id.btnVerified;
            Button btnVerified = ViewBindings.findChildViewById(rootView, id);
            if (btnVerified == null) {
                break missingId;
            }
            id = R.id.btnMyTaskMap;
            Button btnMyTaskMap = ViewBindings.findChildViewById(rootView, id);
            if (btnMyTaskMap == null) {
                break missingId;
            }
            id = R.id.btnDisasterSurvey;
            Button btnDisasterSurvey = ViewBindings.findChildViewById(rootView, id);
            if (btnDisasterSurvey == null) {
                break missingId;
            }
            id = R.id.btnRejectRemark;
            Button btnRejectRemark = ViewBindings.findChildViewById(rootView, id);
            if (btnRejectRemark == null) {
                break missingId;
            }
            return new FragmentPersonalDetailProfileBinding((ScrollView) rootView, imgPhoto, tvName, tvMobile, tvEmail, tvRole, tvAddress, btnLogout, btnProfile, btnFirstSurvey, btnSecondSurvey, btnRaisedObjection, btnVerified, btnMyTaskMap, btnDisasterSurvey, btnRejectRemark);
        }
        // getResourceName turns the int id into its package:type/name form, so a missing tvEmail
        // is reported by a name ending in id/tvEmail rather than by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException rather than by returning null,
        // which keeps the @NonNull return contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
