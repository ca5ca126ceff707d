/*
 * Dispatches clicks from the Aadhaar scanning, map and survey screens to static handlers. No owner
 * is stored, and each handler receives only the clicked view.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

import com.evtator.agristack.ui.main.fragment.mytask.AddPointOnMapFragment;
import com.evtator.agristack.ui.main.fragment.mytask.MyTaskMapFragment;
import com.evtator.agristack.ui.main.fragment.performcropsurvey.CropSurveyMap;
import com.evtator.agristack.ui.main.fragment.performcropsurvey.DisasterSurveyConductFragment;
import com.evtator.agristack.ui.main.fragment.performcropsurvey.RejectRemarkFragment;

public final class ScanMapClickListener implements View.OnClickListener {

    /**
     * Values 0 to 2 select the three ScanAdharCardFragment handlers, 3 to 6 select one handler
     * each on the map and survey fragments, and any other value selects RejectRemarkFragment's
     * reject handler.
     */
    public final int index;

    public ScanMapClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ScanAdharCardFragment.onFrontScanClick(v);
                break;
            case 1:
                ScanAdharCardFragment.onBackScanClick(v);
                break;
            case 2:

                ScanAdharCardFragment.onRetakeClick(v);
                break;

            case 3:
                AddPointOnMapFragment.onAddPointClick(v);
                break;
            case 4:
                MyTaskMapFragment.onMapClick(v);
                break;

            case 5:
                CropSurveyMap.onSurveyMapClick(v);
                break;

            case 6:
                DisasterSurveyConductFragment.onConductClick(v);
                break;

            default:
                RejectRemarkFragment.onRejectClick(v);

                break;
        }
    }
}
