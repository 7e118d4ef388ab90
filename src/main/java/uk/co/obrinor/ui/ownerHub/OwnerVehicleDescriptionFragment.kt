/*
 * Shows six free-text fields for a vehicle (description, keys, starting, parking, quirks and
 * refuelling), each with a live remaining-characters counter. The fields are filled from the
 * vehicle held by an activity-scoped view model. onViewCreated must run its steps in a fixed
 * order: clear the six temp fields, retitle the refuelling section for electric vehicles, fill the
 * inputs and set their counters, and only then attach the text watchers. When the outer fragment
 * reports a save through onSaveClick, the current text is copied into the view model's temp
 * fields.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVehicleDescriptionBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

/**
 * Implementing SaveDescriptionListener lets the outer fragment trigger onSaveClick, which is the
 * only path by which edits leave this fragment.
 */
class OwnerVehicleDescriptionFragment : GeneralBaseFragment(),
    VehicleDetailsOuterFragment.SaveDescriptionListener {

    /**
     * Scoped to the hosting activity, so the vehicle and the temp fields are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVehicleDescriptionBinding
    /**
     * Cache for the counter label, loaded on first use by setCharacterCount so the string resource
     * is read once.
     */
    private var charactersLeftString: String? = null

    companion object {
        /**
         * Used only to compute the displayed count; input past it makes the number negative, e.g.
         * 4010 characters shows -10.
         */
        private const val MAX_CHARACTER_COUNT = 4000
    }

    /**
     * Returns the label text rather than setting a view. getString needs the fragment to be
     * attached. Example: 150 used characters gives "3850 " followed by the cached label.
     */
    private fun setCharacterCount(usedCharactersCount: Int): String {
        if (charactersLeftString == null) {
            charactersLeftString = getString(R.string.characters_remaining)
        }
        val charactersLeft: Int = MAX_CHARACTER_COUNT - usedCharactersCount
        return "$charactersLeft $charactersLeftString"
    }

    private fun setInitialVehicleDescription(vehicleDescriptionSummary: String?) {
        binding.vehicleDescriptionSummaryTextInput.setText(vehicleDescriptionSummary)
        // The count comes from the view model's field, not from the argument; every caller passes
        // that same field, so the two agree. A null vehicle or text gives 0, i.e. 4000 remaining.
        val descLength: Int = viewModel.vehicle?.description?.length ?: 0
        setVehicleDescriptionCharacterCount(descLength)
    }

    private fun setInitialVehicleKeysDescription(keysDescriptionSummary: String?) {
        // Here the counter is set before the text; either order works because no watcher is
        // attached yet during setup.
        val keyDescLength: Int = viewModel.vehicle?.keysInstructions?.length ?: 0
        setVehicleKeysDescriptionCharacterCount(keyDescLength)
        binding.vehicleKeysDescriptionTextInput.setText(keysDescriptionSummary)
    }

    private fun setInitialVehicleParkingDescription(parkingDescriptionSummary: String?) {
        val parkDescLength: Int = viewModel.vehicle?.parkingInstructions?.length ?: 0
        setVehicleParkingDescriptionCharacterCount(parkDescLength)
        binding.vehicleParkingDescriptionTextInput.setText(parkingDescriptionSummary)
    }

    private fun setInitialVehicleQuirksSummary(quirksDescriptionSummary: String?) {
        val quirksDescLength: Int = viewModel.vehicle?.otherQuirks?.length ?: 0
        setVehicleQuirksCharacterCount(quirksDescLength)
        binding.vehicleQuirksDescriptionTextInput.setText(quirksDescriptionSummary)
    }

    private fun setInitialVehicleRefuellingInstructions(refuellingInstructions: String?) {
        val refuellingInstructionsLength: Int = viewModel.vehicle?.refuellingInstructions?.length ?: 0
        setVehicleRefuellingInstructionsCharacterCount(refuellingInstructionsLength)
        binding.vehicleRefuelingDescriptionTextInput.setText(refuellingInstructions)
    }

    private fun setInitialVehicleStartDescription(startDescriptionSummary: String?) {
        val startDescLength: Int = viewModel.vehicle?.startInstructions?.length ?: 0
        setVehicleStartDescriptionCharacterCount(startDescLength)
        binding.vehicleStartDescriptionTextInput.setText(startDescriptionSummary)
    }

    private fun setListeners() {
        binding.vehicleDescriptionSummaryTextInput.addTextChangedListener(VehicleDescriptionTextWatcher())
        binding.vehicleKeysDescriptionTextInput.addTextChangedListener(VehicleKeysDescriptionTextWatcher())
        binding.vehicleStartDescriptionTextInput.addTextChangedListener(VehicleStartingDescriptionTextWatcher())
        binding.vehicleParkingDescriptionTextInput.addTextChangedListener(VehicleParkingDescriptionTextWatcher())
        binding.vehicleQuirksDescriptionTextInput.addTextChangedListener(VehicleQuirksTextWatcher())
        binding.vehicleRefuelingDescriptionTextInput.addTextChangedListener(VehicleRefuellingDescriptionTextWatcher())
    }

    private fun setTempDescriptionValuesToNull() {
        viewModel.tempVehicleDescriptionSummary = null
        viewModel.tempKeysDescriptionSummary = null
        viewModel.tempStartingDescriptionSummary = null
        viewModel.tempParkingDescriptionSummary = null
        viewModel.tempQuirksDescriptionSummary = null
        viewModel.tempRefuellingInstructions = null
    }

    /**
     * These calls run before setListeners, so setText fires no watcher and each counter is set
     * explicitly instead.
     */
    private fun setUpVehicleDescriptions() {
        setInitialVehicleDescription(viewModel.vehicle?.description)
        setInitialVehicleKeysDescription(viewModel.vehicle?.keysInstructions)
        setInitialVehicleStartDescription(viewModel.vehicle?.startInstructions)
        setInitialVehicleParkingDescription(viewModel.vehicle?.parkingInstructions)
        setInitialVehicleQuirksSummary(viewModel.vehicle?.otherQuirks)
        setInitialVehicleRefuellingInstructions(viewModel.vehicle?.refuellingInstructions)
    }

    private fun setUpVehicleFuelTitle() {
        // Exact, case-sensitive comparison: any other value, including null, keeps the layout's
        // default title. Only the title changes; the field is still saved to
        // tempRefuellingInstructions.
        val fuelType: String? = viewModel.vehicle?.fuel
        if (fuelType == "Electric") {
            binding.vehicleRefuelingDescriptionTitle.text = getString(R.string.owners_vehicle_recharging_instructions_summary)
        }
    }

    private fun setVehicleDescriptionCharacterCount(usedCharactersCount: Int){
        binding.vehicleDescriptionSummaryCharacterCount.text = setCharacterCount(usedCharactersCount)
    }

    private fun setVehicleKeysDescriptionCharacterCount(usedCharactersCount: Int) {
        binding.vehicleKeysDescriptionCharacterCount.text = setCharacterCount(usedCharactersCount)
    }

    private fun setVehicleParkingDescriptionCharacterCount(usedCharactersCount: Int) {
        binding.vehicleParkingDescriptionCharacterCount.text = setCharacterCount(usedCharactersCount)
    }

    private fun setVehicleQuirksCharacterCount(usedCharactersCount: Int) {
        binding.vehicleQuirksDescriptionCharacterCount.text = setCharacterCount(usedCharactersCount)
    }

    private fun setVehicleRefuellingInstructionsCharacterCount(usedCharactersCount: Int) {
        binding.vehicleRefuelingDescriptionCharacterCount.text = setCharacterCount(usedCharactersCount)
    }

    private fun setVehicleStartDescriptionCharacterCount(usedCharacterCount: Int) {
        binding.vehicleStartDescriptionCharacterCount.text = setCharacterCount(usedCharacterCount)
    }

    private fun updateVehicleDescriptionsIfChanged(){
        // The main description is stored only when it is non-blank. Otherwise the temp field keeps
        // null (from onViewCreated) or the value from an earlier save in the same view.
        val currentVehicleDescription: String? = binding.vehicleDescriptionSummaryTextInput.text?.toString()
        if (!currentVehicleDescription.isNullOrBlank()) {
            viewModel.tempVehicleDescriptionSummary = currentVehicleDescription
        }

        // Unlike the main description, the other five fields are stored as they are, including
        // empty strings.
        val currentKeysDescription: String? = binding.vehicleKeysDescriptionTextInput.text?.toString()
        viewModel.tempKeysDescriptionSummary = currentKeysDescription

        val currentStartDescription: String? = binding.vehicleStartDescriptionTextInput.text?.toString()
        viewModel.tempStartingDescriptionSummary = currentStartDescription

        val currentParkingDescription: String? = binding.vehicleParkingDescriptionTextInput.text?.toString()
        viewModel.tempParkingDescriptionSummary = currentParkingDescription

        val currentQuirksDescription: String? = binding.vehicleQuirksDescriptionTextInput.text?.toString()
        viewModel.tempQuirksDescriptionSummary = currentQuirksDescription

        val currentRefuellingInstructions: String? = binding.vehicleRefuelingDescriptionTextInput.text?.toString()
        viewModel.tempRefuellingInstructions = currentRefuellingInstructions
    }

    /**
     * Inner so it can reach binding and the counter setters. All six watchers follow the same
     * pattern, acting only in onTextChanged.
     */
    inner class VehicleDescriptionTextWatcher: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reads the bound input instead of s; both hold the same content. length counts UTF-16
            // chars, so some emoji count as two.
            binding.vehicleDescriptionSummaryTextInput.text?.let {
                val charCount: Int = it.length
                setVehicleDescriptionCharacterCount(charCount)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    inner class VehicleKeysDescriptionTextWatcher: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Same as the description watcher, feeding the keys counter.
            binding.vehicleKeysDescriptionTextInput.text?.let {
                val charCount: Int = it.length
                setVehicleKeysDescriptionCharacterCount(charCount)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    inner class VehicleParkingDescriptionTextWatcher: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Recomputes the parking counter from the whole current text on every edit, not from
            // before/count.
            binding.vehicleParkingDescriptionTextInput.text?.let {
                val charCount: Int = it.length
                setVehicleParkingDescriptionCharacterCount(charCount)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    inner class VehicleQuirksTextWatcher: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Updates the quirks counter; the blank line below has no effect.
            binding.vehicleQuirksDescriptionTextInput.text?.let {
                val charCount: Int = it.length
                setVehicleQuirksCharacterCount(charCount)
            }

        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    inner class VehicleRefuellingDescriptionTextWatcher: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Updates the refuelling counter, whose title may say recharging for electric
            // vehicles.
            binding.vehicleRefuelingDescriptionTextInput.text?.let {
                val charCount: Int = it.length
                setVehicleRefuellingInstructionsCharacterCount(charCount)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    inner class VehicleStartingDescriptionTextWatcher: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Updates the starting-instructions counter from the starting input.
            binding.vehicleStartDescriptionTextInput.text?.let {
                val charCount: Int = it.length
                setVehicleStartDescriptionCharacterCount(charCount)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the returned view is the binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentVehicleDescriptionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first means the temp fields hold no edits from an earlier view until the next
        // save.
        setTempDescriptionValuesToNull()
        // Runs before the inputs are filled, and after binding exists, since it touches a bound
        // title view.
        setUpVehicleFuelTitle()
        setUpVehicleDescriptions()
        // Attached last so the initial setText calls in setUpVehicleDescriptions do not trigger
        // the watchers.
        setListeners()
    }

    override fun onSaveClick() {
        // Only copies text into the view model; nothing here writes the vehicle itself.
        updateVehicleDescriptionsIfChanged()
    }
}
