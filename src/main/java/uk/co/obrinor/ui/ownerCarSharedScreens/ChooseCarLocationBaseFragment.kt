/*
 * Shows the car's possible locations as a radio list built at run time and reports the user's
 * choice as a location id. Each added radio button gets a freshly generated view id.
 * locationViewIdsMap links that view id back to its location id, and both getSelectedLocation and
 * the checked-change listener read it. The subclass supplies the car's current location id, reacts
 * to new selections and save-button state, and opens the add-address screen from the add button.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import uk.co.obrinor.databinding.FragmentChooseCarLocationBinding
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class ChooseCarLocationBaseFragment: GeneralBaseFragment() {

    private lateinit var binding: FragmentChooseCarLocationBinding

    /**
     * Keys are generated view ids and values are location ids. setCarLocationList adds the
     * entries, and they are looked up whenever a button is selected.
     */
    private val locationViewIdsMap = mutableMapOf<Int, Long>()

    private fun setListeners() {
        binding.chooseCarLocationAddButton.setOnClickListener {
            openAddNewAddressScreen()
        }
    }

    abstract fun openAddNewAddressScreen()
    abstract fun getCarsCurrentLocationId(): Long?


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChooseCarLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSaveButton(canUserSaveLocation())
        setListeners()
    }

    abstract fun updateSaveButton(canSave: Boolean)

    fun setCarLocationList(list: List<HiyaLocationModel>) {
        val radioGroup = binding.chooseCarLocationRadioGroup
        radioGroup.removeAllViews()
        // The listener is removed during the rebuild so the programmatic check below does not
        // reach onUserSelectsNewLocation. It is reattached at the end.
        radioGroup.setOnCheckedChangeListener(null)

        val carsCurrentLocationId = getCarsCurrentLocationId()

        var viewIdOfCurrentLocationId: Int? = null

        for (locationModel in list) {
            if (locationModel.isThisAFullLocation()) {
                val locationString = locationModel.getFullAddressString()
                val locationId = locationModel.id

                // Locations with no id or a blank address string are skipped, as are those failing
                // isThisAFullLocation, so the list can show fewer buttons than entries.
                if (locationId != null && !locationString.isNullOrBlank()) {
                    val newId = View.generateViewId()
                    locationViewIdsMap[newId] = locationId

                    val newRadioButton = RadioButton(context)
                    newRadioButton.id = newId
                    newRadioButton.text = locationString

                    newRadioButton.setPadding(32, 32, 0, 32)

                    binding.chooseCarLocationRadioGroup.addView(newRadioButton)

                    if (carsCurrentLocationId == locationId) {
                        viewIdOfCurrentLocationId = newId
                    }

                }
            }
        }

        // With no current location nothing is checked. If the id is set but matches no shown
        // button, neither branch runs.
        if (carsCurrentLocationId == null) {
            radioGroup.clearCheck()
        } else if (viewIdOfCurrentLocationId != null) {
            radioGroup.check(viewIdOfCurrentLocationId)
            // Save is enabled here only when the car's current location appears in the list. User
            // selections do not call updateSaveButton from this class.
            updateSaveButton(canSave = true)
        }

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val locationId = locationViewIdsMap[checkedId]
            if (locationId != null)
                onUserSelectsNewLocation(locationId)
        }
    }

    private fun canUserSaveLocation(): Boolean {
        return binding.chooseCarLocationRadioGroup.checkedRadioButtonId != -1
    }

    /**
     * @return ID of the location selected, or if none is selected then it will return null.
     * */
    fun getSelectedLocation(): Long? {
        val currentRadioButtonId = binding.chooseCarLocationRadioGroup.checkedRadioButtonId

        // RadioGroup reports -1 when no button is checked.
        return if (currentRadioButtonId == -1) null else locationViewIdsMap[currentRadioButtonId]
    }

    abstract fun onUserSelectsNewLocation(newLocationId: Long)
}
