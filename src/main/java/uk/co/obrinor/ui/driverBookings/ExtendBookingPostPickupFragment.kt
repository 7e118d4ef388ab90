/*
 * Lets a driver choose a new end date and time for a booking that has already been picked up,
 * shows the quote for that change, and submits the extension. The fragment observes LiveData from
 * two view models: a booking view model scoped to the nested driver-booking nav graph and a
 * user-details view model scoped to the activity. Values arrive wrapped in Event and are read with
 * getContentIfNotHandled, so each one is acted on once. A date picker passes the chosen date to
 * the view model and then opens a time picker, whose result triggers a quote fetch; the quote
 * event then redraws mileage, cost and the bottom button. Pressing the button either goes straight
 * to the confirmation screen or calls extendBooking, whose outcome may pass through StripeActivity
 * before the amendment is reported.
 */
package uk.co.obrinor.ui.driverBookings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navGraphViewModels
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentExtendBookingBinding
import uk.co.obrinor.models.helpers.HiyaBookingModel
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
import uk.co.obrinor.ui.payment.StripeActivity
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.convertToCalendar
import uk.co.obrinor.utilities.convertToLocalDateTime
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.TimepickerUtil

class ExtendBookingPostPickupFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentExtendBookingBinding
    /**
     * Scoped to the nested booking graph, so the picked end date, the temporary picker value and
     * the quote survive trips to the payment-card and price-breakdown screens reached from here.
     */
    private val bookingViewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }
    /**
     * Activity scope means a user already loaded by another screen is reused; the getUser check in
     * onViewCreated relies on this.
     */
    private val userDetailsViewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the started state. It is launched only from handleStripeEvent.
     */
    private val stripe3dsAuthentication =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onStripe3dsResult(result)
        }

    /**
     * Runs when StripeActivity returns. Both the button spinner and the activity-wide loading
     * overlay are cleared first, whatever the outcome. On the success code the held booking goes
     * to onBookingAmended with false, and nothing happens if no booking is held. Any other result
     * code, including a cancel, re-enables the bottom button so the driver can try again.
     */
    private fun onStripe3dsResult(result: ActivityResult) {
        hideLoadingOnPrimaryButton()
        (activity as DriverSideActivityContract).handleLoading(Loading(status = Loading.LoadingStatus.HIDE))
        if (result.resultCode == 3837) { //stripe confirmed
            bookingViewModel.getHiyaBooking()?.let { booking ->
                bookingViewModel.onBookingAmended(booking, false)
            }
        } else {
            binding.extendBookingBottomButton.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentExtendBookingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        // Because payloads are single-use Events, a re-created view does not act again on results
        // that were already handled.
        bookingViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            handleErrorTextToDisplay(event)
        }
        bookingViewModel.amendmentQuoteLiveData.observe(viewLifecycleOwner) { event ->
            handleExtensionQuoteEvent(event)
        }
        bookingViewModel.amendmentResultEventLiveData.observe(viewLifecycleOwner) { event ->
            handleExtensionEvent(event)
        }
        bookingViewModel.stripe3dExtensionEventLiveData.observe(viewLifecycleOwner) { event ->
            handleStripeEvent(event)
        }
        bookingViewModel.loadingLiveData.observe(viewLifecycleOwner) { event ->
            handleLoadingEvent(event)
        }
        bookingViewModel.bookingLiveData.observe(viewLifecycleOwner) { event ->
            handleBookingEvent(event)
        }

        userDetailsViewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            handleLoading(loading)
        }
        userDetailsViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            handleErrorTextToDisplay(event)
        }
        userDetailsViewModel.updatedUserLiveData.observe(viewLifecycleOwner) { event ->
            handleUserDetailsEvent(event)
        }

        // A cached user is drawn at once. Otherwise fresh details are requested, and they come
        // back through updatedUserLiveData to handleUserDetailsEvent and then setDriverValues.
        val user = userDetailsViewModel.getUser()
        if (user == null) {
            userDetailsViewModel.getLatestUserDetails()
        } else {
            setDriverValues(user)
        }

        // The booking follows the same pattern. The elvis branch runs fetchBooking when there is
        // no booking and also when the booking has no vehicle. The vehicle is then drawn once
        // bookingLiveData fires.
        bookingViewModel?.getHiyaBooking()?.vehicle?.let { vehicle ->
            setVehicleDetails(vehicle)
        } ?: bookingViewModel.fetchBooking()

        // The stored quote may be null before any date has been picked. That puts the button in
        // its disabled default state and shows the booking's original end time.
        setExtensionQuote(bookingViewModel.getAmendmentQuote())

        setListeners()
    }

    /**
     * The event is read only while resumed; otherwise it is left unconsumed instead of being
     * marked handled. The screen is reset even when the primary message resolves to null, but a
     * warning is shown only if there is a primary message. For example, primary "A" with secondary
     * "B" becomes "A\nB", and primary "A" alone stays "A".
     */
    internal fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        if (isResumed) {
            event.getContentIfNotHandled()?.let { popups ->
                updateScreenForError()

                val errorMessage1 = TextToDisplay.getStringFromTextToDisplay(
                    popups.primaryMessage,
                    resources

                )
                val errorMessage2 = TextToDisplay.getStringFromTextToDisplay(
                    popups.secondaryMessage,
                    resources
                )

                if (errorMessage1 != null) {
                    val errorMessage = if (errorMessage2 != null) {
                        "$errorMessage1\n$errorMessage2"
                    } else {
                        errorMessage1
                    }

                    showWarningMessage(errorMessage)
                }
            }
        }
    }

    /**
     * Puts the screen back to a pre-quote state after an error. The drop-off subtitle shows the
     * view model's updated end date, or an empty string if there is none. Mileage comes from the
     * view model, and the button is disabled with its default text. Callers here ignore the
     * returned button.
     */
    private fun updateScreenForError(): MaterialButton {
        binding.extendBookingDropoff.setSubtitleToHiyaNextBar(
            bookingViewModel.getUpdateEndDateTime()?.format(dateTimeFormatter)
                ?: "",
            withExtraPadding = true
        )
        setMileageAllowance(bookingViewModel.getMileageAllowance())

        return binding.extendBookingBottomButton.apply {
            text =
                getString(R.string.booking_extension_request_extension_default)
            isEnabled = false
        }
    }

    /**
     * Success and failure both lead to the same confirmation destination, and the flag tells it
     * which one occurred. The spinner is hidden before navigating. As with errors, the event is
     * left untouched if the fragment is not resumed.
     */
    internal fun handleExtensionEvent(event: Event<Boolean>) {
        if (isResumed) {
            event.getContentIfNotHandled()?.let { success ->
                hideLoadingOnPrimaryButton()
                if (success) {
                    navigateSafe(ExtendBookingPostPickupFragmentDirections.actionExtendBookingFragmentToExtensionConfirmationFragment(true))
                } else {
                    navigateSafe(ExtendBookingPostPickupFragmentDirections.actionExtendBookingFragmentToExtensionConfirmationFragment(false))
                }
            }
        }
    }

    /**
     * Unlike the error and result handlers, this one is not gated on isResumed, so a quote is
     * drawn even while a picker dialog covers the screen.
     */
    internal fun handleExtensionQuoteEvent(event: Event<HiyaBookingQuoteModel>) {
        event.getContentIfNotHandled()?.let { extensionQuote ->
            setExtensionQuote(extensionQuote)
        }
    }

    /**
     * The intent secret is always put in the extras, and the booking ref only when it is present.
     * If the fragment has no activity, the event is still consumed but nothing is launched. The
     * loading state set by the view model stays up until onStripe3dsResult clears it.
     */
    internal fun handleStripeEvent(event: Event<StripePaymentInfo>) {
        event.getContentIfNotHandled()?.let { stripePaymentInfo ->
            val bundle = Bundle()
            bundle.putString("paymentIntentSecret", stripePaymentInfo.intentSecret)
            stripePaymentInfo.bookingRef?.let {
                bundle.putString("hiyaBookingRef", it)
            }
            activity?.let { activity ->
                val intent = Intent(activity, StripeActivity::class.java)
                intent.putExtras(bundle)
                stripe3dsAuthentication.launch(intent)
            }
        }
    }

    /**
     * Forwards an unwrapped Loading from the user view model. This requires the host activity to
     * implement DriverSideActivityContract.
     */
    internal fun handleLoading(loading: Loading) {
        (activity as DriverSideActivityContract).handleLoading(loading = loading)
    }

    /**
     * Same as handleLoading, but for the booking view model's one-shot Event wrapper.
     */
    internal fun handleLoadingEvent(event: Event<Loading>) {
        event.getContentIfNotHandled()?.let { loading ->
            (activity as DriverSideActivityContract).handleLoading(loading = loading)
        }
    }

    /**
     * Only the vehicle part of the fetched booking is drawn here. The end date and the quote are
     * handled elsewhere.
     */
    internal fun handleBookingEvent(event: Event<HiyaBookingModel>) {
        event.getContentIfNotHandled()?.let { booking ->
            booking.vehicle?.let { vehicle ->
                setVehicleDetails(vehicle)
            }
        }
    }

    private fun setVehicleDetails(vehicle: HiyaVehicleModel) {
        binding.extendBookingVehicleName.text = vehicle.title
        chooseCarPicture(vehicle.images)

        // The comparison with false shows the mileage rows when featureFlags or the flag itself is
        // null. They are hidden only when the flag is explicitly false.
        if (vehicle.featureFlags?.showMileageAllowanceOption != false) {
            binding.extendBookingMileageBar.visibility = View.VISIBLE
            binding.extendBookingMileageBottom.visibility = View.VISIBLE
            binding.extendBookingMileageValue.visibility = View.VISIBLE
        } else {
            binding.extendBookingMileageBar.visibility = View.GONE
            binding.extendBookingMileageBottom.visibility = View.GONE
            binding.extendBookingMileageValue.visibility = View.GONE
        }
    }

    internal fun handleUserDetailsEvent(event: Event<HiyaUserModel>) {
        event.getContentIfNotHandled()?.let { user ->
            setDriverValues(user)
        }
    }

    /**
     * INVOICE hides only the card group. NO_CHARGE also hides the payment title, total cost and
     * payment top bar. Any other source, including a null paymentInfo, shows the card group.
     */
    private fun setDriverValues(user: HiyaUserModel) {
        when (user.paymentInfo?.paymentSource) {
            PaymentInfoModel.PaymentSource.INVOICE -> {
                binding.extendBookingPaymentCardGroup.visibility = View.GONE
            }

            PaymentInfoModel.PaymentSource.NO_CHARGE -> {
                binding.apply {
                    extendBookingPaymentTitle.visibility = View.GONE
                    extendBookingTotalCost.visibility = View.GONE
                    extendBookingPaymentTopBar.visibility = View.GONE
                    extendBookingPaymentCardGroup.visibility = View.GONE
                }
            }

            else -> {
                binding.extendBookingPaymentCardGroup.visibility = View.VISIBLE
            }
        }

        // The card's last four digits are shown in bodyGrey; without them the subtitle keeps its
        // layout text. The colour is skipped if the fragment has no context.
        user.paymentInfo?.last4?.let {
            binding.extendBookingPaymentCardSubtitle.text = it
            context?.resources?.getColor(R.color.bodyGrey)?.let {
                binding.extendBookingPaymentCardSubtitle.setTextColor(it)
            }
        }
        user.paymentInfo?.let { paymentInfo ->
            updateCardImage(paymentInfo)
        }
    }

    /**
     * The primary image is preferred, falling back to the first entry. If that entry is null, then
     * selectedImage?.small is null, which is not equal to "", so setCarImage receives null and
     * shows the placeholder. Only an empty small value goes straight to the placeholder here;
     * setCarImage itself checks mediumCropped.
     */
    private fun chooseCarPicture(images: List<HiyaImagesModel?>?) {
        if (images.isNullOrEmpty()) {
            binding.extendBookingVehicleCarImage.setImageResource(R.drawable.placeholder_car_image)
        } else {
            val selectedImage =
                images.find { image: HiyaImagesModel? -> image?.primary == true } ?: images[0]
            if (selectedImage?.small != "") {
                setCarImage(selectedImage)
            } else {
                binding.extendBookingVehicleCarImage.setImageResource(R.drawable.placeholder_car_image)
            }
        }
    }

    /**
     * Glide.with(this) ties the load to the fragment's lifecycle. The image is centre-cropped into
     * the vehicle view.
     */
    private fun setCarImage(image: HiyaImagesModel?) {
        if (image?.mediumCropped == null) {
            binding.extendBookingVehicleCarImage.setImageResource(R.drawable.placeholder_car_image)
        } else {
            Glide
                .with(this)
                .load(image.mediumCropped)
                .centerCrop()
                .into(binding.extendBookingVehicleCarImage)
        }
    }

    /**
     * Has three outcomes. With no total, the cost row is hidden, the button is disabled and the
     * booking's original endsAt is shown in UK time. With a total but no charge for the booking,
     * the button is enabled with default text and the updated end is shown; the cost row's
     * visibility is not changed. Otherwise the priced state is drawn. Mileage falls back to the
     * booking's allowance when the quote or its allowance is missing.
     */
    private fun setExtensionQuote(quote: HiyaBookingQuoteModel?) {
        binding.extendBookingWarningMessage.visibility = View.GONE

        val mileage =
            if (quote == null || quote?.mileageAllowance == null) {
                bookingViewModel.getHiyaBooking()?.mileageAllowance
            } else {
                quote?.mileageAllowance
            }
        setMileageAllowance(mileage)

        if (quote?.total == null) {
            binding.extendBookingTotalCost.visibility = View.GONE
            binding.extendBookingBottomButton.apply {
                text =
                    getString(R.string.booking_extension_request_extension_default)
                isEnabled = false
            }
            binding.extendBookingDropoff.setSubtitleToHiyaNextBar(
                bookingViewModel.getHiyaBooking()?.endsAt?.convertToUkZonedDateTime()?.format(
                    dateTimeFormatter
                ) ?: "", withExtraPadding = true
            )
        } else if (userDetailsViewModel.isNoChargeForBooking()) {
            binding.extendBookingBottomButton.apply {
                text =
                    getString(R.string.booking_extension_request_extension_default)
                isEnabled = true
            }
            binding.extendBookingDropoff.setSubtitleToHiyaNextBar(
                bookingViewModel.getUpdateEndDateTime()?.format(dateTimeFormatter)
                    ?: "",
                withExtraPadding = true
            )
        } else {
            // The formatted total is reused in the button text below, so the cost row and the
            // button always show the same figure.
            val total = getString(R.string.pound_quantity, quote?.total)

            binding.extendBookingTotalCost.apply {
                setSubtitleToHiyaNextBar(subtitleText = total)
                visibility = View.VISIBLE
            }
            binding.extendBookingBottomButton.apply {
                // Instant-book vehicles use a different button string; both strings take the same
                // formatted total.
                val buttonText =
                    if (bookingViewModel.getHiyaBooking()?.vehicle?.instantBook == true) {
                        getString(R.string.booking_extension_request_extension_ib, total)
                    } else {
                        getString(R.string.booking_extension_request_extension, total)
                    }
                text = buttonText
                isEnabled = true
            }
            binding.extendBookingDropoff.setSubtitleToHiyaNextBar(
                bookingViewModel.getUpdateEndDateTime()?.format(dateTimeFormatter)
                    ?: "",
                withExtraPadding = true
            )
        }
    }

    /**
     * A limited allowance shows milesPerDay through miles_amount, and an unlimited one shows a
     * fixed label. A null or any other subtype shows a dash.
     */
    private fun setMileageAllowance(mileageAllowance: MileageAllowance?) {
        when (mileageAllowance) {
            is MileageAllowance.LimitedMileageAllowance -> {
                binding.extendBookingMileageValue.text =
                    getString(R.string.miles_amount, mileageAllowance.milesPerDay)
            }

            is MileageAllowance.UnlimitedMileage -> {
                binding.extendBookingMileageValue.text = getString(R.string.miles_unlimited)
            }

            else -> {
                binding.extendBookingMileageValue.text = getString(R.string.dash)
            }
        }
    }

    private fun setListeners() {
        binding.apply {
            extendBookingDropoff.setOnClickListener { onExtensionDateClick() }
            extendBookingPaymentCardButton.setOnClickListener { onPaymentCardButtonClick() }
            extendBookingTotalCost.setOnClickListener { onTotalCostClick() }
            extendBookingBottomButton.setOnClickListener { onRequestExtensionClick() }
        }
    }

    private fun onExtensionDateClick() {
        openEndDateSelector()
    }

    private fun onPaymentCardButtonClick() {
        navigateSafe(R.id.action_extendBookingFragment_to_paymentCardForExtendBookingFragment)
    }

    private fun onTotalCostClick() {
        navigateSafe(R.id.action_extendBookingFragment_to_priceBreakdownForExtendBookingFragment)
    }

    /**
     * hasPaymentCard is true only when the vehicle is not marked instant-book (false or unknown)
     * and the user pays by CARD. In that case extendBooking is not called here and the
     * confirmation screen opens with false. For example, an instant-book vehicle with a card gives
     * false, so the spinner shows and extendBooking runs. Its result returns through
     * amendmentResultEventLiveData or the Stripe event.
     */
    private fun onRequestExtensionClick() {
        val hasPaymentCard = if (bookingViewModel.getHiyaBooking()?.vehicle?.instantBook != true) {
            userDetailsViewModel.getUser()?.paymentInfo?.paymentSource == PaymentInfoModel.PaymentSource.CARD
        } else {
            false
        }

        if (hasPaymentCard) {
            navigateSafe(ExtendBookingPostPickupFragmentDirections.actionExtendBookingFragmentToExtensionConfirmationFragment(false))
        } else {
            showLoadingOnPrimaryButton()
            bookingViewModel.extendBooking()
        }
    }

    /**
     * Counterpart of showLoadingOnPrimaryButton; it re-enables the drop-off row so the date can be
     * picked again.
     */
    private fun hideLoadingOnPrimaryButton() {
        binding.extendBookingDropoff.isEnabled = true
        ButtonUtil.hideLoadingOnPurpleButton(
            binding.extendBookingBottomButton,
            binding.extendBookingPrimaryButtonLoading
        )
    }

    /**
     * The drop-off row is disabled so the end date cannot change while an extension request is in
     * flight.
     */
    private fun showLoadingOnPrimaryButton() {
        binding.extendBookingDropoff.isEnabled = false
        ButtonUtil.showLoadingOnPurpleButton(
            binding.extendBookingBottomButton,
            binding.extendBookingPrimaryButtonLoading
        )
    }

    private fun updateCardImage(paymentModel: PaymentInfoModel) {
        val imageResId = paymentModel.getCardDrawableResId()
        binding.extendBookingCardBrand.setImageResource(imageResId)
    }

    private fun showWarningMessage(errorMessage: String): TextView {
        return binding.extendBookingWarningMessage.apply {
            text = errorMessage
            visibility = View.VISIBLE
        }
    }

    /**
     * The initial time comes from the first available of: the picker's temporary value, the
     * updated end, the booking's endsAt, or now. The dialog uses 24-hour mode and is limited to
     * the user's business hours. Cancelling it clears the pending end time. The isAdded check
     * comes after setup so that the dialog is never shown through the parentFragmentManager of a
     * detached fragment.
     */
    private fun openEndTimeSelector() {
        val endDate = bookingViewModel.getPickerUpdateEndDateTimeTempHolder()
            ?: bookingViewModel.getUpdateEndDateTime()
            ?: (bookingViewModel.getHiyaBooking()?.endsAt?.let { endsAt ->
                endsAt.convertToLocalDateTime()
            } ?: LocalDateTime.now())
        val tpd = TimePickerDialog.newInstance(
            EndTimeSelectedListener(),
            endDate.hour,
            endDate.minute,
            true
        )

        TimepickerUtil.addTimepickerSettingsForBusinessHours(
            tpd,
            userDetailsViewModel.getBusinessHoursStartTime(),
            userDetailsViewModel.getBusinessHoursEndTime()
        )

        tpd.setOnCancelListener(EndDateTimeSelectionCancelListener())

        if (!isAdded) return
        tpd.show(parentFragmentManager, "StartTimePickerDialog")
    }

    /**
     * Uses the same fallback chain as the time picker. monthValue is 1-based but the picker's
     * month is 0-based, so March (3) is passed as 2. The maximum date is set only when the view
     * model provides one. The minimum is derived by getMinEndDateTime from the booking's startsAt,
     * or from now when there is none.
     */
    private fun openEndDateSelector() {
        val today = bookingViewModel.getPickerUpdateEndDateTimeTempHolder()
            ?: bookingViewModel.getUpdateEndDateTime()
            ?: (bookingViewModel.getHiyaBooking()?.endsAt?.let { endsAt ->
                endsAt.convertToLocalDateTime()
            } ?: LocalDateTime.now())
        val dpd = DatePickerDialog.newInstance(
            EndDateSelectedListener(),
            today.year,
            today.monthValue - 1,
            today.dayOfMonth
        )

        dpd.setOnCancelListener(EndDateTimeSelectionCancelListener())

        val maxEndDateTime = bookingViewModel.getMaxEndDateTime()?.convertToCalendar()
        if (maxEndDateTime != null) {
            dpd.maxDate = maxEndDateTime
        }

        val minEndDateTime = bookingViewModel.getHiyaBooking()?.startsAt?.let { startsAt ->
            startsAt.convertToLocalDateTime()
        } ?: LocalDateTime.now()
        val minDate = bookingViewModel.getMinEndDateTime(minEndDateTime)?.convertToCalendar()
        if (minDate != null) {
            dpd.minDate = minDate
        }
        if (!isAdded) return
        dpd.show(parentFragmentManager, "StartDatePickerDialog")
    }

    /**
     * Adds one to the month to convert back to 1-based, so a picked index of 2 is stored as month
     * 3. The time picker opens straight after, so a time is always chosen after the date.
     */
    private inner class EndDateSelectedListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePickerDialog,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int
        ) {

            bookingViewModel.updateQuoteEndDate(
                year,
                monthOfYear + 1,
                dayOfMonth,
            )
            openEndTimeSelector()
        }
    }

    /**
     * Shared by both pickers. Cancelling the time picker after a date was set still clears the
     * pending end time in the view model.
     */
    private inner class EndDateTimeSelectionCancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface) {
            bookingViewModel.clearUpdateEndTime()
        }
    }

    /**
     * The seconds value is ignored. After storing the hour and minute, a quote is requested, and
     * it comes back through amendmentQuoteLiveData to setExtensionQuote.
     */
    private inner class EndTimeSelectedListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
            bookingViewModel.updateQuoteEndTime(
                hourOfDay,
                minute
            )
            bookingViewModel.fetchBookingQuoteForExtension()
        }
    }

    companion object {
        /**
         * Shared by all instances. It formats the day, short month name, two-digit year and
         * 24-hour time for the drop-off subtitle.
         */
        private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yy, HH:mm")
    }
}
