/*
 * Shows the list-car step where the owner types parking instructions, with a running character
 * count under the input. The screen shares ListCarViewModel with its activity, so the primary and
 * save-and-exit buttons reach it as Event values through LiveData rather than as click handlers.
 * Non-blank text is sent through updateVehicle, and the move to the registration step waits for
 * the update event. Blank text on the primary button skips the save and navigates at once.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarParkingBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarViewModel
import uk.co.obrinor.utilities.onTextChangeListener

class ListCarParkingFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarParkingBinding

    /**
     * Scoped to the activity, so the vehicle and button events are shared with the other list-car
     * screens.
     */
    private val viewModel by activityViewModels<ListCarViewModel>()

    /**
     * Looked up on the first count update and reused after that.
     */
    private var charactersLeftString: String? = null

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) =
        event.contentIfNotHandled?.let {
            val text = binding.listCarParkingTextInput.text.toString()
            // Blank input saves nothing and moves on at once; non-blank input navigates later,
            // through handleUpdateVehicleEvent.
            if (text.isNotBlank()) {
                viewModel.updateVehicle(parkingInstructions = text)
            } else {
                navigateSafe(R.id.action_listCarParkingFragment_to_listCarRegistrationFragment)
            }
        }

    private fun handleSaveAndExitEvent(event: Event<Boolean>) =
        event.contentIfNotHandled?.let {
            val text = binding.listCarParkingTextInput.text.toString()
            // Unlike the primary button, this sends the text even when it is blank.
            viewModel.updateVehicle(true, parkingInstructions = text)
        }

    private fun handleUpdateVehicleEvent(event: Event<OwnerVehicleModel>) {
        event.contentIfNotHandled?.let {
            // Every update event leads here, including updates started by save-and-exit.
            navigateSafe(R.id.action_listCarParkingFragment_to_listCarRegistrationFragment)
        }
    }

    private fun setListeners() {
        binding.listCarParkingTextInput.onTextChangeListener { s ->
            val characterCount = s.length
            updateForNewCharacterCount(characterCount)
        }
    }

    private fun updateForNewCharacterCount(newLength: Int) {
        if (charactersLeftString == null) {
            charactersLeftString = getString(R.string.car_parking_instruction_character_count)
        }
        // For example, a length of 12 gives "12" followed directly by the resource text, with no
        // separator added.
        val newText = "$newLength${charactersLeftString}"
        binding.listCarParkingCharacterCount.text = newText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarParkingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = viewModel.vehicle?.title ?: getString(R.string.vehicle_car_title)
        val titledString = getString(R.string.car_parking_instruction_description, title)
        // Html.fromHtml renders the markup in the formatted string, with the title inserted as its
        // argument.
        binding.listCarParkingMessage.text = Html.fromHtml(titledString)

        val existingParkingInstructions = viewModel.vehicle?.parkingInstructions
        // The text listener is only attached at the end of this method, so the count is set here
        // by hand.
        if (!existingParkingInstructions.isNullOrBlank()) {
            binding.listCarParkingTextInput.setText(existingParkingInstructions)
            updateForNewCharacterCount(existingParkingInstructions.length)
        } else {
            updateForNewCharacterCount(0)
        }

        // observe on Viewmodel
        // updateVehicle
        viewModel.updateVehicleEventLiveData.observe(viewLifecycleOwner, ::handleUpdateVehicleEvent)

        // Buttons
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner) { this.handleSaveAndExitEvent(it) }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { handlePrimaryButtonEvent(it) }

        // Listeners
        setListeners()
    }
}
