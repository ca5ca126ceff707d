package com.evtator.agristack.ui.main.fragment.performcropsurvey

import com.evtator.agristack.ui.base.BaseFragment

class CropSurveyUtilizedAreaDetailsFragment : BaseFragment()
