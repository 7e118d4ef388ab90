/*
 * Adapts the shared payment-card screen to the driver flow and passes card upload and exception
 * reporting to the activity-scoped DriverDetailsViewModel. On view creation it observes upload
 * outcomes, then fills the screen from the cached user. If no user is cached, it requests fresh
 * details and takes the first result. A successful upload moves on to driver detail verification,
 * and a failure shows an error popup with the outcome's message or a generic fallback.
 */
package uk.co.obrinor.ui.driverSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavDriverSideDirections
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.payment.PaymentCardBaseFragment
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.observeOnce

class PaymentCardForDriverSideFragment : PaymentCardBaseFragment() {

    /**
     * Scoped to the activity, so the user and outcome events are shared with other fragments of
     * the same activity.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * The empty setter ignores writes, so this always reports true.
     */
    override var usesBaseFragmentPrimaryButton: Boolean
        get() = true
        set(_) {}

    /**
     * Read fresh on each access, and null until a user with a primary location has been loaded.
     */
    override var verifiedAddressPostCode: String?
        get() = viewModel.user?.primaryLocation?.postcode
        set(_) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handlePaymentCardUploadOutcomeEvent)

        val hiyaUser = viewModel.user
        if (hiyaUser != null) {
            updateScreenWithUser(hiyaUser)
        } else {
            // observeOnce takes a single event, and it is attached before the fetch is started.
            viewModel.updatedUserLiveData.observeOnce(viewLifecycleOwner, ::handleUserForSetupEvent)
            viewModel.getLatestUserDetails(true)
        }
    }

    private fun handlePaymentCardUploadOutcomeEvent(event: Event<out ActionOutcome>) {
        // Content is taken only when not already handled, so a redelivered event does not repeat
        // navigation or popups.
        event.contentIfNotHandled?.let { outcome ->
            when (outcome) {
                is ActionOutcome.SuccessfulOutcome -> onCardAddedSuccessfully()
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    onCardUploadFailed()
                    val message = TextToDisplay.getStringFromTextToDisplay(
                        outcome.messageToDisplay, resources
                    ) ?: getString(R.string.unexpected_error_message)
                    showErrorMessage(message)
                }
                else -> {}
            }
        }
    }


    private fun handleUserForSetupEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.let { hiyaUser -> updateScreenWithUser(hiyaUser) }
    }

    override fun showErrorMessage(errorMessage: String) {
        // The popup gets an empty string as its second argument.
        navigateSafe(
            NavDriverSideDirections.goToDriverSideErrorMessagePopup(errorMessage, "")
        )
    }

    override fun onCardAddedSuccessfully() {
        // The base handling runs before navigating away.
        super.onCardAddedSuccessfully()
        navigateSafe(R.id.action_paymentCard_to_driverVerifyDetails)
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }

    override fun updatePaymentCard(stripeToken: String, name: String?) {
        viewModel.updatePaymentCard(stripeToken, name)
    }
}
