/*
 * Sends a click to EmailFragment's submit, back or next handler, picked by the index given at
 * construction, along with the owning fragment and the view.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class EmailClickListener implements View.OnClickListener {
    public final EmailFragment owner;
    public final int index;

    public EmailClickListener(EmailFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                EmailFragment.onEmailSubmitClick(owner, v);
                break;
            case 1:
                EmailFragment.onEmailBackClick(owner, v);
                break;
            // Next is the fallback, so any index other than 0 and 1 lands here.
            default:
                EmailFragment.onEmailNextClick(owner, v);
                break;
        }
    }
}
