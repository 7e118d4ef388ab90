/*
 * Runs the checkout step for the driver verification fee. It shows the user's saved card and lets
 * them pick another card, and its button sends a verification request through the activity-scoped
 * registration view model. The view model answers through three one-shot events. A primary-button
 * event sends the request again. A Stripe event carries an intent secret and opens StripeActivity
 * for 3DS authentication. A response event reports whether the request worked. The Stripe result
 * and the response event both clear the button's loading state. Every outcome except a failed
 * Stripe result goes on to the declaration screen with a success flag.
 */
package uk.co.obrinor.ui.registerUser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVerificationPaymentBinding
import uk.co.obrinor.models.helpers.PaymentInfoModel
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.payment.StripeActivity

class DriverVerificationPaymentFragment : GeneralBaseFragment() {
    /**
     * Scoped to the activity, so the user and payment data set by other screens of the same
     * activity are read here.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()
    private val userDetailsViewModel: DriverDetailsViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; the observers and launcher callback reach it only after that.
     */
    private lateinit var binding: FragmentVerificationPaymentBinding

    /**
     * Puts the button into its loading state, which only hideLoadingOnButton clears, from the
     * Stripe callback or the response handler.
     */
    private fun createVerificationRequest() {
        showLoadingOnButton()
        viewModel.createUserVerificationRequest(false)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // The event's Boolean payload is ignored; any content returned starts a new request.
        event.getContentIfNotHandled()?.let {
            createVerificationRequest()
        }
    }

    private fun handleStripeRequiredEvent(event: Event<StripePaymentInfo>) {
        event.getContentIfNotHandled()?.let {
            openStripeForPayment(it.intentSecret)
        }
    }

    private fun openStripeForPayment(intentSecret: String) {
        val extras = Bundle()
        // The user id is added only when known; the intent secret is always passed.
        userDetailsViewModel.userId?.let { extras.putLong("hiyaUserId", it) }
        extras.putString("paymentIntentSecret", intentSecret)
        // If the fragment is detached, nothing is launched and the button stays in its loading
        // state.
        activity?.let {
            val paymentIntent = Intent(it, StripeActivity::class.java)
            paymentIntent.putExtras(extras)
            stripe3dsAuthentication.launch(paymentIntent)
        }
    }

    // Launcher recieveing result from 3DS auth
    // registerForActivityResult has to be called in onCreate to make it launchable
    private val stripe3dsAuthentication =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            (activity as UserVerificationActivityContract).hideLoading()
            hideLoadingOnButton()
            // Only result code 3837 counts as a successful payment and leads on to the declaration
            // screen with true. Any other code, including a cancelled activity, keeps the user
            // here so they can retry.
            if (result.resultCode == 3837)
                isPaymentSuccessful()
            else {
                binding.checkoutVerificationButton.isEnabled = true
            }
        }

    private fun hideLoadingOnButton() {
        binding.run {
            checkoutVerificationButton.apply {
                isEnabled = true
                setIconTintResource(R.color.white)
            }
            checkoutVerificationPrimaryButtonLoading.visibility = View.INVISIBLE
        }
    }

    /**
     * Both outcomes navigate to the declaration screen: true through isPaymentSuccessful, false
     * directly with false, and the button is reset first either way.
     */
    private fun handleRequestResponseEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {response ->
          if (response) isPaymentSuccessful()
            else {
            hideLoadingOnButton()
            showCheckoutPopup(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentVerificationPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so handlers stop firing once the view and its binding are
        // destroyed.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
        viewModel.stripeRequiredLiveData.observe(viewLifecycleOwner, ::handleStripeRequiredEvent)
        viewModel.verificationRequestResponseLiveData.observe(
            viewLifecycleOwner,
            ::handleRequestResponseEvent
        )

        // Both setUserValues and updateBottomButton read viewModel.user, so they reflect whatever
        // card the user has at the time the view is created.
        setUserValues()
        updateBottomButton()
        setListeners()
    }


    private fun setListeners() = binding.run {
        checkoutVerificationPaymentCardButton.setOnClickListener { onPaymentCardClick() }
        checkoutVerificationButton.setOnClickListener { onNextClick() }
    }

    /**
     * Returns null when there is no user. The card group is shown anyway, and the subtitle and
     * brand image keep their layout defaults when paymentInfo is missing.
     */
    private fun setUserValues(): Unit? {
        binding.checkoutVerificationPaymentCardGroup.visibility = View.VISIBLE
        return viewModel.user?.run {
            paymentInfo?.last4?.let {
                binding.checkoutVerificationPaymentCardSubtitle.text = it
            }
            paymentInfo?.let { updateCardImage(it) }
        }
    }

    private fun onPaymentCardClick() = navigateSafe(R.id.action_verificationPaymentFragment_to_paymentCardForVerificationFragment)

    private fun onNextClick() {
        createVerificationRequest()
    }

    private fun isPaymentSuccessful() {
        hideLoadingOnButton()
        showCheckoutPopup(true)
    }

    private fun showCheckoutPopup(isPaymentSuccessful: Boolean) {

        navigateSafe(
            DriverVerificationPaymentFragmentDirections.actionVerificationPaymentFragmentToDriverVerificationDeclarationFragment(
                isPaymentSuccessful
            )
        )
    }

    /**
     * Brands without a case here, including a null brand, fall through to the generic card icon.
     */
    private fun updateCardImage(paymentInfo: PaymentInfoModel) = when (paymentInfo.cardBrand) {
        PaymentInfoModel.CardBrand.VISA ->
            binding.checkoutVerificationCardBrand.setBackgroundResource(R.drawable.ic_payment_visa)

        PaymentInfoModel.CardBrand.MASTER_CARD ->
            binding.checkoutVerificationCardBrand.setBackgroundResource(R.drawable.ic_payment_mastercard)

        PaymentInfoModel.CardBrand.AMERICAN_EXPRESS ->
            binding.checkoutVerificationCardBrand.setBackgroundResource(R.drawable.ic_payment_amex)

        PaymentInfoModel.CardBrand.DINERS_CLUB ->
            binding.checkoutVerificationCardBrand.setBackgroundResource(R.drawable.ic_payment_diners)

        PaymentInfoModel.CardBrand.DISCOVER ->
            binding.checkoutVerificationCardBrand.setBackgroundResource(R.drawable.ic_payment_discover)

        PaymentInfoModel.CardBrand.JCB ->
            binding.checkoutVerificationCardBrand.setBackgroundResource(R.drawable.ic_payment_jcb)

        else -> binding.checkoutVerificationCardBrand.setBackgroundResource(R.drawable.ic_payment_generic)
    }

    /**
     * Reverses hideLoadingOnButton: the button is disabled with a grey icon while the spinner
     * shows.
     */
    private fun showLoadingOnButton() {
        binding.checkoutVerificationButton.apply {
            isEnabled = false
            setIconTintResource(R.color.disabledGrey)
        }
        binding.checkoutVerificationPrimaryButtonLoading.visibility = View.VISIBLE
    }

    private fun updateBottomButton() {
        binding.apply {
            // For example, a user with no paymentInfo or a blank last4 gets a disabled button
            // until a card is chosen.
            checkoutVerificationButton.isEnabled = !viewModel.user?.paymentInfo?.last4.isNullOrBlank()
            checkoutVerificationButton.text =
                getString(R.string.verification_fee_payment, viewModel.verificationPaymentAmount)
        }
    }
}
