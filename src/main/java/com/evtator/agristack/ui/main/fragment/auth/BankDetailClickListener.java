/*
 * Routes a click to one of three static handlers on BankDetailFragment, chosen by the index fixed
 * at construction, and passes along the owning fragment and the clicked view.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class BankDetailClickListener implements View.OnClickListener {
    public final BankDetailFragment owner;
    public final int index;

    public BankDetailClickListener(BankDetailFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0:
                BankDetailFragment.onSubmitClick(owner, v);
                break;
            case 1:
                BankDetailFragment.onNextClick(owner, v);
                break;
            // Any index other than 0 or 1 falls through to the back handler, negative values
            // included.
            default:
                BankDetailFragment.onBackClick(owner, v);
                break;
        }
    }
}
