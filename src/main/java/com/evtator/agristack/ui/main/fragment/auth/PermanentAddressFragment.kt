/*
 * Collects a permanent address as four cascading picks (state, district, taluka and village) in
 * autocomplete fields filled from StateViewModel requests. The state list is requested when the
 * view is built. Picking a state requests districts, a district requests talukas and a taluka
 * requests villages, and each district, taluka or village response installs a new adapter while
 * clearing the text and id of its own level and every level below. The selected ids hold the code
 * of the current pick at each level, with 0 meaning none, and text watchers drop them back to 0 on
 * any edit. The Next button switches between a green enabled look and a gray disabled look as
 * responses and village picks arrive, and validation() needs all four ids before storing them in
 * mPrefs and moving on to the bank details screen.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.DistrictData
import com.evtator.agristack.data.apimodel.DistrictResponse
import com.evtator.agristack.data.apimodel.StateData
import com.evtator.agristack.data.apimodel.StateResponse
import com.evtator.agristack.data.apimodel.TalukaData
import com.evtator.agristack.data.apimodel.TalukaResponse
import com.evtator.agristack.data.apimodel.VillageData
import com.evtator.agristack.data.apimodel.VillageResponse
import com.evtator.agristack.data.viewmodel.StateViewModel
import com.evtator.agristack.data.viewmodelfactory.ViewmodelFactory
import com.evtator.agristack.databinding.FragmentPermanentAddressBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.main.adapter.DistrictAdapter
import com.evtator.agristack.ui.main.adapter.StateAdapter
import com.evtator.agristack.ui.main.adapter.TalukaAdapter
import com.evtator.agristack.ui.main.adapter.VillageAdapter
import com.evtator.agristack.utils.MyUtilsManager
import java.util.ArrayList

class PermanentAddressFragment : BaseFragment() {
    /**
     * Inflated anew in every onCreateView, so each view created for this fragment gets its own
     * binding and its own set of listeners.
     */
    lateinit var binding: FragmentPermanentAddressBinding

    /**
     * Assigned in setupViewModel(); it must be set before init() runs, because requestStateList()
     * uses it straight away.
     */
    lateinit var stateViewModel: StateViewModel

    /**
     * Each list is rebuilt as a fresh ArrayList on every response for its level and handed to a
     * new adapter of the matching type; the item-selected handlers read the picked entry back from
     * that adapter.
     */
    lateinit var stateList: ArrayList<StateData>
    lateinit var stateAdapter: StateAdapter
    lateinit var districtList: ArrayList<DistrictData>
    lateinit var districtAdapter: DistrictAdapter
    lateinit var villageList: ArrayList<VillageData>
    /**
     * Like the other adapters, this is assigned only when its response arrives, and that same step
     * sets it on the field, so a pick in that field can reach its handler only after the adapter
     * exists.
     */
    lateinit var villageAdapter: VillageAdapter
    lateinit var talukaList: ArrayList<TalukaData>
    lateinit var talukaAdapter: TalukaAdapter

    /**
     * The four ids are codes taken from the picked item's LgdCode property; 0 means the level has
     * no current pick, and validation() rejects any level still at 0.
     */
    var selectedDistrictId: Int = 0
    var selectedStateId: Int = 0
    var selectedTalukaId: Int = 0
    var selectedVillageId: Int = 0
    /**
     * A plain field of the fragment, so it outlives any one view; once true, every response and
     * setupVillageListeners() show Next as enabled, and onNextClick() skips validation().
     */
    var isAddressValidated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPermanentAddressBinding.inflate(inflater, container, false)
        // The view model has to exist before init(), since init() requests the state list; the
        // watchers are added before init(), so they are already in place when responses later
        // clear the fields.
        setupViewModel()
        addTextChange()
        init()
        // Changes the soft input mode of the whole activity window, not only this fragment; with
        // ADJUST_RESIZE the window shrinks when the keyboard opens, so views at the bottom such as
        // the Next bar stay above it.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    private fun addTextChange() {
        // Each watcher clears the fields below its own level and sets the id of its level and of
        // every lower level to 0. Picking from a dropdown also replaces the field's text, so the
        // watcher runs first and the item-selected handler then stores the new id; text typed by
        // hand leaves the id at 0 until an item is picked.
        binding.stateAutoCompleteView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // These setText("") calls fire the lower fields' own watchers in turn, so clearing
                // the district here also clears taluka and village again; either way, all lower
                // ids end at 0.
                binding.districtAutoCompleteView.setText("")
                binding.talukaAutoCompleteView.setText("")
                binding.villageAutoCompleteView.setText("")
                selectedStateId = 0
                selectedDistrictId = 0
                selectedTalukaId = 0
                selectedVillageId = 0
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // The same cascade one level down: selectedStateId is kept, while district, taluka and
        // village are reset.
        binding.districtAutoCompleteView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.talukaAutoCompleteView.setText("")
                binding.villageAutoCompleteView.setText("")
                selectedDistrictId = 0
                selectedTalukaId = 0
                selectedVillageId = 0
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // Clears only the village field, so the state and district picks stay valid.
        binding.talukaAutoCompleteView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.villageAutoCompleteView.setText("")
                selectedTalukaId = 0
                selectedVillageId = 0
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        binding.villageAutoCompleteView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Only the village id is reset, since no level lies below it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                selectedVillageId = 0
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /**
     * Each setup function only installs listeners; requestStateList fetches. setupVillageListeners()
     * runs before the touch listeners below are set, so its village touch listener is also replaced.
     */
    fun init() {
        // The bottom-bar and toolbar clicks are wired first, then the state list is requested,
        // then each field's pick, focus and touch listeners are set.
        setupClickListeners()
        // LiveData delivers to an observer only once its owner is at least started, and that comes
        // after onCreateView returns, so the state adapter is installed later than the rest of
        // init().
        requestStateList()
        setupStateListeners()
        setupDistrictListeners()
        setupTalukaListeners()
        setupVillageListeners()
        // These replace the touch listeners set above; each one opens its own field's dropdown.
        binding.stateAutoCompleteView.setOnTouchListener { _, _ ->
            binding.stateAutoCompleteView.showDropDown()
            binding.stateAutoCompleteView.requestFocus()
            // Returning false leaves the touch unconsumed, so the field still takes focus and
            // places the cursor as usual after the dropdown is shown.
            return@setOnTouchListener false
        }

        binding.districtAutoCompleteView.setOnTouchListener { _, _ ->
            binding.districtAutoCompleteView.showDropDown()
            binding.districtAutoCompleteView.requestFocus()
            return@setOnTouchListener false
        }
        binding.talukaAutoCompleteView.setOnTouchListener { _, _ ->
            binding.talukaAutoCompleteView.showDropDown()
            binding.talukaAutoCompleteView.requestFocus()
            return@setOnTouchListener false
        }
        binding.villageAutoCompleteView.setOnTouchListener { _, _ ->
            binding.villageAutoCompleteView.showDropDown()
            binding.villageAutoCompleteView.requestFocus()
            return@setOnTouchListener false
        }
        // The same dropdown background goes on all four fields; getDrawable is given no theme, so
        // theme attributes inside the drawable are not resolved.
        binding.districtAutoCompleteView.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_spinner_dropdown, null)
        )
        binding.talukaAutoCompleteView.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_spinner_dropdown, null)
        )
        binding.villageAutoCompleteView.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_spinner_dropdown, null)
        )
        binding.stateAutoCompleteView.setDropDownBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_spinner_dropdown, null)
        )
    }

    private fun setupViewModel() {
        // The provider is scoped to this fragment, so while the fragment lives, a newly created
        // view gets the same StateViewModel instance.
        stateViewModel =
            ViewModelProvider(this, ViewmodelFactory(requireActivity())).get(StateViewModel::class.java)
    }

    private fun setupTalukaListeners() {
        // The router is built with this fragment and a number that differs per field: 1 here, 3
        // for district, 2 for state and 0 for village.
        binding.talukaAutoCompleteView.setOnItemClickListener(PermanentAddressItemClickListener(this, 1))
        binding.talukaAutoCompleteView.setOnTouchListener { _, _ ->
            if (binding.talukaAutoCompleteView.text.toString() == "") {
                binding.talukaAutoCompleteView.showDropDown()
                binding.talukaAutoCompleteView.requestFocus()
            }
            return@setOnTouchListener false
        }
        // The companion's focus handlers open the dropdown when their field gains focus, so moving
        // focus into a field lists its choices without a tap.
        binding.talukaAutoCompleteView.onFocusChangeListener = PermanentAddressFocusListener(this, 1)
    }

    private fun setupDistrictListeners() {
        binding.districtAutoCompleteView.setOnItemClickListener(PermanentAddressItemClickListener(this, 3))
        binding.districtAutoCompleteView.setOnTouchListener { _, _ ->
            if (binding.districtAutoCompleteView.text.toString() == "") {
                binding.districtAutoCompleteView.showDropDown()
                binding.districtAutoCompleteView.requestFocus()
            }
            return@setOnTouchListener false
        }
        binding.districtAutoCompleteView.onFocusChangeListener = PermanentAddressFocusListener(this, 3)
    }

    private fun setupStateListeners() {
        // Same wiring as the other levels; the state field is the only one whose list does not
        // depend on another pick.
        binding.stateAutoCompleteView.setOnItemClickListener(PermanentAddressItemClickListener(this, 2))
        binding.stateAutoCompleteView.setOnTouchListener { _, _ ->
            if (binding.stateAutoCompleteView.text.toString() == "") {
                binding.stateAutoCompleteView.showDropDown()
                binding.stateAutoCompleteView.requestFocus()
            }
            return@setOnTouchListener false
        }
        binding.stateAutoCompleteView.onFocusChangeListener = PermanentAddressFocusListener(this, 2)
    }

    private fun requestStateList() {
        // Without a connection no request is sent, and the state field has no adapter until init()
        // runs again on a new view.
        if (MyUtilsManager.isNetworkConnected(requireActivity())) {
            // Kotlin chooses the response overload at compile time from the type of the observed
            // value, so each level's callback reaches its own handler.
            stateViewModel.requestState()
                .observe(viewLifecycleOwner) {
                    response(it)
                }
        } else {
            showNetworkIssue()
        }

    }


    /**
     * This attaches the village pick and focus listeners, and either marks Next as ready or
     * attaches the village touch listener.
     */
    private fun setupVillageListeners() {
        // These go on every new view, also one made when coming back after a validated address.
        binding.villageAutoCompleteView.setOnItemClickListener(PermanentAddressItemClickListener(this, 0))
        binding.villageAutoCompleteView.onFocusChangeListener = PermanentAddressFocusListener(this, 0)
        // isAddressValidated turns true only in validation(), after all four ids were non-zero and
        // saved. In that state the Next button is styled green and enabled.
        if (isAddressValidated) {
            // Guards the requireContext() calls below, which throw when the fragment is not
            // attached to an activity.
            if (activity != null) {

                // The enabled look is a green background, a white label and a white MULTIPLY
                // filter on the icon; multiplying by white leaves each icon pixel as drawn, while
                // the black filter of the disabled look turns every opaque pixel black.
                binding.layoutBottom.btnNext.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.btn_next_bg_green)
                binding.layoutBottom.edtNext.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.layoutBottom.imgNext.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    ), PorterDuff.Mode.MULTIPLY
                )
                binding.layoutBottom.btnNext.isEnabled = true
            }

        } else {
            binding.villageAutoCompleteView.setOnTouchListener { _, _ ->
                if (binding.villageAutoCompleteView.text.toString() == "") {
                    binding.villageAutoCompleteView.showDropDown()
                    binding.villageAutoCompleteView.requestFocus()
                }
                return@setOnTouchListener false
            }
        }
    }

    private fun setupClickListeners() {
        // Next, Back and the toolbar cancel icon each get a router built with this fragment and
        // their own number: 0, 2 and 1.
        binding.layoutBottom.btnNext.setOnClickListener(PermanentAddressClickListener(this, 0))
        binding.layoutBottom.btnBack.setOnClickListener(PermanentAddressClickListener(this, 2))
        binding.toolbarLayout.imgCancel.setOnClickListener(PermanentAddressClickListener(this, 1))
    }

    private fun validation() {
        // Checks run from the top level down and stop at the first failure, showing only that
        // field's error and hiding the other three. For example, with state and district picked
        // but the taluka field empty, the taluka error shows and the state, district and village
        // errors are hidden. A level fails when its id is 0 or its trimmed text is empty, so a
        // typed name never picked from the list fails like a blank field.
        if (selectedStateId == 0 || binding.stateAutoCompleteView.text.trim().isEmpty()) {
            binding.constrainErrorState.visibility = View.VISIBLE
            binding.constrainErrorDistrict.visibility = View.GONE
            binding.constrainErrorTaluka.visibility = View.GONE
            binding.constrainErrorVillage.visibility = View.GONE
            // The message is set after the visibility change and comes from a string resource, so
            // it follows the app's locale.
            binding.layoutErrorState.txtErrorMessage.text = getString(R.string.please_select_state)
        } else if (selectedDistrictId == 0 || binding.districtAutoCompleteView.text.trim()
                .isEmpty()
        ) {
            binding.constrainErrorDistrict.visibility = View.VISIBLE
            binding.constrainErrorState.visibility = View.GONE
            binding.constrainErrorTaluka.visibility = View.GONE
            binding.constrainErrorVillage.visibility = View.GONE
            binding.layoutErrorDistrict.txtErrorMessage.text =
                getString(R.string.please_select_district)
        } else if (selectedTalukaId == 0 || binding.talukaAutoCompleteView.text.trim()
                .isEmpty()
        ) {
            binding.constrainErrorTaluka.visibility = View.VISIBLE
            binding.constrainErrorState.visibility = View.GONE
            binding.constrainErrorDistrict.visibility = View.GONE
            binding.constrainErrorVillage.visibility = View.GONE
            binding.layoutErrorTaluka.txtErrorMessage.text = getString(R.string.please_select_taluka)
        } else if (selectedVillageId == 0 || binding.villageAutoCompleteView.text.trim()
                .isEmpty()
        ) {
            binding.constrainErrorVillage.visibility = View.VISIBLE
            binding.constrainErrorState.visibility = View.GONE
            binding.constrainErrorDistrict.visibility = View.GONE
            binding.constrainErrorTaluka.visibility = View.GONE
            binding.layoutErrorVillage.txtErrorMessage.text =
                getString(R.string.please_select_village)
        } else {
            // Reached only with all four ids non-zero; they are written to mPrefs before
            // isAddressValidated is set and before navigation starts.
            mPrefs.stateCode = selectedStateId
            mPrefs.districtCode = selectedDistrictId
            mPrefs.talukaCode = selectedTalukaId
            mPrefs.villageCode = selectedVillageId
            isAddressValidated = true
            navigateTo(PermanentAddressFragmentDirections.actionPermanentAddressFragmentToBankDetailFragment())
        }
    }

    /**
     * Handles the village list for the taluka picked in onTalukaItemSelected(). A null response or
     * null data changes nothing; otherwise the village text and id are cleared, the list is
     * rebuilt, Next is restyled and a new adapter replaces the old one.
     */
    private fun response(data: VillageResponse?) {
        data?.let {
            if (it.data != null) {
                villageList = arrayListOf()
                // Clearing the text also fires the village watcher, which sets selectedVillageId
                // to 0 on its own.
                binding.villageAutoCompleteView.setText("")
                selectedVillageId = 0
                villageList.addAll(it.data!!)
                if (isAddressValidated) {
                    if (activity != null) {

                        binding.layoutBottom.btnNext.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.btn_next_bg_green)
                        binding.layoutBottom.edtNext.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding.layoutBottom.imgNext.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutBottom.btnNext.isEnabled = true
                    }
                } else {
                    // selectedVillageId was set to 0 a few lines above. Unless isAddressValidated
                    // is true, this response therefore leaves Next gray and disabled.
                    if (selectedVillageId == 0) {
                        if (activity != null) {

                            binding.layoutBottom.btnNext.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.btn_next_bg_gray
                                )
                            binding.layoutBottom.edtNext.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                            binding.layoutBottom.imgNext.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                ), PorterDuff.Mode.MULTIPLY
                            )
                            binding.layoutBottom.btnNext.isEnabled = false
                        }
                    } else if (selectedVillageId != 0) {
                        if (activity != null) {

                            binding.layoutBottom.btnNext.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.btn_next_bg_green
                                )
                            binding.layoutBottom.edtNext.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            binding.layoutBottom.imgNext.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                ), PorterDuff.Mode.MULTIPLY
                            )
                            binding.layoutBottom.btnNext.isEnabled = true
                        }
                    }
                }
                // A new adapter on every response keeps the dropdown to the villages of the
                // current taluka only.
                villageAdapter = VillageAdapter(
                    requireContext(),
                    R.layout.custom_autocomplete_view,
                    villageList
                )
                binding.villageAutoCompleteView.setAdapter(villageAdapter)
            }
        }
    }

    /**
     * Handles the taluka list for the picked district. Taluka and village text and ids are cleared
     * first, so an earlier pick at either level no longer counts.
     */
    private fun response(data: TalukaResponse?) {
        data?.let {
            if (it.data != null) {
                talukaList = arrayListOf()
                binding.talukaAutoCompleteView.setText("")
                binding.villageAutoCompleteView.setText("")
                selectedTalukaId = 0
                selectedVillageId = 0
                // addAll fills the fresh list with the response's entries, so the adapter works on
                // a list of its own rather than on the response's list.
                talukaList.addAll(it.data!!)
                if (isAddressValidated) {
                    if (activity != null) {

                        binding.layoutBottom.btnNext.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.btn_next_bg_green)
                        binding.layoutBottom.edtNext.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding.layoutBottom.imgNext.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutBottom.btnNext.isEnabled = true
                    }
                } else {
                    if (selectedVillageId == 0) {
                        if (activity != null) {

                            binding.layoutBottom.btnNext.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.btn_next_bg_gray
                                )
                            binding.layoutBottom.edtNext.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                            binding.layoutBottom.imgNext.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                ), PorterDuff.Mode.MULTIPLY
                            )
                            binding.layoutBottom.btnNext.isEnabled = false
                        }
                    } else if (selectedVillageId != 0) {
                        if (activity != null) {

                            binding.layoutBottom.btnNext.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.btn_next_bg_green
                                )
                            binding.layoutBottom.edtNext.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            binding.layoutBottom.imgNext.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                ), PorterDuff.Mode.MULTIPLY
                            )
                            binding.layoutBottom.btnNext.isEnabled = true
                        }
                    }
                }
                // Replacing the adapter drops any taluka entries from a previously picked
                // district.
                talukaAdapter = TalukaAdapter(
                    requireContext(),
                    R.layout.custom_autocomplete_view,
                    talukaList
                )
                binding.talukaAutoCompleteView.setAdapter(talukaAdapter)
            }
        }
    }

    /**
     * Handles the observer set in requestStateList(). Unlike the other three handlers, it clears
     * no text and resets no id, so selectedVillageId may still hold an earlier pick, and the
     * branch below depends on it. With the village id at 0, Next goes gray and disabled; with a
     * kept non-zero village id, Next goes green and enabled.
     */
    private fun response(data: StateResponse?) {
        data?.let {
            if (it.data != null) {
                stateList = arrayListOf()
                stateList.addAll(it.data!!)
                // The adapter is built before the Next styling but set on the field only after it.
                stateAdapter = StateAdapter(
                    requireContext(),
                    R.layout.custom_autocomplete_view,
                    stateList
                )
                if (isAddressValidated) {
                    if (activity != null) {

                        binding.layoutBottom.btnNext.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.btn_next_bg_green)
                        binding.layoutBottom.edtNext.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding.layoutBottom.imgNext.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutBottom.btnNext.isEnabled = true
                    }
                } else {
                    if (selectedVillageId == 0) {
                        if (activity != null) {

                            binding.layoutBottom.btnNext.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.btn_next_bg_gray
                                )
                            binding.layoutBottom.edtNext.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                            binding.layoutBottom.imgNext.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                ), PorterDuff.Mode.MULTIPLY
                            )
                            binding.layoutBottom.btnNext.isEnabled = false
                        }
                    } else if (selectedVillageId != 0) {
                        if (activity != null) {

                            binding.layoutBottom.btnNext.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.btn_next_bg_green
                                )
                            binding.layoutBottom.edtNext.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            binding.layoutBottom.imgNext.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                ), PorterDuff.Mode.MULTIPLY
                            )
                            binding.layoutBottom.btnNext.isEnabled = true
                        }
                    }
                }
                binding.stateAutoCompleteView.setAdapter(stateAdapter)
            }
        }
    }

    /**
     * Handles the district list for the picked state. District, taluka and village text and ids
     * are cleared before the list is filled, so the whole lower address must be picked again.
     */
    private fun response(data: DistrictResponse?) {
        data?.let {
            if (it.data != null) {
                districtList = arrayListOf()
                binding.districtAutoCompleteView.setText("")
                binding.talukaAutoCompleteView.setText("")
                binding.villageAutoCompleteView.setText("")
                selectedDistrictId = 0
                selectedTalukaId = 0
                selectedVillageId = 0
                districtList.addAll(it.data!!)
                if (isAddressValidated) {
                    if (activity != null) {

                        binding.layoutBottom.btnNext.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.btn_next_bg_green)
                        binding.layoutBottom.edtNext.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding.layoutBottom.imgNext.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        binding.layoutBottom.btnNext.isEnabled = true
                    }
                } else {
                    if (selectedVillageId == 0) {
                        if (activity != null) {

                            binding.layoutBottom.btnNext.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.btn_next_bg_gray
                                )
                            binding.layoutBottom.edtNext.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                            binding.layoutBottom.imgNext.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                ), PorterDuff.Mode.MULTIPLY
                            )
                            binding.layoutBottom.btnNext.isEnabled = false
                        }
                    } else if (selectedVillageId != 0) {
                        if (activity != null) {

                            binding.layoutBottom.btnNext.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.btn_next_bg_green
                                )
                            binding.layoutBottom.edtNext.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                            binding.layoutBottom.imgNext.setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                ), PorterDuff.Mode.MULTIPLY
                            )
                            binding.layoutBottom.btnNext.isEnabled = true
                        }
                    }
                }
                districtAdapter = DistrictAdapter(
                    requireContext(),
                    R.layout.custom_autocomplete_view,
                    districtList
                )
                // From here on, district picks read their item from this adapter in
                // onDistrictItemSelected().
                binding.districtAutoCompleteView.setAdapter(districtAdapter)
            }
        }
    }

    /**
     * The handlers behind the routers that the listeners above install; each runs on the fragment
     * the router holds.
     */
    companion object {
        /**
         * With a validated address, Next navigates at once without re-running the checks;
         * otherwise validation() decides between showing an error and navigating.
         */
        @JvmStatic
        fun onNextClick(fragment: PermanentAddressFragment, v: View) = with(fragment) {
            if (isAddressValidated) {
                isAddressValidated = true
                navigateTo(
                    PermanentAddressFragmentDirections.actionPermanentAddressFragmentToBankDetailFragment()
                )
            } else
                validation()
        }

        /**
         * This and onBackClick both call navigateUp() and ignore the view argument.
         */
        @JvmStatic
        fun onNavigateUpClick(fragment: PermanentAddressFragment, v: View) = with(fragment) {
            navigateUp()
        }

        @JvmStatic
        fun onBackClick(fragment: PermanentAddressFragment, v: View) = with(fragment) {
            navigateUp()
        }

        /**
         * The focus handlers open their field's dropdown on gaining focus and do nothing on losing
         * it.
         */
        @JvmStatic
        fun onVillageFocusChange(fragment: PermanentAddressFragment, v: View, hasFocus: Boolean) = with(fragment) {
            if (hasFocus) {
                binding.villageAutoCompleteView.showDropDown()
            }
        }

        @JvmStatic
        fun onTalukaFocusChange(fragment: PermanentAddressFragment, v: View, hasFocus: Boolean) = with(fragment) {
            if (hasFocus)
                binding.talukaAutoCompleteView.showDropDown()
        }

        @JvmStatic
        fun onStateFocusChange(fragment: PermanentAddressFragment, v: View, hasFocus: Boolean) = with(fragment) {
            if (hasFocus)
                binding.stateAutoCompleteView.showDropDown()
        }

        @JvmStatic
        fun onDistrictFocusChange(fragment: PermanentAddressFragment, v: View, hasFocus: Boolean) = with(fragment) {
            if (hasFocus)
                binding.districtAutoCompleteView.showDropDown()
        }

        /**
         * The picked item's villageLgdCode becomes the village id, and !! throws if that code is
         * null. The village error is hidden, and Next is styled from the id: a code of 0 leaves it
         * gray and disabled, and any other code makes it green and enabled. isAddressValidated is
         * left unchanged, since only validation() sets it.
         */
        @JvmStatic
        fun onVillageItemSelected(fragment: PermanentAddressFragment, parent: AdapterView<*>, view: View, position: Int, id: Long) = with(fragment) {
            selectedVillageId =
                villageAdapter.getItem(position).villageLgdCode!!
            binding.constrainErrorVillage.visibility = View.GONE
            if (selectedVillageId == 0) {
                if (activity != null) {

                    binding.layoutBottom.btnNext.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.btn_next_bg_gray)
                    binding.layoutBottom.edtNext.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    binding.layoutBottom.imgNext.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        ), PorterDuff.Mode.MULTIPLY
                    )
                    binding.layoutBottom.btnNext.isEnabled = false
                }
            } else if (selectedVillageId != 0) {
                if (activity != null) {

                    binding.layoutBottom.btnNext.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.btn_next_bg_green
                        )
                    binding.layoutBottom.edtNext.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    binding.layoutBottom.imgNext.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        ), PorterDuff.Mode.MULTIPLY
                    )
                    binding.layoutBottom.btnNext.isEnabled = true
                }
            }
            // Hides the keyboard after every village pick, whichever branch ran above.
            hideKeyboard(requireActivity())
        }

        /**
         * Stores the taluka code, then requests villages with all three upper ids; the result goes
         * to response(VillageResponse?), which clears the village field again and installs a new
         * village adapter. Without a connection no request is sent, and the village field keeps
         * its earlier adapter.
         */
        @JvmStatic
        fun onTalukaItemSelected(fragment: PermanentAddressFragment, parent: AdapterView<*>, view: View, position: Int, id: Long) = with(fragment) {
            selectedTalukaId =
                talukaAdapter.getItem(position).subDistrictLgdCode!!
            binding.constrainErrorTaluka.visibility = View.GONE
            if (MyUtilsManager.isNetworkConnected(requireActivity())) {
                stateViewModel.requestVillage(
                    selectedStateId,
                    selectedDistrictId,
                    selectedTalukaId
                )
                    .observe(viewLifecycleOwner) {
                        response(it)
                    }
            } else {
                showNetworkIssue()
            }
            hideKeyboard(requireActivity())
        }

        /**
         * Stores the state code and requests its districts. When they arrive, the district handler
         * clears district, taluka and village, so a new state always starts the lower address from
         * scratch.
         */
        @JvmStatic
        fun onStateItemSelected(fragment: PermanentAddressFragment, parent: AdapterView<*>, view: View, position: Int, id: Long) = with(fragment) {
            selectedStateId =
                stateAdapter.getItem(position).stateLgdCode!!
            binding.constrainErrorState.visibility = View.GONE
            if (MyUtilsManager.isNetworkConnected(requireActivity())) {
                // Only selectedStateId is sent, since districts depend on nothing else.
                stateViewModel.requestDistrict(selectedStateId).observe(viewLifecycleOwner) {
                    response(it)
                }
            } else {
                showNetworkIssue()
            }
            hideKeyboard(requireActivity())
        }

        /**
         * Stores the district code and requests talukas for the current state and district; the
         * taluka handler then clears taluka and village.
         */
        @JvmStatic
        fun onDistrictItemSelected(fragment: PermanentAddressFragment, parent: AdapterView<*>, view: View, position: Int, id: Long) = with(fragment) {
            selectedDistrictId =
                districtAdapter.getItem(position).districtLgdCode!!
            binding.constrainErrorDistrict.visibility = View.GONE
            if (MyUtilsManager.isNetworkConnected(requireActivity())) {
                // Sends selectedStateId as it stands; a state pick always precedes this one, since
                // the district list only exists after a state response.
                stateViewModel.requestTaluka(selectedStateId, selectedDistrictId)
                    .observe(viewLifecycleOwner) {
                        response(it)
                    }
            } else {
                showNetworkIssue()
            }
            hideKeyboard(requireActivity())
        }
    }
}
