/*
 * Connects the shared payment-card screen to the activity-scoped DriverDetailsViewModel for the
 * booking-request flow. Card details go to the view model as a Stripe token and a name. Its
 * outcome events close the screen on success or show a bottom-sheet error, and its user events
 * refresh the screen.
 */
package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.payment.PaymentCardBaseFragment

class PaymentCardForRequestFragment : PaymentCardBaseFragment() {
    /**
     * Shared with other fragments of the same activity, so the user and events are common to them.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    override var usesBaseFragmentPrimaryButton: Boolean
        get() = true
        set(value) {}

    /**
     * Read live on each access, and null when no user or primary location is loaded; assignments
     * are ignored.
     */
    override var verifiedAddressPostCode: String?
        get() = viewModel.user?.primaryLocation?.postcode
        set(value) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.updatedUserLiveData.observe(viewLifecycleOwner, this::handlePaymentCardEvent)
        // The screen closes after a successful upload; a failed one shows the reason.
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) { event ->
            when (val outcome = event.contentIfNotHandled) {
                is ActionOutcome.SuccessfulOutcome -> { onCardAddedSuccessfully(); findNavController().navigateUp() }
                is ActionOutcome.FailedOutcomeWithMessage -> { onCardUploadFailed()
                    // Uses the generic error string when the message yields no text.
                    showErrorMessage(TextToDisplay.getStringFromTextToDisplay(outcome.messageToDisplay, resources) ?: getString(R.string.unexpected_error_message)) }
                else -> {}
            }
        }
        // Shows a user loaded earlier at once, since its update event may already have been
        // consumed.
        viewModel.user?.let {
            updateScreenWithUser(it)
        }
    }

    private fun handlePaymentCardEvent(event: Event<HiyaUserModel>) {
        event.getContentIfNotHandled()?.let {
            updateScreenWithUser(it)
        }
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }

    /**
     * Does nothing if the activity does not implement DriverSideActivityContract.
     */
    override fun showErrorMessage(dialogMessage: String) {
        (activity as? DriverSideActivityContract)?.showErrorBottomSheetPopup(dialogMessage)
    }

    override fun updatePaymentCard(stripeToken: String, name: String?) {
        viewModel.updatePaymentCard(stripeToken, name)
    }
}
