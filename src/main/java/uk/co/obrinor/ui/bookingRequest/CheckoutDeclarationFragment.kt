/*
 * Runs the last checkout step of a booking request in a bottom sheet. The user ticks a declaration
 * and taps the primary button, and the sheet then switches to a success or failure result view.
 * Requests go through the nav-graph-scoped BookingRequestViewModel, whose quote, response,
 * Stripe-required and error LiveData events come back through the handle methods. A
 * Stripe-required event launches StripeActivity, and its result rejoins the same success or
 * failure paths. Arguments read in onViewCreated choose between the declaration form and an
 * immediate success view.
 */
package uk.co.obrinor.ui.bookingRequest

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCheckoutDeclarationBinding
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverBookings.list.DriverBookingsListViewModel
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.payment.StripeActivity

class CheckoutDeclarationFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so any method touching it must run after the view is inflated.
     */
    private lateinit var binding: FragmentCheckoutDeclarationBinding
    /**
     * Scoped to the nested booking-request nav graph, so this sheet shares quote, booking id and
     * vehicle state with the other destinations in that graph.
     */
    private val bookingRequestViewModel: BookingRequestViewModel by
    navGraphViewModels(R.id.navBookingRequestNestedGraph) { defaultViewModelProviderFactory }
    /**
     * Activity-scoped and used here only to ask for an in-app review after a successful request.
     */
    private val bookingsListViewModel: DriverBookingsListViewModel by activityViewModels()
    private var isChargy = false
    /**
     * Once true, setBookingQuote ignores later quotes so the result view's button text is not
     * overwritten by a cost label.
     */
    private var isCheckoutSuccessful = false
    private var showPreAuth = true

    /**
     * Registered as a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires. Any result code other than the success constant, including
     * a cancelled screen, goes down the failure path.
     */
    private val stripe3dsAuthentication = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        hideLoading()
        // 3837: result code for a completed payment
        if (result.resultCode == StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY) {
            onBookingRequestSuccessfullyMade()
        } else {
            showRequestFailed()
        }
    }

    private fun changeDataSharingDeclarationVisibility(visible: Boolean) {
        if (visible) {
            binding.dataSharingDeclarationGroup.visibility = View.VISIBLE
        } else {
            binding.dataSharingDeclarationGroup.visibility = View.GONE
        }
    }

    private fun changePreAuthVisibility(visible: Boolean) {
        if (visible) {
            binding.preAuthGroup.visibility = View.VISIBLE
        } else {
            binding.preAuthGroup.visibility = View.GONE
        }
    }

    /**
     * Disables the button and shows the spinner first, so the checkbox listener and repeated taps
     * cannot start a second request while this one runs. The outcome arrives later through one of
     * the LiveData events observed in onViewCreated.
     */
    private fun createBookingRequest() {
        startLoading()
        bookingRequestViewModel.sendCdwAnalytics()
        bookingRequestViewModel.createBookingRequest(true)
    }

    /**
     * Each handler acts only when contentIfNotHandled returns non-null, so a re-delivered event
     * after a view recreation does not run twice.
     */
    private fun handleBookingQuoteEvent(event: Event<HiyaBookingQuoteModel>) {
        event.contentIfNotHandled?.let {
            setBookingQuote(it)
        }
    }

    private fun handleBookingRequestFailedEvent(event: Event<PopupToDisplay>) {
        event.contentIfNotHandled?.let {
            showRequestFailed(it)
        }
    }

    private fun handleRequestResponseEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            onBookingRequestSuccessfullyMade()
        }
    }

    private fun handleStripeRequiredEvent(event: Event<StripePaymentInfo>) {
        event.contentIfNotHandled?.let {
            // bookingRef may be null, and openStripeForPayment then leaves it out of the extras.
            openStripeForPayment(it.intentSecret, it.bookingRef)
        }
    }

    /**
     * Re-enables the button whatever the checkbox state, because after a result the button is
     * rewired to navigate or dismiss rather than to submit.
     */
    private fun hideLoading() {
        binding.bottomSheetCheckoutPrimaryButton.setIconTintResource(R.color.hiya_white)
        binding.bottomSheetCheckoutPrimaryButton.isEnabled = true
        binding.bottomSheetCheckoutLoading.visibility = View.INVISIBLE
    }

    private fun onBookingRequestSuccessfullyMade() {
        hideLoading()
        isCheckoutSuccessful = true
        // requestInAppReview is called before the result view is shown.
        bookingsListViewModel.requestInAppReview(1)
        sendInAnalytics()
        showResultView()
        binding.bottomSheetCheckoutPrimaryButton.text =
            getString(R.string.alert_button_my_bookings)
        binding.bottomSheetCheckoutPrimaryButton.setOnClickListener { onNavigateToBookingsClick() }
        // The vehicle's own instantBook flag wins, and the view model's isInstantBook is used only
        // when the vehicle or its flag is null.
        val isInstantBook =
            bookingRequestViewModel.currentVehicle?.instantBook ?: bookingRequestViewModel.isInstantBook
        if (isInstantBook == true) {
            binding.bottomSheetCheckoutResultIcon.setImageResource(R.drawable.success)
            binding.bottomSheetCheckoutResultTitle.text =
                getString(R.string.booking_request_accepted_heading)
            binding.bottomSheetCheckoutResultMessage.text =
                getString(R.string.booking_request_accepted_description)
        } else {
            // Falls back to a string resource when the vehicle, its owner or the first name is
            // null. In this branch the result icon is not set.
            val firstName = bookingRequestViewModel.currentVehicle?.owner?.firstName ?: getString(2132017393)
            val description =
                getString(R.string.booking_request_received_description_with_owner_name, firstName)
            binding.bottomSheetCheckoutResultTitle.text =
                getString(R.string.booking_request_received_heading)
            binding.bottomSheetCheckoutResultMessage.text = description
        }
    }

    private fun onNavigateToBookingsClick() {
        // The host activity must implement DriverSideActivityContract, or the cast throws.
        navigateSafe(R.id.myBookingsFragment)
        (activity as DriverSideActivityContract).gotoBookingsScreen()
    }

    private fun onOkClick() {
        createBookingRequest()
    }

    private fun openStripeForPayment(secret: String, bookingRef: String?) {
        val bundle = Bundle()
        bundle.putString("paymentIntentSecret", secret)
        // The extras are read by StripeActivity. If the activity is null, nothing is launched and
        // the loading state stays on.
        if (bookingRef != null) {
            bundle.putString("hiyaBookingRef", bookingRef)
        }
        activity?.let {
            stripe3dsAuthentication.launch(Intent(it, StripeActivity::class.java).apply {
                putExtras(bundle)
            })
        }
    }

    private fun sendBranchAnalytics(vehicleId: Long, locationId: String, amount: Double) {
        // SKU is vehicle id and location id joined by a dash, for example 42 and "7" give "42-7".
        val itemTitle = "$vehicleId-$locationId"
        val branchUniversalObject = BranchUniversalObject()
            .setContentMetadata(
                ContentMetadata()
                    .setPrice(amount, CurrencyType.GBP)
                    .setSku(itemTitle)
            )
        // Logs a Branch PURCHASE event in GBP, with the same amount as revenue and as the content
        // item's price.
        BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
            .setRevenue(amount)
            .setCurrency(CurrencyType.GBP)
            .addContentItems(branchUniversalObject)
            .logEvent(activity)
    }

    private fun sendInAnalytics() {
        val vehicleId = bookingRequestViewModel.currentVehicle?.id
        val bookingId = bookingRequestViewModel.bookingId
        // Analytics are sent only when the vehicle id, booking id and quoted rental are all known.
        // Missing location or title fall back to placeholder strings instead.
        if (vehicleId != null && bookingId != null) {
            val locationId = bookingRequestViewModel.currentLocationId?.toString() ?: "noLocId"
            val itemTitle = bookingRequestViewModel.currentVehicle?.title ?: "vehicle"
            val amount = bookingRequestViewModel.currentResultQuote?.rental?.toFloat()
            if (amount != null) {
                bookingRequestViewModel.sendFirebaseAnalytics(vehicleId, bookingId, locationId, amount, itemTitle)
                // The Firebase call gets the raw float, and Branch gets it rounded to two places.
                // For example, 19.999f becomes 1999.9..., rounds to 2000, and yields 20.0.
                val roundedAmount = Math.round(amount * 100.0) / 100.0
                sendBranchAnalytics(vehicleId, locationId, roundedAmount)
            }
        }
    }

    private fun setBookingQuote(bookingQuote: HiyaBookingQuoteModel) {
        if (!isCheckoutSuccessful) {
            // filterNotNull drops null statements so only real text reaches the HTML list.
            setInsuranceRequirementsList(bookingQuote.insuranceStatements?.filterNotNull())
            setCost(bookingQuote)
        }
    }

    private fun setCost(bookingQuote: HiyaBookingQuoteModel) {
        val quote = bookingQuote.total?.let { getString(2132019514, it) }
        val isInstantBook =
            bookingRequestViewModel.currentVehicle?.instantBook ?: bookingRequestViewModel.isInstantBook
        // A booking with no charge always shows the accept label, even if a total exists.
        // Otherwise an instant book with a total shows the pay-now label, a total alone shows the
        // payment-method label, and no total falls back to accept.
        val buttonText = if (bookingRequestViewModel.isNoChargeForUsersBooking()) {
            getString(R.string.booking_request_accept_button)
        } else {
            when {
                isInstantBook == true && quote != null -> getString(
                    R.string.booking_request_pay_now_button,
                    quote
                )
                quote != null -> getString(R.string.booking_request_payment_method_button, quote)
                else -> getString(R.string.booking_request_accept_button)
            }
        }
        binding.bottomSheetCheckoutPrimaryButton.text = buttonText
    }

    private fun setInsuranceRequirementsList(insuranceRequirementsStatements: List<String>?) {
        // A null or empty list hides the whole insurance group rather than showing an empty bullet
        // list.
        if (insuranceRequirementsStatements.isNullOrEmpty()) {
            binding.insuranceDeclarationGroup.visibility = View.GONE
        } else {
            binding.insuranceDeclarationGroup.visibility = View.VISIBLE
            activity?.let {
                // Builds an HTML bullet list with a non-breaking space before each entry. For
                // example, "A" and "B" give "<ul><li>&#160;A</li><li>&#160;B</li></ul>".
                var html = "<ul>"
                insuranceRequirementsStatements.forEach {
                    html += "<li>&#160;$it</li>"
                }
                html += "</ul>"
                val htmlString: Spanned = Html.fromHtml(html)
                binding.insuranceDeclarationList.text = htmlString
            }
        }
    }

    private fun setListeners() {
        // The button is enabled only when the box is ticked and no request is in flight, so
        // unticking during loading keeps it disabled.
        binding.checkoutDeclarationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.bottomSheetCheckoutPrimaryButton.isEnabled =
                isChecked && binding.bottomSheetCheckoutLoading.visibility != View.VISIBLE
        }
        binding.bottomSheetCheckoutPrimaryButton.setOnClickListener {
            onOkClick()
        }
    }

    private fun showRequestFailed(errorMessage: PopupToDisplay? = null) {
        val isInstantBook = bookingRequestViewModel.currentVehicle?.instantBook ?: bookingRequestViewModel.isInstantBook
        val requestFailedTitle = if (isInstantBook == true) {
            getString(R.string.booking_request_booking_unsuccessful_heading)
        } else {
            getString(R.string.booking_request_unable_to_send_request_heading)
        }
        // A server-supplied primary message takes precedence. The instant-book flag only picks the
        // default title and description.
        val errorMessageToShow = errorMessage?.primaryMessage?.message ?: if (isInstantBook == true) {
            getString(R.string.booking_request_booking_unsuccessful_description)
        } else {
            getString(R.string.booking_request_unable_to_send_request_description)
        }
        binding.bottomSheetCheckoutResultIcon.setImageResource(R.drawable.redx)
        binding.bottomSheetCheckoutResultTitle.text = requestFailedTitle
        binding.bottomSheetCheckoutResultMessage.text = errorMessageToShow
        hideLoading()
        binding.bottomSheetCheckoutPrimaryButton.text = getString(R.string.alert_button_ok)
        binding.bottomSheetCheckoutPrimaryButton.setIconTintResource(R.color.hiya_alert_icon_tint_positive)
        // After a failure the button just closes the sheet, so retrying means opening the checkout
        // again.
        binding.bottomSheetCheckoutPrimaryButton.setOnClickListener { dismiss() }
        showResultView()
    }

    private fun showResultView() {
        // Hides every declaration group and the checkbox so only the result group is visible.
        binding.preAuthGroup.visibility = View.GONE
        binding.dataSharingDeclarationGroup.visibility = View.GONE
        binding.insuranceDeclarationGroup.visibility = View.GONE
        binding.checkoutDeclarationCheckbox.visibility = View.GONE
        binding.bottomSheetCheckoutResultGroup.visibility = View.VISIBLE
    }

    private fun startLoading() {
        binding.bottomSheetCheckoutPrimaryButton.setIconTintResource(R.color.hiya_blue)
        binding.bottomSheetCheckoutPrimaryButton.isEnabled = false
        binding.bottomSheetCheckoutLoading.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is applied before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCheckoutDeclarationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed, even
        // if the fragment instance survives.
        bookingRequestViewModel.quoteEventLiveData.observe(viewLifecycleOwner, ::handleBookingQuoteEvent)
        bookingRequestViewModel.bookingRequestResponseForDialogLiveData.observe(viewLifecycleOwner, ::handleRequestResponseEvent)
        bookingRequestViewModel.stripeRequiredForDialogLiveData.observe(viewLifecycleOwner, ::handleStripeRequiredEvent)
        bookingRequestViewModel.errorForDialogLiveData.observe(viewLifecycleOwner, ::handleBookingRequestFailedEvent)
        // Missing arguments fall back to defaults: pre-auth shown, data-sharing hidden, checkout
        // not yet successful.
        showPreAuth = arguments?.getBoolean("showPreAuth", true) ?: true
        isChargy = arguments?.getBoolean("isChargy", false) ?: false
        isCheckoutSuccessful = arguments?.getBoolean("isCheckoutSuccessful", false) ?: false
        // A sheet reopened after a completed checkout goes straight to the success view. Otherwise
        // the button starts disabled until the declaration is ticked.
        if (isCheckoutSuccessful) {
            onBookingRequestSuccessfullyMade()
            binding.bottomSheetCheckoutPrimaryButton.isEnabled = true
        } else {
            changePreAuthVisibility(showPreAuth)
            changeDataSharingDeclarationVisibility(isChargy)
            setListeners()
            binding.bottomSheetCheckoutPrimaryButton.isEnabled = false
        }
        // A cached quote is applied at once, and only a missing one triggers a fetch that returns
        // through quoteEventLiveData.
        val bookingQuote = bookingRequestViewModel.currentResultQuote
        if (bookingQuote == null) {
            bookingRequestViewModel.fetchBookingQuote()
        } else {
            setBookingQuote(bookingQuote)
        }
    }

}
