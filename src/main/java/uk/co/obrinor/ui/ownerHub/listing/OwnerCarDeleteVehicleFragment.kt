/*
 * Shows a bottom sheet where an owner picks why a vehicle is being deleted, then passes that
 * reason to the activity-scoped OwnersCarViewModel. The view model answers through
 * dialogActionOutcomeEventLiveData, which this sheet observes. The confirm button stays disabled
 * until a usable reason is chosen. After a click it shows a loading state until an outcome
 * arrives. A successful outcome finishes the host activity, and a failed one shows a warning
 * inside the sheet.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerCarDeleteVehicleBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.DeleteVehicleReason
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.onTextChangeListener

class OwnerCarDeleteVehicleFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so this sheet and its host share the same deleteVehicle call and
     * outcome LiveData.
     */
    private val viewModel by activityViewModels<OwnersCarViewModel>()
    private lateinit var binding: FragmentOwnerCarDeleteVehicleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CalendarCustomTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOwnerCarDeleteVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with the free-text field hidden and confirm disabled; only the radio group
        // listener changes them.
        binding.ownersVehicleDeleteReasonOtherText.visibility = View.GONE
        binding.ownersVehicleDeleteConfirmButton.isEnabled = false
        viewModel.dialogActionOutcomeEventLiveData.observe(viewLifecycleOwner) {
            handleDeleteCarActionOutcome(it)
        }

        setListeners()
    }

    private fun deleteVehicle() {
        // The else branch covers the "other" option and any id not listed here, including no
        // selection. It yields null only when the field's text is null; empty text still gives an
        // OtherReason.
        val deleteReason = when (binding.ownersVehicleDeleteMessageRadioGroup.checkedRadioButtonId) {
            R.id.owners_vehicle_delete_reason_soldCar -> DeleteVehicleReason.SoldCar
            R.id.owners_vehicle_delete_reason_dontWantCarHiredOut -> DeleteVehicleReason.NoLongerWantToHireCar
            R.id.owners_vehicle_delete_reason_wearAndTear -> DeleteVehicleReason.TooMuchWearAndTear
            // Any other selection uses the free text reason
            else -> binding.ownersVehicleDeleteReasonOtherText.text?.toString()?.let { DeleteVehicleReason.OtherReason(it) }
        }
        if (deleteReason != null) {
            viewModel.deleteVehicle(deleteReason)
        } else {
            // Only a null reason reaches here, so nothing is sent to the view model.
            Toast.makeText(context, getString(R.string.car_listing_select_delete_reason_error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleDeleteCarActionOutcome(actionOutcomeEvent: Event<out ActionOutcome>) {
        // Outcomes with no content are skipped entirely, leaving the button loading state as it
        // is.
        actionOutcomeEvent.contentIfNotHandled?.let { actionOutcome ->
            hideLoadingOnButton()
            // Every outcome that does have content clears the loading state first, even kinds not
            // matched below.
            when (actionOutcome) {
                is ActionOutcome.SuccessfulOutcomeWithMessage -> {
                    // Displays success message
                    val successMessage = getString(actionOutcome.messageResId)
                    Popups.showToastMessage(activity, successMessage, "SHORT")
                    // Closes activity
                    activity?.finish()
                }
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    // If the message can't be resolved to a string, no warning is shown, but the
                    // button is still re-enabled from loading.
                    TextToDisplay.getStringFromTextToDisplay(actionOutcome.messageToDisplay, resources)?.let { warningMessage ->
                        setWarningMessage(warningMessage)
                    }
                }
                is ActionOutcome.SuccessfulOutcome -> {
                    // Closes activity
                    activity?.finish()
                }
                else -> {}
            }
        }
    }

    private fun setListeners() {
        // For example, picking "sold car" enables confirm at once, while picking "other" with a
        // blank field keeps it disabled until text is typed.
        binding.ownersVehicleDeleteMessageRadioGroup.setOnCheckedChangeListener { _, id ->
            binding.ownersVehicleDeleteConfirmButton.isEnabled = id != R.id.owners_vehicle_delete_reason_other || binding.ownersVehicleDeleteReasonOtherText.text?.isNotBlank() == true
            binding.ownersVehicleDeleteReasonOtherText.visibility = if (id == R.id.owners_vehicle_delete_reason_other) View.VISIBLE else View.GONE
        }

        binding.ownersVehicleDeleteConfirmButton.setOnClickListener {
            // Clears any earlier failure message before a new attempt, so stale warnings don't
            // stay on screen.
            setWarningMessage(null)
            showLoadingOnButton()
            deleteVehicle()
        }

        // The field is visible only while "other" is selected, so its text controls the button
        // only in that case.
        binding.ownersVehicleDeleteReasonOtherText.onTextChangeListener { newText ->
            binding.ownersVehicleDeleteConfirmButton.isEnabled = newText.isNotBlank()
        }
    }

    private fun showLoadingOnButton() {
        ButtonUtil.showLoadingOnPurpleButton(binding.ownersVehicleDeleteConfirmButton, binding.ownerCarDeleteButtonLoading)
    }

    private fun hideLoadingOnButton() {
        ButtonUtil.hideLoadingOnPurpleButton(binding.ownersVehicleDeleteConfirmButton, binding.ownerCarDeleteButtonLoading)
    }

    private fun setWarningMessage(warningMessage: String?) {
        binding.ownerCarDeleteWarningMessage.text = warningMessage
        // Passing null both clears the text and collapses the view.
        binding.ownerCarDeleteWarningMessage.visibility = if (warningMessage == null) View.GONE else View.VISIBLE
    }
}
