/*
 * Sends a click to PermanentAddressFragment's next, navigate-up or back handler according to the
 * index given at construction; back is the fallback for every index other than 0 and 1.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class PermanentAddressClickListener implements View.OnClickListener {
    public final PermanentAddressFragment owner;
    public final int index;

    public PermanentAddressClickListener(PermanentAddressFragment owner, int index) {
        this.index = index;this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                PermanentAddressFragment.onNextClick(owner, v);
                break;
            case 1:
                PermanentAddressFragment.onNavigateUpClick(owner, v);
                break;
            default:
                PermanentAddressFragment.onBackClick(owner, v);
                break;
        }
    }
}
