/*
 * Maps a click to one of seven static handlers on the owning CreatePasswordFragment through a
 * fixed index, so one listener class serves submit, the two toggles, rules, cancel, create and
 * back.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class CreatePasswordClickListener implements View.OnClickListener {
    public final CreatePasswordFragment owner;
    /**
     * Chosen by whoever builds the listener: 0 to 5 pick a named handler, and any other value
     * reaches the back handler.
     */
    public final int index;

    public CreatePasswordClickListener(CreatePasswordFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                CreatePasswordFragment.onSubmitClick(owner, v);
                break;
            case 1:
                CreatePasswordFragment.onToggleNewPasswordClick(owner, v);
                break;
            case 2:
                CreatePasswordFragment.onToggleConfirmPasswordClick(owner, v);
                break;
            case 3:
                CreatePasswordFragment.onRulesClick(owner, v);
                break;
            case 4:
                CreatePasswordFragment.onCancelClick(owner, v);
                break;
            case 5:
                CreatePasswordFragment.onCreateClick(owner, v);
                break;
            default:
                CreatePasswordFragment.onBackClick(owner, v);
                break;
        }
    }
}
