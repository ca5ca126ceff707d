package com.evtator.agristack.ui.main.fragment.performcropsurvey

import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class CropSurveyMap : BaseFragment() {
    companion object {
        @JvmStatic
        fun onSurveyMapClick(v: View) {
        }
    }
}
