/*
 * Passes each observed value to SplashFragment, treating it as a UsePlotStatusResponse for index
 * 0, a ConfigResponse for index 1 and an AllPlotDataResponse otherwise.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import androidx.lifecycle.Observer;

import com.evtator.agristack.data.apimodel.AllPlotDataResponse;
import com.evtator.agristack.data.apimodel.ConfigResponse;
import com.evtator.agristack.data.apimodel.UsePlotStatusResponse;

public final class SplashResponseObserver implements Observer {
    public final SplashFragment owner;
    public final int index;

    public SplashResponseObserver(SplashFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (index) {
            case 0:
                SplashFragment.onUsePlotStatusResponse(owner, (UsePlotStatusResponse) o);
                break;
            case 1:
                SplashFragment.onConfigResponse(owner, (ConfigResponse) o);
                break;
            // Because this is the fallback cast, any index other than 0 or 1 must be paired with
            // AllPlotDataResponse data, or onChanged throws ClassCastException for a non-null
            // value.
            default:
                SplashFragment.onAllPlotDataResponse(owner, (AllPlotDataResponse) o);
                break;
        }


    }
}
