/*
 * Photographs the front and back of the Aadhaar card with the camera preview contract and shows
 * each picture in its image view. This is the other route to the permanent address step from
 * ManuallyAdharCardFragment. The front, back and retake buttons share ScanMapClickListener, built
 * with indices 0 to 2. The companion handlers find this fragment from the clicked view. Next
 * navigates whether or not any picture was taken.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.evtator.agristack.R
import com.evtator.agristack.databinding.FragmentScanAdharCardBinding
import com.evtator.agristack.ui.base.BaseFragment

/** Sign-up step in place of typing the Aadhaar number: pictures of the card's front and back from the camera. */
class ScanAdharCardFragment : BaseFragment() {
    lateinit var binding: FragmentScanAdharCardBinding
    /** Which side of the card the camera is taking. */
    private var front = true
    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * this before the fragment starts. A cancelled capture returns null and leaves the image as it
     * was.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) (if (front) binding.imgFront else binding.imgBack).setImageBitmap(bitmap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScanAdharCardBinding.inflate(inflater, container, false)
        listOf(binding.btnFront, binding.btnBackSide, binding.btnRetake)
            .forEachIndexed { i, b -> b.setOnClickListener(ScanMapClickListener(i)) }
        binding.btnNext.setOnClickListener { navigateTo(R.id.action_scanAdharCardFragment_to_permanentAddressFragment) }
        return binding.root
    }

    private fun scan(frontSide: Boolean) {
        // The flag must be set before launching, because the callback reads it only when the
        // picture returns.
        front = frontSide
        takePicture.launch(null)
    }

    companion object {
        @JvmStatic
        fun onFrontScanClick(v: View) = FragmentManager.findFragment<ScanAdharCardFragment>(v).scan(true)

        @JvmStatic
        fun onBackScanClick(v: View) = FragmentManager.findFragment<ScanAdharCardFragment>(v).scan(false)

        @JvmStatic
        fun onRetakeClick(v: View) = FragmentManager.findFragment<ScanAdharCardFragment>(v).run {
            // Retake clears both sides and leaves front as the last scan set it.
            binding.imgFront.setImageDrawable(null)
            binding.imgBack.setImageDrawable(null)
        }
    }
}
