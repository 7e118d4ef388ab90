/*
 * Drives the checkout screen of a booking request by observing LiveData from a
 * BookingRequestViewModel scoped to a nested navigation graph and from an activity-scoped
 * DriverDetailsViewModel, and redrawing parts of the binding as each event arrives. When the view
 * is created it either renders state the view models already hold (inputs, vehicle, user, quote)
 * or asks them to fetch it, and fetched results come back through the observers registered just
 * before. The date and time pickers chain date to time, write temporary start or end values into
 * the view model and then ask it to recompute the quote. The send button runs a decision chain
 * that creates the request directly, shows a dialog, or navigates to the declaration screen.
 * Payment that needs extra authentication goes through StripeActivity, and its result code decides
 * whether the request counts as made.
 */
package uk.co.obrinor.ui.bookingRequest

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCheckoutVehicleBinding
import uk.co.obrinor.models.helpers.BookingRequestInputs
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.PaymentInfoModel
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.payment.StripeActivity
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.TimepickerUtil
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.convertToCalendar
import uk.co.obrinor.utilities.reportException

/**
 * Holds no booking state of its own; inputs, vehicle, quote and user live in the two view models,
 * so this fragment can be destroyed and recreated on navigation without losing them.
 */
class CheckoutVehicleFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; every handler, listener and span callback reads it, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding: FragmentCheckoutVehicleBinding
    /**
     * Scoped to the nested booking-request graph, so every destination in that graph shares this
     * instance; choices made on the insurance, promo or additional-driver screens are visible here
     * on return, and the state lives as long as the graph stays on the back stack.
     */
    private val bookingRequestViewModel: BookingRequestViewModel
            by navGraphViewModels(R.id.navBookingRequestNestedGraph) {
                defaultViewModelProviderFactory
            }
    /**
     * Activity-scoped, so the user details loaded here are shared with any other fragment of the
     * same activity, and updates made elsewhere arrive through updatedUserLiveData.
     */
    private val userDetailsViewModel: DriverDetailsViewModel by activityViewModels()


    /**
     * Transition rules are set in onCreate so that they are in place before this fragment's enter
     * or exit transitions run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForFadeThroughToStartFragment() }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCheckoutVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The typed message exists only in the EditText, so it is copied into the shared view model
     * before the view is torn down; updateForBookingRequestInputs writes it back into the field
     * when the screen is rebuilt after navigating away and back.
     */
    override fun onDestroyView() {
        bookingRequestViewModel.setReasonForBookingMessage(binding.checkoutVehicleMessageOwnerTextInput.text?.toString())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is tied to viewLifecycleOwner, so it is removed in onDestroyView and
        // added again on the next onViewCreated; each handler acts only when contentIfNotHandled
        // yields a value, so a one-shot event is not replayed when observation restarts.
        userDetailsViewModel.updatedUserLiveData.observe(viewLifecycleOwner, ::handleUserUpdateEvent)
        bookingRequestViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            ::handleErrorTextToDisplay
        )
        bookingRequestViewModel.loadingLiveData.observe(viewLifecycleOwner, ::handleLoading)
        bookingRequestViewModel.toastMessageLiveData.observe(viewLifecycleOwner, ::handleToastEvent)
        bookingRequestViewModel.vehicleEventLiveData.observe(
            viewLifecycleOwner,
            ::handleVehicleEvent
        )
        bookingRequestViewModel.quoteEventLiveData.observe(viewLifecycleOwner, ::handleQuoteEvent)
        bookingRequestViewModel.quoteDateTimeErrorLiveData.observe(
            viewLifecycleOwner,
            ::handleDateTimeQuoteErrorEvent
        )
        bookingRequestViewModel.bookingRequestInputsLiveData.observe(
            viewLifecycleOwner,
            ::handleBookingRequestInputsEvent
        )
        bookingRequestViewModel.bookingRequestResponseLiveData.observe(
            viewLifecycleOwner,
            ::handleRequestResponseEvent
        )
        bookingRequestViewModel.stripeRequiredLiveData.observe(
            viewLifecycleOwner,
            ::handleStripeRequiredEvent
        )
        // Runs after the observers are registered, so anything published by
        // setInitialValuesForBookingRequestFlow is picked up by handleBookingRequestInputsEvent;
        // inputs already held by the view model are drawn directly.
        bookingRequestViewModel.bookingRequestInputs?.let {
            updateForBookingRequestInputs(it)
        } ?: run {
            bookingRequestViewModel.setInitialValuesForBookingRequestFlow()
        }

        // A cached vehicle is drawn at once; otherwise fetchVehicleDetails is expected to answer
        // through vehicleEventLiveData and handleVehicleEvent.
        bookingRequestViewModel.currentVehicle?.let {
            setVehicleDetails(it)
        } ?: run {
            bookingRequestViewModel.fetchVehicleDetails()
        }

        // A missing user triggers getLatestUserDetails, whose result reaches setDriverValues
        // through handleUserUpdateEvent.
        userDetailsViewModel.user?.let {
            setDriverValues(it)
        } ?: run {
            userDetailsViewModel.getLatestUserDetails()
        }

        // Without a cached quote the checkout button keeps whatever enabled state the layout gives
        // it until handleQuoteEvent calls updateScreenWithQuote, which enables it.
        bookingRequestViewModel.currentResultQuote?.let {
            updateScreenWithQuote(it)
        } ?: run {
            bookingRequestViewModel.fetchBookingQuote()
        }

        // The host activity must implement DriverSideActivityContract; the cast on the next line
        // throws ClassCastException otherwise, and the same cast is repeated in every handler that
        // talks to the activity.
        setCancellationString()
        (activity as DriverSideActivityContract).prepareInAppReviewObject()
        // Listeners are attached last, after the screen has been filled from cached state or its
        // fetches have been started.
        setListeners()
    }

    /**
     * A null or empty list shows the placeholder. Otherwise the image flagged primary wins, with
     * the first image as a fallback; for example [a(primary=false), b(primary=true)] picks b, and
     * [a, b] with no primary picks a. Only the small field of the chosen image is checked before
     * loading, while setCarImage loads mediumCropped.
     */
    private fun chooseCarPicture(carImages: List<HiyaImagesModel>?) {
        if (carImages.isNullOrEmpty()) {
            binding.checkoutVehicleCarImage.setImageResource(R.drawable.ic_placeholder_medium)
        } else {
            val image = carImages.find { it.primary == true } ?: carImages[0]
            if (image.small != "") {
                setCarImage(image)
            } else {
                binding.checkoutVehicleCarImage.setImageResource(R.drawable.ic_placeholder_medium)
            }
        }
    }


    /**
     * The spinner is shown before the call because the outcome arrives asynchronously, through
     * handleRequestResponseEvent, handleStripeRequiredEvent or handleErrorTextToDisplay.
     */
    private fun createBookingRequest() {
        showLoadingOnButton()
        bookingRequestViewModel.sendCdwAnalytics()
        bookingRequestViewModel.createBookingRequest(false)
    }

    /**
     * Needs more than five characters: a five-character message fails and a six-character one
     * passes; a null Editable counts as not provided.
     */
    private fun hasProvidedBookingReason(): Boolean {
        return binding.checkoutVehicleMessageOwnerTextInput.text?.let {
            it.length > 5
        } ?: false
    }

    /**
     * True for both true and false, so declining cover counts as a choice; only null, meaning no
     * choice has been made yet, fails this check.
     */
    private fun hasUserSelectedInsurance(): Boolean =
        (bookingRequestViewModel.bookingRequestInputs?.hasSelectedCdw != null)

    /**
     * Paired with showLoadingOnButton; both act on the same button and progress view pair.
     */
    private fun hideLoadingOnButton() {
        ButtonUtil.hideLoadingOnPurpleButton(
            binding.checkoutVehicleCheckoutButton,
            binding.checkoutVehiclePrimaryButtonLoading
        )
    }

    private fun showLoadingOnButton() {
        ButtonUtil.showLoadingOnPurpleButton(
            binding.checkoutVehicleCheckoutButton,
            binding.checkoutVehiclePrimaryButtonLoading
        )
    }

    /**
     * Each of these click targets navigates through navigateSafe to a screen of the same nested
     * graph, so whatever that screen writes to bookingRequestViewModel is read back when this
     * fragment is shown again.
     */
    private fun onAdditionalDriverClick() {
        navigateSafe(R.id.action_checkoutVehicleFragment_to_additionalDriverFragment)
    }

    private fun onBookingRequestSuccessfullyMade() {
        hideLoadingOnButton()
        showCheckoutPopup(isAfterRequest = true)
    }

    private fun onCarbonOffsetClick() {
        navigateSafe(R.id.action_checkoutVehicleFragment_to_carbonOffsetFragment)
    }

    private fun onDropoffDateTimeClick() {
        openEndDateSelector()
    }

    private fun onInsuranceClick() {
        navigateSafe(R.id.action_checkoutVehicleFragment_to_insuranceFragment)
    }

    /**
     * Entering card details requires a non-blank postcode on the user's primary location; a null
     * user, location or postcode all lead to the dialog.
     */
    private fun onPaymentCardClick() {
        val postcode = userDetailsViewModel.user?.primaryLocation?.postcode
        if (!postcode.isNullOrBlank()) {
            navigateSafe(R.id.action_checkoutVehicleFragment_to_updatePaymentDetailsFragment)
        } else {
            showVerifiedPostcodeRequiredMessage()
        }
    }

    private fun onPickupDateTimeClick() {
        openStartDateSelector()
    }

    private fun onPromoCodeClick() {
        navigateSafe(R.id.action_checkoutVehicleFragment_to_bookingPromoFragment)
    }


    /**
     * The button is disabled first to block repeated taps. Every branch that stops without
     * creating the request re-enables it; after createBookingRequest it stays disabled until
     * handleErrorTextToDisplay or the Stripe result enables it again.
     */
    private fun onSendRequestClick() {
        binding.checkoutVehicleCheckoutButton.isEnabled = false
        // Saved before the checks so the message is already in the view model whichever path
        // follows, including navigation to the declaration screen.
        bookingRequestViewModel.setReasonForBookingMessage(binding.checkoutVehicleMessageOwnerTextInput.text?.toString())
        val vehicle = bookingRequestViewModel.currentVehicle
        // The vehicle's own flag wins; the view model's isInstantBook is used only when the
        // vehicle or its instantBook value is null.
        val isInstantBook = vehicle?.instantBook ?: bookingRequestViewModel.isInstantBook

        // The message is enforced only when hireReasonRequiredOption is exactly true; a null
        // vehicle or null flags skip this check.
        if (!hasProvidedBookingReason() && vehicle?.featureFlags?.hireReasonRequiredOption == true) {
            showTextFieldRequiredMessage()
            binding.checkoutVehicleCheckoutButton.isEnabled = true
            return
        }

        // A null quote also counts as having no statements and enters this branch. Worked case: no
        // statements, vehicle not chargy, user not on no-charge, cover chosen, not instant book,
        // card payer; that reaches the last else and opens the declaration with paymentsRequired
        // true and isAfterRequest false.
        if (bookingRequestViewModel.currentResultQuote?.insuranceStatements.isNullOrEmpty()) {
            if (vehicle?.isChargy == true) {
                showCheckoutPopup(isAfterRequest = false)
                binding.checkoutVehicleCheckoutButton.isEnabled = true
            } else {
                // No-charge users skip the insurance check entirely; this is the only path that
                // creates a request without hasUserSelectedInsurance.
                if (userDetailsViewModel.isNoChargeForBooking()) {
                    createBookingRequest()
                } else if (!hasUserSelectedInsurance()) {
                    showInsuranceRequiredMessage()
                    binding.checkoutVehicleCheckoutButton.isEnabled =
                        true
                } else if (isInstantBook == true ||
                    userDetailsViewModel.user?.paymentInfo?.getPaymentSource() == PaymentInfoModel.PaymentSource.INVOICE
                ) {
                    // Instant bookings and invoice payers create the request straight away, and
                    // the declaration is then shown with isAfterRequest true by
                    // onBookingRequestSuccessfullyMade.
                    createBookingRequest()
                } else {
                    showCheckoutPopup(isAfterRequest = false)
                    binding.checkoutVehicleCheckoutButton.isEnabled = true
                }
            }
        } else {
            // Any insurance statements in the quote always route to the declaration screen first,
            // before any of the checks above.
            showCheckoutPopup(isAfterRequest = false)
            binding.checkoutVehicleCheckoutButton.isEnabled = true
        }
    }

    /**
     * Clicks before a quote has arrived are ignored, because the total-cost screen reads the quote
     * from the shared view model.
     */
    private fun onTotalCostClick() {
        if (bookingRequestViewModel.currentResultQuote != null) {
            navigateSafe(R.id.action_checkoutVehicleFragment_to_totalCostFragment)
        }
    }

    /**
     * Does nothing once the fragment is detached, because activity is then null; otherwise the web
     * view is shown as a dialog on the activity's fragment manager.
     */
    inner class CancellationClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.supportFragmentManager?.let {
                WebViewFragment.newInstance(CANCELLATION_URL)
                    .show(it, "CancellationWeb")
            }
        }
    }

    /**
     * The picker reports zero-based months, so one is added before storing; for example, March
     * arrives as 2 and is stored as 3. Choosing a date then opens the time picker, so an end
     * change is always date followed by time.
     */
    private inner class EndDateSelectedListener : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePickerDialog, year: Int, month: Int, dayOfMonth: Int) {
            bookingRequestViewModel.updateTempQuoteEndDate(year, month + 1, dayOfMonth)
            openEndTimeSelector()
        }
    }

    private inner class EndTimeSelectedListener : TimePickerDialog.OnTimeSetListener {

        /**
         * The seconds value is ignored. Only after both temporary parts are stored does
         * updateBookingDateTimeForQuote run, with isStartDate false.
         */
        override fun onTimeSet(
            view: TimePickerDialog?,
            hourOfDay: Int,
            minute: Int,
            second: Int
        ) {
            bookingRequestViewModel.updateTempQuoteEndTime(hourOfDay, minute)
            bookingRequestViewModel.updateBookingDateTimeForQuote(isStartDate = false)
        }
    }

    /**
     * Attached to both the end date and end time pickers, so cancelling either clears the
     * temporary end values; a date picked and then a cancelled time picker leaves no partial
     * change behind.
     */
    private inner class EndDateTimeSelectionCancelListener : DialogInterface.OnCancelListener {

        override fun onCancel(dialog: DialogInterface?) {
            bookingRequestViewModel.clearTempQuoteUpdateEndDateTime()
        }
    }

    /**
     * Bold and underline are set before super.updateDrawState, which applies the link colour and
     * keeps the underline, so the span is drawn as a bold link.
     */
    inner class RotherhitheInfoClickableSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = Typeface.DEFAULT_BOLD
            ds.isUnderlineText = true
            super.updateDrawState(ds)
        }

        override fun onClick(widget: View) {
            activity?.supportFragmentManager?.let {
                WebViewFragment.newInstance(ROTHERHITHE_URL).show(it, "WebView_rotherhithe")
            }
        }
    }

    /**
     * The clickable range is fixed to characters 40 up to, but not including, 44 of the string
     * resource; setSpan throws IndexOutOfBoundsException if the text is shorter than 44
     * characters, and rewording or translating the text moves which characters are clickable.
     * LinkMovementMethod is what makes the span respond to taps.
     */
    private fun setCancellationString() {
        val termsConditionsMessage = SpannableString(getString(R.string.checkout_vehicle_cancellation_message))
        termsConditionsMessage.setSpan(CancellationClickableSpan(), 40,44,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.checkoutVehicleCancellationMessage.setText(termsConditionsMessage)
        binding.checkoutVehicleCancellationMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Mirrors EndDateSelectedListener: the zero-based month is shifted by one and the start time
     * picker is opened next.
     */
    private inner class StartDateSelectedListener : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePickerDialog, year: Int, month: Int, dayOfMonth: Int) {
            bookingRequestViewModel.updateTempQuoteStartDate(year, month + 1, dayOfMonth)
            openStartTimeSelector()
        }
    }

    /**
     * Stores the temporary start time, then asks for a quote update with isStartDate true.
     */
    private inner class StartTimeSelectedListener : TimePickerDialog.OnTimeSetListener {

        override fun onTimeSet(
            view: TimePickerDialog?,
            hourOfDay: Int,
            minute: Int,
            second: Int
        ) {
            bookingRequestViewModel.updateTempQuoteStartTime(hourOfDay, minute)
            bookingRequestViewModel.updateBookingDateTimeForQuote(isStartDate = true)
        }
    }

    /**
     * Attached to both start pickers, so cancelling either clears the temporary start values.
     */
    private inner class StartDateTimeSelectionCancelListener : DialogInterface.OnCancelListener {

        override fun onCancel(dialog: DialogInterface?) {
            bookingRequestViewModel.clearTempQuoteUpdateStartDateTime()
        }
    }

    /**
     * The picker opens on the saved end, or on the current time when none is saved, with the month
     * shifted back to zero-based. Each bound is applied only when the view model supplies it; the
     * minimum depends on the saved start. The isAdded check keeps show from being called on
     * parentFragmentManager after the fragment has been detached.
     */
    private fun openEndDateSelector() {
        val currentEndBookingDateTime =
            bookingRequestViewModel.bookingRequestInputs?.endDateTime ?: LocalDateTime.now()
        val fragment = DatePickerDialog.newInstance(
            EndDateSelectedListener(),
            currentEndBookingDateTime.year,
            currentEndBookingDateTime.monthValue - 1,
            currentEndBookingDateTime.dayOfMonth
        )
        fragment.setOnCancelListener(EndDateTimeSelectionCancelListener())
        bookingRequestViewModel.maxEndDateTime?.convertToCalendar()?.let {
            fragment.setMaxDate(it)
        }
        bookingRequestViewModel.getMinEndDateTime(bookingRequestViewModel.bookingRequestInputs?.startDateTime)?.convertToCalendar()?.let {
            fragment.setMinDate(it)
        }
        if (isAdded) {
            fragment.show(parentFragmentManager, "StartDatePickerDialog")
        }
    }

    /**
     * Opens in 24-hour mode on the saved end time, not the temporary date just picked.
     * TimepickerUtil limits the selectable times to the view model's business hours.
     */
    private fun openEndTimeSelector() {
        val currentEndBookingDateTime =
            bookingRequestViewModel.bookingRequestInputs?.endDateTime ?: LocalDateTime.now()
        val fragment = TimePickerDialog.newInstance(
            EndTimeSelectedListener(),
            currentEndBookingDateTime.hour,
            currentEndBookingDateTime.minute,
            true
        )
        val startTime = bookingRequestViewModel.businessHoursStartTime
        val endTime = bookingRequestViewModel.businessHoursEndTime
        TimepickerUtil.addTimepickerSettingsForBusinessHours(fragment, startTime, endTime)
        fragment.setOnCancelListener(EndDateTimeSelectionCancelListener())
        if (isAdded) {
            fragment.show(parentFragmentManager, "StartTimePickerDialog")
        }
    }

    /**
     * The dialog's lower and upper bounds come from minStartDateTime and maxStartDateTime, each
     * skipped when null.
     */
    private fun openStartDateSelector() {
        // Falls back from the saved start to the view model's minimum start, then to LocalDateTime.now().
        val currentStartBookingDateTime =
            bookingRequestViewModel.bookingRequestInputs?.startDateTime
                ?: bookingRequestViewModel.minStartDateTime
                ?: LocalDateTime.now()
        val fragment = DatePickerDialog.newInstance(
            StartDateSelectedListener(),
            currentStartBookingDateTime.year,
            currentStartBookingDateTime.monthValue - 1,
            currentStartBookingDateTime.dayOfMonth
        )
        fragment.setOnCancelListener(StartDateTimeSelectionCancelListener())
        bookingRequestViewModel.maxStartDateTime?.convertToCalendar()?.let {
            fragment.setMaxDate(it)
        }
        bookingRequestViewModel.minStartDateTime?.convertToCalendar()?.let {
            fragment.setMinDate(it)
        }
        if (isAdded) {
            fragment.show(parentFragmentManager, "StartDatePickerDialog")
        }
    }

    /**
     * Uses the same fallback order as openStartDateSelector and the same business-hours limits as
     * openEndTimeSelector.
     */
    private fun openStartTimeSelector() {
        val currentStartBookingDateTime =
            bookingRequestViewModel.bookingRequestInputs?.startDateTime
                ?: bookingRequestViewModel.minStartDateTime
                ?: LocalDateTime.now()
        val fragment = TimePickerDialog.newInstance(
            StartTimeSelectedListener(),
            currentStartBookingDateTime.hour,
            currentStartBookingDateTime.minute,
            true
        )
        val startTime = bookingRequestViewModel.businessHoursStartTime
        val endTime = bookingRequestViewModel.businessHoursEndTime
        TimepickerUtil.addTimepickerSettingsForBusinessHours(fragment, startTime, endTime)
        fragment.setOnCancelListener(StartDateTimeSelectionCancelListener())
        if (isAdded) {
            fragment.show(parentFragmentManager, "StartTimePickerDialog")
        }
    }

    /**
     * The secret is always stored, even when null, while the booking reference is added only when
     * present; the launched activity receives the extras under these exact key names. Nothing is
     * launched once the fragment is detached, and the result arrives in stripe3dsAuthentication.
     */
    private fun openStripeForPayment(clientSecret: String?, bookingRef: String?) {
        val bundle = Bundle()
        bundle.putString("paymentIntentSecret", clientSecret)
        bookingRef?.let {
            bundle.putString("hiyaBookingRef", bookingRef)
        }
        activity?.let {
            val intent = Intent(activity, StripeActivity::class.java).apply {
                putExtras(bundle)
            }
            stripe3dsAuthentication.launch(intent)
        }
    }

    /**
     * Does nothing without a context. The placeholder shows while loading and CenterCrop fills the
     * view. A null pointer raised during the request is reported instead of crashing the screen.
     */
    private fun setCarImage(image: HiyaImagesModel) {
        try {
            context?.let {
                Glide.with(it).load(image.mediumCropped)
                    .apply(
                        RequestOptions().placeholder(R.drawable.ic_placeholder_medium).transform(
                            CenterCrop()
                        )
                    ).listener(object : RequestListener<Drawable> {
                        // Returning true tells Glide the failure is handled, so the placeholder
                        // set here is what stays visible.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Show the placeholder when the image cannot be loaded
                            binding.checkoutVehicleCarImage.setImageResource(R.drawable.ic_placeholder_medium)
                            return true
                        }

                        // Returning false lets Glide put the loaded drawable into the target as
                        // normal.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean = false
                    }).into(binding.checkoutVehicleCarImage)
            }

        } catch (e: NullPointerException) {
            reportException(e)
        }

    }

    /**
     * Two different no-charge checks are used: the booking view model's decides whether any cost
     * is shown at all, and the user view model's picks the button text. When the quote's total is
     * null nothing on screen changes. Worked case: a paying, non-instant user with a total of 42
     * gets the cost shown in the total bar and the request text with that same cost on the button.
     */
    private fun setCost(quoteModel: HiyaBookingQuoteModel) {
        if (bookingRequestViewModel.isNoChargeForUsersBooking()) {
            val vehicle = bookingRequestViewModel.currentVehicle
            val isInstantBook = vehicle?.instantBook ?: bookingRequestViewModel.isInstantBook
            val buttonText = if(isInstantBook == true) {
                getString(R.string.checkout_vehicle_free_instant)
            } else {
                getString(R.string.send_request_button_text)
            }
            binding.checkoutVehicleCheckoutButton.text = buttonText
        } else {
            quoteModel.total?.let {
                // The total is converted to a float before being passed into the price format
                // string.
                val costValue = getString(R.string.bookings_cost_price_value, it.toFloat())
                binding.checkoutVehicleTotalCost.apply {
                    visibility = View.VISIBLE
                    setSubtitleToHiyaNextBar(
                        costValue
                    )
                }
                val vehicle = bookingRequestViewModel.currentVehicle
                val isInstantBook = vehicle?.instantBook ?: bookingRequestViewModel.isInstantBook
                val buttonText = when {
                    userDetailsViewModel.isNoChargeForBooking() -> {
                        getString(R.string.checkout_vehicle_free_instant)
                    }
                    isInstantBook == true -> {
                        getString(R.string.checkout_vehicle_request_instant_button_extra_text, costValue)
                    }
                    else -> {
                        getString(R.string.checkout_vehicle_request_button_extra_text, costValue)
                    }
                }
                binding.checkoutVehicleCheckoutButton.text = buttonText

            }
        }
    }

    /**
     * NO_CHARGE hides every payment-related view, INVOICE hides only the card group, and every
     * other case, including null paymentInfo, shows the card group with the last four digits and
     * card brand where available.
     */
    private fun setDriverValues(userModel: HiyaUserModel) {
        when (userModel.paymentInfo?.getPaymentSource()) {
            PaymentInfoModel.PaymentSource.NO_CHARGE -> {
                binding.checkoutVehicleCancellationMessage.visibility = View.GONE
                binding.checkoutVehiclePaymentTitle.visibility = View.GONE
                binding.checkoutVehiclePromoCodeTopBar.visibility = View.GONE
                binding.checkoutVehiclePromoCode.visibility = View.GONE
                binding.checkoutVehicleTotalCost.visibility = View.GONE
                binding.checkoutVehiclePaymentCardSeperator.visibility = View.GONE
                binding.checkoutVehiclePaymentCardGroup.visibility = View.GONE
            }
            PaymentInfoModel.PaymentSource.INVOICE -> {
               binding.checkoutVehiclePaymentCardGroup.visibility = View.GONE
            }
            else -> {
                binding.checkoutVehiclePaymentCardGroup.visibility = View.VISIBLE
                userModel.paymentInfo?.last4?.let { cardLastFour ->
                    binding.checkoutVehiclePaymentCardSubtitle.text = cardLastFour
                }
                userModel.paymentInfo?.let { paymentInfo ->
                    updateCardImage(paymentInfo)
                }
            }
        }
    }

    /**
     * Each view gets one listener that forwards to its handler method above.
     */
    private fun setListeners() {
        binding.checkoutVehiclePickup.setOnClickListener {
            onPickupDateTimeClick()
        }
        binding.checkoutVehicleDropoff.setOnClickListener {
            onDropoffDateTimeClick()
        }
        binding.checkoutVehicleInsuranceCover.setOnClickListener {
            onInsuranceClick()
        }
        binding.checkoutVehicleAdditionalDriverButton.setOnClickListener {
            onAdditionalDriverClick()
        }
        binding.checkoutVehicleCarbonOffset.setOnClickListener {
            onCarbonOffsetClick()
        }
        binding.checkoutVehiclePromoCode.setOnClickListener {
            onPromoCodeClick()
        }
        binding.checkoutVehicleTotalCost.setOnClickListener {
            onTotalCostClick()
        }
        binding.checkoutVehicleCheckoutButton.setOnClickListener {
            onSendRequestClick()
        }
        binding.checkoutVehiclePaymentCardButton.setOnClickListener {
            onPaymentCardClick()
        }
    }

    /**
     * Limited allowances show the miles per day; unlimited shows its own text; any other
     * MileageAllowance subtype falls back to the default limit text.
     */
    private fun setMileageAllowanceToScreen(mileageAllowance: MileageAllowance) {
        when (mileageAllowance) {
            is MileageAllowance.LimitedMileageAllowance -> {
                binding.checkoutVehicleMileageValue.text = getString(
                    R.string.checkout_vehicle_rules_miles_title,
                    mileageAllowance.milesPerDay
                )
            }
            is MileageAllowance.UnlimitedMileage -> binding.checkoutVehicleMileageValue.text =
                getString(R.string.checkout_vehicle_rules_miles_title_unlimited)
            else -> binding.checkoutVehicleMileageValue.text =
                getString(R.string.fragment_owners_edit_booking_rules_mileage_limit_default)
        }
    }

    /**
     * Takes the first extra whose description contains Voucher, matched case-sensitively; a null
     * quote, null extras or no match all show the none text.
     */
    private fun setPromoCode(quoteModel: HiyaBookingQuoteModel?) {
        val promoCode = quoteModel?.extras?.find { it?.description?.contains("Voucher") == true }
        val promoCodeText = promoCode?.description ?: getString(R.string.vehicle_venue_extras_none)
        binding.checkoutVehiclePromoCode.setSubtitleToHiyaNextBar(promoCodeText, false)
    }

    /**
     * The span offsets 16 to 34 apply to the text after Html.fromHtml has removed the markup, not
     * to the raw resource, so they shift whenever the resource wording or markup changes. The
     * method also returns the TextView it filled.
     */
    private fun setRotherhitheMessageWithLink(): TextView {
        val htmlAsSpanned = Html.fromHtml(getString(R.string.vehicle_description_rotherhithe))
        val rbText = SpannableString(htmlAsSpanned)
        rbText.setSpan(RotherhitheInfoClickableSpan(), 16, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        with(binding.checkoutVehicleRotherhitheTunnelWarning) {
            text = rbText
            movementMethod = LinkMovementMethod.getInstance()
            return this
        }
    }

    /**
     * showUlezCongestionChargeWarning must run before updateScreenForVehicleFeatureFlags, because
     * the flags only toggle the visibility of the warning that it fills.
     */
    private fun setVehicleDetails(vehicle: HiyaVehicleModel) {
        binding.checkoutVehicleName.text = vehicle.title
        chooseCarPicture(vehicle.images)
        showUlezCongestionChargeWarning(vehicle)
        updateScreenForVehicleFeatureFlags(vehicle)
    }

    /**
     * Instant bookings never require payment here. Otherwise payment is required unless the source
     * is INVOICE or NO_CHARGE, so a null user or paymentInfo counts as requiring payment.
     * isAfterRequest tells the declaration screen whether the request has already been created.
     */
    private fun showCheckoutPopup(isAfterRequest: Boolean) {
        val vehicle = bookingRequestViewModel.currentVehicle
        val isInstantBook = vehicle?.instantBook ?: bookingRequestViewModel.isInstantBook
        val paymentsRequired = if(isInstantBook == true) {
            false
        } else {
            userDetailsViewModel.user?.paymentInfo?.getPaymentSource() != PaymentInfoModel.PaymentSource.INVOICE
                    &&
            userDetailsViewModel.user?.paymentInfo?.getPaymentSource() != PaymentInfoModel.PaymentSource.NO_CHARGE
        }

        val isChargy = vehicle?.isChargy == true
        navigateSafe(
            CheckoutVehicleFragmentDirections.actionCheckoutVehicleFragmentToCheckoutDeclarationFragment(
                paymentsRequired, isChargy, isAfterRequest
            )
        )
    }

    /**
     * Built only while a context exists; the OK button just dismisses the dialog, and the send
     * button was already re-enabled by the caller.
     */
    private fun showInsuranceRequiredMessage() {
        context?.let {
            val dialogView = it.buildAlertDialog(
                getString(R.string.booking_request_missing_cover_header),
                getString(R.string.booking_request_missing_cover_content),
                getString(R.string.general_ok),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
            dialogView.show()
        }
    }


    /**
     * Same pattern as showInsuranceRequiredMessage, for a missing or too short booking reason.
     */
    private fun showTextFieldRequiredMessage() {
        context?.let {
            val dialogView = it.buildAlertDialog(
                getString(R.string.hire_reason_alert_header),
                getString(R.string.hire_reason_alert_content),
                getString(R.string.general_ok),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
            dialogView.show()
        }
    }

    /**
     * Shown when a payment card is requested without a postcode; it only informs and does not
     * navigate.
     */
    private fun showVerifiedPostcodeRequiredMessage() {
        context?.let {
            val dialogView = it.buildAlertDialog(
                getString(R.string.verify_postcode_dialog_title), getString(R.string.verify_postcode_dialog_description),
                getString(R.string.general_ok),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
            dialogView.show()
        }
    }

    /**
     * The when picks the first matching case, so the order matters: ULEZ beats every congestion
     * case. Worked cases: features {16} gives the not-ULEZ text, {15, 16} the diesel text, none of
     * the three gives the exempt-congestion text, {15} alone the exempt-not-ULEZ text.
     */
    private fun showUlezCongestionChargeWarning(vehicle: HiyaVehicleModel): TextView {
        var hasUlezFeature = false
        var hasExemptFromCongestionCharge = false
        var hasCongestionCharge = false

        // Vehicle feature ids: 14 ULEZ, 15 exempt from congestion charge, 16 congestion charge
        vehicle.features?.forEach { feature ->
            when (feature.id) {
                14 -> hasUlezFeature = true
                15 -> hasExemptFromCongestionCharge = true
                16 -> hasCongestionCharge = true
            }
        }
        // The link opens the help URL resource with ACTION_VIEW, so it leaves the app for whatever
        // handles that URL.
        val congestionChargeSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val tflUlezIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.url_help_ulez))
                )
                startActivity(tflUlezIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.isUnderlineText = true
                super.updateDrawState(ds)
            }
        }
        var warningText = SpannableString("")
        var spanText = ""
        when {
            hasUlezFeature -> {
                warningText = SpannableString(getString(R.string.fragment_owner_fleet_availability_uplift_pricing))
                spanText = getString(R.string.fragment_owner_add_vehicle_spec_ulez_disclaimer_link_txt)
                with(binding.checkoutVehicleFeatureWarning) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_eco_info,
                        0,
                        0,
                        0
                    )
                }
            }
            !hasExemptFromCongestionCharge && hasCongestionCharge -> {
                warningText = SpannableString(getString(R.string.vehicle_description_not_ulez))
                spanText = getString(R.string.fragment_owner_add_vehicle_spec_ulez_disclaimer_link_txt)
            }
            hasCongestionCharge -> {
                warningText = SpannableString(getString(R.string.vehicle_description_diesel_engine_info))
                spanText = getString(R.string.fragment_owner_add_vehicle_spec_ulez_disclaimer_link_txt)
            }
            !hasExemptFromCongestionCharge && !hasCongestionCharge -> {
                warningText = SpannableString(getString(R.string.vehicle_description_exempt_congestion))
                spanText = getString(R.string.checkout_vehicle_exempt_from_ulez_tfl_link)
            }
            hasExemptFromCongestionCharge -> {
                warningText = SpannableString(getString(R.string.vehicle_description_exempt_not_ulez))
                spanText = getString(R.string.checkout_vehicle_exempt_not_ulez_tfl_link)
            }
        }
        // The link text must appear inside the chosen warning text; if it does not, indexOf
        // returns -1 and setSpan throws IndexOutOfBoundsException.
        val spanStart = warningText.indexOf(spanText)
        warningText.setSpan(
            congestionChargeSpan,
            spanStart,
            spanStart + spanText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        with(binding.checkoutVehicleFeatureWarning) {
            text = warningText
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the link from flashing a background colour when
            // tapped.
            highlightColor = Color.TRANSPARENT
            return this
        }
    }

    /**
     * The drawable is chosen by paymentInfo from its card brand and written into the brand image.
     */
    private fun updateCardImage(paymentInfo: PaymentInfoModel) {
        val imageResource = paymentInfo.getCardDrawableResId()
        binding.checkoutVehicleCardBrand.setImageResource(imageResource)
    }

    /**
     * Called both from onViewCreated and on every inputs event, so the text field is overwritten
     * with the saved message each time; anything typed since the last save to the view model is
     * replaced.
     */
    private fun updateForBookingRequestInputs(bookingRequestInputs: BookingRequestInputs) {
        updateScreenWithStartDate(bookingRequestInputs.startDateTime)
        updateScreenWithEndDate(bookingRequestInputs.endDateTime)
        if(bookingRequestInputs.additionalDriverId != null) {
            binding.additionalDriverButtonSubtitle.text = getString(R.string.additional_driver_added)
        } else {
            binding.additionalDriverButtonSubtitle.text = getString(R.string.booking_request_cdw_tentative)
        }
        setCdwState(bookingRequestInputs.hasSelectedCdw)
        binding.checkoutVehicleMessageOwnerTextInput.setText(bookingRequestInputs.reasonForBookingMessage)
    }

    /**
     * Every flag defaults to visible when it or the whole featureFlags object is null, except the
     * Rotherhithe warning, which is shown only when its flag is true.
     */
    private fun updateScreenForVehicleFeatureFlags(vehicleModel: HiyaVehicleModel) {
        val featureFlags = vehicleModel.featureFlags

        if (featureFlags?.showMileageAllowanceOption == false) {
            binding.checkoutVehicleMileageBar.visibility = View.GONE
            binding.checkoutVehicleMileageValue.visibility = View.GONE
            binding.checkoutVehicleMileageBottom.visibility = View.GONE
        } else { //Default to showing this option if true or null.
            binding.checkoutVehicleMileageBar.visibility = View.VISIBLE
            binding.checkoutVehicleMileageValue.visibility = View.VISIBLE
            binding.checkoutVehicleMileageBottom.visibility = View.VISIBLE
        }

        if (featureFlags?.showCarbonOffsetOption == false) {
            binding.checkoutVehicleCarbonOffset.visibility = View.GONE
        } else { //Default to showing this option if true or null.
            binding.checkoutVehicleCarbonOffset.visibility = View.VISIBLE
        }

        if (featureFlags?.showCongestionChargeOption == false) {
            binding.checkoutVehicleFeatureWarning.visibility = View.GONE
        } else { //Default to showing this option if true or null.
            binding.checkoutVehicleFeatureWarning.visibility = View.VISIBLE
        }

        if (featureFlags?.showRotherhitheWarningOption == true) {
            binding.checkoutVehicleRotherhitheTunnelWarning.visibility = View.VISIBLE
            setRotherhitheMessageWithLink()
        } else {  //Default to not showing this option.
            binding.checkoutVehicleRotherhitheTunnelWarning.visibility = View.GONE
        }

        if (featureFlags?.showAdditionalDriverOption == false) {
            binding.checkoutVehicleAdditionalDriverGroup.visibility = View.GONE
        } else { //Default to showing this option if true or null.
            binding.checkoutVehicleAdditionalDriverGroup.visibility = View.VISIBLE
        }

        // The extras title disappears only when both additional driver and carbon offset are
        // explicitly false; one null flag keeps it visible.
        if (featureFlags?.showAdditionalDriverOption == false && featureFlags?.showCarbonOffsetOption == false) {
            binding.checkoutVehicleExtrasTitle.visibility = View.GONE
        } else {
            binding.checkoutVehicleExtrasTitle.visibility = View.VISIBLE
        }

        if (featureFlags?.showInsuranceRequiredOption == false) {
            binding.checkoutVehicleInsuranceCover.visibility = View.GONE
        } else { //Default to showing this option if true or null.
            binding.checkoutVehicleInsuranceCover.visibility = View.VISIBLE
        }

        if (featureFlags?.hireReasonRequiredOption == false) {
            binding.checkoutVehicleTextInputRequiredMessage.visibility = View.GONE
        } else { //Default to showing this option if true or null.
            binding.checkoutVehicleTextInputRequiredMessage.visibility = View.VISIBLE
        }
    }

    /**
     * Disables the button, resets its text so no stale cost remains, and hides the total; the
     * button is only enabled again by a later quote through updateScreenWithQuote or by
     * handleErrorTextToDisplay.
     */
    private fun updateScreenWithDateTimeQuoteError(popupToDisplay: PopupToDisplay) {
        val vehicle = bookingRequestViewModel.currentVehicle
        val isInstantBook = vehicle?.instantBook ?: bookingRequestViewModel.isInstantBook
        val buttonText =
            when (isInstantBook) {
                true -> getString(R.string.request_sending_button_text)
                else -> getString(R.string.send_request_button_text)
            }
        with(binding.checkoutVehicleCheckoutButton) {
            isEnabled = false
            text = buttonText
        }
        binding.checkoutVehicleTotalCost.visibility = View.GONE
        (activity as DriverSideActivityContract).showErrorBottomSheetPopup(popupToDisplay)
    }

    /**
     * The year is left out when the end date falls in the current year and included otherwise; a
     * null date leaves the subtitle as it was.
     */
    private fun updateScreenWithEndDate(currentEndBookingDateTime: LocalDateTime?) {
        val currentYear = LocalDateTime.now().year
        currentEndBookingDateTime?.let { localDateTime ->
            val formatter =
                if (localDateTime.year == currentYear) dateTimeWithoutYearFormatter else dateTimeWithYearFormatter
            try {
                binding.checkoutVehicleDropoff.setSubtitleToHiyaNextBar(formatter.format(localDateTime),true)
            } catch (e: NullPointerException) {
                reportException(e)
            }
        }
    }

    /**
     * Enabling the button first means any quote that arrives, including one after a date-time
     * error, makes sending possible again. Mileage is updated only when the view model can derive
     * an allowance from the quote.
     */
    private fun updateScreenWithQuote(quote: HiyaBookingQuoteModel) {
        binding.checkoutVehicleCheckoutButton.isEnabled = true
        setCost(quote)
        setPromoCode(quote)
        setCarbonOffsetCost(quote)
        bookingRequestViewModel.getMileageAllowanceForQuote(quote)?.let { setMileageAllowanceToScreen(it) }
    }

    /**
     * Same formatting rule as updateScreenWithEndDate, applied to the pickup bar.
     */
    private fun updateScreenWithStartDate(
        currentStartBookingDateTime: LocalDateTime?
    ) {
        val currentYear = LocalDateTime.now().year
        currentStartBookingDateTime?.let { localDateTime ->
            val formatter =
                if (localDateTime.year == currentYear) dateTimeWithoutYearFormatter else dateTimeWithYearFormatter
            try {
                binding.checkoutVehiclePickup.setSubtitleToHiyaNextBar(formatter.format(localDateTime),true)
            } catch (e: NullPointerException) {
                reportException(e)
            }
        }
    }

    /**
     * Only a carbon offset the user has selected can show a price; a selected offset without a
     * price in the quote, and an unselected one, both show the included text. The single space
     * written first is replaced by the next write in either inner branch.
     */
    private fun setCarbonOffsetCost(quote: HiyaBookingQuoteModel) {
        if (bookingRequestViewModel.bookingRequestInputs?.hasSelectedCarbonOffset == true) {
            binding.checkoutVehicleCarbonOffset.setSubtitleToHiyaNextBar(" ")
            val carbonOffsetCost = quote.optionalExtras?.carbonOffset
            if(carbonOffsetCost != null) {
                val carbonOffsetCostValue = quote.optionalExtras?.carbonOffset
                val costValue = getString(R.string.bookings_cost_price_value, carbonOffsetCostValue)
                binding.checkoutVehicleCarbonOffset.setSubtitleToHiyaNextBar(costValue, false)
            } else {
                binding.checkoutVehicleCarbonOffset.setSubtitleToHiyaNextBar(getString(R.string.checkout_vehicle_carbon_account_included), false)
            }
        } else {
            binding.checkoutVehicleCarbonOffset.setSubtitleToHiyaNextBar(getString(R.string.checkout_vehicle_carbon_account_included), false)
        }
    }

    /**
     * The red dot appears only for null, i.e. no cover choice yet, which is also the case where
     * onSendRequestClick shows the insurance dialog.
     */
    private fun setCdwState(cdwState: Boolean?) {
        when(cdwState) {
            true -> {
                binding.checkoutVehicleInsuranceCover.setSubtitleToHiyaNextBar(getString(R.string.insurance_booking_request_carried_forward),false)
                binding.checkoutVehicleInsuranceCover.updateRedDot(false)
            }
            false -> {
                binding.checkoutVehicleInsuranceCover.setSubtitleToHiyaNextBar(getString(R.string.booking_request_cdw_not_insured),false)
                binding.checkoutVehicleInsuranceCover.updateRedDot(false)
            }
            null -> {
                binding.checkoutVehicleInsuranceCover.setSubtitleToHiyaNextBar(getString(R.string.booking_request_cdw_tentative),false)
                binding.checkoutVehicleInsuranceCover.updateRedDot(true)
            }
        }
    }

    //Handlers

    internal fun handleBookingRequestInputsEvent(bookingRequestInputsEvent: Event<BookingRequestInputs>) {
        // Redraws dates, extras, cover and message whenever the inputs change on this or another
        // screen of the graph.
        bookingRequestInputsEvent.contentIfNotHandled?.let { inputs ->
            updateForBookingRequestInputs(inputs)
        }
    }

    internal fun handleDateTimeQuoteErrorEvent(quoteDateTimeErrorEvent: Event<PopupToDisplay>) {
        // Routes a date-time quote error to updateScreenWithDateTimeQuoteError, which leaves the
        // button disabled.
        quoteDateTimeErrorEvent.contentIfNotHandled?.let {
            updateScreenWithDateTimeQuoteError(it)
        }
    }

    internal fun handleErrorTextToDisplay(errorTextEvent: Event<PopupToDisplay>) {
        // Re-enables the button so the user can retry, then lets the activity show the error
        // sheet.
        errorTextEvent.contentIfNotHandled?.let {
            binding.checkoutVehicleCheckoutButton.isEnabled = true
            (activity as DriverSideActivityContract).showErrorBottomSheetPopup(it)
        }
    }

    internal fun handleLoading(loadingEvent: Event<Loading>) {
        // Loading is shown by the activity, not by this fragment's views.
        loadingEvent.contentIfNotHandled?.let { loading ->
            (activity as DriverSideActivityContract).handleLoading(loading)
        }
    }

    internal fun handleQuoteEvent(quoteEvent: Event<HiyaBookingQuoteModel>) {
        // Every new quote redraws cost, promo, carbon offset and mileage.
        quoteEvent.contentIfNotHandled?.let {
            updateScreenWithQuote(it)
        }
    }

    internal fun handleRequestResponseEvent(requestResponseEvent: Event<Boolean>) {
        // True hides the spinner and opens the declaration with isAfterRequest true; false only
        // hides the spinner.
        requestResponseEvent.contentIfNotHandled?.let {
            if (it) {
                onBookingRequestSuccessfullyMade()
            } else {
                hideLoadingOnButton()
            }
        }
    }

    internal fun handleStripeRequiredEvent(bookingResponseModelEvent: Event<StripePaymentInfo>) {
        // Payment needing authentication opens StripeActivity with the intent secret and booking
        // reference from the event.
        bookingResponseModelEvent.contentIfNotHandled?.let {
            openStripeForPayment(it.intentSecret, it.bookingRef)
        }
    }

    internal fun handleToastEvent(textToDisplayEvent: Event<TextToDisplay>) {
        // Toast text is handed to the activity to display.
        textToDisplayEvent.contentIfNotHandled?.let { textToDisplay ->
            (activity as DriverSideActivityContract).displayToast(textToDisplay)
        }
    }


    internal fun handleUserUpdateEvent(userUpdateEvent: Event<HiyaUserModel>) {
        // Keeps payment views in step when the user's details change, for example after card
        // details are updated on another screen.
        userUpdateEvent.contentIfNotHandled?.let {
            setDriverValues(it)
        }
    }


    internal fun handleVehicleEvent(vehicleEvent: Event<HiyaVehicleModel>) {
        // Redraws name, image, warnings and feature-flag visibility for a fetched vehicle.
        vehicleEvent.contentIfNotHandled?.let {
            setVehicleDetails(it)
        }
    }

    //Activity Result Launcher
    private val stripe3dsAuthentication =
        registerForActivityResult(StartActivityForResult()) { result ->
            (activity as DriverSideActivityContract).hideLoading()
            // The launcher is created in a property initializer because registerForActivityResult
            // must be called before the fragment reaches the started state. Whatever the result,
            // the activity loading and the button spinner are hidden first.
            hideLoadingOnButton()
            val resultIntent = result.resultCode
            // 3837 is the result code for a completed payment
            if (resultIntent == StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY) {
                // A successful payment follows the same path as a request created without payment.
                onBookingRequestSuccessfullyMade()
            } else {
                // Any other result code, including a cancelled activity, returns the user to this
                // screen with the button enabled so the request can be sent again.
                binding.checkoutVehicleCheckoutButton.isEnabled = true
            }
        }


    /**
     * Shared by every instance; DateTimeFormatter is immutable, so one formatter can serve all of
     * them.
     */
    companion object {
        /**
         * The weekday and month names come from the default locale; HH gives 24-hour time,
         * matching the pickers' 24-hour mode.
         */
        private val dateTimeWithYearFormatter = DateTimeFormatter.ofPattern("E, dd MMM yyyy, HH:mm")
        private val dateTimeWithoutYearFormatter = DateTimeFormatter.ofPattern("E, dd MMM, HH:mm")
        /**
         * Opened inside WebViewFragment by RotherhitheInfoClickableSpan, and the next constant by
         * CancellationClickableSpan.
         */
        private const val ROTHERHITHE_URL = "https://tfl.gov.uk/modes/driving/rotherhithe-tunnel-restrictions"
        private const val CANCELLATION_URL = "https://help.carrental.example/en/articles/118498-cancellation-policy-charges"
    }
}
