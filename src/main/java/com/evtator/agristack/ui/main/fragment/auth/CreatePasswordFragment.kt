/*
 * Validates a new password against RULES and against its confirmation, then sends it with the user
 * name and mobile number stored in mPrefs. On success it returns to login. Seven buttons are wired
 * by index to CreatePasswordClickListener, which calls the companion handlers. Submit and Create
 * both run submit(), and each show/hide toggle flips one field between masked and plain text.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.app.AlertDialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.repository.ChangePasswordRepository
import com.evtator.agristack.databinding.FragmentCreatePasswordBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.custom_model.ChangePasswodModel

/** Sets the user's password (after sign-up, or at the first login): new and confirm must match and follow the rules. */
class CreatePasswordFragment : BaseFragment() {
    lateinit var binding: FragmentCreatePasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreatePasswordBinding.inflate(inflater, container, false)
        with(binding) {
            listOf(btnSubmit, btnToggleNew, btnToggleConfirm, btnRules, btnCancel, btnCreate, btnBack)
                .forEachIndexed { i, button -> button.setOnClickListener(CreatePasswordClickListener(this@CreatePasswordFragment, i)) }
        }
        return binding.root
    }

    private fun toggle(field: EditText, button: Button) {
        // The current masking decides the switch: a masked field becomes plain and its button
        // reads hide, and a plain field becomes masked and its button reads show.
        val hidden = field.transformationMethod is PasswordTransformationMethod
        field.transformationMethod = if (hidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Puts the cursor back at the end of the text after the transformation changes.
        field.setSelection(field.text.length)
        button.setText(if (hidden) R.string.login_hide else R.string.login_show)
    }

    private fun submit() {
        val password = binding.edtNewPassword.text.toString()
        // Only the first failing check sets an error. The request needs the rules to pass, the
        // confirmation to match exactly with no trimming, and online() to return true.
        if (!password.matches(RULES)) binding.edtNewPassword.error = getString(R.string.login_password_rules_text)
        else if (binding.edtConfirmPassword.text.toString() != password)
            binding.edtConfirmPassword.error = getString(R.string.login_password_mismatch)
        else if (online()) {
            hideKeyboard(requireActivity())
            showDialog()
            // oldPassword stays null, and confirmPassword repeats the value already checked.
            val request = ChangePasswodModel(userName = mPrefs.userName, mobileNumber = mPrefs.mobileNumber,
                newPassword = password, confirmPassword = password)
            ChangePasswordRepository(requireActivity()).getChangePassword(request).observe(viewLifecycleOwner) {
                it?.message?.let(::showToast)
                // The server message is toasted for any reply, but navigation happens only on code
                // 200.
                if (it?.code == 200) navigateTo(R.id.action_createPasswordFragment_to_logInFragment)
            }
        }
    }

    companion object {
        /** At least 8 characters with an upper and a lower case letter, a digit and a special character. */
        val RULES = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[^A-Za-z0-9]).{8,}$")

        @JvmStatic
        fun onSubmitClick(fragment: CreatePasswordFragment, v: View) = fragment.submit()

        @JvmStatic
        fun onToggleNewPasswordClick(fragment: CreatePasswordFragment, v: View) =
            fragment.toggle(fragment.binding.edtNewPassword, fragment.binding.btnToggleNew)

        @JvmStatic
        fun onToggleConfirmPasswordClick(fragment: CreatePasswordFragment, v: View) =
            fragment.toggle(fragment.binding.edtConfirmPassword, fragment.binding.btnToggleConfirm)

        @JvmStatic
        fun onRulesClick(fragment: CreatePasswordFragment, v: View) {
            AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.login_password_rules)
                .setMessage(R.string.login_password_rules_text).setPositiveButton(android.R.string.ok, null).show()
        }

        @JvmStatic
        fun onCancelClick(fragment: CreatePasswordFragment, v: View) {
            fragment.navigateUp()
        }

        @JvmStatic
        fun onCreateClick(fragment: CreatePasswordFragment, v: View) = fragment.submit()

        @JvmStatic
        fun onBackClick(fragment: CreatePasswordFragment, v: View) {
            fragment.navigateUp()
        }
    }
}
