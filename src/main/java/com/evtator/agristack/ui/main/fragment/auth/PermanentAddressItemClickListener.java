/*
 * Routes a selection in an adapter-backed list to a static handler: index 0 to 3 chooses the
 * village, taluka, state or district handler of PermanentAddressFragment, and any other index
 * chooses the ProfileFragment handler. Parent, view, position and id are passed on unchanged.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;
import android.widget.AdapterView;

import com.evtator.agristack.ui.base.BaseFragment;
import com.evtator.agristack.ui.main.fragment.dashboard.ProfileFragment;

public final class PermanentAddressItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Held as BaseFragment so one listener type fits both fragments; each branch casts it, so
     * indices 0 to 3 need a PermanentAddressFragment owner and the rest need a ProfileFragment.
     */
    public final BaseFragment owner;
    public final int index;

    public PermanentAddressItemClickListener(BaseFragment owner, int index) {
        this.index = index;this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        switch (index) {
            case 0:
                PermanentAddressFragment.onVillageItemSelected((PermanentAddressFragment) owner, parent, v, position, id);
                break;
            case 1:
                PermanentAddressFragment.onTalukaItemSelected((PermanentAddressFragment) owner, parent, v, position, id);
                break;
            case 2:
                PermanentAddressFragment.onStateItemSelected((PermanentAddressFragment) owner, parent, v, position, id);
                break;
            case 3:
                PermanentAddressFragment.onDistrictItemSelected((PermanentAddressFragment) owner, parent, v, position, id);

                break;

            default:
                ProfileFragment.onProfileItemSelected((ProfileFragment) owner, parent, v, position, id);
                break;
        }
    }
}
