/*
 * Builds the argument-free navigation action from the permanent address step to the bank detail
 * step.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evtator.agristack.R;

public class PermanentAddressFragmentDirections {
    /**
     * The private constructor prevents instances, so only the static method is used.
     */
    private PermanentAddressFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPermanentAddressFragmentToBankDetailFragment() {
        return new ActionOnlyNavDirections(R.id.action_permanentAddressFragment_to_bankDetailFragment);
    }
}
