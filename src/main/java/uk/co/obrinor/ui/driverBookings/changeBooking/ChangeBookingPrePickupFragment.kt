/*
 * Lets a driver move the pickup and drop-off date-times of a booking before pickup and then
 * request the change. It shares DriverBookingViewModel with the rest of its nested navigation
 * graph. Tapping a bar opens a date picker and then a time picker, and each choice is written to
 * the view model, which fetches a new amendment quote. The view model sends back one-shot events
 * that redraw the warning, cost, button, subtitles and mileage, report the outcome of the
 * amendment, or launch StripeActivity for 3DS authentication. Pressing back clears the pending
 * times and quote.
 */
package uk.co.obrinor.ui.driverBookings.changeBooking

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.NavDriverSideDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentChangeBookingPrePickupBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverBookings.DriverBookingViewModel
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.ButtonState
import uk.co.obrinor.ui.payment.StripeActivity
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.TimepickerUtil
import uk.co.obrinor.utilities.convertToCalendar

class ChangeBookingPrePickupFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentChangeBookingPrePickupBinding
    /**
     * Scoped to the nested graph rather than the fragment, so pending dates, the quote and the
     * cached LiveData values outlive this view; onViewCreated relies on that to redraw after
     * returning from payment methods or price breakdown.
     */
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) { defaultViewModelProviderFactory }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. On any result the button loading and the activity-level
     * loading are cleared first; an OK result fetches the booking and reports it as amended with
     * false, and any other result only re-enables the bottom button so the driver can try again.
     */
    private val stripe3dsAuthentication =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            hideLoadingOnPrimaryButton()
            // The host activity must implement DriverSideActivityContract, because this cast has
            // no fallback.
            val activity = activity as DriverSideActivityContract
            activity.handleLoading(Loading(status = Loading.LoadingStatus.HIDE))
            when (result.resultCode) {
                StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY -> {
                    // If getHiyaBooking returns null, the OK result leads to no further action.
                    viewModel.getHiyaBooking()?.let { viewModel.onBookingAmended(it, false) }
                }
                else -> {
                    binding.changeBookingPrePickupBottomButton.isEnabled = true
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentChangeBookingPrePickupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up observers and listeners
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleActionOutcomeEvent)
        viewModel.stripe3dExtensionEventLiveData.observe(viewLifecycleOwner, ::handleStripeEvent)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::handleLoadingEvent)
        viewModel.changeBookingScreenStateLiveData.observe(
            viewLifecycleOwner,
            ::handleScreenStateEvent
        )
        viewModel.changeBookingScreenBaseDetailsLiveData.observe(
            viewLifecycleOwner,
            ::setChangeBookingScreenBaseDetails
        )

        // peekContent reads the state without marking it handled, so a state that
        // handleScreenStateEvent has already consumed can still be redrawn for a recreated view.
        val changeBookingScreenState =
            viewModel.changeBookingScreenStateLiveData.value?.peekContent()

        val changeBookingScreenBaseDetails =
            viewModel.changeBookingScreenBaseDetailsLiveData.value

        // When either value is missing, the view model builds the initial state and the observers
        // above draw it. Otherwise the cached values are drawn directly, because already-handled
        // events are not delivered again through getContentIfNotHandled.
        if (changeBookingScreenState == null || changeBookingScreenBaseDetails == null) {
            viewModel.getInformationForInitialChangeBookingScreenState()
        } else {
            setChangeBookingScreenState(changeBookingScreenState)
            setChangeBookingScreenBaseDetails(changeBookingScreenBaseDetails)
        }

        setListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the pending start, end and quote so a later visit starts from the booking's own
        // values. The callback then disables itself before dispatching back again; otherwise the
        // dispatcher would call it a second time instead of running the default navigation.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.setUpdateStartDateTime(null)
                viewModel.setUpdateEndDateTime(null)
                viewModel.setAmendmentQuote(null) //reset the whole thing

                if (isEnabled) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        // Bound to the fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Each outcome is handled once. Button loading is hidden before the outcome type is checked,
     * so it is cleared even when nothing navigates. Success opens the confirmation screen with
     * true. A failure opens the error popup, with an empty title when the outcome has no title
     * resource. If the message resolves to null, or the outcome is of another type, the method
     * returns without navigating.
     */
    private fun handleActionOutcomeEvent(actionOutcomeEvent: Event<ActionOutcome>) {
        actionOutcomeEvent.getContentIfNotHandled()?.let {
            hideLoadingOnPrimaryButton()

            val destinationDirections = when (it) {
                is ActionOutcome.SuccessfulOutcome -> ChangeBookingPrePickupFragmentDirections.actionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(
                    true
                )
                is ActionOutcome.FailedOutcomeWithMessage -> NavDriverSideDirections.goToDriverSideErrorMessagePopup(
                    TextToDisplay.getStringFromTextToDisplay(it.messageToDisplay, resources) ?: return,
                    ""
                )
                is ActionOutcome.FailedOutcomeWithMessageAndTitle -> NavDriverSideDirections.goToDriverSideErrorMessagePopup(
                    TextToDisplay.getStringFromTextToDisplay(it.messageToDisplay, resources) ?: return,
                    getString(it.titleResId)
                )
                else -> return
            }

            navigateSafe(destinationDirections)
        }
    }

    /**
     * Loading is shown by the host activity rather than by this view.
     */
    private fun handleLoadingEvent(event: Event<Loading>) {
        event.getContentIfNotHandled()?.let {
            val activity = activity as DriverSideActivityContract
            activity.handleLoading(it)
        }
    }

    private fun handleScreenStateEvent(changeBookingScreenStateEvent: Event<ChangeBookingScreenState>) {
        changeBookingScreenStateEvent.getContentIfNotHandled()
            ?.let { screenState -> setChangeBookingScreenState(screenState) }
    }

    /**
     * The bundle always carries the intent secret, and carries the booking reference only when it
     * is non-null. If the fragment is detached and activity is null, the event is still consumed
     * but nothing is launched.
     */
    private fun handleStripeEvent(stripePaymentInfoEvent: Event<StripePaymentInfo>) {
        stripePaymentInfoEvent.getContentIfNotHandled()?.let { paymentInfo ->
            val bundle = Bundle()
            with(paymentInfo) {
                bundle.putString(
                    "paymentIntentSecret",
                    intentSecret
                )
                bookingRef?.let {
                    bundle.putString(
                        "hiyaBookingRef",
                        it
                    )
                }
            }
            activity?.let {
                val intent = Intent(it, StripeActivity::class.java)
                intent.putExtras(bundle)
                stripe3dsAuthentication.launch(intent)
            }
        }
    }

    /**
     * Undoes showLoadingOnPrimaryButton, re-enabling the pickup and drop-off bars that were locked
     * while a request ran.
     */
    private fun hideLoadingOnPrimaryButton() {
        binding.changeBookingPrePickupPickupBar.isEnabled = true
        binding.changeBookingPrePickupDropoff.isEnabled = true
        ButtonUtil.hideLoadingOnPurpleButton(
            binding.changeBookingPrePickupBottomButton,
            binding.changeBookingPrePickupPrimaryButtonLoading
        )
    }

    private fun onDropoffClick() {
        openEndDateSelector()
    }

    private fun onPaymentCardButtonClick() {
        navigateSafe(R.id.dest_payment_methods)
    }

    private fun onPickupClick() {
        openStartDateSelector()
    }

    /**
     * When pre-authorisation is required, this screen does not amend; it opens the confirmation
     * screen with false. Otherwise it locks the screen and calls amendBooking, and the result
     * returns through actionOutcomeEventLiveData or the Stripe event.
     */
    private fun onRequestExtensionClick() {
        if (viewModel.isPreAuthRequiredForBooking()) {
            val destinationDirections =
                ChangeBookingPrePickupFragmentDirections.actionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(
                    false
                )
            navigateSafe(destinationDirections)
        } else {
            showLoadingOnPrimaryButton()
            viewModel.amendBooking()
        }
    }

    private fun onTotalCostClick() {
        navigateSafe(R.id.dest_price_breakdown)
    }

    /**
     * Opens the picker on the end value the view model currently holds for the picker. A null
     * maximum or minimum leaves that side of the calendar open. The minimum is derived from the
     * start value currently held for the picker, so it follows any pending start change.
     */
    private fun openEndDateSelector() {

        val startDateInLocal = viewModel.getEndDateTimeForPicker()

        // Example: a month value of 3 (March) is passed as 2.
        val endDateSelector = DatePickerDialog.newInstance(
            EndDateSelectedListener(),
            startDateInLocal.year,
            startDateInLocal.monthValue - 1, // Pass month in range expected by date picker (0-11)
            startDateInLocal.dayOfMonth
        )

        //on cancel we want to reset user input
        endDateSelector.setOnCancelListener(EndDateTimeSelectionCancelListener())

        val maxEndDateTimeCalendar = viewModel.getMaxEndDateTime()?.convertToCalendar()
        maxEndDateTimeCalendar?.let {
            endDateSelector.maxDate = it
        }

        val minEndDateTimeCalendar =
            viewModel.getMinEndDateTime(viewModel.getStartDateTimeForPicker())?.convertToCalendar()
        minEndDateTimeCalendar?.let {
            endDateSelector.minDate = it
        }

        // Skips showing the dialog if the fragment has been detached, since parentFragmentManager
        // would throw then.
        if (isAdded) {
            endDateSelector.show(parentFragmentManager, "StartDatePickerDialog")
        }
    }

    /**
     * Reached only after an end date is chosen. The final argument gives a 24-hour clock, and
     * TimepickerUtil limits the choice using the business hours supplied by the view model.
     */
    private fun openEndTimeSelector() {

        val startDateInLocal = viewModel.getEndDateTimeForPicker()

        val endTimeSelector = TimePickerDialog.newInstance(
            EndTimeSelectedListener(),
            startDateInLocal.hour,
            startDateInLocal.minute,
            true
        )

        TimepickerUtil.addTimepickerSettingsForBusinessHours(
            endTimeSelector,
            viewModel.getBusinessHoursStartTime(),
            viewModel.getBusinessHoursEndTime()
        )

        //if cancelled, reset user input
        endTimeSelector.setOnCancelListener(EndDateTimeSelectionCancelListener())

        if (isAdded) {
            endTimeSelector.show(parentFragmentManager, "StartTimePickerDialog")
        }
    }

    /**
     * Mirrors openEndDateSelector for the start value, but its bounds come only from the view
     * model's start limits and do not depend on the end.
     */
    private fun openStartDateSelector() {

        val startDateInLocal = viewModel.getStartDateTimeForPicker()

        val endDateSelector = DatePickerDialog.newInstance(
            StartDateSelectedListener(),
            startDateInLocal.year,
            startDateInLocal.monthValue - 1, // Pass month in range expected by date picker (0-11)
            startDateInLocal.dayOfMonth
        )

        //on cancel we want to reset user input
        endDateSelector.setOnCancelListener(StartDateTimeSelectionCancelListener())

        val maxStartDateCalendar = viewModel.getMaxStartDateTime()?.convertToCalendar()
        maxStartDateCalendar?.let {
            endDateSelector.maxDate = it
        }

        val minStartDateCalendar = viewModel.getMinStartDateTime()?.convertToCalendar()
        minStartDateCalendar?.let {
            endDateSelector.minDate = it
        }

        if (isAdded) {
            endDateSelector.show(parentFragmentManager, "StartDatePickerDialog")
        }
    }

    /**
     * Reached only after a start date is chosen, with the same 24-hour clock and business-hours
     * limits as the end time picker.
     */
    private fun openStartTimeSelector() {

        val startDateInLocal = viewModel.getStartDateTimeForPicker()

        val endTimeSelector = TimePickerDialog.newInstance(
            StartTimeSelectedListener(),
            startDateInLocal.hour,
            startDateInLocal.minute,
            true
        )

        TimepickerUtil.addTimepickerSettingsForBusinessHours(
            endTimeSelector,
            viewModel.getBusinessHoursStartTime(),
            viewModel.getBusinessHoursEndTime()
        )

        //if cancelled, reset user input
        endTimeSelector.setOnCancelListener(StartDateTimeSelectionCancelListener())

        if (isAdded) {
            endTimeSelector.show(parentFragmentManager, "StartTimePickerDialog")
        }
    }

    /**
     * A null or blank URL shows the bundled drawable. Otherwise Glide loads the image into the
     * view with center cropping.
     */
    private fun setCarImage(imageUrl: String?) {
        if (!imageUrl.isNullOrBlank()) {
            Glide
                .with(this)
                .load(imageUrl)
                .centerCrop()
                .into(binding.changeBookingPrePickupVehicleCarImage)
        } else {
            binding.changeBookingPrePickupVehicleCarImage.setImageResource(R.drawable.bmw_back)
        }
    }

    /**
     * Base details describe the booking itself (vehicle and payment card), while
     * ChangeBookingScreenState describes the pending change. The two arrive through separate
     * LiveData.
     */
    private fun setChangeBookingScreenBaseDetails(changeBookingScreenBaseDetails: ChangeBookingScreenBaseDetails) {

        if (changeBookingScreenBaseDetails.hideBookingCostInfo) {
            binding.changeBookingPrePickupPaymentTitleGroup.visibility = View.GONE
        } else {
            binding.changeBookingPrePickupPaymentTitleGroup.visibility = View.VISIBLE
        }

        setPaymentCardSection(changeBookingScreenBaseDetails)

        binding.changeBookingPrePickupVehicleName.text =
            changeBookingScreenBaseDetails.vehicleTitle

        setCarImage(changeBookingScreenBaseDetails.vehicleImageUrl)
    }

    /**
     * The order matters here. updateWarningMessage may call updateScreenForError, which sets the
     * button text and disables the button; updateButtonState then overrides that with the state's
     * primaryButtonState, and both subtitles are written again afterwards. A null date gives an
     * empty subtitle.
     */
    private fun setChangeBookingScreenState(changeBookingScreenState: ChangeBookingScreenState) {

        updateWarningMessage(changeBookingScreenState)

        with(binding) {
            ButtonState.updateButtonState(
                changeBookingPrePickupBottomButton,
                changeBookingScreenState.primaryButtonState,
                resources
            )
        }

        setCostInformation(changeBookingScreenState)

        val startDate = changeBookingScreenState.updateStartDateTime?.format(
            dateTimeFormatter
        ) ?: ""
        binding.changeBookingPrePickupPickupBar.setSubtitleToHiyaNextBar(
            startDate,
            true
        )

        val endDate = changeBookingScreenState.updateEndDateTime?.format(
            dateTimeFormatter
        ) ?: ""
        binding.changeBookingPrePickupDropoff.setSubtitleToHiyaNextBar(
            endDate,
            true
        )

        setMileageAllowance(changeBookingScreenState.mileageAllowance)
    }

    /**
     * A null additionalCost hides the total-cost row. Otherwise the value is formatted into the
     * outstanding-fees string and the row is shown.
     */
    private fun setCostInformation(changeBookingScreenState: ChangeBookingScreenState) {
        if (changeBookingScreenState.additionalCost == null) {
            binding.changeBookingPrePickupTotalCost.visibility = View.GONE
        } else {
            binding.changeBookingPrePickupTotalCost.apply {
                setSubtitleToHiyaNextBar(
                    getString(
                        R.string.decline_booking_outstanding_fees,
                        changeBookingScreenState.additionalCost
                    )
                )
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called on every onViewCreated, because each new view binding needs its listeners set again.
     */
    private fun setListeners() {
        binding.changeBookingPrePickupPickupBar.setOnClickListener {
            onPickupClick()
        }
        binding.changeBookingPrePickupDropoff.setOnClickListener {
            onDropoffClick()
        }
        binding.changeBookingPrePickupPaymentCardButton.setOnClickListener {
            onPaymentCardButtonClick()
        }
        binding.changeBookingPrePickupTotalCost.setOnClickListener {
            onTotalCostClick()
        }
        binding.changeBookingPrePickupBottomButton.setOnClickListener {
            onRequestExtensionClick()
        }
    }

    /**
     * A limited allowance shows its milesPerDay value, the unlimited type shows the unlimited
     * text, and a null allowance or any other type shows the not-available text.
     */
    private fun setMileageAllowance(mileageAllowance: MileageAllowance?) {
        when (mileageAllowance) {
            is MileageAllowance.LimitedMileageAllowance -> {
                val mileageLimit = mileageAllowance.milesPerDay

                binding.changeBookingPrePickupMileageValue.text =
                    getString(
                        R.string.mileage_limited,
                        mileageLimit
                    )
            }
            is MileageAllowance.UnlimitedMileage -> binding.changeBookingPrePickupMileageValue.text =
                getString(R.string.mileage_unlimited)
            else -> binding.changeBookingPrePickupMileageValue.text =
                getString(R.string.mileage_na)
        }
    }

    /**
     * A null brand image clears the drawable so an earlier card's icon does not remain. The grey
     * text colour is applied only while a context is available.
     */
    private fun setPaymentCardSection(changeBookingScreenBaseDetails: ChangeBookingScreenBaseDetails) {
        if (changeBookingScreenBaseDetails.showPaymentCardInfo) {
            val imageRes = changeBookingScreenBaseDetails.paymentCardImageResId

            if (imageRes == null) {
                binding.changeBookingPrePickupCardBrand.setImageDrawable(null)
            } else {
                binding.changeBookingPrePickupCardBrand.setImageResource(imageRes)
            }

            binding.changeBookingPrePickupPaymentCardSubtitle.text =
                changeBookingScreenBaseDetails.paymentCardLast4Digits
            context?.let {
                val color = ContextCompat.getColor(it, R.color.hiya_grey)
                binding.changeBookingPrePickupPaymentCardSubtitle.setTextColor(color)
            }

            binding.changeBookingPrePickupPaymentCardGroup.visibility = View.VISIBLE
        } else {
            binding.changeBookingPrePickupPaymentCardGroup.visibility = View.GONE
        }
    }

    /**
     * Locks both date bars while amendBooking runs, so the dates cannot change while a request is
     * in flight.
     */
    private fun showLoadingOnPrimaryButton() {
        binding.changeBookingPrePickupPickupBar.isEnabled = false
        binding.changeBookingPrePickupDropoff.isEnabled = false
        ButtonUtil.showLoadingOnPurpleButton(
            binding.changeBookingPrePickupBottomButton,
            binding.changeBookingPrePickupPrimaryButtonLoading
        )
    }

    /**
     * Only pending values that are non-null overwrite the subtitles. In
     * setChangeBookingScreenState, the button changes made here are overridden straight away by
     * updateButtonState.
     */
    private fun updateScreenForError() {
        viewModel.getUpdateStartDateTime()?.let {
            val startDate = it.format(dateTimeFormatter) ?: ""
            binding.changeBookingPrePickupPickupBar.setSubtitleToHiyaNextBar(
                startDate,
                true
            )
        }

        viewModel.getUpdateEndDateTime()?.let {
            val endDate = it.format(dateTimeFormatter) ?: ""
            binding.changeBookingPrePickupDropoff.setSubtitleToHiyaNextBar(
                endDate,
                true
            )
        }

        binding.changeBookingPrePickupBottomButton.text = getString(R.string.request_extension)
        binding.changeBookingPrePickupBottomButton.isEnabled = false
    }

    /**
     * A null resolved message hides the warning. Any message switches the screen to its error
     * layout before showing the text.
     */
    private fun updateWarningMessage(changeBookingScreenState: ChangeBookingScreenState) {
        val message = TextToDisplay.getStringFromTextToDisplay(
            changeBookingScreenState.warningMessage,
            resources
        )

        if (message == null) {
            binding.changeBookingPrePickupWarningMessage.visibility = View.GONE
        } else {
            updateScreenForError()
            binding.changeBookingPrePickupWarningMessage.text = message
            binding.changeBookingPrePickupWarningMessage.visibility = View.VISIBLE
        }
    }

    /**
     * Adds 1 to turn the picker's 0–11 month back into 1–12 (2 becomes 3 for March), then goes
     * straight to the time picker, so choosing a date always leads to choosing a time.
     */
    private inner class StartDateSelectedListener :
        DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePickerDialog?, year: Int, month: Int, day: Int) {
            viewModel.updateQuoteStartDate(year, month + 1, day)
            openStartTimeSelector()
        }
    }

    /**
     * The seconds value s is ignored. Once the time is set, a new amendment quote is requested,
     * and its result comes back as a screen-state event.
     */
    private inner class StartTimeSelectedListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(dialog: TimePickerDialog?, h: Int, m: Int, s: Int) {
            viewModel.updateQuoteStartTime(
                mHour = h,
                mMinute = m
            )
            viewModel.fetchBookingQuoteForAmendment()
        }
    }

    /**
     * Attached to both the start date and start time dialogs, so cancelling the time picker after
     * a date was chosen still clears the pending start.
     */
    private inner class StartDateTimeSelectionCancelListener :
        DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            viewModel.clearUpdateStartTime()
        }
    }

    /**
     * Adds 1 to turn the picker's 0–11 month back into 1–12, then opens the end time picker.
     */
    private inner class EndDateSelectedListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePickerDialog?, year: Int, month: Int, day: Int) {
            viewModel.updateQuoteEndDate(year, month + 1, day)
            openEndTimeSelector()
        }
    }

    /**
     * The seconds value s is ignored. After the end time is stored, the same quote request as for
     * the start is made.
     */
    private inner class EndTimeSelectedListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(dialog: TimePickerDialog?, h: Int, m: Int, s: Int) {
            viewModel.updateQuoteEndTime(
                mHour = h,
                mMinute = m
            )
            viewModel.fetchBookingQuoteForAmendment()
        }
    }

    /**
     * Attached to both end dialogs; cancelling either one clears the pending end.
     */
    private inner class EndDateTimeSelectionCancelListener :
        DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            viewModel.clearUpdateEndTime()
        }
    }

    companion object {
        /**
         * The pattern gives a two-digit day, short month name, two-digit year and 24-hour time.
         * The month name follows the default locale.
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yy, HH:mm")
    }
}
