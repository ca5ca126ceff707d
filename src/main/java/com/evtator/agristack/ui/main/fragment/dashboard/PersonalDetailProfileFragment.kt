/*
 * Home screen after sign-in. When the view is created it requests the user's info and photo from
 * HomeDashboardFragmentRepository and fills the text fields and image when each reply has code
 * 200. Eight buttons each navigate to their own screen. Logout first asks through a dialog whose
 * buttons use DialogClickListener with index 1; the farmer screens use the same listener with
 * indices 2 to 5. A confirmed logout sends the user id and device id through LogoutRepository and
 * clears the session only after a 200 reply.
 */
package com.evtator.agristack.ui.main.fragment.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.RequestFarmerPhotoModel
import com.evtator.agristack.data.apimodel.ViewFarmerPhotoModel
import com.evtator.agristack.data.apimodel.ViewMyInfoResponseModel
import com.evtator.agristack.data.repository.HomeDashboardFragmentRepository
import com.evtator.agristack.data.repository.LogoutRepository
import com.evtator.agristack.databinding.FragmentPersonalDetailProfileBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.custom_model.UserLogoutModel
import com.evtator.agristack.ui.main.fragment.auth.DialogClickListener

/** Home: the signed-in user's details and photo, log out, and a button to each survey and task screen. */
class PersonalDetailProfileFragment : BaseFragment() {
    lateinit var binding: FragmentPersonalDetailProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersonalDetailProfileBinding.inflate(inflater, container, false)
        // Yes and no share one listener, and onDialogClick tells them apart by which.
        binding.btnLogout.setOnClickListener {
            AlertDialog.Builder(requireContext()).setMessage(R.string.home_logout_message)
                .setPositiveButton(R.string.yes, DialogClickListener(this, 1))
                .setNegativeButton(R.string.no, DialogClickListener(this, 1)).show()
        }
        with(binding) {
            // Pairs each button with its navigation action, so one loop wires all eight.
            listOf(
                btnProfile to R.id.action_personalDetailProfileFragment_to_profileFragment,
                btnFirstSurvey to R.id.action_personalDetailProfileFragment_to_firstSurveyFragment,
                btnSecondSurvey to R.id.action_personalDetailProfileFragment_to_secondSurveyFragment,
                btnRaisedObjection to R.id.action_personalDetailProfileFragment_to_raisedObjectionFragment,
                btnVerified to R.id.action_personalDetailProfileFragment_to_verifiedFragment,
                btnMyTaskMap to R.id.action_personalDetailProfileFragment_to_myTaskMapFragment,
                btnDisasterSurvey to R.id.action_personalDetailProfileFragment_to_disasterSurveyConductFragment,
                btnRejectRemark to R.id.action_personalDetailProfileFragment_to_rejectRemarkFragment
            ).forEach { (button, action) -> button.setOnClickListener { navigateTo(action) } }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!online()) return
        showDialog()
        val repository = HomeDashboardFragmentRepository(requireActivity())
        // The two replies are handled separately, so the info can show without the photo or the
        // other way round.
        repository.getViewMyInfoDetails().observe(viewLifecycleOwner) { showInfo(it) }
        repository.getViewFarmerPhoto(RequestFarmerPhotoModel(mPrefs.userId)).observe(viewLifecycleOwner) { showPhoto(it) }
    }

    private fun showInfo(response: ViewMyInfoResponseModel?) {
        val info = response?.data
        // A null reply gives a null code, which is not 200, so the toast shows an empty message. A
        // 200 reply with no data also stops here.
        if (response?.code != 200 || info == null) return showToast(response?.message ?: "")
        binding.tvName.text = getString(R.string.home_name, info.name)
        binding.tvMobile.text = getString(R.string.home_mobile, info.mobileNumber)
        binding.tvEmail.text = getString(R.string.home_email, info.email)
        binding.tvRole.text = getString(R.string.home_role, info.role)
        // The address format string takes village, taluka, district and state in that order.
        binding.tvAddress.text =
            getString(R.string.home_address, info.villageName, info.talukaName, info.districtName, info.stateName)
    }

    private fun showPhoto(response: ViewFarmerPhotoModel?) {
        val photo = response?.data?.photo
        // A failed reply or a missing photo leaves the image view unchanged.
        if (response?.code != 200 || photo.isNullOrEmpty()) return
        // The photo arrives as Base64 text. decodeByteArray returns null when the bytes are not an
        // image, which empties the view.
        val bytes = Base64.decode(photo, Base64.DEFAULT)
        binding.imgPhoto.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    companion object {
        /** The logout confirm: yes logs out on the server, clears the session and goes to login. */
        @JvmStatic
        fun onDialogClick(fragment: PersonalDetailProfileFragment, dialog: DialogInterface, which: Int) = with(fragment) {
            // Any button other than yes only closes the dialog.
            if (which != DialogInterface.BUTTON_POSITIVE) return@with dialog.dismiss()
            // When the device is offline, a confirmed logout does nothing more and the session
            // stays.
            if (!online()) return@with
            showDialog()
            // ANDROID_ID identifies this device to the logout call, along with the user id.
            val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            LogoutRepository(requireActivity()).getLogout(UserLogoutModel(mPrefs.userId, deviceId)).observe(viewLifecycleOwner) {
                // A failed reply keeps the session and shows the server message, or an empty one.
                if (it?.code != 200) return@observe showToast(it?.message ?: "")
                // The session is cleared only after the server accepts the logout, and then login
                // opens.
                mPrefs.clearSession()
                navigateTo(R.id.action_personalDetailProfileFragment_to_logInFragment)
            }
        }
    }
}
