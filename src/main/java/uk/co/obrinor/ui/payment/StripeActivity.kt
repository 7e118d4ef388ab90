/*
 * Confirms a Stripe payment intent whose client secret arrives in the launching intent's extras,
 * then reports success or failure to the caller through custom result codes. onCreate copies the
 * extras into CheckoutPaymentViewModel, initialises PaymentConfiguration with the publishable key
 * and starts confirmPayment. Stripe hands its outcome back through onActivityResult, where
 * succeeded, processing or capture-pending statuses pass control to the view model's polling and
 * other statuses show a message with the close button. The view model's loading and completion
 * events then drive the spinner and finish the screen.
 */
package uk.co.obrinor.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.ApiResultCallback
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityStripeBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.utilities.reportException

class StripeActivity : GeneralBaseActivity() {

    private lateinit var binding: ActivityStripeBinding
    private val viewModel: CheckoutPaymentViewModel by viewModels()

    private var stripe: Stripe? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStripeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keys absent from the extras leave the view model's values unchanged; without a secret no
        // Stripe instance is built and no payment is confirmed.
        intent.extras?.let {
            if (it.containsKey(STRIPE_PAYMENT_INTENT_EXTRA_KEY)) {
                viewModel.paymentIntentSecret = it.getString(STRIPE_PAYMENT_INTENT_EXTRA_KEY)
            }

            if (it.containsKey(HIYA_BOOKING_REF_EXTRA_KEY)) {
                viewModel.setBookingRef(it.getString(HIYA_BOOKING_REF_EXTRA_KEY))
            }

            if (it.containsKey(HIYA_USER_ID_EXTRA_KEY)) {
                viewModel.setUserId(it.getLong(HIYA_USER_ID_EXTRA_KEY))
            }
        }

        setUpScreen()

        // Closing by hand always counts as a failed payment for the caller.
        binding.stripePaymentCloseButton.setOnClickListener { closeScreenWithFail() }
        viewModel.getLoadingLiveData().observe(this, ::handleLoading)
        viewModel.getPaymentProcessCompletedEventLiveData().observe(this, ::handlePaymentProcessComplete)

        val stripeConfig = PaymentConfiguration
        val stripePublishableKey = getString(R.string.stripe_publishable_key)
        // PaymentConfiguration has to be initialised here, before getInstance reads the
        // publishable key back two steps later.
        stripeConfig.init(applicationContext, stripePublishableKey)

        val paymentIntentSecret = viewModel.paymentIntentSecret
        if (paymentIntentSecret != null) {
            val params = ConfirmPaymentIntentParams.create(paymentIntentSecret)
            stripe = Stripe(applicationContext, stripeConfig.getInstance(applicationContext).publishableKey)
            // Confirmation starts only on first creation; after a recreation savedInstanceState is
            // non-null, so the Stripe object is rebuilt to receive the result but the payment is
            // not confirmed again.
            if (savedInstanceState == null) stripe?.confirmPayment(this, params)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        with(binding) {
            super.onActivityResult(requestCode, resultCode, data)
            // When no secret was supplied, stripe is null and the result is ignored.
            stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
                override fun onError(e: Exception) {
                    e.reportException()
                    stripePaymentCloseButton.visibility = View.VISIBLE
                    stripePaymentMessage.text = getString(R.string.error_making_payment)
                }

                override fun onSuccess(result: PaymentIntentResult) {
                    // Only these three statuses defer to the view model, which then reports
                    // completion through its event; every other status ends here with the close
                    // button visible and a status-specific message.
                    when (result.intent.status) {
                        StripeIntent.Status.RequiresCapture,
                        StripeIntent.Status.Processing,
                        StripeIntent.Status.Succeeded -> viewModel.pollForPaymentSuccess(0L)

                        StripeIntent.Status.Canceled -> {
                            stripePaymentCloseButton.visibility = View.VISIBLE
                            stripePaymentMessage.text = getString(R.string.message_transaction_cancelled)
                        }

                        StripeIntent.Status.RequiresPaymentMethod -> {
                            stripePaymentCloseButton.visibility = View.VISIBLE
                            stripePaymentMessage.text = getString(R.string.message_info_on_your_credit_card_is_incorrect)
                        }

                        else -> {
                            stripePaymentCloseButton.visibility = View.VISIBLE
                            stripePaymentMessage.text = getString(R.string.error_making_payment)
                        }
                    }
                }
            })

        }
    }

    /**
     * A null from getContentIfNotHandled skips handling entirely.
     */
    private fun handleLoading(event: Event<Loading>) {
        event.getContentIfNotHandled()?.let {
            when (it.status) {
                // A literal message wins; if loadingMessage has only a resource id, that string is
                // loaded; if loadingMessage is null, showLoading gets null.
                Loading.LoadingStatus.SHOW -> {
                    // Prefer the literal message, fall back to the string resource
                    val message = it.loadingMessage?.message
                        ?: if (it.loadingMessage?.messageResourceId != null) {
                            getString(it.loadingMessage.messageResourceId)
                        } else {
                            null
                        }
                    showLoading(message)
                }
                Loading.LoadingStatus.HIDE -> hideLoading()
            }
        }
    }

    private fun showLoading(dynamicLoadingMessage: String?) {
        binding.stripeLoading.showHiyaLoading(dynamicLoadingMessage)
    }

    private fun hideLoading() {
        binding.stripeLoading.hideHiyaLoading()
    }

    /**
     * The completion event is the only way a successful payment closes the screen.
     */
    private fun handlePaymentProcessComplete(completed: Event<Boolean>) {
        completed.getContentIfNotHandled()?.let {
            when (it) {
                true -> closeScreenWithSuccess()
                false -> closeScreenWithFail()
            }
        }
    }

    /**
     * The result code must be set before finish so the caller receives it.
     */
    private fun closeScreenWithSuccess() {
        setResult(STRIPE_MAKE_PAYMENT_RESULT_OKAY)
        finish()
    }

    private fun closeScreenWithFail() {
        setResult(STRIPE_MAKE_PAYMENT_RESULT_FAIL)
        finish()
    }

    /**
     * A booking reference selects the booking-confirmed title, otherwise the credit-purchase title
     * is used.
     */
    private fun setUpScreen() {
        if (viewModel.getBookingRef() != null) {
            binding.stripePaymentScreenTitle.text = getString(R.string.checkout_success_screen_booking_confirmed_message)
        } else if (viewModel.getBookingRef() == null) {
            binding.stripePaymentScreenTitle.text = getString(R.string.hire_credit_purchase_success_title)
        }
    }

    /**
     * Extra keys and result codes shared with callers that launch this screen and read its result.
     */
    companion object {
        const val STRIPE_PAYMENT_INTENT_EXTRA_KEY: String = "paymentIntentSecret"
        const val STRIPE_PAYMENT_STATUS_EXTRA_KEY: String = "stripePaymentStatus"
        const val HIYA_BOOKING_REF_EXTRA_KEY: String = "hiyaBookingRef"
        const val HIYA_USER_ID_EXTRA_KEY: String = "hiyaUserId"
        const val STRIPE_MAKE_PAYMENT_REQUEST_CODE: Int = 3626
        const val STRIPE_MAKE_PAYMENT_RESULT_OKAY: Int = 3837
        const val STRIPE_MAKE_PAYMENT_RESULT_FAIL: Int = 3839
    }
}
