/*
 * Drives a bottom sheet that either shows the outcome of a checkout that has already succeeded or
 * leads the driver through an extension request gated by a checkbox. onViewCreated subscribes to
 * two one-shot event streams from the shared booking view model before it picks a starting state,
 * so outcomes and payment demands posted after amendBooking reach this sheet. A payment demand
 * launches the Stripe activity through a result launcher. That activity's result and the view
 * model's outcome both lead to the same success or failure rendering, which swaps the pre-auth
 * controls for the result group. A single primary button is reused throughout, and each stage
 * replaces its text and click listener.
 */
package uk.co.obrinor.ui.bookingRequest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentExtensionConfirmationBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverBookings.DriverBookingViewModel
import uk.co.obrinor.ui.payment.StripeActivity
import uk.co.obrinor.utilities.ButtonUtil

/*
Bottom sheet in which the driver confirms a booking extension.

- If the checkout has already succeeded, the result view is shown straight away.
- Otherwise the cost of the amendment quote is shown; once the driver ticks the checkbox and
  confirms, the extension request is sent through DriverBookingViewModel#amendBooking.
  When the view model asks for a Stripe payment, StripeActivity is launched and its result
  decides whether the success or the failure view is shown.
*/

class ExtensionConfirmationFragment: BottomSheetDialogFragment() {

    /**
     * The view model is scoped to the nested booking graph, so the booking, amendment quote and
     * events it holds are shared with other screens in that graph.
     */
    private val bookingViewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph)
    private var isCheckoutSuccessful = false
    private lateinit var binding: FragmentExtensionConfirmationBinding

    /**
     * This is registered as a field initialiser because result launchers must be registered before
     * the fragment reaches STARTED, so registering later, for example in a click handler, would
     * throw. Any other result code, including a cancelled activity, leads to the failure view.
     */
    private val stripe3dsAuthentication: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Handle the return values from stripe auth activity here
            hideLoading()
            // Result code 3837 marks a successful authentication
            if (result.resultCode == StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY) {
                onExtensionRequestSuccessfullyMade()
            } else {
                //authentication failed, so set the ui to the failed screen
                val title = getString(R.string.extension_request_failed_title)
                val message = getString(R.string.extension_request_failed_message)
                showRequestFailed(title, message)
            }
        }

    /**
     * The spinner is shown before the request is sent. The answer arrives asynchronously through
     * the observed events, whose handlers hide the spinner again.
     */
    private fun createExtensionRequest() {
        startLoading()
        bookingViewModel.amendBooking(true)
    }

    private fun hideLoading() {
        ButtonUtil.hideLoadingOnPurpleButton(binding.extensionConfirmationPrimaryButton, binding.extensionConfirmationLoading)
    }

    /**
     * The confirm listener is replaced with one that opens the bookings list, so a second tap
     * cannot resend the request. For instant-book vehicles this sets the tick icon and the success
     * copy. Otherwise the message names the owner, or a generic owner string when the first name
     * is null, and the icon is not set here.
     */
    private fun onExtensionRequestSuccessfullyMade() {
        hideLoading()
        showResultView()

        binding.extensionConfirmationPrimaryButton.setText(getString(R.string.view_booking))
        binding.extensionConfirmationPrimaryButton.setOnClickListener {
            onNavigateToBookingClick()
        }

        if (bookingViewModel.getHiyaBooking()?.vehicle?.instantBook == true) {
            binding.extensionConfirmationResultIcon.setImageResource(R.drawable.ic_tickcircle)
            binding.extensionConfirmationResultTitle.setText(getString(R.string.extension_request_success_title))
            binding.extensionConfirmationResultMessage.setText(getString(R.string.extension_request_success_message))
        } else {
            val ownerFirstName = bookingViewModel.getHiyaBooking()?.vehicle?.owner?.firstName ?: getString(R.string.extension_vehicle_owner)
            binding.extensionConfirmationResultTitle.setText(getString(R.string.extension_request_has_been))
            binding.extensionConfirmationResultMessage.setText(getString(R.string.extension_request_success_wiating_on_owner_message, ownerFirstName))
        }
    }

    private fun onNavigateToBookingClick() {
        dismiss()
        navigateSafe(R.id.navigation_bookings)
    }

    private fun onOkClick() {
        createExtensionRequest()
    }

    /**
     * The bundle keys are the names StripeActivity is handed. The booking reference is added only
     * when it is non-null. If the fragment has no activity, nothing is launched.
     */
    private fun openStripeForPayment(paymentIntentSecret: String, bookingRef: String?) {
        val bundle = Bundle().apply {
            putString("paymentIntentSecret", paymentIntentSecret)
            bookingRef?.let { putString("hiyaBookingRef", it) }
        }
        activity?.also {
            val intent = Intent(it, StripeActivity::class.java).apply {
                putExtras(bundle)
            }
             stripe3dsAuthentication.launch(intent)
        }
    }

    /**
     * A null total is shown as zero. For example, a total of 45.5 is formatted through
     * R.string.price and then placed in one of two button labels, chosen by whether the vehicle is
     * instant-book.
     */
    private fun setCost(amendmentQuote: HiyaBookingQuoteModel) {
        val cost = amendmentQuote.total ?: 0f
        val costToDisplay = getString(R.string.price, cost)

        val text = if (bookingViewModel.getHiyaBooking()?.vehicle?.instantBook == true) {
            getString(R.string.ok_accept_and_instant_book, costToDisplay)
        } else {
            getString(R.string.ok_accept_and_pesto_accept, costToDisplay)
        }
        binding.extensionConfirmationPrimaryButton.setText(text)
    }

    /**
     * The button starts disabled in onViewCreated, and this listener keeps it enabled only while
     * the checkbox is ticked.
     */
    private fun setPreauthListeners() {
        binding.extensionConfirmationCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.extensionConfirmationPrimaryButton.isEnabled = isChecked
        }
        binding.extensionConfirmationPrimaryButton.setOnClickListener {
            onOkClick()
        }

    }

    /**
     * Errors are shown in the result view. The button is retinted and its listener is replaced, so
     * afterwards it only closes the sheet.
     */
    private fun showRequestFailed(title: String, message: String) {
        //show the error in the result view; the button then closes the sheet
        binding.extensionConfirmationResultIcon.setImageResource(R.drawable.ic_warningcircle)
        binding.extensionConfirmationResultTitle.setText(title)
        binding.extensionConfirmationResultMessage.setText(message)
        hideLoading()
        binding.extensionConfirmationPrimaryButton.apply {
            setText(getString(R.string.ok_got_it))
            setIconTintResource(R.color.zinc900)
            setOnClickListener { dismiss() }
        }
        showResultView()
    }

    private fun showResultView() {
        binding.preAuthGroup.visibility = View.GONE
        binding.extensionConfirmationCheckbox.visibility = View.GONE
        binding.extensionConfirmationResultGroup.visibility= View.VISIBLE
    }

    private fun startLoading() {
        ButtonUtil.showLoadingOnPurpleButton(binding.extensionConfirmationPrimaryButton, binding.extensionConfirmationLoading)

    }

    /**
     * The event wrapper hands its content out once. When LiveData redelivers the last value, for
     * instance to a recreated view, contentIfNotHandled is null and Stripe is not launched again.
     */
    private fun handleStripeRequiredEvent(event: Event<StripePaymentInfo>) {
        event.contentIfNotHandled?.let { content ->
            openStripeForPayment(content.intentSecret, content.bookingRef)
        }

    }

    /**
     * The same single-consumption rule applies here. Outcome types other than the two handled
     * below are ignored.
     */
    private fun handleActionOutcomeEvent(event: Event<ActionOutcome>) {
        event.contentIfNotHandled?.let { content ->
            when (content) {
                is ActionOutcome.SuccessfulOutcome -> {
                    onExtensionRequestSuccessfullyMade()
                }

                is ActionOutcome.FailedOutcomeWithMessageAndTitle -> {
                    val title = getString(content.titleResId)
                    // The return leaves the handler when the message resolves to null, so no
                    // failure view is shown and the loading state is left as it is.
                    val message = TextToDisplay.getStringFromTextToDisplay(content.messageToDisplay, resources) ?: return
                    showRequestFailed(title, message)
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.ShapeAppearance_Large_BottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentExtensionConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle, so they stop when the sheet's view is
        // destroyed.
        bookingViewModel.actionOutcomeEventForDialogLiveData.observe(viewLifecycleOwner) { event ->
            handleActionOutcomeEvent(event)
        }

        bookingViewModel.stripe3dExtensionEventForDialogLiveData.observe(viewLifecycleOwner) { event ->
            handleStripeRequiredEvent(event)
        }

        // The argument defaults to false when it is absent or when there are no arguments at all.
        isCheckoutSuccessful = arguments?.getBoolean("isCheckoutSuccessful", false) ?: false

        if (isCheckoutSuccessful) {
            // The success rendering does not touch the enabled state, so the button is enabled
            // explicitly for this path.
            onExtensionRequestSuccessfullyMade()
            binding.extensionConfirmationPrimaryButton.isEnabled = true
        } else {
            // Without a quote, the button keeps its layout label and shows no cost.
            bookingViewModel.getAmendmentQuote()?.let {
                setCost(it)
            }
            binding.preAuthGroup.visibility = View.VISIBLE
            binding.extensionConfirmationPrimaryButton.isEnabled = false
            setPreauthListeners()
        }
    }

}
