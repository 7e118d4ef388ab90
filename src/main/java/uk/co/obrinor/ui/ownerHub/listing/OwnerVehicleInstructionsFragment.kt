/*
 * Lets an owner view and edit five free-text instruction fields for their vehicle, each with a
 * live remaining-character counter, and save them through the activity-scoped OwnersCarViewModel.
 * When the view is created, the fragment starts observing vehicle and outcome events and wires the
 * save button. It then fills the screen from the cached vehicle, or asks the view model to fetch
 * it, with the result arriving through handleVehicleEvent. Saving shows a spinner and disables the
 * button; handleUpdateInstructionsOutcome restores the button, then navigates onward on success or
 * opens an error popup on failure.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavOwnerVehicleInfoDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerVehicleInstructionsBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.onTextChangeListener

class OwnerVehicleInstructionsFragment : GeneralBaseFragment() {

    companion object {
        /**
         * Ceiling for the counters: updateCharacterCount subtracts the text length from it, so 150
         * typed characters shows 3850 remaining.
         */
        private const val MAX_CHARACTER_COUNT = 4000
    }

    private lateinit var binding: FragmentOwnerVehicleInstructionsBinding
    /**
     * Activity scope means the vehicle data and outcome events are shared with other fragments
     * hosted by the same activity.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Not attached here because the fragment machinery attaches the returned root view itself.
        binding = FragmentOwnerVehicleInstructionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and never write to a binding from an old view.
        viewModel.vehicleLiveData.observe(viewLifecycleOwner, ::handleVehicleEvent)
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleUpdateInstructionsOutcome)

        setListeners()

        // A cached vehicle fills the screen at once; otherwise the fetch result comes back through
        // vehicleLiveData.
        viewModel.vehicle
            ?.let(::updateScreen)
            ?: viewModel.getOwnersVehicleDetails()
    }

    private fun setListeners() {
        binding.ownerVehicleInstructionsSaveButton.setOnClickListener {
            // The disabled button blocks repeat submits until an outcome event calls hideLoading.
            showLoading()

            // All five fields are sent with their current text, whether or not they were edited.
            viewModel.updateInstructions(
                keyInstructions = binding.ownerVehicleKeyInstructionsTextInput.text.toString(),
                startInstructions = binding.ownerVehicleStartInstructionsTextInput.text.toString(),
                parkingInstructions = binding.ownerVehicleParkingInstructionTextInput.text.toString(),
                otherQuirks = binding.ownerVehicleQuirksTextInput.text.toString(),
                refuellingInstructions = binding.ownerVehicleRefuelingInstructionTextInput.text.toString(),
            )
        }
    }

    private fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {
        event.contentIfNotHandled?.let(::updateScreen)
    }

    private fun handleUpdateInstructionsOutcome(event: Event<ActionOutcome>) {
        event.contentIfNotHandled?.apply {
            // Runs for every outcome type, including ones that reach the empty else branch, so the
            // button is always re-enabled.
            hideLoading()

            when (this) {
                is ActionOutcome.SuccessfulOutcome -> {
                    (this as? ActionOutcome.SuccessfulOutcomeWithMessage)?.run {
                        val message = getString(messageResId)
                        Popups.showToastMessage(activity, message, "SHORT")
                    }

                    // Navigation target is a raw resource id
                    navigateSafe(2131362028)
                }
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    // Fallback order is the literal message, then the resource id resolved with
                    // getString, then a fixed English sentence.
                    val message = messageToDisplay.message ?: messageToDisplay.messageResourceId
                        ?.let(::getString) ?: "Sorry, this action wasn't able to be completed"

                    val action = NavOwnerVehicleInfoDirections.goToErrorMessagePopup(message)
                    navigateSafe(action)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Also resets the save button, because this can run after a fetch rather than after a save.
     */
    private fun updateScreen(vehicle: OwnerVehicleModel) {
        hideLoading()
        // Sets the last section's title before the fields are filled.
        vehicle.setUpVehicleFuelTitle()

        setupInputSection(
            inputValue = vehicle.keyInstructions,
            textInput = binding.ownerVehicleKeyInstructionsTextInput,
            characterCounter = binding.ownerVehicleKeyInstructionsCharacterCount
        )

        setupInputSection(
            inputValue = vehicle.startInstructions,
            textInput = binding.ownerVehicleStartInstructionsTextInput,
            characterCounter = binding.ownerVehicleStartInstructionsCharacterCount
        )

        setupInputSection(
            inputValue = vehicle.parkingInstructions,
            textInput = binding.ownerVehicleParkingInstructionTextInput,
            characterCounter = binding.ownerVehicleParkingInstructionsCharacterCount
        )

        setupInputSection(
            inputValue = vehicle.otherQuirks,
            textInput = binding.ownerVehicleQuirksTextInput,
            characterCounter = binding.ownerVehicleQuirksCharacterCount
        )

        setupInputSection(
            inputValue = vehicle.refuellingInstructions,
            textInput = binding.ownerVehicleRefuelingInstructionTextInput,
            characterCounter = binding.ownerVehicleRefuelingInstructionCharacterCount
        )
    }

    private fun setupInputSection(
        inputValue: String?,
        textInput: EditText,
        characterCounter: TextView
    ) {
        // The text is set before the listener is attached, so the initial count comes from this
        // explicit call rather than from a text-change callback.
        inputValue.setTextToField(textInput)
        inputValue.updateCharacterCount(characterCounter)

        textInput.onTextChangeListener { newText ->
            newText.updateCharacterCount(characterCounter)
        }
    }

    private fun OwnerVehicleModel.setUpVehicleFuelTitle() {
        // Only the exact string "Electric" selects the charging title; any other value, including
        // null, selects the refuelling title.
        val fuelRefuelRecStringRes = when (this.fuel) {
            "Electric" -> R.string.owner_vehicle_charging_instruction_title
            else -> R.string.owner_vehicle_refueling_instruction_title
        }

        binding.ownerVehicleRefuelingInstructionTitle.text = getString(fuelRefuelRecStringRes)
    }

    private fun String?.updateCharacterCount(characterCounter: TextView) {
        // A null value counts as zero length, so an empty field shows 4000 remaining.
        val remainingCharacters = MAX_CHARACTER_COUNT - (this?.length ?: 0)

        val text = getString(
            R.string.owner_listing_character_limit_message,
            remainingCharacters
        )

        characterCounter.text = text
    }

    private fun String?.setTextToField(textField: EditText) {
        textField.setText(this)
    }

    private fun showLoading() = with(binding) {
        ownerVehicleInstructionsSaveButtonLoading.visibility = View.VISIBLE
        ownerVehicleInstructionsSaveButton.apply {
            isEnabled = false
            // The icon is cleared while the spinner is visible, and hideLoading puts it back.
            icon = null
        }
    }

    private fun hideLoading() = with(binding) {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the button does
        // not shift.
        ownerVehicleInstructionsSaveButtonLoading.visibility = View.INVISIBLE
        ownerVehicleInstructionsSaveButton.apply {
            isEnabled = true
            setIconResource(R.drawable.image_x_logo)
        }
    }
}
