/*
 * Shows the driver's saved payment card on the verification payment step and runs the verification
 * fee payment from the host activity's primary button. After the view exists, observers route
 * view-model events: a button event asks the view model to pay, a Stripe event launches
 * StripeActivity with the intent secret, and a response event ends the flow. The direct response
 * and the Stripe result both lead to clearing the button's loading state and opening the
 * declaration screen with a success flag. Several calls hard-cast the host to
 * DriverVerificationActivityContract, so it must implement that interface.
 */
package uk.co.obrinor.ui.driverVerification.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVerificationPaymentBinding
import uk.co.obrinor.models.helpers.PaymentInfoModel
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivity
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.payment.StripeActivity

class DriverVerificationPaymentFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentVerificationPaymentBinding

    /**
     * Both view models come from activityViewModels, so they are scoped to the host activity and
     * shared with it and with its other fragments.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    private val userDetailsViewModel: DriverDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentVerificationPaymentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler acts only when getContentIfNotHandled returns non-null, so an event it
        // yields null for is ignored.
        viewModel.primaryButtonEventLiveData.observe(
            viewLifecycleOwner,
            ::handlePrimaryButtonEvent
        )
        viewModel.stripeRequiredLiveData.observe(viewLifecycleOwner, ::handleStripeRequiredEvent)
        viewModel.verificationRequestResponseLiveData.observe(
            viewLifecycleOwner,
            ::handleRequestResponseEvent
        )

        setUserValues()
        updateBottomButton()
        setListeners()
    }

    private fun createVerificationRequest() {
        viewModel.payVerificationFee()
    }

    /**
     * This is registered in a property initializer so the launcher exists before the fragment
     * starts, as the Activity Result API requires. Loading is cleared for every result code. Only
     * the success code takes the success path. Any other code, such as the user leaving
     * StripeActivity, re-enables the primary button so the fee can be paid again.
     */
    private val stripe3dsAuthentication: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            (activity as DriverVerificationActivityContract).hideLoading()
            hideLoadingOnButton()
            // StripeActivity reports a successful payment with result code 3837
            when (it.resultCode) {
                StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY -> {
                    isPaymentSuccessful()
                }
                else -> {
                    (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(
                        true
                    )
                }
            }
        }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            createVerificationRequest()
        }
    }

    /**
     * When the view model emits a StripePaymentInfo, only its intentSecret is used here, to start
     * StripeActivity.
     */
    private fun handleStripeRequiredEvent(event: Event<StripePaymentInfo>) {
        event.getContentIfNotHandled()?.let {
            openStripeForPayment(it.intentSecret)
        }
    }

    /**
     * A false response still opens the declaration screen, but with isPaymentSuccessful set to
     * false.
     */
    private fun handleRequestResponseEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let { isResponseSuccessful ->
            if (isResponseSuccessful) {
                isPaymentSuccessful()
            } else {
                hideLoadingOnButton()
                showCheckoutPopup(false)
            }
        }
    }

    /**
     * The as? cast makes this do nothing when the host is not a DriverVerificationActivity,
     * whereas the hard casts in the Stripe callback would throw.
     */
    private fun hideLoadingOnButton() {
        (activity as? DriverVerificationActivity)?.hidePrimaryButtonLoading()
    }

    /**
     * This success path is shared by a true request response and the Stripe success code: it
     * clears button loading and opens the declaration screen with true.
     */
    private fun isPaymentSuccessful() {
        hideLoadingOnButton()
        showCheckoutPopup(true)
    }

    private fun onPaymentCardClick() {
        navigateSafe(R.id.nav_action_driver_verification_payment_card_fragment)
    }

    /**
     * The secret is always added, but hiyaUserId is added only when userId is non-null. Nothing is
     * launched if the fragment has no activity.
     */
    private fun openStripeForPayment(intentSecret: String) {
        val extras = Bundle()
        val userId = userDetailsViewModel.userId
        extras.putString("paymentIntentSecret", intentSecret)
        userId?.let {
            extras.putLong("hiyaUserId", userId)
        }

        activity?.let {
            stripe3dsAuthentication.launch(Intent(it, StripeActivity::class.java).apply {
                putExtras(extras)
            })
        }
    }

    private fun setListeners() {
        binding.checkoutVerificationPaymentCardButton.setOnClickListener {
            onPaymentCardClick()
        }
    }

    private fun setUserValues() {
        val user = viewModel.user

        // The card group is always shown, but the subtitle and brand image change only when the
        // user has paymentInfo; otherwise the layout defaults stay.
        binding.checkoutVerificationPaymentCardGroup.visibility = View.VISIBLE

        user?.paymentInfo?.last4
            ?.let { lastFourDigits ->
                binding.checkoutVerificationPaymentCardSubtitle.text = lastFourDigits
            }

        user?.paymentInfo?.let {
            updateCardImage(it)
        }
    }

    private fun showCheckoutPopup(isPaymentSuccessful: Boolean) {
        val direction =
            DriverVerificationPaymentFragmentDirections.actionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(
                isPaymentSuccessful
            )

        navigateSafe(direction)
    }

    private fun updateBottomButton() {
        val user = viewModel.user

        // The button is enabled only when last4 is non-blank; a null user, missing paymentInfo or
        // blank last4 all give false.
        val requirementCount: Boolean =
            user?.paymentInfo?.last4?.isNotBlank() == true
        (activity as? DriverVerificationActivityContract)?.changePrimaryButtonEnabledStatus(
            requirementCount
        )

        // The fee amount from the view model fills the format argument of the button label string.
        val price = viewModel.getVerificationPaymentAmount()
        (activity as? DriverVerificationActivityContract)?.changePrimaryButtonText(
            getString(
                R.string.driver_mandatory_verification_payment_button_text,
                price
            )
        )
    }

    private fun updateCardImage(model: PaymentInfoModel) {
        binding.checkoutVerificationCardBrand.setImageResource(model.getCardDrawableResId())
    }
}
