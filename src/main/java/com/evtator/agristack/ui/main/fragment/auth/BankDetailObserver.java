/*
 * Forwards each LiveData emission to one of two static handlers on BankDetailFragment; the index
 * set at construction picks the handler and the type the value is cast to.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import androidx.lifecycle.Observer;

import com.evtator.agristack.data.apimodel.BankResponse;
import com.evtator.agristack.data.apimodel.SurveyDetailResponse;

public final class BankDetailObserver implements Observer {
    public final BankDetailFragment owner;
    public final int index;

    public BankDetailObserver(BankDetailFragment owner, int index) {
        this.index = index;this.owner = owner;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (index) {
            case 0:
                BankDetailFragment.onSurveyDetailResponse(owner, (SurveyDetailResponse) o);
                break;
            // Every index except 0 treats the value as a BankResponse, so a value of another type
            // throws ClassCastException, while null passes the cast unchanged.
            default:
                BankDetailFragment.onBankResponse(owner, (BankResponse) o);
                break;
        }
    }
}
