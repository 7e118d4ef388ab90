/*
 * Keeps the save button enabled only while the text parses as a whole number. A save swaps the
 * button for a loading indicator and passes the number to the subclass, and the outcome passed
 * back restores the button and either closes the sheet or shows a message. The public methods
 * write through the binding, so they may only be called once onCreateView has run.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentMileageAllowanceBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.TextToDisplay

/**
 * Bottom-sheet screen for the miles a day a car may be driven. Subclasses save the amount and
 * close the sheet; they pass the car in with updateMileageAllowance and the save's outcome with
 * handleUpdateMileageActionOutcome.
 */
abstract class MileageAllowanceBaseFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMileageAllowanceBinding

    abstract fun closeMileageAllowancePopup()
    /**
     * Receives an already parsed number from onSaveClick. It overloads the public
     * updateMileageAllowance(vehicle), which does the opposite and fills the input.
     */
    abstract fun updateMileageAllowance(mileageAllowance: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog style has to be set before the dialog is created, which is why this is done in
        // onCreate rather than later.
        this.setStyle(STYLE_NORMAL, R.style.RentalPriceDialogFullscreenTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMileageAllowanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input starts empty, so the error stays hidden and save stays disabled until a
        // vehicle's value is loaded or a number is typed.
        setErrorMessage(null)
        updateSaveButton()
        binding.mileageAllowanceTextInput.doAfterTextChanged { updateSaveButton() }
        binding.mileageAllowanceSaveButton.setOnClickListener { onSaveClick() }
    }

    /**
     * Fills the input with the car's current allowance.
     */
    fun updateMileageAllowance(vehicle: OwnerVehicleModel?) {
        // A null vehicle or a null milesPerDay sets null text, which clears the field and so
        // disables save.
        binding.mileageAllowanceTextInput.setText(vehicle?.milesPerDay?.toString())
        updateSaveButton()
    }

    /**
     * A saved allowance closes the sheet; a failure is shown above the save button.
     */
    fun handleUpdateMileageActionOutcome(actionOutcome: ActionOutcome) {
        // The button is restored before branching, so after a failure it can be pressed again.
        showLoadingOnButton(false)
        when (actionOutcome) {
            is ActionOutcome.SuccessfulOutcome -> closeMileageAllowancePopup()
            is ActionOutcome.FailedOutcomeWithMessage -> setErrorMessage(
                TextToDisplay.getStringFromTextToDisplay(actionOutcome.messageToDisplay, resources)
            )
            is ActionOutcome.FailedOutcomeWithMessageAndTitle -> setErrorMessage(
                TextToDisplay.getStringFromTextToDisplay(actionOutcome.messageToDisplay, resources)
            )
        }
    }

    /**
     * toIntOrNull turns "150" into 150 and accepts "-5". Blank text, "12.5", "abc" or a value
     * beyond Int range gives null.
     */
    private fun getMileageInput(): Int? = binding.mileageAllowanceTextInput.text?.toString()?.toIntOrNull()

    private fun updateSaveButton() {
        binding.mileageAllowanceSaveButton.isEnabled = getMileageInput() != null
    }

    private fun onSaveClick() {
        // Repeats the enabled-button check, because the text can change between enabling and the
        // click.
        val mileage = getMileageInput() ?: return
        setErrorMessage(null)
        showLoadingOnButton(true)
        updateMileageAllowance(mileage)
    }

    private fun showLoadingOnButton(show: Boolean) {
        binding.mileageAllowanceSaveButtonLoading.visibility = if (show) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space in the layout while the indicator
        // shows.
        binding.mileageAllowanceSaveButton.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    private fun setErrorMessage(message: String?) {
        binding.mileageAllowanceErrorMessage.text = message
        // A null message both clears the text and hides the view.
        binding.mileageAllowanceErrorMessage.visibility = if (message == null) View.GONE else View.VISIBLE
    }
}
