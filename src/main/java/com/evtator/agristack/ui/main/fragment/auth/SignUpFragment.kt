/*
 * Holds startSignUpCall, which ManuallyAdharCardFragment runs before each of its requests, and the
 * name step of sign-up. A non-blank trimmed name is saved as mPrefs.fullName, and then the flow
 * moves to linking a mobile number.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.databinding.FragmentSignUpBinding
import com.evtator.agristack.ui.base.BaseFragment

/** Before a sign-up request: offline shows the network notice and gives false, else shows the progress dialog. */
internal fun BaseFragment.startSignUpCall(): Boolean =
    online().also { if (it) showDialog() }

/** Second sign-up step: the new user's full name. */
class SignUpFragment : BaseFragment() {
    lateinit var binding: FragmentSignUpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        // Both buttons share SignUpClickListener and are told apart by 0 and 1.
        binding.btnSignUp.setOnClickListener(SignUpClickListener(this, 0))
        binding.btnBack.setOnClickListener(SignUpClickListener(this, 1))
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onSignUpClick(fragment: SignUpFragment, v: View) = with(fragment) {
            val name = binding.edtName.text.toString().trim()
            // A name made only of spaces trims to empty and gets the error. Nothing is saved then.
            if (name.isEmpty()) binding.edtName.error = getString(R.string.su_name_required)
            else {
                mPrefs.fullName = name
                navigateTo(R.id.action_signUpFragment_to_linkMobileNumberFragment)
            }
        }

        @JvmStatic
        fun onBackClick(fragment: SignUpFragment, v: View) {
            fragment.navigateUp()
        }
    }
}
