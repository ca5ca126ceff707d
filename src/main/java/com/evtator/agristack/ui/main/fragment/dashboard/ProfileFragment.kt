/*
 * Loads the state list the first time the state field gains focus while the device is online,
 * builds a StateAdapter from it and keeps that adapter for later focuses. Picking an entry stores
 * its stateLgdCode in mPrefs.stateCode. SplashFragment sends that value with the crop survey
 * config request.
 */
package com.evtator.agristack.ui.main.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.viewmodel.StateViewModel
import com.evtator.agristack.data.viewmodelfactory.ViewmodelFactory
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.main.adapter.StateAdapter
import com.evtator.agristack.ui.main.fragment.auth.FocusChangeDispatcher
import com.evtator.agristack.ui.main.fragment.auth.PermanentAddressItemClickListener

/** The profile's state field: focusing it opens the state list; a pick saves the state's code. */
class ProfileFragment : BaseFragment() {
    lateinit var stateView: AutoCompleteTextView
    lateinit var stateViewModel: StateViewModel
    var stateAdapter: StateAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        stateViewModel = ViewModelProvider(this, ViewmodelFactory(requireActivity())).get(StateViewModel::class.java)
        stateView = view.findViewById<AutoCompleteTextView>(R.id.profileStateAutoCompleteView)!!
        // The focus and item-click listeners are the shared dispatcher classes from the auth
        // package, built with indices 2 and 4.
        stateView.onFocusChangeListener = FocusChangeDispatcher(this, 2)
        stateView.onItemClickListener = PermanentAddressItemClickListener(this, 4)
        return view
    }

    companion object {
        @JvmStatic
        fun onProfileFocusChange(fragment: ProfileFragment, v: View, hasFocus: Boolean) = with(fragment) {
            if (!hasFocus) return@with
            // Once the list is loaded it is reused, and no new request goes out.
            if (stateAdapter != null) return@with stateView.showDropDown()
            if (!online()) return@with
            stateViewModel.requestState().observe(viewLifecycleOwner) {
                // A reply without data leaves stateAdapter null, so the next focus tries again.
                val states = it?.data ?: return@observe
                stateAdapter = StateAdapter(requireContext(), R.layout.custom_autocomplete_view, ArrayList(states))
                stateView.setAdapter(stateAdapter)
                // The field may have lost focus while the request ran, so the dropdown opens only
                // if the field still has focus.
                if (stateView.hasFocus()) stateView.showDropDown()
            }
        }

        @JvmStatic
        fun onProfileItemSelected(fragment: ProfileFragment, parent: AdapterView<*>, v: View, position: Int, id: Long) = with(fragment) {
            // A state without a code saves 0. The adapter is non-null here because picks come from
            // its dropdown, which is set only together with stateAdapter.
            mPrefs.stateCode = stateAdapter!!.getItem(position).stateLgdCode ?: 0
            hideKeyboard(requireActivity())
        }
    }
}
