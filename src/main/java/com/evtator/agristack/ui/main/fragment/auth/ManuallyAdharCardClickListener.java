/*
 * Routes a click to ManuallyAdharCardFragment: submit for index 0, back for index 1 and verify for
 * every other index, each called statically with the owning fragment and the clicked view.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class ManuallyAdharCardClickListener implements View.OnClickListener {
    public final ManuallyAdharCardFragment owner;
    public final int index;

    public ManuallyAdharCardClickListener(ManuallyAdharCardFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0:
                ManuallyAdharCardFragment.onSubmitClick(owner, v);
                break;
            case 1:
                ManuallyAdharCardFragment.onBackClick(owner, v);
                break;
            default:
                ManuallyAdharCardFragment.onVerifyClick(owner, v);
                break;
        }

    }
}
