/*
 * Sets up the disaster survey form. One FocusChangeDispatcher, built over both date fields with 3,
 * listens to both of them, so focus moving between the fields reaches the same object. The conduct
 * button gets a ScanMapClickListener built with 6. The static onConductClick navigates from the
 * fragment holding the clicked view to the crop survey map.
 */
package com.evtator.agristack.ui.main.fragment.performcropsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evtator.agristack.R
import com.evtator.agristack.databinding.FragmentDisasterSurveyConductBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.main.fragment.auth.FocusChangeDispatcher
import com.evtator.agristack.ui.main.fragment.auth.ScanMapClickListener

/** The disaster survey form: two date fields (the keyboard hides once neither has focus) and conduct. */
class DisasterSurveyConductFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; the focus dispatcher and the click handler rely on it being set.
     */
    lateinit var binding: FragmentDisasterSurveyConductBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDisasterSurveyConductBinding.inflate(inflater, container, false)
        // The dispatcher gets the pair together, and the same instance is then set on each field.
        val dateFocusListener = FocusChangeDispatcher(arrayOf(binding.edtDisasterDate, binding.edtSurveyDate), 3)
        binding.edtDisasterDate.onFocusChangeListener = dateFocusListener
        binding.edtSurveyDate.onFocusChangeListener = dateFocusListener
        binding.btnConduct.setOnClickListener(ScanMapClickListener(6))
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onConductClick(v: View) = FragmentManager.findFragment<DisasterSurveyConductFragment>(v)
            .navigateTo(R.id.action_disasterSurveyConductFragment_to_cropSurveyMap)
    }
}
