/*
 * Adapts the shared payment card screen to driver verification, sending button text, enabled state
 * and loading to the hosting DriverVerificationActivity and card uploads to the activity-scoped
 * DriverVerificationViewModel. Primary button clicks arrive from the view model as events, and the
 * fragment picks saving a new card or changing the existing one from the button mode it last
 * showed. Upload outcomes return on another event stream and lead to the congratulations screen or
 * an error popup. Without a loaded user it fetches one and fills the screen when it arrives.
 */
package uk.co.obrinor.ui.driverVerification.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavUserVerificationDirections
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivity
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.payment.PaymentCardBaseFragment
import uk.co.obrinor.utilities.observeOnce

class PaymentCardForVerificationFragment : PaymentCardBaseFragment() {
    private val viewModel by activityViewModels<DriverVerificationViewModel>()
    /**
     * Set by the two show-button overrides and read on each click; it starts false, so a click
     * before either is shown takes the change-card path.
     */
    private var isAddPaymentCardButton = false

    /**
     * Read from the view model's user each time and never stored, so it is null until that user is
     * loaded; writes are ignored.
     */
    override var verifiedAddressPostCode: String?
        get() = viewModel.user?.primaryLocation?.postcode
        set(value) {}

    /**
     * Always false with writes ignored; enabled state, text and loading are mirrored onto the
     * activity's button in the overrides below.
     */
    override var usesBaseFragmentPrimaryButton: Boolean
        get() = false
        set(value) {}

    override fun hideLoadingOnButton() {
        super.hideLoadingOnButton()
        (activity as? DriverVerificationActivity)?.hidePrimaryButtonLoading()
    }

    override fun onCardAddedSuccessfully() {
        super.onCardAddedSuccessfully()
        navigateSafe(R.id.verificationCongratulationsFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, and each Event is acted on only while its
        // content is still unhandled, so a re-created view does not replay an old outcome or
        // click.
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) {
            handlePaymentCardUploadOutcomeEvent(it)
        }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            onPrimaryButtonClick(it)
        }
        // With a cached user the screen fills at once; otherwise the one-shot observer is
        // registered before the fetch starts, so the reply is not missed.
        viewModel.user.let { hiyaUserModel ->
            if (hiyaUserModel != null) {
                updateScreenWithUser(hiyaUserModel)
            } else {
                viewModel.userForSetupLiveData.observeOnce(
                    viewLifecycleOwner, ::handleUserForSetupEvent
                )
                viewModel.getUserDetailsForSetup()
            }
        }
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }

    override fun setPrimaryButtonEnabledState(enabled: Boolean) {
        super.setPrimaryButtonEnabledState(enabled)
        (activity as? DriverVerificationActivity)?.changePrimaryButtonEnabledStatus(enabled)
    }

    override fun showAddPaymentPrimaryButton() {
        super.showAddPaymentPrimaryButton()
        isAddPaymentCardButton = true
        (activity as? DriverVerificationActivity)?.changePrimaryButtonText(getString(R.string.save_payment_card_details))
    }

    override fun showErrorMessage(errorMessage: String) {
        navigateSafe(
            NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(
                errorMessage, ""
            )
        )
    }

    override fun showExistingCardPrimaryButton() {
        super.showExistingCardPrimaryButton()
        isAddPaymentCardButton = false
        (activity as? DriverVerificationActivity)?.changePrimaryButtonText(getString(R.string.change_payment_card_details))
    }

    override fun showLoadingOnButton() {
        super.showLoadingOnButton()
        (activity as? DriverVerificationActivity)?.showPrimaryButtonLoading()
    }

    override fun updatePaymentCard(stripeToken: String, name: String?) {
        viewModel.updatePaymentCard(stripeToken, name)
    }

    private fun handlePaymentCardUploadOutcomeEvent(event: Event<ActionOutcome>) {
        event.contentIfNotHandled?.let {
            when (it) {
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    onCardUploadFailed()
                    // When the outcome's message resolves to null, the generic error string is
                    // shown instead.
                    showErrorMessage(
                        TextToDisplay.getStringFromTextToDisplay(it.messageToDisplay, resources)
                            ?: getString(R.string.general_error)
                    )
                }

                is ActionOutcome.SuccessfulOutcome -> {
                    onCardAddedSuccessfully()
                }

                else -> {}
            }
        }
    }

    private fun handleUserForSetupEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.let { hiyaUserModel ->
            updateScreenWithUser(hiyaUserModel)
        }
    }

    /**
     * The Boolean payload is not read; any unhandled click triggers the action chosen by the
     * current button mode.
     */
    private fun onPrimaryButtonClick(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            if (isAddPaymentCardButton) {
                onSaveNewPaymentCardClick()
            } else {
                onChangePaymentClick()
            }
        }
    }
}
