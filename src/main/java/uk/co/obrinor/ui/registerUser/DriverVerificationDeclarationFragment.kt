/*
 * Shows a bottom sheet that reports the result of a verification fee payment and lets the user go
 * on or go back. When the view is created, it reads an "isCheckoutSuccessful" argument to draw
 * either the success state or the failure state. It then listens to three LiveData streams on the
 * UserRegistrationViewModel: a response event draws success, an error event draws failure, and a
 * Stripe-required event launches StripeActivity. The activity-result callback below handles what
 * StripeActivity returns. Every outcome calls hideLoading, so the primary button is enabled again
 * and the spinner is hidden.
 */
package uk.co.obrinor.ui.registerUser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDriverVerificationDeclarationBinding
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.payment.StripeActivity

class DriverVerificationDeclarationFragment : BottomSheetDialogFragment() {


    private var isCheckoutSuccessful = false

    /**
     * activityViewModels shares one ViewModel instance with the host activity, so events the
     * activity's other screens post to it reach this sheet.
     */
    private val viewModel by activityViewModels<UserRegistrationViewModel>()

    private lateinit var binding: FragmentDriverVerificationDeclarationBinding

    /**
     * This is a property initializer, so registration happens before the fragment is created, as
     * the Activity Result API requires. That lets openStripeForPayment launch it later. Any other
     * result code, including a cancelled activity, draws the failure state.
     */
    private val stripe3dsAuthentication =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            hideLoading()
            // StripeActivity reports a successful payment with this result code
            if (it.resultCode == 3837) {
                onSuccessfulVerification()
            } else {
                showRequestFailed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.HiyaBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // binding is lateinit and assigned only here, so the helpers that touch it must not run
        // before onCreateView.
        binding = FragmentDriverVerificationDeclarationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner ties these observers to the view's lifecycle, so they stop
        // along with the views that binding refers to.
        viewModel.verificationRequestResponseForDialogLiveData.observe(viewLifecycleOwner, ::handleRequestResponseEvent)

        viewModel.stripeRequiredForDialogLiveData.observe(viewLifecycleOwner, ::handleStripeRequiredEvent)

        viewModel.errorForDialogLiveData.observe(viewLifecycleOwner, ::handleVerificationRequestFailedEvent)

        // A missing bundle and a missing key both give false, so by default the sheet opens in the
        // failure state.
        isCheckoutSuccessful = arguments?.getBoolean("isCheckoutSuccessful", false) ?: false

        if (isCheckoutSuccessful) {
            onSuccessfulVerification()
        } else {
            showRequestFailed()
        }
    }

    private fun handleRequestResponseEvent(event: Event<Boolean>) {
        // Only a non-null contentIfNotHandled triggers the success state. The Boolean value itself
        // is never inspected.
        event.contentIfNotHandled?.let {
            onSuccessfulVerification()
        }
    }

    private fun handleStripeRequiredEvent(event: Event<StripePaymentInfo>) {
        event.contentIfNotHandled?.let {
            openStripeForPayment(it.intentSecret)
        }
    }

    private fun handleVerificationRequestFailedEvent(event: Event<PopupToDisplay>) {
        event.contentIfNotHandled?.let {
            showRequestFailed(it)
        }
    }


    private fun setUpNavigation() {
        // This is reached only from the click listener that onSuccessfulVerification puts on the
        // primary button.
        navigateSafe(R.id.action_driverVerificationDeclarationFragment_to_yotiVerificationFragment)
    }

    private fun hideLoading() {
        // hideLoading sets a white icon tint. showRequestFailed calls it first and then sets
        // purple, so the failure tint depends on that order.
        binding.bottomSheetCheckoutPrimaryButton.run {
            setIconTintResource(R.color.white)
            isEnabled = true
        }
        binding.bottomSheetCheckoutLoading.visibility = View.INVISIBLE
    }

    private fun onSuccessfulVerification() {
        hideLoading()
        binding.bottomSheetCheckoutResultGroup.visibility = View.VISIBLE
        binding.bottomSheetCheckoutPrimaryButton.run {
            text = getString(R.string.verification_fee_next)
            setOnClickListener {
                setUpNavigation()
            }
        }
        binding.bottomSheetCheckoutResultIcon.setImageResource(R.drawable.ic_tick_in_circle_purple)
        binding.bottomSheetCheckoutResultTitle.text =
            getString(R.string.verification_fee_payment_successful_title)
        binding.bottomSheetCheckoutResultMessage.text =
            getString(R.string.verification_fee_payment_successful_message)
    }

    /**
     * The title is always the declined title. The message is the popup's primary message when
     * there is one. Otherwise, as with the null default used by onViewCreated and the result
     * callback, it is the generic failure string.
     */
    private fun showRequestFailed(popupToDisplay: PopupToDisplay? = null) {
        val title : String = getString(R.string.verification_fee_payment_declined_title)
        val message = popupToDisplay?.primaryMessage?.message ?: getString(R.string.verification_fee_payment_failed_message)

        binding.bottomSheetCheckoutResultIcon.setImageResource(R.drawable.ic_cross_in_circle_purple)
        binding.bottomSheetCheckoutResultTitle.text = title
        binding.bottomSheetCheckoutResultMessage.text = message
        hideLoading()
        binding.bottomSheetCheckoutPrimaryButton.run {
            text = getString(R.string.back)
            setIconTintResource(R.color.purple)
            setOnClickListener {
                // The label makes dismiss apply to the sheet rather than to the button that is the
                // run receiver.
                this@DriverVerificationDeclarationFragment.dismiss()
            }
        }
        binding.bottomSheetCheckoutResultGroup.visibility = View.VISIBLE
    }

    private fun openStripeForPayment(paymentIntentSecret: String) {
        val stripeBundle = Bundle()
        stripeBundle.putString("paymentIntentSecret", paymentIntentSecret)
        // If the fragment is detached, activity is null, so nothing is launched and the sheet
        // stays as it was.
        activity?.let { _activity ->
            stripe3dsAuthentication.launch(
                Intent(
                    _activity,
                    StripeActivity::class.java
                ).apply { putExtras(stripeBundle) }
            )
        }
    }
}
