/*
 * Collects plot points. Each press of the action button reads the last known GPS location and, if
 * there is one, appends it to points and updates the count. The button's ScanMapClickListener uses
 * index 3, alongside 0 to 2 in ScanAdharCardFragment and 4 in MyTaskMapFragment. The handler finds
 * the fragment from the clicked view.
 */
package com.evtator.agristack.ui.main.fragment.mytask

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.evtator.agristack.R
import com.evtator.agristack.databinding.FragmentOneActionBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.main.fragment.auth.ScanMapClickListener

/** Collects the plot's points: each press adds the device's last known location. */
class AddPointOnMapFragment : BaseFragment() {
    lateinit var binding: FragmentOneActionBinding
    /**
     * Lives on the fragment, not the view, so onCreateView shows the current count when the view
     * is rebuilt.
     */
    val points = ArrayList<Location>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOneActionBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.home_add_point_on_map)
        binding.tvInfo.text = getString(R.string.home_point_count, points.size)
        binding.btnAction.setText(R.string.home_add_point)
        binding.btnAction.setOnClickListener(ScanMapClickListener(3))
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onAddPointClick(v: View) = with(FragmentManager.findFragment<AddPointOnMapFragment>(v)) {
            // Only checks the fine location permission; this screen does not ask for it.
            val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Without the permission, or with no cached GPS fix, location is null: the toast shows
            // and nothing is added.
            @Suppress("MissingPermission")
            val location = if (granted) manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null
            if (location == null) return@with showToast(getString(R.string.home_no_location))
            // Duplicates are kept, so two presses at one spot give a count of 2.
            points.add(location)
            binding.tvInfo.text = getString(R.string.home_point_count, points.size)
        }
    }
}
