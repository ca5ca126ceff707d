/*
 * Forwards focus changes from four address fields to the owning PermanentAddressFragment, with
 * index 0 to 3 choosing the village, taluka, state or district handler and the view and its new
 * focus state passed on.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class PermanentAddressFocusListener implements View.OnFocusChangeListener {
    public final PermanentAddressFragment owner;
    public final int index;

    public PermanentAddressFocusListener(PermanentAddressFragment owner, int index) {
        this.index = index;this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (index) {
            case 0:
                PermanentAddressFragment.onVillageFocusChange(owner, v, hasFocus);
                break;
            case 1:
                PermanentAddressFragment.onTalukaFocusChange(owner, v, hasFocus);
                break;
            case 2:
                PermanentAddressFragment.onStateFocusChange(owner, v, hasFocus);
                break;
            // District is reached by 3 and also by any other unlisted index.
            default:
                PermanentAddressFragment.onDistrictFocusChange(owner, v, hasFocus);
                break;
        }
    }
}
