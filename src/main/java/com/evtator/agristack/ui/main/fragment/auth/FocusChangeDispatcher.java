/*
 * Relays focus changes from several screens through one listener type, with the index deciding
 * both the handler and how the untyped owner is cast.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;
import android.widget.EditText;

import com.evtator.agristack.ui.main.fragment.dashboard.ProfileFragment;
import com.google.android.material.datepicker.AutoHideKeyboard;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final Object owner;
    public final int index;

    public FocusChangeDispatcher(Object owner, int index) {
        this.index = index;this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (index) {
            case 0:
                BankDetailFragment.onBankFocusChange((BankDetailFragment) owner, v, hasFocus);
                break;
            case 1:
                LinkMobileNumberFragment.onMobileFocusChange((LinkMobileNumberFragment) owner, v, hasFocus);
                break;
            case 2:
                ProfileFragment.onProfileFocusChange((ProfileFragment) owner, v, hasFocus);
                break;

            // Any index above 2 expects the owner to be an EditText array rather than a fragment,
            // and forwards it to AutoHideKeyboard with the view and the new focus state.
            default:
                AutoHideKeyboard.onFocusChange((EditText[]) owner, v, hasFocus);
                break;
        }
    }
}
