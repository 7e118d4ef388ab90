/*
 * Shows the outcome of a driver verification request in a bottom sheet, as either a success panel
 * or a failure panel. The "isCheckoutSuccessful" argument chooses the first panel. Later events
 * from the activity-scoped view model can switch it: a response event shows success, an error
 * event shows failure, and a Stripe event launches StripeActivity, whose result picks the panel.
 * Both panel methods hide the button's loading state, reveal the result group and rebind the
 * primary button's click action.
 */
package uk.co.obrinor.ui.driverVerification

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
import uk.co.obrinor.utilities.ButtonUtil

class DriverVerificationDeclarationFragment : BottomSheetDialogFragment() {
    /**
     * activityViewModels returns the instance held by the host activity, so these LiveData streams
     * are shared with whatever else in that activity uses the same view model.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    private var isCheckoutSuccessful: Boolean = false
    private lateinit var binding: FragmentDriverVerificationDeclarationBinding

    /**
     * The launcher is registered in a property initializer, so it exists before the fragment is
     * created, as registerForActivityResult requires. Any result code other than the success
     * constant, including a cancelled activity, shows the failure panel.
     */
    private val stripe3dsAuthentication = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        hideLoading()
        // 3837 is the result code reported for a successful 3D Secure payment
        if (result.resultCode == StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY) {
            onSuccessfulVerification()
        } else {
            showRequestFailed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog that uses this theme is built later in
        // the lifecycle.
        setStyle(STYLE_NORMAL, R.style.HircoManApp_Theme_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDriverVerificationDeclarationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.verificationRequestResponseForDialogLiveData.observe(viewLifecycleOwner) { event ->
            handleRequestResponseEvent(event)
        }
        viewModel.stripeRequiredForDialogLiveData.observe(viewLifecycleOwner) { event ->
            handleStripeRequiredEvent(event)
        }
        viewModel.errorForDialogLiveData.observe(viewLifecycleOwner) { event ->
            handleVerificationRequestFailedEvent(event)
        }
        // Missing arguments and a missing key both give false, so a sheet opened without arguments
        // starts on the failure panel with the generic message.
        this.isCheckoutSuccessful =
            arguments?.getBoolean("isCheckoutSuccessful", false) ?: false
        if (this.isCheckoutSuccessful) {
            onSuccessfulVerification()
        } else {
            showRequestFailed()
        }
    }

    private fun handleRequestResponseEvent(event: Event<Boolean>) {
        // The Boolean payload is not read, so any non-null content leads to the success panel.
        event.getContentIfNotHandled()?.let {
            onSuccessfulVerification()
        }
    }

    private fun handleStripeRequiredEvent(event: Event<StripePaymentInfo>) {
        event.getContentIfNotHandled()?.let { stripeInfo ->
            openStripeForPayment(stripeInfo.intentSecret)
        }
    }

    private fun handleVerificationRequestFailedEvent(event: Event<PopupToDisplay>) {
        event.getContentIfNotHandled()?.let { error ->
            showRequestFailed(error)
        }
    }

    private fun hideLoading() {
        ButtonUtil.hideLoadingOnPurpleButton(
            binding.bottomSheetCheckoutPrimaryButton,
            binding.bottomSheetCheckoutLoading
        )
    }

    private fun onSuccessfulVerification() {
        hideLoading()
        binding.bottomSheetCheckoutResultGroup.visibility = View.VISIBLE
        binding.bottomSheetCheckoutPrimaryButton.apply {
            text = getString(R.string.dialog_successful_cta)
            // This replaces whatever listener showRequestFailed set, so the button navigates back
            // to the verification screen instead of dismissing the sheet.
            setOnClickListener { setUpNavigation() }
        }
        binding.bottomSheetCheckoutResultIcon.setImageResource(R.drawable.ic_round_check_circle_24)
        binding.bottomSheetCheckoutResultTitle.text =
            getString(R.string.verification_request_successful_title)
        binding.bottomSheetCheckoutResultMessage.text =
            getString(R.string.verification_request_created_successful_message)
    }

    private fun openStripeForPayment(intentSecret: String) {
        val bundle = Bundle().apply {
            putString("paymentIntentSecret", intentSecret)
        }
        // When the fragment has no host activity, activity is null and nothing is launched, so the
        // loading state stays as it was.
        activity?.let { hostActivity ->
            val intent = Intent(hostActivity, StripeActivity::class.java).apply {
                putExtras(bundle)
            }
            stripe3dsAuthentication.launch(intent)
        }
    }

    private fun setUpNavigation() {
        navigateSafe(R.id.driverVerificationFragment)
    }

    private fun showRequestFailed(error: PopupToDisplay? = null) {
        val title = getString(uk.co.obrinor.R.string.verification_request_creation_error)
        // The message falls back to the something_went_wrong string when error, its primaryMessage
        // or the message is null. For example, the no-argument call from onViewCreated always
        // shows the generic text.
        var message = error?.primaryMessage?.message
        if (message != null) {
            message = error!!.primaryMessage!!.message
        } else {
            message = getString(uk.co.obrinor.R.string.something_went_wrong)
        }

        binding.bottomSheetCheckoutResultIcon.setImageResource(R.drawable.ic_baseline_error_outline_24)
        binding.bottomSheetCheckoutResultTitle.text = title
        binding.bottomSheetCheckoutResultMessage.text = message

        hideLoading()
        binding.bottomSheetCheckoutPrimaryButton.apply {
            text = getString(R.string.dialog_close_view)
            setIconTintResource(uk.co.obrinor.R.color.color_white)
            setOnClickListener {
                // Dismissing only closes the sheet and does not navigate, unlike the success
                // button.
                dismiss()
            }
        }
        binding.bottomSheetCheckoutResultGroup.visibility = View.VISIBLE
    }
}
