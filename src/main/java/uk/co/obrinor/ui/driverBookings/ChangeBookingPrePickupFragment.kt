/*
 * Lets a driver move the start and end of a booking before pickup and pay for the change. The date
 * and time pickers write the chosen values into the nav-graph-scoped DriverBookingViewModel, which
 * fetches an amendment quote. This screen then shows that quote as a cost, dates, mileage and the
 * state of the bottom button. Screen updates arrive as one-shot Events observed in onViewCreated,
 * while the driver's payment source comes from the activity-scoped DriverDetailsViewModel. The
 * bottom button either goes to the confirmation screen or asks the view model to amend, which may
 * emit a Stripe event that launches StripeActivity; that activity's result decides whether the
 * booking is marked amended.
 */
package uk.co.obrinor.ui.driverBookings

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navGraphViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentChangeBookingPrePickupBinding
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
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.payment.StripeActivity
import uk.co.obrinor.utilities.TimepickerUtil
import uk.co.obrinor.utilities.convertToCalendar
import uk.co.obrinor.utilities.convertToLocalDateTime
import uk.co.obrinor.utilities.reportException

/**
 * Hosts the amendment flow. binding is assigned in onCreateView, so every method that touches
 * views assumes the view has been created.
 */
class ChangeBookingPrePickupFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentChangeBookingPrePickupBinding

    /**
     * Scoped to the nested driver-booking graph, so any fragment that asks for the same graph id
     * gets this instance and its pending dates and quote. The instance lives until that graph
     * leaves the back stack.
     */
    private val bookingViewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) { defaultViewModelProviderFactory }
    /**
     * Activity-scoped, so the cached driver and their payment source are shared across screens of
     * the hosting activity.
     */
    private val userDetailsViewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val stripe3dsAuthentication =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            hideLoadingOnPrimaryButton()
            // The activity-level spinner is hidden whatever the result, so a cancelled or failed
            // authentication never leaves it showing.
            val loading = Loading(isLoading = Loading.LoadingStatus.HIDE)
            (activity as DriverSideActivityContract).handleLoading(loading)
            // Only result code 3837 marks the booking amended. Every other code, including a plain
            // cancel, leaves the booking as it was.
            if (result.resultCode == 3837) {
                // Payment was completed, so mark the booking as amended
                bookingViewModel.hiyaBooking?.let { hiyaBooking: HiyaBookingModel ->
                    bookingViewModel.onBookingAmended(
                        hiyaBooking,
                        false,
                    )
                }
            } else {
                // Re-enabled so the driver can retry after an unsuccessful authentication.
                binding.changeBookingPrePickupBottomButton.isEnabled = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this as the owner ties the callback to the fragment's lifecycle, so the
        // dispatcher drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // if back, clear updated dates
                bookingViewModel.updateStartDateTime = null
                bookingViewModel.updateEndDateTime = null
                bookingViewModel.amendmentQuote = null

                // The callback disables itself before re-dispatching, so the dispatcher skips it
                // and performs the default back navigation instead of calling this handler again
                // in a loop.
                if (isEnabled) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentChangeBookingPrePickupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers use viewLifecycleOwner so they detach when the view is destroyed. Errors
        // from both view models go to the same handler.
        bookingViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            this::handleErrorTextToDisplay,
        )
        bookingViewModel.amendmentQuoteLiveData.observe(
            viewLifecycleOwner,
            this::handleExtensionQuoteEvent,
        )
        bookingViewModel.amendmentResultEventLiveData.observe(
            viewLifecycleOwner,
            this::handleExtensionEvent,
        )
        bookingViewModel.stripe3dExtensionEventLiveData.observe(
            viewLifecycleOwner,
            this::handleStripeEvent,
        )
        bookingViewModel.loadingLiveData.observe(viewLifecycleOwner, this::handleLoadingEvent)
        bookingViewModel.bookingLiveData.observe(viewLifecycleOwner, this::handleBookingEvent)

        userDetailsViewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            handleLoading(loading = loading)
        }
        userDetailsViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            this::handleErrorTextToDisplay,
        )
        userDetailsViewModel.updatedUserLiveData.observe(
            viewLifecycleOwner,
            this::handleUserDetailsEvent,
        )
        // A cached driver is rendered at once. Otherwise a fetch is requested, and its result
        // arrives through updatedUserLiveData and handleUserDetailsEvent.
        val driverModel = userDetailsViewModel.getUser()
        if (driverModel == null) {
            userDetailsViewModel.getLatestUserDetails()
        } else {
            setDriverValues(driverModel)
        }

        // Without a loaded vehicle the booking is fetched, and the result arrives through
        // bookingLiveData and handleBookingEvent.
        val vehicle = bookingViewModel.hiyaBooking?.vehicle
        if (vehicle != null) {
            setVehicleDetails(vehicle)
        } else {
            bookingViewModel.fetchBooking()
        }

        // Renders whatever quote the shared view model already holds, so returning from a child
        // screen keeps the pending amendment. A null quote resets the screen to its default with
        // the button disabled.
        setAmendmentQuote(bookingViewModel.amendmentQuote)

        setListeners()
    }

    /**
     * Each Stripe event is consumed once. The intent secret always goes into the extras, while the
     * booking reference is added only when present. If the fragment has no activity, the event is
     * still consumed but nothing is launched.
     */
    private fun handleStripeEvent(paymentInfoEvent: Event<StripePaymentInfo>) {
        paymentInfoEvent.contentIfNotHandled?.run {
            val bundle = Bundle()
            bundle.putString(
                "paymentIntentSecret",
                this.intentSecret,
            )

            if (this.bookingRef != null) {
                bundle.putString("hiyaBookingRef", this.bookingRef)
            }

            activity?.also {
                val stripeIntent = Intent(it, StripeActivity::class.java)
                stripeIntent.putExtras(bundle)
                stripe3dsAuthentication.launch(stripeIntent)
            }
        }
    }

    /**
     * Acts only while resumed. Otherwise contentIfNotHandled is never read, so the event stays
     * unconsumed for a later observer. The Boolean payload becomes the confirmation screen's
     * instant-booking argument.
     */
    private fun handleExtensionEvent(booleanEvent: Event<Boolean>) {
        if (isResumed) {
            val event = booleanEvent.contentIfNotHandled
            event?.also { isInstantBooking ->
                hideLoadingOnPrimaryButton()
                val dir =
                    ChangeBookingPrePickupFragmentDirections.actionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(
                        isInstantBooking,
                    )
                navigateSafe(dir)
            }
        }
    }

    private fun handleExtensionQuoteEvent(quoteEvent: Event<HiyaBookingQuoteModel>) {
        quoteEvent.contentIfNotHandled?.also { this.setAmendmentQuote(it) }
    }

    /**
     * Picks one of three layouts. With no quote total, the cost is hidden and the button is
     * disabled. A no-charge driver gets an enabled default button and no cost. Otherwise the
     * formatted total is shown and embedded in the button text, worded for an instant-book or a
     * request vehicle. The warning is hidden first so a fresh quote clears an earlier error, and
     * dates and mileage are refreshed in every branch.
     */
    private fun setAmendmentQuote(quote: HiyaBookingQuoteModel?) {
        binding.changeBookingPrePickupWarningMessage.isVisible = false

        val cost = quote?.total
        if (cost == null) {
            // A zero total is written even though the bar is then hidden, so an earlier quote's
            // total cannot linger in it.
            val costString = getString(R.string.pound_quantity, 0.0)
            binding.changeBookingPrePickupTotalCost.setSubtitleToHiyaNextBar(costString)
            binding.changeBookingPrePickupTotalCost.isVisible = false
            binding.changeBookingPrePickupBottomButton.text =
                getString(R.string.booking_extension_request_extension_default)
            binding.changeBookingPrePickupBottomButton.isEnabled = false
        } else if (userDetailsViewModel.isNoChargeForBooking()) {
            binding.changeBookingPrePickupTotalCost.isVisible = false
            binding.changeBookingPrePickupPaymentTitleGroup.isVisible = false
            binding.changeBookingPrePickupBottomButton.text =
                getString(R.string.booking_extension_request_extension_default)
            binding.changeBookingPrePickupBottomButton.isEnabled = true
        } else {
            binding.changeBookingPrePickupPaymentTitleGroup.isVisible = true
            val costString = getString(R.string.pound_quantity, cost)
            binding.changeBookingPrePickupTotalCost.setSubtitleToHiyaNextBar(costString)
            binding.changeBookingPrePickupTotalCost.isVisible = true
            // A missing vehicle or flag falls back to the request wording.
            val isInstantBook = bookingViewModel.hiyaBooking?.vehicle?.instantBook ?: false
            val buttonString = if (isInstantBook) {
                R.string.booking_extension_request_extension_ib
            } else {
                R.string.booking_extension_request_extension
            }
            binding.changeBookingPrePickupBottomButton.text =
                getString(buttonString, costString)
            binding.changeBookingPrePickupBottomButton.isEnabled = true
        }

        updateDateTimeAndMileageOnScreen(quote)
    }

    /**
     * Only the vehicle section is refreshed. A booking event without a vehicle changes nothing on
     * screen.
     */
    private fun handleBookingEvent(bookingEvent: Event<HiyaBookingModel>) {
        bookingEvent.contentIfNotHandled?.run {
            this.vehicle?.also { setVehicleDetails(it) }
        }
    }

    /**
     * Reverses showLoadingOnPrimaryButton, re-enabling the date bars as well. INVISIBLE keeps the
     * spinner's layout space, so the button does not shift.
     */
    private fun hideLoadingOnPrimaryButton() {
        binding.changeBookingPrePickupPickupBar.isEnabled = true
        binding.changeBookingPrePickupDropoff.isEnabled = true
        binding.changeBookingPrePickupBottomButton.isEnabled = true
        binding.changeBookingPrePickupBottomButton.setIconTintResource(R.color.white)
        binding.changeBookingPrePickupPrimaryButtonLoading.visibility = View.INVISIBLE
    }

    /**
     * Takes a raw Loading from the user view model, while handleLoadingEvent below unwraps the
     * booking view model's one-shot Event first.
     */
    private fun handleLoading(loading: Loading) {
        (activity as DriverSideActivityContract).handleLoading(loading)
    }

    private fun handleLoadingEvent(loadingEvent: Event<Loading>) {
        loadingEvent.contentIfNotHandled?.run {
            (activity as DriverSideActivityContract).handleLoading(this)
        }
    }

    private fun handleUserDetailsEvent(resourceEvent: Event<HiyaUserModel>) {
        resourceEvent.contentIfNotHandled?.run {
            setDriverValues(this)
        }
    }

    /**
     * Runs only while resumed. The date bars are reverted and the button disabled before the
     * message is built. A literal message wins over a resource id. With primary "A" and secondary
     * "B", the warning reads "A", a newline, then "B". Without a primary message, no warning is
     * shown, but the screen is still reverted.
     */
    private fun handleErrorTextToDisplay(popupToDisplay: Event<PopupToDisplay>) {
        if (isResumed) {
            popupToDisplay.contentIfNotHandled?.also {
                updateScreenForError()
                val primaryString = it.primaryMessage?.message
                    ?: it.primaryMessage?.messageResourceId?.let { id ->
                        resources.getString(
                            id,
                        )
                    }
                val secondString = it.secondaryMessage?.message
                    ?: it.secondaryMessage?.messageResourceId?.let { id ->
                        resources.getString(
                            id,
                        )
                    }

                if (primaryString != null) {
                    val toDisplay = if (secondString != null) {
                        "$primaryString\n$secondString"
                    } else {
                        primaryString
                    }
                    showWarningMessage(toDisplay)
                }
            }
        }
    }

    private fun showWarningMessage(message: String) {
        binding.changeBookingPrePickupWarningMessage.text = message
        binding.changeBookingPrePickupWarningMessage.isVisible = true
    }

    /**
     * Wires each row and the bottom button to its handler. Called once per created view, because a
     * new binding needs new listeners.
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
     * Payment is required when the vehicle is not instant-book (an unknown vehicle counts as not
     * instant-book) and the driver pays by card. An instant-book vehicle with a card, or any
     * vehicle with invoice payment, skips the confirmation screen and amends directly. The outcome
     * then arrives through amendmentResultEventLiveData or a Stripe event.
     */
    private fun onRequestExtensionClick() {
        val requiresPayment =
            bookingViewModel.hiyaBooking?.vehicle?.instantBook != true &&
                userDetailsViewModel.getUser()?.paymentInfo?.paymentSource ==
                PaymentInfoModel.PaymentSource.CARD
        if (requiresPayment) {
            // In this branch nothing is amended here, and the confirmation screen is always told
            // the booking is not instant.
            val dir =
                ChangeBookingPrePickupFragmentDirections
                    .actionChangeBookingPrePickupFragmentToExtensionConfirmationFragment(false)
            navigateSafe(dir)
        } else {
            showLoadingOnPrimaryButton()
            bookingViewModel.amendBooking()
        }
    }

    private fun onTotalCostClick() {
        navigateSafe(R.id.action_changeBookingPrePickupFragment_to_priceBreakdownForExtendBookingFragment)
    }

    /**
     * The tap does nothing unless the booking's driver has a primary location with a postcode.
     */
    private fun onPaymentCardButtonClick() {
        val driver = bookingViewModel.hiyaBooking?.driver
        if (driver?.primaryLocation?.postcode != null) {
            navigateSafe(R.id.action_changeBookingPrePickupFragment_to_paymentCardForExtendBookingFragment)
        }
    }

    private fun onDropoffClick() {
        openEndDateSelector()
    }

    private fun onPickupClick() {
        openStartDateSelector()
    }

    /**
     * Disables the date bars along with the button, so the pending dates cannot change while the
     * amendment request runs.
     */
    private fun showLoadingOnPrimaryButton() {
        binding.changeBookingPrePickupPickupBar.isEnabled = false
        binding.changeBookingPrePickupDropoff.isEnabled = false
        binding.changeBookingPrePickupBottomButton.isEnabled = false
        binding.changeBookingPrePickupBottomButton.setIconTintResource(R.color.disabledGrey)
        binding.changeBookingPrePickupPrimaryButtonLoading.isVisible = true
    }

    /**
     * Invoice and no-charge drivers get no card row. Any other source, including missing payment
     * info, shows the payment title and card row. The last four digits are shown in body grey when
     * present, and the brand image is set from the payment info. setAmendmentQuote also toggles
     * the title group, so whichever runs last decides its visibility.
     */
    private fun setDriverValues(driverModel: HiyaUserModel) {
        when (driverModel.paymentInfo?.paymentSource) {
            PaymentInfoModel.PaymentSource.INVOICE, PaymentInfoModel.PaymentSource.NO_CHARGE -> binding.changeBookingPrePickupPaymentCardGroup.isVisible =
                false
            else -> {
                binding.changeBookingPrePickupPaymentTitleGroup.isVisible = true
                binding.changeBookingPrePickupPaymentCardGroup.isVisible = true
                driverModel.paymentInfo
                    ?.last4
                    ?.also {
                        binding.changeBookingPrePickupPaymentCardSubtitle.text = it
                        context?.resources?.also { resources ->
                            binding.changeBookingPrePickupPaymentCardSubtitle.setTextColor(
                                resources.getColor(R.color.bodyGrey),
                            )
                        }
                    }
                driverModel.paymentInfo?.also { updateCardImage(it) }
            }
        }
    }

    private fun updateCardImage(it: PaymentInfoModel) {
        val uri = it.getCardDrawableResId()
        binding.changeBookingPrePickupCardBrand.setImageResource(uri)
    }

    /**
     * The mileage row shows unless the vehicle's flag is explicitly false, so missing feature
     * flags count as showing it.
     */
    private fun setVehicleDetails(vehicle: HiyaVehicleModel) {
        run {
            binding.changeBookingPrePickupVehicleName.text = vehicle.title
            chooseCarPicture(vehicle.images)
            val showMileage = vehicle.featureFlags?.showMileageAllowanceOption
            when {
                showMileage == null || showMileage == true -> binding.changeBookingPrePickupMileageGroup.isVisible =
                    true
                showMileage == false -> binding.changeBookingPrePickupMileageGroup.isVisible =
                    false
            }
        }
    }

    /**
     * Prefers the image flagged primary and otherwise takes the first one. An empty small URL or
     * no images means the placeholder. A non-empty small URL leads to loading the mediumCropped
     * URL.
     */
    private fun chooseCarPicture(images: List<HiyaImagesModel>?) {
        if (!images.isNullOrEmpty()) {
            val imageModel = images.find { it.primary == true } ?: images[0]
            if (imageModel.small != "") {
                setCarImage(imageModel)
            } else {
                binding.changeBookingPrePickupVehicleCarImage
                    .setImageResource(R.drawable.placeholder_car_image)
            }
        } else {
            binding.changeBookingPrePickupVehicleCarImage
                .setImageResource(R.drawable.placeholder_car_image)
        }
    }

    /**
     * Nothing loads without a context. Glide shows the placeholder while loading and centre-crops
     * the result. Both listener methods return false, so Glide still performs its own target
     * update after each callback. On failure, the listener also sets the placeholder explicitly.
     */
    private fun setCarImage(imagesModel: HiyaImagesModel) {
        try {
            context?.also { ctx ->
                val requestBuilder =
                    Glide
                        .with(ctx)
                        .load(imagesModel.mediumCropped)
                        .apply(
                            RequestOptions()
                                .placeholder(
                                    R.drawable.placeholder_car_image,
                                )
                                .transform(
                                    CenterCrop(),
                                ),
                        )
                requestBuilder
                    .listener(
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                try {
                                    binding.changeBookingPrePickupVehicleCarImage
                                        .setImageResource(R.drawable.placeholder_car_image)
                                } catch (e: NullPointerException) {
                                    reportException(e)
                                }
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean = false
                        },
                    )
                    .into(binding.changeBookingPrePickupVehicleCarImage)
            }
        } catch (e: NullPointerException) {
            reportException(e)
        }
    }

    /**
     * The picker's month is zero-based while the view model takes one-based months, so picking
     * March gives monthOfYear 2, which is passed as 3. The quote is not fetched yet: the time
     * picker opens next, and the fetch waits for a chosen time.
     */
    private inner class StartDateSelectedListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePickerDialog?,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
        ) {
            bookingViewModel.updateQuoteStartDate(year, monthOfYear + 1, dayOfMonth)
            openStartTimeSelector()
        }
    }

    /**
     * The picker is seeded from the first value present: the in-picker holder, the confirmed
     * update, the booked start, then now. The year and day pass through unchanged, and the month
     * is shifted back to zero-based. Bounds are applied only when the view model provides them.
     * The isAdded check stops a dialog from being shown after the fragment has detached.
     */
    private fun openStartDateSelector() {
        val startDateTime =
            bookingViewModel.pickerUpdateStartDateTimeTempHolder
                ?: bookingViewModel.updateStartDateTime
                ?: bookingViewModel.hiyaBooking?.startsAt?.convertToLocalDateTime()
                ?: LocalDateTime.now()

        val picker =
            DatePickerDialog.newInstance(
                StartDateSelectedListener(),
                startDateTime.year,
                startDateTime.monthValue - 1,
                startDateTime.dayOfMonth,
            )

        picker.setOnCancelListener(StartDateTimeSelectionCancelListener())
        bookingViewModel.maxStartDateTime?.let {
            picker.maxDate = it.convertToCalendar()
        }
        bookingViewModel.minStartDateTime?.let {
            picker.minDate = it.convertToCalendar()
        }

        if (!isAdded) return

        picker.show(parentFragmentManager, "StartDatePickerDialog")
    }

    private fun openStartTimeSelector() {
        val startDateTime =
            bookingViewModel.pickerUpdateStartDateTimeTempHolder
                ?: bookingViewModel.updateStartDateTime
                ?: bookingViewModel.hiyaBooking?.startsAt?.convertToLocalDateTime()
                ?: LocalDateTime.now()

        // The final true selects a 24-hour clock. Business hours from the driver's details then
        // restrict the selectable times.
        val picker =
            TimePickerDialog.newInstance(
                StartTimeSelectedListener(),
                startDateTime.hour,
                startDateTime.minute,
                true,
            )

        val userStartTime = userDetailsViewModel.getBusinessHoursStartTime()
        val userEndTime = userDetailsViewModel.getBusinessHoursEndTime()

        TimepickerUtil.addTimepickerSettingsForBusinessHours(picker, userStartTime, userEndTime)

        // Cancelling the time picker also clears the start date already chosen in the date step.
        picker.setOnCancelListener(StartDateTimeSelectionCancelListener())

        if (!isAdded) return

        picker.show(parentFragmentManager, "StartTimePickerDialog")
    }

    /**
     * After storing the hour and minute, a quote fetch is started. The resulting quote comes back
     * through amendmentQuoteLiveData into setAmendmentQuote.
     */
    private inner class StartTimeSelectedListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(
            view: TimePickerDialog?,
            hourOfDay: Int,
            minute: Int,
            second: Int,
        ) {
            bookingViewModel.updateQuoteStartTime(hourOfDay, minute)
            bookingViewModel.fetchBookingQuoteForAmendment()
        }
    }

    /**
     * Shared by the start date and time pickers, so cancelling at either step discards the pending
     * start.
     */
    private inner class StartDateTimeSelectionCancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            // clear the pending start time
            bookingViewModel.clearUpdateStartTime()
        }
    }

    /**
     * Mirrors the start flow: converts the zero-based month, stores the date, then opens the end
     * time picker.
     */
    private inner class EndDateSelectedListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(
            view: DatePickerDialog?,
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
        ) {
            bookingViewModel.updateQuoteEndDate(year, monthOfYear + 1, dayOfMonth)
            openEndTimeSelector()
        }
    }

    /**
     * Seeded like the start picker but from the end values. The minimum end date is derived from
     * the current effective start, using the same fallback order, so the end cannot be picked
     * before a pending start.
     */
    private fun openEndDateSelector() {
        val endDateTime =
            bookingViewModel.pickerUpdateEndDateTimeTempHolder
                ?: bookingViewModel.updateEndDateTime
                ?: bookingViewModel.hiyaBooking?.endsAt?.convertToLocalDateTime()
                ?: LocalDateTime.now()

        val picker =
            DatePickerDialog.newInstance(
                EndDateSelectedListener(),
                endDateTime.year,
                endDateTime.monthValue - 1,
                endDateTime.dayOfMonth,
            )

        picker.setOnCancelListener(EndDateTimeSelectionCancelListener())

        bookingViewModel.maxEndDateTime?.let {
            picker.maxDate = it.convertToCalendar()
        }

        val startDateTime =
            bookingViewModel.pickerUpdateStartDateTimeTempHolder
                ?: bookingViewModel.updateStartDateTime
                ?: bookingViewModel.hiyaBooking?.startsAt?.convertToLocalDateTime()
                ?: LocalDateTime.now()

        bookingViewModel.getMinEndDateTime(
            startDateTime,
        )?.also {
            picker.minDate = it.convertToCalendar()
        }

        if (!isAdded) return

        picker.show(parentFragmentManager, "StartDatePickerDialog")
    }

    /**
     * Same seeding and business-hour rules as the start time picker, applied to the end value.
     */
    private fun openEndTimeSelector() {
        val endDateTime =
            bookingViewModel.pickerUpdateEndDateTimeTempHolder
                ?: bookingViewModel.updateEndDateTime
                ?: bookingViewModel.hiyaBooking?.endsAt?.convertToLocalDateTime()
                ?: LocalDateTime.now()

        val picker =
            TimePickerDialog.newInstance(
                EndTimeSelectedListener(),
                endDateTime.hour,
                endDateTime.minute,
                true,
            )

        val userStartTime = userDetailsViewModel.getBusinessHoursStartTime()
        val userEndTime = userDetailsViewModel.getBusinessHoursEndTime()

        TimepickerUtil.addTimepickerSettingsForBusinessHours(picker, userStartTime, userEndTime)

        picker.setOnCancelListener(EndDateTimeSelectionCancelListener())

        if (!isAdded) return

        picker.show(parentFragmentManager, "StartTimePickerDialog")
    }

    /**
     * Stores the end hour and minute, then fetches a fresh quote covering both pending times.
     */
    private inner class EndTimeSelectedListener : TimePickerDialog.OnTimeSetListener {
        override fun onTimeSet(
            view: TimePickerDialog?,
            hourOfDay: Int,
            minute: Int,
            second: Int,
        ) {
            bookingViewModel.updateQuoteEndTime(hourOfDay, minute)
            bookingViewModel.fetchBookingQuoteForAmendment()
        }
    }

    /**
     * Discards only the pending end value and leaves any pending start in place.
     */
    private inner class EndDateTimeSelectionCancelListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            bookingViewModel.clearUpdateEndTime()
        }
    }

    /**
     * Writes the confirmed update times back into the date bars. Where none exists, the bar keeps
     * its current text. The button is disabled so a failed quote cannot be submitted.
     */
    private fun updateScreenForError() {
        // revert dates to previous if error
        bookingViewModel.updateStartDateTime?.also {
            val dateString = it.format(dateTimeFormatter)
            binding.changeBookingPrePickupPickupBar.setSubtitleToHiyaNextBar(dateString, true)
        }

        bookingViewModel.updateEndDateTime?.also {
            val dateString = it.format(dateTimeFormatter)
            binding.changeBookingPrePickupDropoff.setSubtitleToHiyaNextBar(dateString, true)
        }

        binding.changeBookingPrePickupBottomButton.text =
            getString(
                R.string.booking_extension_request_extension_default,
            )
        binding.changeBookingPrePickupBottomButton.isEnabled = false
    }

    /**
     * Each bar shows the quote's time, else the booked time, else an empty subtitle. Mileage
     * prefers the quote's allowance and falls back to the view model's default.
     */
    @SuppressLint("StringFormatMatches")
    private fun updateDateTimeAndMileageOnScreen(quote: HiyaBookingQuoteModel?) {
        val startTime = quote?.startsAt?.convertToLocalDateTime()
            ?: bookingViewModel.hiyaBooking?.startsAt?.convertToLocalDateTime()

        binding.changeBookingPrePickupPickupBar.setSubtitleToHiyaNextBar(
            startTime?.format(dateTimeFormatter) ?: "",
            true,
        )

        val endTime = quote?.endsAt?.convertToLocalDateTime()
            ?: bookingViewModel.hiyaBooking?.endsAt?.convertToLocalDateTime()

        binding.changeBookingPrePickupDropoff.setSubtitleToHiyaNextBar(
            endTime?.format(dateTimeFormatter) ?: "",
            true,
        )

        val allowance = bookingViewModel.getMileageAllowanceForQuote(quote)
        setMileageAllowance(allowance ?: bookingViewModel.getMileageAllowance())
    }

    /**
     * A limited allowance shows miles per day, an unlimited one shows the unlimited text, and null
     * or any other type shows a dash.
     */
    @SuppressLint("StringFormatMatches")
    private fun setMileageAllowance(allowance: MileageAllowance?) {
        when (allowance) {
            is MileageAllowance.LimitedMileageAllowance -> binding.changeBookingPrePickupMileageValue.text =
                getString(
                    R.string.miles_amount,
                    allowance.milesPerDay,
                )
            is MileageAllowance.UnlimitedMileage ->
                binding.changeBookingPrePickupMileageValue.text =
                    getString(R.string.miles_unlimited)
            else -> binding.changeBookingPrePickupMileageValue.text = getString(R.string.dash)
        }
    }

    companion object {
        /**
         * Formats as two-digit day, abbreviated month, two-digit year, then a 24-hour time. Month
         * names follow the device's default locale, because ofPattern without a locale uses it.
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yy, HH:mm")
    }
}
