/*
 * Routes a click to SignUpFragment: index 0 runs the sign-up handler and any other index runs the
 * back handler, both receiving the owning fragment and the clicked view.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpFragment owner;
    public final int index;

    public SignUpClickListener(SignUpFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                SignUpFragment.onSignUpClick(owner, v);
                break;
            default:
                SignUpFragment.onBackClick(owner, v);
                break;
        }
    }
}
