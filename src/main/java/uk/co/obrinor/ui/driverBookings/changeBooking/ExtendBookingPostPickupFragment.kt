/*
 * Lets a driver move the end of an already-started booking later and pay for the change. The new
 * end is chosen through a date dialog that chains into a time dialog. Each choice is written to
 * the nav-graph-scoped DriverBookingViewModel, which fetches a quote. The view model sends screen
 * state, base details, action outcomes and Stripe payment requests back through LiveData observed
 * here. A request either opens a confirmation screen or asks the view model to extend directly. A
 * 3DS check, when required, runs in StripeActivity, and its result completes the amendment.
 */
package uk.co.obrinor.ui.driverBookings.changeBooking

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.NavDriverSideDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentExtendBookingBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.PaymentInfoModel
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.driverBookings.DriverBookingViewModel
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.ButtonState
import uk.co.obrinor.ui.payment.StripeActivity
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.TimepickerUtil
import uk.co.obrinor.utilities.convertToCalendar
import uk.co.obrinor.utilities.convertToLocalDateTime

class ExtendBookingPostPickupFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentExtendBookingBinding
    /**
     * Scoped to the nested booking graph, so its state is shared with other destinations in that
     * graph and lasts while the graph is on the back stack.
     */
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Activity-scoped user details, read for the payment source and for the business hours that
     * limit the time picker.
     */
    private val userDetailsViewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val stripe3dsAuthentication =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // runs when returning from the Stripe 3DS check:
            // on success the booking is amended, otherwise the button is re-enabled
            hideLoadingOnPrimaryButton()
            val hostActivity = activity as DriverSideActivityContract
            // Clears the activity-level loading indicator as well as the button spinner, whatever
            // the outcome.
            hostActivity.handleLoading(Loading(status = Loading.LoadingStatus.HIDE))
            // Any other result code, including the user backing out of the check, re-enables the
            // request button so it can be retried.
            if (result.resultCode == StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY) {
                viewModel.getHiyaBooking()?.let {
                    // Uses the booking currently held by the view model; if it is null nothing is
                    // amended.
                    viewModel.onBookingAmended(updatedBooking = it, isForDialog = false)
                }
            } else {
                // when cancelled / failure
                this.binding.extendBookingBottomButton.isEnabled = true
            }
        }

    private fun onExtensionDateClick() {
        openEndDateSelector()
    }

    private fun onPaymentCardButtonClick() {
        navigateSafe(R.id.action_extendBookingFragment_to_updatePaymentCardFragment)
    }

    private fun onRequestExtensionClick() {
        // A null instantBook counts as not instant. A card payer on a non-instant vehicle goes to
        // the confirmation screen with false. Everyone else triggers the extension directly, and
        // its result comes back through the action outcome or Stripe events.
        if (viewModel.getHiyaBooking()?.vehicle?.instantBook != true
            && userDetailsViewModel.user?.paymentInfo?.getPaymentSource() == PaymentInfoModel.PaymentSource.CARD) {
            navigateSafe(ExtendBookingPostPickupFragmentDirections.actionExtendBookingFragmentToExtensionConfirmationFragment(false))
        } else {
            showLoadingOnPrimaryButton()
            viewModel.extendBooking()
        }
    }

    private fun onTotalCostClick() {
        navigateSafe(R.id.action_extendBookingFragment_to_bookingCostSummaryFragment)
    }

    private fun setListeners() {
        this.binding.extendBookingDropoff.setOnClickListener { onExtensionDateClick() }
        this.binding.extendBookingPaymentCardButton.setOnClickListener { onPaymentCardButtonClick() }
        this.binding.extendBookingTotalCost.setOnClickListener { onTotalCostClick() }
        this.binding.extendBookingBottomButton.setOnClickListener { onRequestExtensionClick() }
    }

    /**
     * A null or blank URL shows the bundled no-vehicle drawable instead of calling Glide.
     */
    private fun setCarImage(imageUrl: String?) =
        if (!imageUrl.isNullOrBlank()) {
            Glide
                .with(this)
                .load(imageUrl)
                .centerCrop()
                .into(this.binding.extendBookingVehicleCarImage)
        } else {
            this.binding.extendBookingVehicleCarImage.setImageResource(R.drawable.hiya_no_vehicle_image)
        }

    private fun setCostInformation(screenState: ChangeBookingScreenState) {
        // The cost row needs both a cost and no hide flag. For example, a present additionalCost
        // with hideAdditionalCostSection true still hides the row.
        if (screenState.additionalCost != null && !screenState.hideAdditionalCostSection) {
            val additionalCostStringToDisplay =
                getString(R.string.mob_booking_extension_cost, screenState.additionalCost)
            this.binding.extendBookingTotalCost.apply {
                setSubtitleToHiyaNextBar(additionalCostStringToDisplay)
                visibility = View.VISIBLE
            }
        } else {
            this.binding.extendBookingTotalCost.visibility = View.GONE
        }
    }

    private fun showLoadingOnPrimaryButton() {
        // Disabling the end-date row stops a new date being picked while a request is in flight.
        // hideLoadingOnPrimaryButton re-enables it when an outcome or Stripe result arrives.
        this.binding.extendBookingDropoff.isEnabled = false
        ButtonUtil.showLoadingOnPurpleButton(this.binding.extendBookingBottomButton, this.binding.extendBookingPrimaryButtonLoading)
    }

    private fun hideLoadingOnPrimaryButton() {
        this.binding.extendBookingDropoff.isEnabled = true
        ButtonUtil.hideLoadingOnPurpleButton(this.binding.extendBookingBottomButton, this.binding.extendBookingPrimaryButtonLoading)
    }

    private fun openEndDateSelector() {
        // The picker starts from the first available value: the in-progress pick, then the chosen
        // new end, then the booking's current end, and finally now.
        val dateToAddToPicker = viewModel.getPickerUpdateEndDateTimeTempHolder()
            ?: viewModel.getUpdateEndDateTime()
            ?: viewModel.getHiyaBooking()?.endsAt?.let { it.convertToLocalDateTime() }
            ?: LocalDateTime.now()
        val datePicker = DatePickerDialog.newInstance(
            EndDateSelectedListener(),
            dateToAddToPicker.year,
            dateToAddToPicker.monthValue.minus(1),
            dateToAddToPicker.dayOfMonth
        ).apply {
            setOnCancelListener(EndDateTimeSelectionCancelListener())
        }
        // set min and max dates

        viewModel.getMaxEndDateTime()?.let {
            it.convertToCalendar()
        }?.let { endTimeMax ->
            datePicker.maxDate = endTimeMax
        }

        // The minimum end is derived from the booking start, falling back to now when the start is
        // unknown.
        val startTimeMinLocalDateTime = viewModel.getHiyaBooking()?.startsAt?.let {
            it.convertToLocalDateTime()
        } ?: LocalDateTime.now()

        val endDateTimeMin = viewModel.getMinEndDateTime(startTimeMinLocalDateTime)
        endDateTimeMin?.let {
            it.convertToCalendar()
        }?.let { endTimeMin ->
            datePicker.minDate = endTimeMin
        }

        // parentFragmentManager throws when the fragment is not attached, so the dialog is skipped
        // in that case.
        if (!this.isAdded) { return }
        datePicker.show(
            parentFragmentManager,
            "StartDatePickerDialog"
        )
    }

    /**
     * Used by both the date and time dialogs. Cancelling either one clears the pending end time,
     * so picking a date and then cancelling the time discards the date too.
     */
    private inner class EndDateTimeSelectionCancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            viewModel.clearUpdateEndTime()
        }
    }

    private inner class EndDateSelectedListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePickerDialog?,
            year: Int, monthOfYear: Int, dayOfMonth: Int
        ) {
            // save data to viewmodel date
            viewModel.updateQuoteEndDate(
                mYear = year,
                mMonth = monthOfYear.plus(1),
                mDay = dayOfMonth,
            )
            // Chains straight into the time dialog, which seeds itself from the same fallback
            // order as the date dialog.
            openEndTimeSelector()
        }
    }

    private fun openEndTimeSelector() {
        val timeDateToAddToPicker = viewModel.getPickerUpdateEndDateTimeTempHolder()
            ?: viewModel.getUpdateEndDateTime()
            ?: viewModel.getHiyaBooking()?.endsAt?.let { (it).convertToLocalDateTime() }
            ?: LocalDateTime.now()
        // The final true puts the picker in 24-hour mode.
        val timePicker = TimePickerDialog.newInstance(
            EndTimeSelectedListener(),
            timeDateToAddToPicker.hour,
            timeDateToAddToPicker.minute,
            true
        )

        val startTime = userDetailsViewModel.getBusinessHoursStartTime()
        val endTime = userDetailsViewModel.getBusinessHoursEndTime()

        // Limits the selectable times to the business hours held in the user details.
        TimepickerUtil.addTimepickerSettingsForBusinessHours(
            timePicker,
            startTime,
            endTime
        )

        timePicker.setOnCancelListener(EndDateTimeSelectionCancelListener())
        if (!this.isAdded) { return }
        timePicker.show(parentFragmentManager, "StartTimePickerDialog")
    }

    private inner class EndTimeSelectedListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(
            view: TimePickerDialog,
            hourOfDay: Int,
            minute: Int,
            second: Int
        ) {
            // save data to viewmodel date
            viewModel.updateQuoteEndTime(
                mHour = hourOfDay,
                mMinute = minute
            )
            // A quote is requested only once both date and time are set, and its result returns as
            // a new screen state.
            viewModel.fetchBookingQuoteForExtension()
        }
    }

    private fun setChangeBookingScreenState(newState: ChangeBookingScreenState) {
        // The warning is applied before the button state and cost row. Its error branch changes
        // the same button.
        updateWarningMessage(newState)
        ButtonState.updateButtonState(
            this.binding.extendBookingBottomButton,
            newState.primaryButtonState,
            resources
        )
        setCostInformation(newState)
        // Shows the chosen end as two-digit day, short month, two-digit year and 24-hour time, or
        // a blank subtitle when no end is chosen.
        this.binding.extendBookingDropoff.setSubtitleToHiyaNextBar(
            newState.updateEndDateTime?.format(dateTimeFormatter) ?: "",
            highlightSubtitle = true
        )

        // setMileage info
        setMileageAllowanceState(newState)
    }

    /**
     * A warning that resolves to text switches the screen into error mode and shows the message. A
     * null warning hides the view.
     */
    private fun updateWarningMessage(newState: ChangeBookingScreenState) =
        TextToDisplay.getStringFromTextToDisplay(newState.warningMessage, resources)
            ?.let { warningMessage ->
                updateScreenForError()
                this.binding.extendBookingWarningMessage.apply {
                    text = warningMessage
                    visibility = View.VISIBLE
                }
            } ?: (this.binding.extendBookingWarningMessage.run { visibility = View.GONE })

    /**
     * Redraws the end-time subtitle from the view model rather than from the screen state, then
     * disables the button and swaps its label for the error text.
     */
    private fun updateScreenForError(): MaterialButton {
        binding.extendBookingDropoff.setSubtitleToHiyaNextBar(
            viewModel.getUpdateEndDateTime()?.format(dateTimeFormatter) ?: "",
            highlightSubtitle = true
        )

        return this.binding.extendBookingBottomButton.apply {
            text = getString(R.string.mob_quote_screen_cta_error)
            isEnabled = false
        }
    }

    /**
     * Base details cover the parts that do not depend on the chosen end time: the payment title,
     * the card row, the vehicle name and the vehicle image.
     */
    private fun setChangeBookingScreenBaseDetails(baseDetails: ChangeBookingScreenBaseDetails) {
        if (baseDetails.hideBookingCostInfo)
            binding.extendBookingPaymentTitleGroup.visibility = View.GONE
        else
            binding.extendBookingPaymentTitleGroup.visibility = View.VISIBLE
        setPaymentCardSection(baseDetails)
        binding.extendBookingVehicleName.text = baseDetails.vehicleTitle
        setCarImage(baseDetails.vehicleImageUrl)
    }

    /**
     * Limited allowances show their miles per day through a format string. Unlimited allowances
     * and a null or other allowance each get their own fixed text.
     */
    private fun setMileageAllowance(mileageAllowance: MileageAllowance?) {
        when (mileageAllowance) {
            is MileageAllowance.LimitedMileageAllowance -> {
                val mileageValue = mileageAllowance.milesPerDay
                binding.extendBookingMileageValue.text = getString(R.string.miles_amount, mileageValue)
            }
            is MileageAllowance.UnlimitedMileage ->
                binding.extendBookingMileageValue.text = getString(R.string.mob_change_bookings_iban_trip_mileage_unlimited_per_day)
            else ->
                binding.extendBookingMileageValue.text = getString(R.string.mob_basic_unlimited)
        }
    }

    private fun setMileageAllowanceState(screenState: ChangeBookingScreenState) {
        if (screenState.hideMileageAllowanceSection)
            binding.extendBookingMileageGroup.visibility = View.GONE
        else
            binding.extendBookingMileageGroup.visibility = View.VISIBLE
        setMileageAllowance(screenState.mileageAllowance)
    }

    private fun setPaymentCardSection(baseDetails: ChangeBookingScreenBaseDetails) {
        if (baseDetails.showPaymentCardInfo) {
            // A null resource id clears the icon so a previous card brand is not left showing.
            if (baseDetails.paymentCardImageResId == null)
                binding.extendBookingCardBrand.setImageDrawable(null)
            else
                binding.extendBookingCardBrand.setImageResource(baseDetails.paymentCardImageResId)

            binding.extendBookingPaymentCardSubtitle.text = baseDetails.paymentCardLast4Digits
            // The text colour is set only while a context is available.
            context?.let {
                binding.extendBookingPaymentCardSubtitle.setTextColor(ContextCompat.getColor(it, R.color.hiya_grey_dark))
            }
            binding.extendBookingPaymentCardGroup.visibility = View.VISIBLE
        } else {
            binding.extendBookingPaymentCardGroup.visibility = View.GONE
        }
    }

    private fun handleActionOutcomeEvent(event: Event<ActionOutcome>) {
        // A null result from the event ends handling here, before the button is touched.
        val outcome = event.getContentIfNotHandled() ?: return
        // The spinner is hidden even for outcomes that lead to no navigation.
        hideLoadingOnPrimaryButton()

        val direction = when (outcome) {
            is ActionOutcome.FailedOutcome -> {
                // Only the titled failure supplies its own title; every other failure uses the
                // generic error title.
                val title = if (outcome is ActionOutcome.FailedOutcomeWithMessageAndTitle) {
                    outcome.titleResId
                } else {
                    R.string.mob_basic_error
                }
                // Either message-bearing failure supplies text. A bare failure, or a message that
                // resolves to null, falls back to the generic quote error.
                val messageToDisplay = when (outcome) {
                    is ActionOutcome.FailedOutcomeWithMessageAndTitle -> outcome.messageToDisplay
                    is ActionOutcome.FailedOutcomeWithMessage -> outcome.messageToDisplay
                    else -> null
                }
                val message = TextToDisplay.getStringFromTextToDisplay(messageToDisplay, resources)
                    ?: getString(R.string.mob_quote_changed_error_generic)
                NavDriverSideDirections.goToDriverSideErrorMessagePopup(message, getString(title))
            }
            is ActionOutcome.SuccessfulOutcome -> {
                // true marks the confirmation as a completed extension; the card-payer path in
                // onRequestExtensionClick passes false.
                ExtendBookingPostPickupFragmentDirections.actionExtendBookingFragmentToExtensionConfirmationFragment(true)
            }
            else -> return
        }

        navigateSafe(direction)
    }

    private fun handleScreenStateEvent(event: Event<ChangeBookingScreenState>) {
        val outcome = event.getContentIfNotHandled() ?: return
        setChangeBookingScreenState(outcome)
    }

    private fun handleStripeEvent(event: Event<StripePaymentInfo>) {
        val data = event.getContentIfNotHandled() ?: return

        // StripeActivity reads these extras by key. The booking reference is added only when
        // present.
        val bundle = Bundle().apply {
            putString("paymentIntentSecret", data.intentSecret)
            data.bookingRef?.let { this.putString("hiyaBookingRef", it) }
        }

        // With no activity, nothing is launched and the button keeps its loading state.
        activity?.let {
            val intent = Intent(it, StripeActivity::class.java)
            intent.putExtras(bundle)
            stripe3dsAuthentication.launch(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded in favour of the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentExtendBookingBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added when it is recreated.
        viewModel.stripe3dExtensionEventLiveData.observe(viewLifecycleOwner, ::handleStripeEvent)

        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleActionOutcomeEvent)
        viewModel.changeBookingScreenStateLiveData.observe(viewLifecycleOwner, ::handleScreenStateEvent)
        viewModel.changeBookingScreenBaseDetailsLiveData.observe(viewLifecycleOwner, ::setChangeBookingScreenBaseDetails)

        // When both values already exist, for example on returning from another screen in the
        // graph, they are rendered directly. peekContent reads the state without consuming the
        // event. Otherwise the view model is asked to build the initial state.
        if (viewModel.changeBookingScreenStateLiveData.value?.peekContent() != null &&
            viewModel.changeBookingScreenBaseDetailsLiveData.value != null
        ) {
            setChangeBookingScreenState(viewModel.changeBookingScreenStateLiveData.value?.peekContent()!!)
            setChangeBookingScreenBaseDetails(viewModel.changeBookingScreenBaseDetailsLiveData.value!!)
        } else {
            viewModel.getInformationForInitialChangeBookingScreenState()
        }
        // Listeners are attached only after the first render has been arranged.
        setListeners()
    }

    /**
     * The formatter is shared by the state subtitle and the error-mode subtitle.
     */
    companion object {
        // for formatting the date chosen to display to the UI
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yy, HH:mm")
    }
}
