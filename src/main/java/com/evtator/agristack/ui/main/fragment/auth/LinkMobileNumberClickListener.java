/*
 * Lets one listener class cover each action on LinkMobileNumberFragment: the index fixed at
 * construction picks submit, verify, back, resend, skip, change number or close, each a static
 * handler that receives the owning fragment and the clicked view.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class LinkMobileNumberClickListener implements View.OnClickListener {
    public final LinkMobileNumberFragment owner;
    public final int index;

    public LinkMobileNumberClickListener(LinkMobileNumberFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                LinkMobileNumberFragment.onSubmitClick(owner, v);
                break;
            case 1:
                LinkMobileNumberFragment.onVerifyClick(owner, v);
                break;
            case 2:
                LinkMobileNumberFragment.onBackClick(owner, v);
                break;
            case 3:
                LinkMobileNumberFragment.onResendClick(owner, v);
                break;
            case 4:
                LinkMobileNumberFragment.onSkipClick(owner, v);
                break;
            case 5:
                LinkMobileNumberFragment.onChangeNumberClick(owner, v);
                break;
            // Indices 0 to 5 are named explicitly; close is reached by 6 or by any other unlisted
            // value.
            default:
                LinkMobileNumberFragment.onCloseClick(owner, v);
                break;
        }
    }
}
