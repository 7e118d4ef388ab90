/*
 * Runs a driver's screen for one booking. It fetches and caches the booking and user, quotes and
 * submits date changes and extensions, accepts, declines and cancels bookings, posts reviews,
 * loads condition photos, runs a face check and drives the vehicle's quickstart box (connect,
 * lock, unlock, virtual-key refresh). Repository and quickstart calls are RxJava chains that run
 * on the io scheduler, are observed on the main thread and are held in one CompositeDisposable
 * that onCleared disposes. Inner observer classes write results back into the private fields and
 * publish them through LiveData, mostly wrapped in Event. Date edits collect in picker holders and
 * are promoted to the committed update times when a quote is fetched, and amendBooking submits the
 * stored quote's times. Most actions need setHiyaBookingRef first: without a ref they either do
 * nothing or post a generic error popup.
 */
package uk.co.obrinor.ui.driverBookings

import io.reactivex.Completable
import org.threeten.bp.DateTimeException
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.status.CommandResult
import app.status.OperationResult
import app.status.VirtualKey
import org.threeten.bp.LocalDateTime
import android.location.Address
import android.location.Location
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solraria.kaas.library.exception.ble.KaaSBleDisconnectedException
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import java.io.File
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import uk.co.obrinor.R
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.UserContactsLiveChatException
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.models.helpers.CoordinatesModel
import uk.co.obrinor.models.helpers.FaceRecResult
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.QuickstartAction
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.Success
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.requestModels.AddReviewFromDriverRequestModel
import uk.co.obrinor.models.requestModels.HiyaFaceRecRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.CurrentActiveBookingRepository
import uk.co.obrinor.repositories.FaceRecRepository
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.quickstart.QuickstartKaasActions
import uk.co.obrinor.ui.driverBookings.bookingScreen.AddressForDisplay
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingScreenState
import uk.co.obrinor.ui.driverBookings.bookingScreen.LocationSectionState
import uk.co.obrinor.ui.driverBookings.bookingScreen.QuickstartStatus
import uk.co.obrinor.ui.driverBookings.changeBooking.ChangeBookingScreenBaseDetails
import uk.co.obrinor.ui.driverBookings.changeBooking.ChangeBookingScreenState
import uk.co.obrinor.ui.payment.PaymentUtil
import uk.co.obrinor.ui.vehicleHandover.NavigationAction
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverType
import uk.co.obrinor.utilities.BookingRequestDateTimeUtil
import uk.co.obrinor.utilities.convertToLocalDateTime
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.convertToUkZonedDateTimeString

@Suppress("TooManyFunctions", "LargeClass", "StringLiteralDuplication")
class DriverBookingViewModel @Inject constructor(
    private val userRepository: ObrinorUserRepository,
    private val bookingsRepository: HiyaBookingsRepository,
    private val quickstartKaasActions: QuickstartKaasActions,
    private val currentActiveBookingRepository: CurrentActiveBookingRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val faceRecRepository: FaceRecRepository,
    private val appLogging: AppLogging
) : ViewModel() {

    /**
     * Every subscription started by this class is added here. Disposing it in onCleared stops
     * observers from writing to LiveData or starting follow-up calls after the owner is gone.
     */
    private var disposable = CompositeDisposable()
    /**
     * Cached driver account. It is set by setUser or by the user-fetch observers, and it feeds the
     * business-hours limits, the pre-auth check and the change-booking screen state. A null value
     * makes getInformationForInitialChangeBookingScreenState fetch it first.
     */
    private var user: HiyaUserModel? = null
    /**
     * Latest booking from the server, written only through setHiyaBooking so that the quickstart
     * ref and face-verification side effects run on every change, including clearLastBooking's
     * reset to null.
     */
    private var hiyaBooking: HiyaBookingModel? = null
    /**
     * Booking that is currently picked up and not returned. It is filled from local storage or by
     * setCurrentActiveBooking, and cleared by observers whenever a fresh booking turns out not to
     * be active.
     */
    private var currentActiveBooking: HiyaBookingModel? = null
    /**
     * Stored extra details used only while no online booking is loaded, to build the offline
     * screen state and location section.
     */
    private var currentActiveBookingExtraDetails: CurrentActiveBookingExtraDetails? = null
    /**
     * Chat thread id taken from each fresh booking that carries one. It keeps its last value when
     * a later booking has none, and clearLastBooking does not reset it.
     */
    private var messageThreadId: Long? = null
    /**
     * Last quote returned by a quote request. amendBooking submits this quote's start and end
     * rather than the committed update times, and bookingAmendedActions clears it after a
     * successful change.
     */
    private var amendmentQuote: HiyaBookingQuoteModel? = null
    /**
     * Committed start and end sent with quote requests. They are filled from the picker holders
     * when a quote is fetched, read by extendBooking and nulled once an amendment succeeds.
     */
    private var updateStartDateTime: LocalDateTime? = null
    private var updateEndDateTime: LocalDateTime? = null
    /**
     * In-progress picker edits. A null value means no picker edit is open, so the next update call
     * seeds it from the committed time or the booking. Both holders are cleared after every quote
     * fetch.
     */
    private var pickerUpdateStartDateTimeTempHolder: LocalDateTime? = null
    private var pickerUpdateEndDateTimeTempHolder: LocalDateTime? = null
    /**
     * Ref and state of a booking the server returned with a pending payment authorisation and an
     * intent secret. The ref replaces hiyaBookingRef once the authorisation is confirmed or the
     * amendment completes.
     */
    private var stripe3DHiyaBookingRef: String? = null
    private var stripe3DHiyaBookingState: HiyaBookingModel.HiyaBookingState? = null
    /**
     * Key for every booking request. Actions that call getBookingRefOrSendError post an error
     * popup when it is null, while the others silently skip.
     */
    private var hiyaBookingRef: String? = null
    /**
     * Only stored and returned here for the screen; nothing in this class reads it.
     */
    private var hasLocationPermissionsCheckRun = false
    /**
     * Copied into each KaasDisconnectionExtensionObserver at construction, so the dialog flag
     * survives the asynchronous disconnect that comes before bookingAmendedActions.
     */
    private var isAmendmentForDialog = false

    // Live data
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _errorMessageForDialogLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    private val _loadingLiveData = MutableLiveData<Event<Loading>>()
    private val _actionOutcomeEventLiveData = MutableLiveData<Event<ActionOutcome>>()
    private val _actionOutcomeForDialogEventLiveData = MutableLiveData<Event<ActionOutcome>>()
    private val _bookingLiveData = MutableLiveData<Event<HiyaBookingModel>>()
    private val _userEventLiveData = MutableLiveData<Event<HiyaUserModel>>()
    private val _stripe3dEventForFmacLiveData = MutableLiveData<Event<StripePaymentInfo>>()
    private val _stripe3dExtensionEventLiveData = MutableLiveData<Event<StripePaymentInfo>>()
    private val _stripe3dExtensionEventForDialogLiveData = MutableLiveData<Event<StripePaymentInfo>>()
    /**
     * Not wrapped in Event, so a new observer receives the latest location section again instead
     * of a consumed one-shot.
     */
    private val _locationSectionStateEventLiveData = MutableLiveData<LocationSectionState>()
    private val _addressForDisplayEventLiveData = MutableLiveData<Event<AddressForDisplay>>()
    /**
     * Starts as UnknownIfVehicleHasQuickstart. updateInitialQuickstartStatus only resolves the
     * status while it still holds this value, so later booking fetches cannot overwrite a live
     * connection state.
     */
    private val _quickstartStatusChangeLiveData =
        MutableLiveData<Event<QuickstartStatus>>(Event(QuickstartStatus.UnknownIfVehicleHasQuickstart))
    private val _pickupPhotosLiveData = MutableLiveData<Event<List<BookingImageModel>>>()
    private val _dropoffPhotosLiveData = MutableLiveData<Event<List<BookingImageModel>>>()
    private val _liveVerificationResultLiveData = MutableLiveData<Event<LiveVerificationResult>>()
    private val _changeBookingScreenStateLiveData = MutableLiveData<Event<ChangeBookingScreenState>>()
    /**
     * Base details and the main screen state are plain values rather than Events, so a view that
     * is re-created gets the current state on resubscribe.
     */
    private val _changeBookingScreenBaseDetailsLiveData =
        MutableLiveData<ChangeBookingScreenBaseDetails>()
    private val _driverBookingScreenStateLiveData = MutableLiveData<DriverBookingScreenState>()

    // Quickstart
    private var currentLocationSectionState: LocationSectionState? = null
    private var isCurrentActiveBooking = false
    private var hasFirstBookingBeenFetched = false
    /**
     * Drives whether a quickstart connection must ask the driver to verify on a new phone. See
     * PhoneSwapVerificationStatus and the two isUserVerificationRequired checks.
     */
    private var phoneSwapVerificationStatus = PhoneSwapVerificationStatus.NOT_REQUIRED_YET
    private var vehicleCurrentLocation: HiyaLocationModel? = null
    /**
     * Reset to true by clearLastBooking together with the other per-booking quickstart state.
     */
    private var retryUnlock = true
    private var retryLock = true
    private var attemptReconnectionInvalidAuthAppId = true
    private var attemptReconnectionKeyInvalidated = true
    private var attemptReconnectionAuthIssue = true
    private var attemptReconnectionVirtualKey = true
    /**
     * Counts command results per error kind. START_TIME_ERROR is retried while startTimeErrorCount
     * is below 16, END_TIME_ERROR triggers a key check only while endTimeErrorCount is 0, and
     * onBookingAmended resets both.
     */
    private var startTimeErrorCount = 0
    private var endTimeErrorCount = 0

    fun getHasLocationPermissionsCheckRun() = hasLocationPermissionsCheckRun
    fun getHasFirstBookingBeenFetched() = hasFirstBookingBeenFetched
    fun getHiyaBooking() = hiyaBooking
    val driverBookingScreenStateLiveData: LiveData<DriverBookingScreenState> get() =
        _driverBookingScreenStateLiveData
    val changeBookingScreenStateLiveData: LiveData<Event<ChangeBookingScreenState>> get() =
        _changeBookingScreenStateLiveData
    val changeBookingScreenBaseDetailsLiveData: LiveData<ChangeBookingScreenBaseDetails> get() =
        _changeBookingScreenBaseDetailsLiveData
    val liveVerificationResultLiveData: LiveData<Event<LiveVerificationResult>> get() =
        _liveVerificationResultLiveData
    val dropoffPhotosLiveData: LiveData<Event<List<BookingImageModel>>> get() = _dropoffPhotosLiveData
    val pickupPhotosLiveData: LiveData<Event<List<BookingImageModel>>> get() = _pickupPhotosLiveData
    val quickstartStatusChangeLiveData: LiveData<Event<QuickstartStatus>> get() =
        _quickstartStatusChangeLiveData
    val locationSectionStateEventLiveData: LiveData<LocationSectionState> get() =
        _locationSectionStateEventLiveData
    val addressForDisplayEventLiveData: LiveData<Event<AddressForDisplay>> get() = _addressForDisplayEventLiveData
    val userEventLiveData: LiveData<Event<HiyaUserModel>> get() = _userEventLiveData
    val bookingLiveData: LiveData<Event<HiyaBookingModel>> get() = _bookingLiveData
    val actionOutcomeEventForDialogLiveData: LiveData<Event<ActionOutcome>> get() =
        _actionOutcomeForDialogEventLiveData
    val actionOutcomeEventLiveData: LiveData<Event<ActionOutcome>> get() = _actionOutcomeEventLiveData
    val loadingLiveData: LiveData<Event<Loading>> get() = _loadingLiveData
    val toastMessageLiveData: LiveData<Event<TextToDisplay>> get() = _toastMessageLiveData
    val errorMessageForDialogLiveData: LiveData<Event<PopupToDisplay>> get() = _errorMessageForDialogLiveData
    val errorMessageLiveData: LiveData<Event<PopupToDisplay>> get() = _errorMessageLiveData
    val stripe3dEventForFmacLiveData: LiveData<Event<StripePaymentInfo>> get() = _stripe3dEventForFmacLiveData
    val stripe3dExtensionEventLiveData: LiveData<Event<StripePaymentInfo>> get() = _stripe3dExtensionEventLiveData
    val stripe3dExtensionEventForDialogLiveData: LiveData<Event<StripePaymentInfo>> get() =
        _stripe3dExtensionEventForDialogLiveData
    fun getPickerUpdateStartDateTimeTempHolder() = pickerUpdateStartDateTimeTempHolder
    fun getUpdateEndDateTime() = updateEndDateTime
    fun getUpdateStartDateTime() = updateStartDateTime
    fun getMessageThreadId() = messageThreadId
    fun setHasLocationPermissionsCheckRun(hasLocationPermissionsCheckRun: Boolean) {
        this.hasLocationPermissionsCheckRun = hasLocationPermissionsCheckRun
    }

    /**
     * Builds the change-booking screen in up to three steps: fetch the user if missing, then the
     * booking if missing, then post the initial state and base details. Each fetch observer
     * continues the same chain, so the state is posted only once both are cached.
     */
    fun getInformationForInitialChangeBookingScreenState() {
        if (user == null) {
            getUserDetailsForChangeBookingScreenState()
        } else {
            if (hiyaBooking == null) {
                getBookingDetailsForChangeBookingScreenState()
            } else {
                sendInitialChangeBookingScreenState()
                updateChangeBookingScreenBaseDetails()
            }
        }
    }

    fun getAmendmentQuote() = amendmentQuote

    fun setHiyaBookingRef(hiyaBookingRef: String?) {
        this.hiyaBookingRef = hiyaBookingRef
    }

    fun setUser(user: HiyaUserModel?) {
        this.user = user
    }

    fun getUser() = user

    /**
     * Both business-hours limits depend on the cached user, so they may differ before and after
     * getUserDetails has finished.
     */
    fun getBusinessHoursEndTime() = BookingRequestDateTimeUtil.getBusinessHoursEndTime(user)

    fun getBusinessHoursStartTime() = BookingRequestDateTimeUtil.getBusinessHoursStartTime(user)

    fun getCurrentActiveBookingExtraDetails(): CurrentActiveBookingExtraDetails? =
        currentActiveBookingExtraDetails

    fun getCurrentActiveBooking() = currentActiveBooking

    fun setCurrentActiveBooking(currentActiveBooking: HiyaBookingModel?) {
        this.currentActiveBooking = currentActiveBooking
    }

    fun setCurrentActiveBooking(isCurrentActiveBooking: Boolean) {
        this.isCurrentActiveBooking = isCurrentActiveBooking
    }

    fun isCurrentActiveBooking() = isCurrentActiveBooking

    fun setHasFirstBookingBeenFetched(hasFirstBookingBeenFetched: Boolean) {
        this.hasFirstBookingBeenFetched = hasFirstBookingBeenFetched
    }

    fun setAmendmentQuote(amendmentQuote: HiyaBookingQuoteModel?) {
        this.amendmentQuote = amendmentQuote
    }

    fun getPickerUpdateEndDateTimeTempHolder() = pickerUpdateEndDateTimeTempHolder

    fun getHiyaBookingRef(): String? {
        return hiyaBookingRef
    }

    fun setCurrentActiveBookingExtraDetails(
        currentActiveBookingExtraDetails: CurrentActiveBookingExtraDetails?
    ) {
        this.currentActiveBookingExtraDetails = currentActiveBookingExtraDetails
    }

    fun getMaxEndDateTime() = BookingRequestDateTimeUtil.getMaxEndDateTime()

    fun getMinEndDateTime(minStartTime: LocalDateTime? = null) =
        BookingRequestDateTimeUtil.getMinEndDateTime(minStartTime)

    fun getMaxStartDateTime(): LocalDateTime? {
        return BookingRequestDateTimeUtil.getMaxStartDateTime()
    }

    fun getMinStartDateTime() = BookingRequestDateTimeUtil.getMinStartDateTime(null)

    /**
     * The open picker value comes first, then the pending update, then the booking time, then the
     * LocalDateTime.now() fallback.
     */
    fun getStartDateTimeForPicker(): LocalDateTime {
        return pickerUpdateStartDateTimeTempHolder ?: updateStartDateTime
            ?: hiyaBooking?.startsAt?.convertToLocalDateTime() ?: LocalDateTime.now()
    }

    /**
     * Uses the same precedence as the start picker: open edit, then committed update, then booking
     * end, then now.
     */
    fun getEndDateTimeForPicker(): LocalDateTime {
        return pickerUpdateEndDateTimeTempHolder ?: updateEndDateTime
            ?: hiyaBooking?.endsAt?.convertToLocalDateTime() ?: LocalDateTime.now()
    }

    /**
     * Local copies allow smart casts. With no cached user or no booking, the method answers true,
     * so callers assume pre-auth is needed until both are loaded.
     */
    fun isPreAuthRequiredForBooking(): Boolean {
        val currentUser = user
        val booking = hiyaBooking
        if (currentUser != null && booking != null) {
            return PaymentUtil.isPreAuthRequiredForBooking(currentUser, booking)
        }
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the composite cancels every pending request and timer, including reconnection
        // and retry timers, so no observer runs after the ViewModel is cleared.
        disposable.dispose()
    }

    /**
     * Promotes only the side the driver actually edited. For example, if just the end picker was
     * used, updateEndDateTime takes the new value while updateStartDateTime keeps whatever it held
     * before, which may be null and is passed to the repository as-is.
     */
    fun fetchBookingQuoteForAmendment() {
        if (pickerUpdateStartDateTimeTempHolder != null) {
            updateStartDateTime =
                pickerUpdateStartDateTimeTempHolder ?: hiyaBooking?.startsAt?.convertToLocalDateTime()
        }
        if (pickerUpdateEndDateTimeTempHolder != null) {
            updateEndDateTime =
                pickerUpdateEndDateTimeTempHolder ?: hiyaBooking?.endsAt?.convertToLocalDateTime()
        }

        // Without a ref, the open edits are dropped and getBookingRefOrSendError has already
        // posted the error popup.
        val hiyabookingRefToSignal = getBookingRefOrSendError()
        if (hiyabookingRefToSignal == null) {
            pickerUpdateEndDateTimeTempHolder = null
            pickerUpdateStartDateTimeTempHolder = null
            return
        }

        // AmendmentQuoteObserver hides this loading indicator on both success and error.
        _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        val amendmentQuoteObserver = AmendmentQuoteObserver()
        disposable.add(amendmentQuoteObserver)
        bookingsRepository.getAmendmentQuote(
            bookingRef = hiyabookingRefToSignal,
            endDateTime = updateEndDateTime,
            startDateTime = updateStartDateTime
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(amendmentQuoteObserver)
        // The holders are cleared right after subscribing. Their values have already been copied
        // into the committed fields above, which the observer's error state reads back.
        pickerUpdateEndDateTimeTempHolder = null
        pickerUpdateStartDateTimeTempHolder = null
    }

    fun fetchBookingQuoteForExtension() {
        // Extensions change only the end, so no start is sent. Without an open end edit, the
        // booking's own end in UK time, or now, is used, and this overwrites any earlier committed
        // end.
        updateEndDateTime = pickerUpdateEndDateTimeTempHolder ?: getInitialEndDateTime()

        // The end holder is cleared on both paths, so a failed or started extension quote always
        // closes the edit.
        val uncheckedBookingRef = getBookingRefOrSendError()
        if (uncheckedBookingRef == null) {
            pickerUpdateEndDateTimeTempHolder = null
            return
        }

        _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        val amendmentQuoteObserver = AmendmentQuoteObserver()
        disposable.add(amendmentQuoteObserver)
        bookingsRepository.getAmendmentQuote(
            bookingRef = uncheckedBookingRef,
            endDateTime = updateEndDateTime
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(amendmentQuoteObserver)
        pickerUpdateEndDateTimeTempHolder = null
    }

    /**
     * Seeds the holder from the committed start, else the booking start in UK time, else now.
     * withYear, withMonth and withDayOfMonth run in that order: withMonth clamps an invalid day,
     * so a holder on day 31 moved to February becomes day 28 or 29, and a requested day 30 then
     * throws. On any exception the assignment is skipped and the holder keeps its previous value.
     */
    fun updateQuoteStartDate(mYear: Int, mMonth: Int, mDay: Int) {
        if (pickerUpdateStartDateTimeTempHolder == null) {
            pickerUpdateStartDateTimeTempHolder = updateStartDateTime ?: getInitialStartDateTime()
        }
        try {
            pickerUpdateStartDateTimeTempHolder =
                pickerUpdateStartDateTimeTempHolder?.withYear(mYear)?.withMonth(mMonth)
                    ?.withDayOfMonth(mDay)
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Seeded like the start date. Only hour and minute change, so seconds and nanoseconds stay as
     * seeded, for example from now.
     */
    fun updateQuoteStartTime(mHour: Int, mMinute: Int) {
        if (pickerUpdateStartDateTimeTempHolder == null) {
            pickerUpdateStartDateTimeTempHolder = updateStartDateTime ?: getInitialStartDateTime()
        }
        // Only DateTimeException is caught here. Other exceptions reach the caller.
        try {
            pickerUpdateStartDateTimeTempHolder =
                pickerUpdateStartDateTimeTempHolder?.withHour(mHour)?.withMinute(mMinute)
        } catch (b: DateTimeException) {
            reportException(b)
        }
    }

    /**
     * Same seeding, ordering and clamping as the start date, but based on the committed end or the
     * booking end.
     */
    fun updateQuoteEndDate(mYear: Int, mMonth: Int, mDay: Int) {
        if (pickerUpdateEndDateTimeTempHolder == null) {
            pickerUpdateEndDateTimeTempHolder = updateEndDateTime ?: getInitialEndDateTime()
        }
        try {
            pickerUpdateEndDateTimeTempHolder =
                pickerUpdateEndDateTimeTempHolder?.withYear(mYear)?.withMonth(mMonth)
                    ?.withDayOfMonth(mDay)
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Hour must be 0 to 23 and minute 0 to 59. Out-of-range values throw DateTimeException, which
     * is reported while the holder keeps its old value.
     */
    fun updateQuoteEndTime(mHour: Int, mMinute: Int) {
        if (pickerUpdateEndDateTimeTempHolder == null) {
            pickerUpdateEndDateTimeTempHolder = updateEndDateTime ?: getInitialEndDateTime()
        }
        try {
            pickerUpdateEndDateTimeTempHolder =
                pickerUpdateEndDateTimeTempHolder?.withHour(mHour)?.withMinute(mMinute)
        } catch (b: DateTimeException) {
            reportException(b)
        }
    }

    /**
     * Cancels an open picker edit without touching the committed update time.
     */
    fun clearUpdateStartTime() {
        pickerUpdateStartDateTimeTempHolder = null
    }

    fun clearUpdateEndTime() {
        pickerUpdateEndDateTimeTempHolder = null
    }

    /**
     * Silently does nothing without a ref. BookingActionObserver hides the loading indicator and
     * either starts a payment authorisation or refetches the booking.
     */
    fun acceptBookingRequest() {
        val bookingRef = hiyaBookingRef
        bookingRef?.let {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            val observer = BookingActionObserver()
            disposable.add(observer)
            bookingsRepository.acceptHiyaBooking(bookingRef)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    fun declineBookingRequest() {
        val bookingRef = hiyaBookingRef
        bookingRef?.let {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            val observer = BookingActionObserver()
            disposable.add(observer)
            // The second argument is passed as null; the repository decides what that means.
            bookingsRepository.declineHiyaBooking(bookingRef, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * isForPendingBooking only selects the success message in CancelBookingObserver. The cancel
     * request is the same either way.
     */
    fun cancelBookingRequest(isForPendingBooking: Boolean) {
        val bookingRef = hiyaBookingRef
        bookingRef?.let {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            val observer = CancelBookingObserver(isForPendingBooking)
            disposable.add(observer)
            bookingsRepository.cancelHiyaBooking(bookingRef)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Needs both a committed end time, converted to a UK-zoned string, and a ref. If either is
     * missing, a failed outcome goes to the dialog or screen stream chosen by isForDialog. When
     * the ref is the missing part, getBookingRefOrSendError also posts its own popup. No loading
     * indicator is shown on this path.
     */
    fun extendBooking(isForDialog: Boolean = false) {
        val uncheckedBookingRef = getBookingRefOrSendError()
        val uncheckedEndDateTime = updateEndDateTime?.convertToUkZonedDateTimeString()
        if (uncheckedEndDateTime != null && uncheckedBookingRef != null) {
            val observer = AmendBookingObserver(isForDialog)
            disposable.add(observer)
            bookingsRepository.createExtensionRequest(
                bookingRef = uncheckedBookingRef,
                endDateTime = uncheckedEndDateTime
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            val failedOutcome: ActionOutcome = ActionOutcome.FailedOutcomeWithMessage(
                messageToDisplay = TextToDisplay(messageResourceId = 2132017375)
            )
            if (isForDialog) {
                _actionOutcomeForDialogEventLiveData.postValue(Event(failedOutcome))
            } else {
                _actionOutcomeEventLiveData.postValue(Event(failedOutcome))
            }
        }
    }

    /**
     * Sends the start and end of the stored quote, not the committed update times. With no quote,
     * both dates are null and the request still goes out as long as a ref exists.
     */
    fun amendBooking(isForDialog: Boolean = false) {
        val amendmentQuoteForCheck = amendmentQuote
        val uncheckedStartDate = amendmentQuoteForCheck?.startsAt?.convertToLocalDateTime()
        val uncheckedEndDate = amendmentQuoteForCheck?.endsAt?.convertToLocalDateTime()

        val uncheckedBookingRef = getBookingRefOrSendError()
        if (uncheckedBookingRef != null) {
            val observer = AmendBookingObserver(isForDialog)
            disposable.add(observer)
            bookingsRepository.createAmendmentRequest(
                bookingRef = uncheckedBookingRef,
                endDateTime = uncheckedEndDate,
                startDateTime = uncheckedStartDate
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Returns null only when the vehicle's feature flag is explicitly false. A missing booking,
     * vehicle, flags object or flag value falls through to mileageAllowanceDetails, which also
     * yields null when there is no booking.
     */
    fun getMileageAllowance(): MileageAllowance? {
        return if (hiyaBooking != null &&
            hiyaBooking?.vehicle != null &&
            hiyaBooking?.vehicle?.featureFlags != null &&
            hiyaBooking?.vehicle?.featureFlags?.showMileageAllowanceOption == false
        ) {
            null
        } else {
            hiyaBooking?.mileageAllowanceDetails()
        }
    }

    /**
     * Test overload that ignores the vehicle flag and reads the allowance straight from the given
     * booking.
     */
    @VisibleForTesting
    fun getMileageAllowance(booking: HiyaBookingModel?): MileageAllowance? {
        return booking?.mileageAllowanceDetails()
    }

    fun addDriversReview(
        ownerRating: Int,
        vehicleRating: Int,
        obrinorRating: Int,
        comment: String?
    ) {
        val addReviewRequestModel =
            AddReviewFromDriverRequestModel(
                vehicleRating = vehicleRating,
                ownerRating = ownerRating,
                obrinorRating = obrinorRating,
                writtenReview = comment
            )
        addReview(requestModel = addReviewRequestModel)
    }

    /**
     * True if either the fetched booking or the stored current active booking has a quickstart
     * vehicle, so the offline path still reports quickstart.
     */
    fun isBookingQuickstart(): Boolean {
        return isQuickstart(hiyaBooking) || isQuickstart(currentActiveBooking)
    }

    @VisibleForTesting
    fun isQuickstart(booking: HiyaBookingModel?): Boolean {
        return booking?.vehicle?.isVehicleQuickstart() ?: false
    }

    /**
     * Every booking change goes through here. A booking with state 50 and a ref passes that ref to
     * the quickstart actions. A booking that explicitly does not need face verification marks
     * phone-swap verification as not required and tells the quickstart actions that verification
     * passed. A null booking triggers neither step.
     */
    private fun setHiyaBooking(hiyaBooking: HiyaBookingModel?) {
        this.hiyaBooking = hiyaBooking
        val ref = hiyaBooking?.ref
        if (hiyaBooking?.state == 50 && ref != null) {
            quickstartKaasActions.setHiyaBookingRef(ref)
        }
        if (hiyaBooking?.isFaceVerificationRequired() == false) {
            phoneSwapVerificationStatus = PhoneSwapVerificationStatus.NOT_REQUIRED_FOR_BOOKING
            quickstartKaasActions.onFaceVerificationPassed()
        }
    }

    fun setMessageThreadId(messageThreadId: Long?) {
        this.messageThreadId = messageThreadId
    }

    /**
     * Only the online booking state is built here. Offline states are built by the error and
     * local-storage observers.
     */
    private fun updateDriverBookingScreenState(updatedBooking: HiyaBookingModel) {
        val driverBookingScreenState: DriverBookingScreenState =
            DriverBookingScreenState.getScreenState(
                booking = updatedBooking
            )
        _driverBookingScreenStateLiveData.postValue(driverBookingScreenState)
    }

    fun setUpdateStartDateTime(updateStartDateTime: LocalDateTime?) {
        this.updateStartDateTime = updateStartDateTime
    }

    fun setUpdateEndDateTime(updateEndDateTime: LocalDateTime?) {
        this.updateEndDateTime = updateEndDateTime
    }

    fun setPickerUpdateStartDateTimeTempHolder(pickerUpdateStartDateTimeTempHolder: LocalDateTime?) {
        this.pickerUpdateStartDateTimeTempHolder = pickerUpdateStartDateTimeTempHolder
    }

    fun setPickerUpdateEndDateTimeTempHolder(pickerUpdateEndDateTimeTempHolder: LocalDateTime?) {
        this.pickerUpdateEndDateTimeTempHolder = pickerUpdateEndDateTimeTempHolder
    }

    /**
     * Either input may be null, for example before the user fetch has finished. The factory
     * receives those nulls unchanged.
     */
    fun updateChangeBookingScreenBaseDetails() {
        val baseDetails = ChangeBookingScreenBaseDetails.getChangeBookingScreenBaseDetails(
            user = user,
            vehicle = hiyaBooking?.vehicle
        )
        _changeBookingScreenBaseDetailsLiveData.postValue(baseDetails)
    }

    /**
     * Uses value, so it must be called on the main thread. The direct path connects at once and
     * honours allowUserVerification only while the verification status still calls for it. The
     * indirect path first asks whether the box is already connected, and
     * KaasCheckIfConnectedObserver then either confirms the connection or connects.
     */
    fun connectToQuickstart(
        action: QuickstartAction = QuickstartAction.CONNECT,
        runVirtualKeyCheck: Boolean = true,
        connectDirectly: Boolean = false,
        allowUserVerification: Boolean = false
    ) {
        _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.AttemptingConnection)

        // The quickstart actions keep their own booking ref, so it is refreshed before any
        // connection.
        hiyaBookingRef?.let {
            quickstartKaasActions.setHiyaBookingRef(it)
        }

        if (connectDirectly) {
            val kaasConnectionResultObserver = KaasConnectionResultObserver(
                runVirtualKeyCheckOnConnection = runVirtualKeyCheck,
                action = action
            )
            val allowUserVerificationUpdated = allowUserVerification &&
                isUserVerificationRequiredForNewVirtualKey()

            disposable.add(kaasConnectionResultObserver)
            quickstartKaasActions.connectToQuickstart(allowUserVerificationUpdated)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kaasConnectionResultObserver)
        } else {
            val kaasCheckIfConnectedObserver = KaasCheckIfConnectedObserver(action = action)
            checkIfQuickstartIsConnected(kaasCheckIfConnectedObserver)
        }
    }

    /**
     * Online overload: it always replaces the cached section, so a fresh booking wins over any
     * offline state.
     */
    private fun updateLocationSection(updatedBooking: HiyaBookingModel) {
        val locationSectionState = LocationSectionState.getLocationSectionState(updatedBooking)
        currentLocationSectionState = locationSectionState
        _locationSectionStateEventLiveData.postValue(locationSectionState)
    }

    /**
     * Offline overload: it only fills an empty section, so data from storage never overwrites a
     * section already built from a fresh booking.
     */
    private fun updateLocationSection(currentActiveBookingDetails: CurrentActiveBookingExtraDetails) {
        if (currentLocationSectionState != null) return
        val locationSectionState = LocationSectionState.getLocationSectionState(
            currentActiveBookingDetails
        )
        currentLocationSectionState = locationSectionState
        _locationSectionStateEventLiveData.postValue(locationSectionState)
    }

    /**
     * Booking end converted to UK zoned time and reduced to local time, falling back to now when
     * no booking or end time is known. This is the seed for end pickers and extension quotes.
     */
    private fun getInitialEndDateTime() =
        hiyaBooking?.endsAt?.convertToUkZonedDateTime()?.toLocalDateTime()
            ?: LocalDateTime.now()

    private fun getInitialStartDateTime() =
        hiyaBooking?.startsAt?.convertToUkZonedDateTime()?.toLocalDateTime()
            ?: LocalDateTime.now()

    /**
     * Reports an exception and posts the generic error popup when no ref is set, then returns the
     * ref either way, so callers only need a null check.
     */
    private fun getBookingRefOrSendError(): String? {
        if (hiyaBookingRef == null) {
            reportException(exception = HiyaExceptionWithMessage("no booking ref set"))
            sendErrorMessage(throwable = null, defaultErrorMsgInt = R.string.an_error_occurred)
        }
        return hiyaBookingRef
    }

    private fun addReview(
        requestModel: AddReviewFromDriverRequestModel
    ) {
        val bookingRef = hiyaBookingRef
        bookingRef?.let {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            val observer = AddReviewObserver()
            disposable.add(observer)
            bookingsRepository.addReviewFromDriver(bookingRef, requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Reads a Maybe from local storage. An empty result reaches
     * CurrentActiveBookingObserver.onComplete, which does nothing.
     */
    private fun fetchCurrentActiveBooking() {
        val currentActiveBookingObserver = CurrentActiveBookingObserver()
        disposable.add(currentActiveBookingObserver)

        currentActiveBookingRepository.getCurrentActiveBookingFromLocalStorage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(currentActiveBookingObserver)
    }

    private fun fetchUserDetails(observer: DisposableSingleObserver<HiyaUserModel>) {
        disposable.add(observer)

        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                observer
            )
    }

    private fun getBookingDetailsForChangeBookingScreenState() {
        val vehicleUpdateObserver = BookingDetailsForChangeBookingScreenStateObserver()
        fetchBookingDetails(vehicleUpdateObserver)
    }

    /**
     * Returns before adding the observer when there is no ref, so that observer is never
     * subscribed. The first-fetch flag is cleared on every fetch, which makes FetchBookingObserver
     * and FetchBookingTimer treat each request as a first fetch until a response or error arrives.
     */
    private fun fetchBookingDetails(observer: DisposableSingleObserver<HiyaBookingModel>) {
        val bookingRef = getBookingRefOrSendError() ?: return
        disposable.add(observer)
        hasFirstBookingBeenFetched = false
        bookingsRepository.getHiyaBookingDetails(bookingRef)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                observer
            )
    }

    /**
     * Loads the stored extra details used to build the offline screen when no online booking is
     * available.
     */
    private fun getCurrentActiveBookingForDetails() {
        val currentActiveBookingObserver = CurrentActiveBookingForDetailsObserver()
        disposable.add(currentActiveBookingObserver)
        currentActiveBookingRepository.getCurrentActiveBookingExtraDetailsFromLocalStorage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(currentActiveBookingObserver)
    }

    /**
     * Built from the cached booking, which may be null if this runs before a booking fetch
     * succeeded.
     */
    private fun sendInitialChangeBookingScreenState() {
        val screenState = ChangeBookingScreenState.getInitialScreenState(hiyaBooking)
        _changeBookingScreenStateLiveData.postValue(Event(screenState))
    }

    /**
     * Runs once an amendment or extension is accepted. It adopts the payment-authorisation ref if
     * one is pending, stores the new booking, clears committed times and the quote, and posts
     * success to the chosen stream. For an active quickstart booking it refreshes the virtual key
     * with a reconnect after the update. The payment state is cleared last.
     */
    private fun bookingAmendedActions(
        updatedBooking: HiyaBookingModel,
        isForDialog: Boolean
    ) {
        hiyaBookingRef = stripe3DHiyaBookingRef ?: updatedBooking.ref
        stripe3DHiyaBookingRef = null
        setHiyaBooking(updatedBooking)
        updateStartDateTime = null
        updateEndDateTime = null
        amendmentQuote = null

        val successOutcome = ActionOutcome.SuccessfulOutcomeWithNoMessage
        if (isForDialog) {
            _actionOutcomeForDialogEventLiveData.postValue(Event(successOutcome))
        } else {
            _actionOutcomeEventLiveData.postValue(Event(successOutcome))
        }
        if (isActiveBooking(updatedBooking) && updatedBooking.vehicle?.isVehicleQuickstart() == true) {
            updateKaasVirtualKey(true)
        }

        stripe3DHiyaBookingState = null
    }

    /**
     * Active means picked up, returned explicitly false and end time not passed. A null returned
     * flag counts as not active, while an unknown end time counts as not over.
     */
    @VisibleForTesting
    fun isActiveBooking(updatedBooking: HiyaBookingModel) = updatedBooking.pickedUp == true
        && updatedBooking.returned == false
        && !isBookingTimeOver(updatedBooking)

    /**
     * Instant-book, active quickstart bookings disconnect from the box first, and
     * bookingAmendedActions runs only after that disconnect finishes, so the refreshed key is used
     * on the next connection. The dialog flag goes through a field because the observer reads it
     * when constructed.
     */
    @VisibleForTesting
    fun onBookingAmended(updatedBooking: HiyaBookingModel, isForDialog: Boolean) {
        startTimeErrorCount = 0
        endTimeErrorCount = 0
        if (updatedBooking.vehicle?.instantBook == true &&
            isActiveBooking(updatedBooking) &&
            updatedBooking.vehicle?.isVehicleQuickstart() == true
        ) {
            isAmendmentForDialog = isForDialog
            val kaasDisconnectionExtensionObserver =
                KaasDisconnectionExtensionObserver(updatedBooking)
            disconnectFromQuickstartKaas(kaasDisconnectionExtensionObserver)
        } else {
            bookingAmendedActions(updatedBooking, isForDialog)
        }
    }

    /**
     * Marks the driver verified, so later connections skip verification, then connects directly
     * with a virtual-key check.
     */
    @VisibleForTesting
    fun onUserVerifiedForPhoneSwap() {
        phoneSwapVerificationStatus = PhoneSwapVerificationStatus.VERIFIED
        _quickstartStatusChangeLiveData.postValue(
            Event(QuickstartStatus.AttemptingConnection)
        )
        connectToQuickstart(connectDirectly = true)
    }

    /**
     * FAILED_VERIFICATION still counts as needing verification in both checks, so the next attempt
     * asks again.
     */
    @VisibleForTesting
    fun onUserFailedVerificationForPhoneSwap() {
        phoneSwapVerificationStatus = PhoneSwapVerificationStatus.FAILED_VERIFICATION
    }

    /**
     * Reports a UserContactsLiveChatException only when the booking says it is past its allowable
     * pickup time. Nothing is shown to the user.
     */
    fun reportAccmLogsIfActiveAccmBooking() {
        if (hiyaBooking?.isAfterAllowablePickupDateTime() == true) {
            reportException(
                exception = UserContactsLiveChatException()
            )
        }
    }

    // Lock/unlock
    private fun unlockCar() {
        // Sets the status on the main thread before the command starts. KaasUnlockObserver then
        // turns the result into success, retry or error statuses.
        _quickstartStatusChangeLiveData.value =
            Event(QuickstartStatus.AttemptingUnlockLockAction(R.string.unlocking_car))
        val kaasUnlockObserver = KaasUnlockObserver()
        disposable.add(kaasUnlockObserver)

        quickstartKaasActions.unlockCar()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(kaasUnlockObserver)
    }

    /**
     * Mirror of unlockCar with the lock message, and KaasLockObserver handles the result.
     */
    private fun lockCar() {
        _quickstartStatusChangeLiveData.value =
            Event(QuickstartStatus.AttemptingUnlockLockAction(R.string.locking_car))
        val kaasLockObserver = KaasLockObserver()
        disposable.add(kaasLockObserver)

        quickstartKaasActions.lockCar()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(kaasLockObserver)
    }

    /**
     * True only when the booking has both coordinates and Location.distanceTo, in metres, exceeds
     * 800. For example, a driver 1,200 m away gives true, while a booking with no stored
     * coordinates always gives false.
     */
    fun isDriverTooFarFromVehicle(lastLocation: Location) =
        hiyaBooking?.currentLocation?.latitude != null &&
            hiyaBooking?.currentLocation?.longitude != null &&
            convert(hiyaBooking?.currentLocation)?.let {
                it.distanceTo(lastLocation) >
                    MAX_DISTANCE_FOR_PICKUP_IN_METERS
            } == true

    /**
     * The primary message falls back to a generic failure text. The secondary message is the
     * display object's non-blank message, else the throwable's message only when there is no
     * display object, else null. For BLE connection timeouts, a state with retry disabled is
     * posted now and the enabled state is posted by a 120-second timer.
     */
    private fun showQuickstartError(
        isForConnection: Boolean = false,
        errorToDisplay: QuickstartErrorToDisplay?,
        error: Throwable?,
        shouldShowRetryButton: Boolean
    ) {
        val keyErrorPrimaryMessage = errorToDisplay?.primaryMessage ?: TextToDisplay(
            messageResourceId = R.string.car_control_failed_display_error
        )
        val title = errorToDisplay?.title
        val secondaryMessage = if (errorToDisplay?.secondaryMessage?.message?.isNotBlank() == true) {
            errorToDisplay.secondaryMessage.message
        } else if (error != null && errorToDisplay == null) {
            error.message
        } else null
        val keyErrorSecondaryMessage = TextToDisplay(message = secondaryMessage)

        val retryEnabledState =
            QuickstartStatus.FailedQuickstartAction(
                isConnectionFailure = isForConnection,
                titleTextToDisplay = title,
                primaryMessageTextToDisplay = keyErrorPrimaryMessage,
                secondaryMessageTextToDisplay = keyErrorSecondaryMessage,
                showRetryButton = shouldShowRetryButton,
                enableQuickstartButtons = true
            )

        if (QuickstartErrorToDisplay.isKaasBleConnectionTimeoutException(errorToDisplay)) {
            val retryDisabledState = QuickstartStatus.FailedQuickstartAction(
                isConnectionFailure = isForConnection,
                titleTextToDisplay = title,
                primaryMessageTextToDisplay = keyErrorPrimaryMessage,
                secondaryMessageTextToDisplay = keyErrorSecondaryMessage,
                showRetryButton = false,
                enableQuickstartButtons = false
            )
            enableRetryButtonAfterDelay(retryEnabledState)
            _quickstartStatusChangeLiveData.value = Event(retryDisabledState)
        } else {
            _quickstartStatusChangeLiveData.value = Event(retryEnabledState)
        }
    }

    /**
     * Uses the string form of the secondary TextToDisplay object as the reported message.
     */
    private fun reportCommandResultError(error: QuickstartErrorToDisplay) {
        val errorMessage = error.secondaryMessage.toString()
        reportException(HiyaExceptionWithMessage(errorMessage))
    }

    /**
     * After 120 seconds, on completion or error, the saved status with retry enabled is posted
     * again.
     */
    private fun enableRetryButtonAfterDelay(quickstartStatus: QuickstartStatus) {
        val delayObserver = EnableRetryButtonAfterDelayObserver(quickstartStatus)
        disposable.add(delayObserver)
        Completable.timer(
            120L, TimeUnit.SECONDS, Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(delayObserver)
    }

    /**
     * Asks the quickstart actions whether the given booking needs a new virtual key.
     * KaasVirtualKeyUpdateRequiredCheckObserver starts the update when it does.
     */
    private fun handleBookingForKeyUpdateCheck(updatedBooking: HiyaBookingModel) {
        val observer = KaasVirtualKeyUpdateRequiredCheckObserver()
        disposable.add(observer)
        quickstartKaasActions.checkIfVirtualKeyRequiresUpdate(updatedBooking)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    // Face Recognition end points
    fun convertImageForUpload(imageFile: File) {
        val defaultLoadingMsgInt = R.string.loading
        _loadingLiveData.postValue(
            Event(Loading(loadingMessage = TextToDisplay(messageResourceId = defaultLoadingMsgInt), status = Loading.LoadingStatus.SHOW))
        )
        val base64Observer = Base64ImageObserver()
        disposable.add(base64Observer)
        HiyaImageUtils.getBitmapCorrectlyOrientedSingle(imageFile)
            .subscribeOn(Schedulers.io())
            .flatMap { orientedBitmap ->
                HiyaImageUtils.getBase64FromBitmapSingle(orientedBitmap)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(base64Observer)
    }

    /**
     * A missing ref hides loading and reports an image processing failure, since no face check can
     * be submitted. The request is always labelled "pick-up".
     */
    private fun submitFaceRec(base64img: String) {
        val observer = FaceRecObserver()

        val hiyaBookingRef = getBookingRefOrSendError()
        if (hiyaBookingRef == null) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR)))
            return
        }

        val faceRecModel = HiyaFaceRecRequestModel(hiyaBookingRef, "pick-up", base64img)

        disposable.add(observer)
        faceRecRepository.submitFaceRec(faceRecModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Unlocks quickstart for face verification before publishing Success, so a screen reacting to
     * Success finds the quickstart side already updated.
     */
    private fun onFaceRecognitionPass() {
        _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
        quickstartKaasActions.onFaceVerificationPassed()
        _liveVerificationResultLiveData.postValue(Event(Success))
    }

    // Views
    fun getConditionPhotos() {
        fetchPickupPhotos()
        val booking = hiyaBooking
        if (booking?.returned == true) {
            fetchDropoffPhotos()
        }
    }

    private fun fetchPickupPhotos() {
        val hiyaBookingRef = hiyaBookingRef
        hiyaBookingRef?.let {
            val pickupPhotoObserver = PickupPhotosObserver()
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            disposable.add(pickupPhotoObserver)
            bookingsRepository.getPickupImages(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pickupPhotoObserver)
        }
    }

    private fun fetchDropoffPhotos() {
        hiyaBookingRef?.let {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            val dropoffImagesObserver = DropoffPhotosObserver()
            disposable.add(dropoffImagesObserver)
            bookingsRepository.getDropoffImages(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dropoffImagesObserver)
        }
    }

    fun getBookingDetails() {
        val vehicleUpdateObserver = FetchBookingObserver()
        fetchBookingDetails(vehicleUpdateObserver)
    }

    /**
     * Only resolves the status while it is still Unknown. A non-quickstart vehicle wins, then
     * bookingInProgress true gives BookingNotActive, then a quickstart vehicle gives
     * ReadyForConnection. A null vehicle makes both checks false, so the status stays Unknown. For
     * example, a quickstart vehicle with bookingInProgress false becomes ReadyForConnection, and
     * the second check below then asks the box whether it is connected.
     */
    private fun updateInitialQuickstartStatus(
        updatedBooking: HiyaBookingModel,
        bookingInProgress: Boolean
    ) {
        val isBookingQuickstart = updatedBooking.vehicle?.isVehicleQuickstart() == true
        val isVehicleNotQuickstart = updatedBooking.vehicle?.isVehicleQuickstart() == false
        val currentInitialStatus =
            _quickstartStatusChangeLiveData.value?.peekContent() as? QuickstartStatus
        if (currentInitialStatus == QuickstartStatus.UnknownIfVehicleHasQuickstart) {
            val updatedStatus = if (isVehicleNotQuickstart) {
                QuickstartStatus.VehicleDoesNotHaveQuickstart
            } else if (bookingInProgress) {
                QuickstartStatus.BookingNotActive
            } else if (isBookingQuickstart) {
                QuickstartStatus.ReadyForConnectionButConnectionStateUnknown
            } else {
                null
            }
            updatedStatus?.let {
                _quickstartStatusChangeLiveData.value = Event(updatedStatus)
            }
        }

        val currentStatus = _quickstartStatusChangeLiveData.value?.peekContent() as? QuickstartStatus
        if (currentStatus == QuickstartStatus.ReadyForConnectionButConnectionStateUnknown) {
            val connectionObserver = InitialConnectionStatusCheckObserver()
            checkIfQuickstartIsConnected(connectionObserver)
        }
    }

    /**
     * The first handover screen depends on the handover type and the cached booking, which may be
     * null.
     */
    fun getVehicleHandoverFirstScreenId(handoverType: VehicleHandoverType): Int {
        val firstScreen = NavigationAction.getFirstScreenOfFlow(handoverType, hiyaBooking)
        return NavigationAction.getVehicleHandoverFirstScreenId(firstScreen)
    }

    fun getBookingDetailsForVehicleHandover() {
        val currentActiveBookingObserver = VehicleHandoverBookingUpdateObserver()
        fetchBookingDetails(currentActiveBookingObserver)
    }

    /**
     * Builds the popup text from the throwable, or from the default resource when there is none or
     * it yields no text.
     */
    private fun sendErrorMessage(throwable: Throwable?, defaultErrorMsgInt: Int?) {
        val errorMessageToDisplay = TextToDisplay.getTextToDisplayFromError(
            throwable,
            defaultErrorMsgInt
        )
        _errorMessageLiveData.postValue(
            Event(
                PopupToDisplay(
                    primaryMessage = errorMessageToDisplay
                )
            )
        )
    }

    /**
     * Waits one second after a disconnect, then reconnects directly without a virtual-key check,
     * on completion and on error alike. Skipping the check avoids starting another key update
     * straight after the one that caused the disconnect.
     */
    private fun postDisconnectionForUpdatedVirtualKeyActions() {
        Completable.timer(
            1L, TimeUnit.SECONDS, Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable.add(it) }
            .subscribe(
                object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        connectToQuickstart(runVirtualKeyCheck = false, connectDirectly = true)
                    }

                    override fun onError(e: Throwable) {
                        connectToQuickstart(runVirtualKeyCheck = false, connectDirectly = true)
                    }
                }
            )
    }

    /**
     * A null answer from the booking counts as not over.
     */
    private fun isBookingTimeOver(updatedBooking: HiyaBookingModel): Boolean {
        val endDateTimeCheck = updatedBooking.isPastBookingEndDateTime()
        return endDateTimeCheck ?: false
    }

    private fun fetchBookingDetailsAfterBookingChange() {
        val detailsObserver = BookingDetailsOnBookingChangeObserver()
        fetchBookingDetails(detailsObserver)
    }

    /**
     * Both save methods do nothing without a booking. Their observers only log completion or
     * report failure.
     */
    private fun saveCurrentActiveBooking() {
        hiyaBooking?.let {
            val observer = UpdateCurrentActiveBookingObserver()
            disposable.add(observer)
            currentActiveBookingRepository
                .setCurrentActiveBookingToLocalStorage(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    private fun saveCurrentActiveBookingExtraDetails() {
        hiyaBooking?.let {
            val observer = UpdateCurrentActiveBookingExtraDetailsObserver()
            disposable.add(observer)
            currentActiveBookingRepository
                .setCurrentActiveBookingExtraDetailsToLocalStorage(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Resets per-booking state before another booking is shown. hiyaBookingRef, user,
     * messageThreadId, the LiveData values and pending subscriptions are left as they are.
     */
    fun clearLastBooking() {
        setHiyaBooking(null)
        currentLocationSectionState = null
        currentActiveBookingExtraDetails = null
        isCurrentActiveBooking = false
        hasFirstBookingBeenFetched = false
        amendmentQuote = null
        pickerUpdateEndDateTimeTempHolder = null
        updateEndDateTime = null
        pickerUpdateStartDateTimeTempHolder = null
        updateStartDateTime = null
        phoneSwapVerificationStatus = PhoneSwapVerificationStatus.NOT_REQUIRED_YET
        vehicleCurrentLocation = null
        retryUnlock = true
        retryLock = true
        attemptReconnectionInvalidAuthAppId = true
        attemptReconnectionKeyInvalidated = true
        attemptReconnectionAuthIssue = true
        attemptReconnectionVirtualKey = true
        stripe3DHiyaBookingRef = null
        stripe3DHiyaBookingState = null
    }

    /**
     * Gives the network fetch one second. If no fetch has finished by then and the booking is
     * flagged as current active, the stored copy is loaded so the offline screen can appear.
     */
    fun firstCheckForCurrentActiveBooking() {
        val fetchBookingTimer = FetchBookingTimer()
        disposable.add(fetchBookingTimer)
        Completable.timer(1L, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(fetchBookingTimer)
    }

    /**
     * After payment authorisation, the pending ref becomes the main ref, so the refetch below
     * loads the booking that needed authorisation.
     */
    fun onDriverOfferWithStripe3dAuthConfirmed() {
        stripe3DHiyaBookingRef?.let {
            hiyaBookingRef = it
            stripe3DHiyaBookingRef = null
        }
        getBookingDetails()
        stripe3DHiyaBookingState = null
    }

    /**
     * The booking is stored first, because the screen-state, location and extension helpers read
     * hiyaBooking rather than the argument.
     */
    private fun updateForFreshBookingDetails(updatedBooking: HiyaBookingModel) {
        setHiyaBooking(updatedBooking)
        updatedBooking.messageThreadId?.let {
            messageThreadId = it.toLong()
        }
        _bookingLiveData.postValue(Event(updatedBooking))
        updateLocationSection(updatedBooking)
        updateDriverBookingScreenState(updatedBooking)

        updateCurrentActiveBookingIfExtendedOutsideOfApp()
    }

    /**
     * Stops when the state is null or 50. Otherwise a non-blank supersededBy ref means another
     * booking replaced this one, and that booking is fetched and adopted by
     * ExtendedBookingObserver.
     */
    private fun updateCurrentActiveBookingIfExtendedOutsideOfApp() {
        if (hiyaBooking?.state == null) return
        if (hiyaBooking?.state == 50) return
        if (!hiyaBooking?.supersededBy.isNullOrBlank()) {
            hiyaBooking?.supersededBy?.let {
                fetchBookingExtension(it)
            }
        }
    }

    /**
     * Allowed once per amendment cycle, because handleCommandResult requires endTimeErrorCount
     * below 1. It refetches the booking to see whether a new key is needed.
     */
    private fun handleKaasEndTimeError() {
        endTimeErrorCount++
        _quickstartStatusChangeLiveData.value =
            Event(QuickstartStatus.AwaitingCheckForNewVirtualKey)
        checkIfVirtualKeyUpdateRequired()
    }

    /**
     * Each START_TIME_ERROR retries the same command after three seconds. The retry text is shown
     * only when the count reaches 4. handleCommandResult allows this while the count is below 16,
     * so counts 0 to 15 retry, giving 16 retries, and the next error is displayed.
     */
    private fun retryActionForKaasStartTimeErrorBug(action: QuickstartAction) {
        startTimeErrorCount++
        if (startTimeErrorCount == 4) {
            _quickstartStatusChangeLiveData.value =
                Event(QuickstartStatus.AttemptingUnlockLockAction(R.string.retrying_car_action))
        }
        val retryTimer = object : DisposableCompletableObserver() {
            override fun onComplete() {
                // CONNECT has no command to repeat, so the timer just ends.
                when (action) {
                    QuickstartAction.UNLOCK -> unlockCar()
                    QuickstartAction.LOCK -> lockCar()
                    QuickstartAction.CONNECT -> {}
                }
            }

            override fun onError(e: Throwable) {
                reportException(e)
            }
        }
        disposable.add(retryTimer)
        Completable.timer(3L, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(retryTimer)
    }

    /**
     * NOT_REQUIRED_YET counts here, so a new virtual key may prompt for verification.
     * NOT_REQUIRED_FOR_BOOKING and VERIFIED do not.
     */
    private fun isUserVerificationRequiredForNewVirtualKey(): Boolean {
        return phoneSwapVerificationStatus == PhoneSwapVerificationStatus.NOT_REQUIRED_YET ||
            phoneSwapVerificationStatus == PhoneSwapVerificationStatus.REQUIRED_NOT_VERIFIED ||
            phoneSwapVerificationStatus == PhoneSwapVerificationStatus.FAILED_VERIFICATION
    }

    /**
     * Narrower than the new-key check: NOT_REQUIRED_YET is excluded until an error promotes it to
     * REQUIRED_NOT_VERIFIED.
     */
    private fun isUserVerificationRequiredForThisConnectionAttempt(): Boolean {
        return phoneSwapVerificationStatus == PhoneSwapVerificationStatus.REQUIRED_NOT_VERIFIED ||
            phoneSwapVerificationStatus == PhoneSwapVerificationStatus.FAILED_VERIFICATION
    }

    /**
     * Retries by checking the connection first. Verification is allowed only while the status
     * still calls for it.
     */
    fun onRetryConnectionRequested() {
        connectToQuickstart(QuickstartAction.CONNECT, allowUserVerification = isUserVerificationRequiredForNewVirtualKey())
    }

    private fun getUserDetailsForChangeBookingScreenState() {
        val userDetailsObserver = UserDetailsForChangeBookingScreenStateObserver()
        fetchUserDetails(userDetailsObserver)
    }

    /**
     * Fetches the booking named by supersededBy. The ref is passed through without the missing-ref
     * check.
     */
    private fun fetchBookingExtension(uncheckedBookingRef: String) {
        val observer = ExtendedBookingObserver()
        disposable.add(observer)
        bookingsRepository.getHiyaBookingDetails(uncheckedBookingRef)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Refetches the booking before any key check. CheckForExtensionObserver either follows a
     * superseding booking or asks whether the key needs updating.
     */
    private fun checkIfVirtualKeyUpdateRequired() {
        val uncheckedBookingRef = getBookingRefOrSendError()
        if (uncheckedBookingRef == null) return
        val observer = CheckForExtensionObserver()
        disposable.add(observer)
        bookingsRepository.getHiyaBookingDetails(uncheckedBookingRef)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The ref is refreshed first so the new key matches the current booking. shouldConnectIfNeeded
     * selects the observer's reconnect path instead of its disconnect path.
     */
    private fun updateKaasVirtualKey(shouldConnectIfNeeded: Boolean = false) {
        hiyaBookingRef?.let {
            quickstartKaasActions.setHiyaBookingRef(it)
        }

        val kaasUpdateVirtualKeyObserver = KaasUpdateVirtualKeyObserver(hasBeenDisconnected = shouldConnectIfNeeded)
        disposable.add(kaasUpdateVirtualKeyObserver)

        quickstartKaasActions.updateVirtualKey()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(kaasUpdateVirtualKeyObserver)
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun disconnectFromQuickstartKaas(observer: DisposableSingleObserver<Boolean>) {
        // Disconnecting is shown at once. The observer passed in decides what follows, either
        // applying an amendment or reconnecting.
        _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.Disconnecting)
        disposable.add(observer)
        quickstartKaasActions.disconnectFromQuickstart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun checkIfQuickstartIsConnected(observer: DisposableSingleObserver<Boolean>) {
        disposable.add(observer)
        quickstartKaasActions.isDeviceConnected()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * A connection started after a connectivity check always runs the virtual-key check and asks
     * for verification when a new key may need it.
     */
    private fun attemptConnectionToKaasQuickstartBox(action: QuickstartAction) {
        _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.AttemptingConnection)

        val kaasConnectionResultObserver = KaasConnectionResultObserver(
            runVirtualKeyCheckOnConnection = true,
            action = action
        )

        disposable.add(kaasConnectionResultObserver)
        quickstartKaasActions.connectToQuickstart(isUserVerificationRequiredForNewVirtualKey())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(kaasConnectionResultObserver)
    }

    /**
     * Connected carries true only for CONNECT. For LOCK and UNLOCK, the command that follows
     * immediately posts its own status.
     */
    private fun onConfirmationOfQuickstartConnection(action: QuickstartAction) {
        val didIntentRequirePostConnectionCommand = action == QuickstartAction.CONNECT
        val didIntentRequirePostConnectionCommandValue = true && didIntentRequirePostConnectionCommand
        _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.Connected(didIntentRequirePostConnectionCommandValue))
        when (action) {
            QuickstartAction.CONNECT -> { // no further steps required for connection
            }
            QuickstartAction.LOCK -> {
                lockCar() // lockCar() leads to a new status
            }
            QuickstartAction.UNLOCK -> {
                unlockCar() // unlockCar() leads to a new status
            }
        }
    }

    /**
     * Status and any command come first. The key check then refetches the booking in the
     * background.
     */
    private fun onQuickstartConnectionMade(
        action: QuickstartAction,
        runVirtualKeyCheck: Boolean
    ) {
        onConfirmationOfQuickstartConnection(action)
        if (runVirtualKeyCheck) {
            checkIfVirtualKeyUpdateRequired()
        }
    }

    fun onRequestForQuickstartAction(action: QuickstartAction) {
        hiyaBookingRef?.let {
            quickstartKaasActions.setHiyaBookingRef(it)
        }
        val kaasCheckIfConnectedObserver = KaasCheckIfConnectedObserver(action)
        checkIfQuickstartIsConnected(kaasCheckIfConnectedObserver)
    }

    /**
     * Retry is offered unless the display object explicitly disables it. Only a non-null throwable
     * is reported and logged.
     */
    private fun reportAndDisplayQuickstartErrors(
        isForConnection: Boolean = false,
        error: Throwable?,
        errorToDisplay: QuickstartErrorToDisplay?
    ) {
        showQuickstartError(isForConnection, errorToDisplay, error, errorToDisplay?.showRetryButton ?: true)
        error?.let {
            reportException(it)
            reportQuickstartErrorMessageToCrashlytics(errorToDisplay, it)
        }
    }

    /**
     * Prefers the display object's secondary message over the throwable's message and keeps at
     * most the first 38 characters.
     */
    private fun reportQuickstartErrorMessageToCrashlytics(
        errorToDisplay: QuickstartErrorToDisplay?,
        error: Throwable
    ) {
        val errorMessage = errorToDisplay?.secondaryMessage?.message ?: error.message
        errorMessage?.let {
            appLogging.logMessageForCrashlytics(it.take(38))
        }
    }

    /**
     * Maps the throwable to a display object through the quickstart actions. A null error leads to
     * the generic message with no report.
     */
    private fun reportAndDisplayKaasError(
        isForConnection: Boolean = false,
        error: Throwable?
    ) {
        val errorToDisplay = error?.let {
            quickstartKaasActions.getKaasErrorMessage(it)
        }
        reportAndDisplayQuickstartErrors(isForConnection, error, errorToDisplay)
    }

    /**
     * Command results have no throwable, so the secondary text comes only from the mapped display
     * object, and reporting happens only when one exists.
     */
    private fun reportAndDisplayKaasFailedCommandResult(commandResult: CommandResult) {
        val errorToDisplay = quickstartKaasActions.getCommandResultErrorMessage(commandResult)
        showQuickstartError(
            isForConnection = false,
            errorToDisplay = errorToDisplay,
            error = null,
            shouldShowRetryButton = errorToDisplay?.showRetryButton ?: true
        )
        errorToDisplay?.let {
            reportCommandResultError(it)
        }
    }

    /**
     * Errors the quickstart actions consider recoverable reconnect and rerun the action with a key
     * check. Anything else is shown and reported.
     */
    private fun handleKaasCommandResultError(e: Throwable, action: QuickstartAction) {
        if (quickstartKaasActions.shouldRetryConnectionOnError(e)) {
            // retry
            retryConnectionOnKaasError(e, true, action)
        } else {
            reportAndDisplayKaasError(error = e)
        }
    }

    /**
     * Lets the quickstart actions recover the connection for this error. The result goes through
     * KaasConnectionResultObserver, which repeats the original action once connected.
     */
    private fun retryConnectionOnKaasError(
        e: Throwable,
        runVirtualKeyCheckOnConnection: Boolean,
        action: QuickstartAction
    ) {
        _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.AttemptingConnection)

        val kaasConnectionResultObserver = KaasConnectionResultObserver(
            runVirtualKeyCheckOnConnection, action
        )
        disposable.add(kaasConnectionResultObserver)
        quickstartKaasActions.handleErrorForConnection(e)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(kaasConnectionResultObserver)
    }

    /**
     * Success shows a delayed lock or unlock message, and CONNECT shows nothing. Failures are
     * handled in order: bounded start-time retries, a single end-time key check, key revocation
     * that may need driver verification, then any other result, which is displayed and may also
     * trigger a key check.
     */
    private fun handleCommandResult(
        commandResult: CommandResult,
        action: QuickstartAction
    ) {
        if (commandResult.isSuccessful()) {
            when (action) {
                QuickstartAction.UNLOCK -> {
                    showSuccessfulCarLockUnlock(R.string.car_unlocked)
                }
                QuickstartAction.LOCK -> {
                    showSuccessfulCarLockUnlock(R.string.car_locked)
                }
                else -> {}
            }
        } else {
            if (commandResult == CommandResult.START_TIME_ERROR &&
                startTimeErrorCount < 16
            ) {
                retryActionForKaasStartTimeErrorBug(action)
            } else if (commandResult == CommandResult.END_TIME_ERROR &&
                endTimeErrorCount < 1
            ) {
                handleKaasEndTimeError()
            } else if (commandResult == CommandResult.VK_REVOKED_ERROR) {
                // A revoked key moves NOT_REQUIRED_YET to REQUIRED_NOT_VERIFIED, so the check
                // below asks for verification unless the driver is already VERIFIED or
                // verification is not required for the booking.
                updatePhoneSwapVerificationStatusBasedOffNewError(requiresUserVerification = true)
                if (isUserVerificationRequiredForThisConnectionAttempt()) {
                    _quickstartStatusChangeLiveData.value =
                        Event(QuickstartStatus.AwaitingUserVerification)
                    reportException(
                        exception = HiyaExceptionWithMessage("AwaitingUserVerification")
                    )
                } else {
                    reportAndDisplayKaasFailedCommandResult(commandResult)
                }
            } else {
                reportAndDisplayKaasFailedCommandResult(commandResult)
                if (quickstartKaasActions.shouldRetryConnectionOnCommandResult(commandResult)) {
                    checkIfVirtualKeyUpdateRequired()
                }
            }
        }
    }

    /**
     * Holds the success status back for 1.3 seconds and posts it on completion or error alike.
     */
    private fun showSuccessfulCarLockUnlock(messageResId: Int) {
        val delayObserver = object : DisposableCompletableObserver() {
            override fun onComplete() {
                _quickstartStatusChangeLiveData.value =
                    Event(QuickstartStatus.SuccessfulUnlockLockAction(messageResId))
            }

            override fun onError(e: Throwable) {
                _quickstartStatusChangeLiveData.value =
                    Event(QuickstartStatus.SuccessfulUnlockLockAction(messageResId))
            }
        }

        disposable.add(delayObserver)
        Completable.timer(1300L, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(delayObserver)
    }

    /**
     * Only upgrades NOT_REQUIRED_YET. VERIFIED, FAILED_VERIFICATION and NOT_REQUIRED_FOR_BOOKING
     * are left unchanged, whatever the error.
     */
    private fun updatePhoneSwapVerificationStatusBasedOffNewError(requiresUserVerification: Boolean) {
        if (requiresUserVerification &&
            phoneSwapVerificationStatus == PhoneSwapVerificationStatus.NOT_REQUIRED_YET
        ) {
            phoneSwapVerificationStatus = PhoneSwapVerificationStatus.REQUIRED_NOT_VERIFIED
        }
    }

    /**
     * Uses the first address, or null when the list is empty. The location is stored whatever the
     * requestId, but the section and postcode are only updated when requestId matches the current
     * section, so a reply for an older section is not displayed.
     */
    fun onVehiclesCurrentLocationReceived(addresses: List<Address>, requestId: Int) {
        vehicleCurrentLocation = if (addresses.isNotEmpty()) convert(addresses[0]) else null
        currentLocationSectionState?.let {
            if (requestId == it.locationSectionStateId) {
                currentLocationSectionState =
                    currentLocationSectionState?.copy(postcodeForDisplay = vehicleCurrentLocation?.postcode)
                _addressForDisplayEventLiveData.postValue(
                    Event(AddressForDisplay(vehicleCurrentLocation?.postcode))
                )
            }
        }
    }

    fun onVehiclesCurrentLocationError() {
        vehicleCurrentLocation = null
    }

    /**
     * Only the postcode and coordinates are copied from the geocoder address.
     */
    private fun convert(location: Address): HiyaLocationModel {
        return HiyaLocationModel(
            postcode = location.postalCode,
            lat = location.latitude,
            lng = location.longitude
        )
    }

    /**
     * Returns null unless both coordinates are present. Only the coordinates are set, which is all
     * distanceTo uses.
     */
    private fun convert(coordinatesModel: CoordinatesModel?): Location? {
        return if (coordinatesModel?.longitude != null && coordinatesModel.latitude != null) {
            Location("").apply {
                longitude = coordinatesModel.longitude
                latitude = coordinatesModel.latitude
            }
        } else null
    }

    @VisibleForTesting
    fun reportException(exception: Throwable) {
        appLogging.reportException(exception)
    }

    /**
     * Logs an analytics event for HTTP 400. The URL and error body are cut to 99 characters, and
     * reading the body with string() consumes it. Header names lose every non-alphanumeric
     * character and are cut to 39. The pre-increment lets counts 1 to 22 through, so at most 22
     * headers are logged, with the Authorization value replaced.
     */
    private fun log400Event(error: Throwable) {
        if (error is HttpException && error.code() == 400) {
            val headers = error.response()?.raw()?.request?.headers
            val url = error.response()?.raw()?.request?.url?.toString()?.take(99)
            val errorMessage = error.response()?.errorBody()?.string()?.take(99)
            val params = com.google.firebase.analytics.ktx.ParametersBuilder()
            url?.let { params.param("url", it) }
            errorMessage?.let { params.param("errorMessage", it) }
            var headerCount = 0
            headers?.forEach { (name, value) ->
                if (++headerCount < 23) {
                    val key = alphaNumericOnlyRegex.replace(name, "").take(39)
                    params.param(
                        key,
                        if (key == "Authorization") "[REDACTED]" else value.take(99)
                    )
                }
            }
            firebaseAnalytics.logEvent("error_400", params.bundle)
        }
    }

    /**
     * NOT_REQUIRED_YET is the start and reset value. Errors move it to REQUIRED_NOT_VERIFIED, the
     * face check sets VERIFIED or FAILED_VERIFICATION, and bookings without face verification set
     * NOT_REQUIRED_FOR_BOOKING.
     */
    private enum class PhoneSwapVerificationStatus {
        NOT_REQUIRED_FOR_BOOKING, NOT_REQUIRED_YET, REQUIRED_NOT_VERIFIED, VERIFIED, FAILED_VERIFICATION
    }

    /**
     * Handles accept and decline results. A pending payment authorisation with a non-blank intent
     * secret is passed to the screen and the booking is not stored yet. Otherwise the booking and
     * its active flag are stored and a fresh copy is fetched.
     */
    inner class BookingActionObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            sendErrorMessage(error, R.string.bookings_could_not_action_booking)
        }

        override fun onSuccess(bookingModel: HiyaBookingModel) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            val pendingStripe3DAuth = bookingModel.paymentInfo?.pendingAuth
            val pendingIntentSecret = bookingModel.paymentInfo?.intentSecret

            if (pendingStripe3DAuth == true &&
                !pendingIntentSecret.isNullOrBlank()
            ) {
                stripe3DHiyaBookingRef = bookingModel.ref
                stripe3DHiyaBookingState = bookingModel.getBookingState()
                // The non-null assertion holds because the branch requires a non-blank intent
                // secret.
                _stripe3dEventForFmacLiveData.postValue(
                    Event(
                        StripePaymentInfo(
                            bookingModel.paymentInfo!!.intentSecret,
                            bookingModel.ref ?: ""
                        )
                    )
                )
            } else {
                stripe3DHiyaBookingRef = null
                stripe3DHiyaBookingState = null
                setHiyaBooking(bookingModel)
                setCurrentActiveBooking(isActiveBooking(bookingModel))
                if (!isCurrentActiveBooking()) {
                    setCurrentActiveBooking(null)
                }
                fetchBookingDetailsAfterBookingChange()
            }
        }
    }

    /**
     * Result of the main booking fetch. The quickstart status is resolved on first fetch, active
     * bookings are saved to local storage for offline use, and the screen is refreshed.
     * onFetchBookingDetailsError handles failures.
     */
    inner class FetchBookingObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onError(error: Throwable) {
            onFetchBookingDetailsError(error)
        }

        override fun onSuccess(bookingModel: HiyaBookingModel) {
            if (!getHasFirstBookingBeenFetched()) {
                val bookingInProgress = !bookingModel.isBookingInProgress()
                updateInitialQuickstartStatus(bookingModel, bookingInProgress)
            }
            setHasFirstBookingBeenFetched(true)
            setCurrentActiveBooking(isActiveBooking(bookingModel))
            if (isCurrentActiveBooking()) {
                saveCurrentActiveBooking()
                saveCurrentActiveBookingExtraDetails()
            } else {
                setCurrentActiveBooking(null)
            }
            updateForFreshBookingDetails(bookingModel)
        }
    }

    /**
     * Fires one second after firstCheckForCurrentActiveBooking. It loads the stored booking only
     * if no online result has arrived yet and the booking is flagged as current active.
     */
    inner class FetchBookingTimer : DisposableCompletableObserver() {
        override fun onComplete() {
            if (!getHasFirstBookingBeenFetched() && isCurrentActiveBooking()) {
                fetchCurrentActiveBooking()
            }
        }

        override fun onError(e: Throwable) {
            reportException(e)
        }
    }

    /**
     * Adopts the superseding booking as the current one: ref, model and local copies. For
     * quickstart vehicles it refreshes the virtual key, then refetches the adopted booking to
     * refresh the screen.
     */
    private inner class ExtendedBookingObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onError(error: Throwable) {
            reportException(error)
        }

        override fun onSuccess(bookingModel: HiyaBookingModel) {
            setHiyaBookingRef(bookingModel.ref)
            setHiyaBooking(bookingModel)
            saveCurrentActiveBooking()
            saveCurrentActiveBookingExtraDetails()
            if (bookingModel.vehicle?.isVehicleQuickstart() == true) {
                bookingModel.ref?.let {
                    quickstartKaasActions.setHiyaBookingRef(it)
                }
                updateKaasVirtualKey()
            }
            fetchBookingDetailsAfterBookingChange()
        }
    }

    /**
     * A failed disconnect still applies the amendment at once. A successful one waits one second
     * before bookingAmendedActions, which then refreshes the key and reconnects.
     */
    inner class KaasDisconnectionExtensionObserver(private val booking: HiyaBookingModel) :
        DisposableSingleObserver<Boolean>() {
        private val forDialog = isAmendmentForDialog

        override fun onError(e: Throwable) {
            _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.Disconnected)
            // isForDialog is the flag passed to onBookingAmended.
            bookingAmendedActions(booking, isForDialog = forDialog)
        }

        override fun onSuccess(t: Boolean) {
            val isForDialog = forDialog
            Completable.timer(
                1L, TimeUnit.SECONDS, Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable.add(it) }
                .subscribe(
                    object : DisposableCompletableObserver() {
                        override fun onComplete() {
                            bookingAmendedActions(booking, isForDialog)
                        }

                        override fun onError(e: Throwable) {
                            bookingAmendedActions(booking, isForDialog)
                        }
                    }
                )
        }
    }

    /**
     * Success and failure are treated alike: the status becomes Disconnected and a direct
     * reconnect without a key check follows after one second.
     */
    private inner class DisconnectForNewKeyObserver : DisposableSingleObserver<Boolean>() {
        override fun onError(e: Throwable) {
            _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.Disconnected)
            postDisconnectionForUpdatedVirtualKeyActions()
        }

        override fun onSuccess(t: Boolean) {
            _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.Disconnected)
            postDisconnectionForUpdatedVirtualKeyActions()
        }
    }

    /**
     * Each emitted key is handled on its own. After an amendment disconnect, the box is
     * reconnected if a connection was failing or in progress. Otherwise a box that is connected or
     * has just finished an action is disconnected so that it picks up the new key.
     */
    inner class KaasUpdateVirtualKeyObserver(private val hasBeenDisconnected: Boolean = false) :
        io.reactivex.subscribers.DisposableSubscriber<VirtualKey>() {
        override fun onError(e: Throwable) {
            reportAndDisplayKaasError(error = e)
        }

        override fun onNext(key: VirtualKey) {
            val currentStatus = _quickstartStatusChangeLiveData.value?.peekContent() as? QuickstartStatus
            if (hasBeenDisconnected) {
                connectIfNeededPostVirtualKeyUpdate(currentStatus)
            } else {
                val isOnOrAttemptingToConnect =
                    currentStatus is QuickstartStatus.Connected ||
                        currentStatus is QuickstartStatus.FailedQuickstartAction ||
                        currentStatus is QuickstartStatus.SuccessfulUnlockLockAction
                if (isOnOrAttemptingToConnect) {
                    val disconnectObserver = DisconnectForNewKeyObserver()
                    disconnectFromQuickstartKaas(disconnectObserver)
                }
            }
        }

        override fun onComplete() {
        }
    }
    /**
     * Idle or disconnected states are left alone, so a new key never starts a connection the
     * driver did not ask for.
     */
    private fun connectIfNeededPostVirtualKeyUpdate(status: QuickstartStatus?) {
        if (status is QuickstartStatus.FailedQuickstartAction || status == QuickstartStatus.AttemptingConnection) {
            connectToQuickstart(runVirtualKeyCheck = false, connectDirectly = true)
        }
    }

    /**
     * Handles amendment and extension requests. The error title depends on whether the vehicle is
     * instant-book. A success with a pending payment authorisation goes to the screen or dialog
     * Stripe stream, and any other success is applied through onBookingAmended.
     */
    inner class AmendBookingObserver(private val isForDialog: Boolean) :
        DisposableSingleObserver<HiyaBookingModel>() {

        override fun onError(error: Throwable) {
            reportException(error)
            val messageResId = if (getHiyaBooking()?.vehicle?.instantBook == true) {
                R.string.extend_booking_instant_book_failed_dialog_title
            } else {
                R.string.extension_request_failed_title
            }
            val failOutcome = ActionOutcome.FailedOutcomeWithMessageAndTitle(
                titleResId = messageResId,
                messageToDisplay = TextToDisplay.getTextToDisplayFromError(
                    error,
                    R.string.bookings_could_not_action_booking
                )
            )

            if (isForDialog) {
                _actionOutcomeForDialogEventLiveData.postValue(Event(failOutcome))
            } else {
                _actionOutcomeEventLiveData.postValue(Event(failOutcome))
            }
        }

        override fun onSuccess(updatedBooking: HiyaBookingModel) {
            val pendingStripe3DAuth = updatedBooking.paymentInfo?.pendingAuth
            val pendingIntentSecret = updatedBooking.paymentInfo?.intentSecret

            if (pendingStripe3DAuth == true &&
                !pendingIntentSecret.isNullOrBlank()
            ) {
                stripe3DHiyaBookingRef = updatedBooking.ref
                stripe3DHiyaBookingState = updatedBooking.getBookingState()

                if (isForDialog) {
                    _stripe3dExtensionEventForDialogLiveData.postValue(
                        Event(
                            StripePaymentInfo(
                                updatedBooking.paymentInfo!!.intentSecret,
                                updatedBooking.ref ?: ""
                            )
                        )
                    )
                } else {
                    _stripe3dExtensionEventLiveData.postValue(
                        Event(
                            StripePaymentInfo(
                                updatedBooking.paymentInfo!!.intentSecret,
                                updatedBooking.ref ?: ""
                            )
                        )
                    )
                }
            } else {
                stripe3DHiyaBookingRef = null
                stripe3DHiyaBookingState = null
                onBookingAmended(updatedBooking, isForDialog)
            }
        }
    }

    /**
     * The booking is refetched whatever the returned state. Cancellation counts as failed unless
     * the state is CANCELLED or DECLINED, and the success text depends on pending status and
     * whether the user has booking charges.
     */
    inner class CancelBookingObserver(private val isForPendingBooking: Boolean) :
        DisposableSingleObserver<HiyaBookingModel>() {
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            val errorToDisplay = TextToDisplay.getTextToDisplayFromError(
                error,
                R.string.cancel_booking_error_dialog_message
            )
            _actionOutcomeEventLiveData.postValue(
                Event(
                    ActionOutcome.FailedOutcomeWithMessage(
                        messageToDisplay = errorToDisplay
                    )
                )
            )
        }

        override fun onSuccess(booking: HiyaBookingModel) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            fetchBookingDetailsAfterBookingChange()
            val isCancellationFailed = !(
                booking.getBookingState() == HiyaBookingModel.HiyaBookingState.CANCELLED ||
                    booking.getBookingState() == HiyaBookingModel.HiyaBookingState.DECLINED
                )

            val userHasNoBookingCharges =
                getUser()?.doesUserNotHaveBookingCharges() ?: false
            val outcomeToPost: ActionOutcome = if (isCancellationFailed) {
                ActionOutcome.FailedOutcomeWithMessage(
                    messageToDisplay = TextToDisplay(
                        messageResourceId = R.string.cancel_booking_error_dialog_message
                    )
                )
            } else if (isForPendingBooking) {
                ActionOutcome.SuccessfulOutcomeWithMessageAndTitle(
                    R.string.cancellation_accepted_pending,
                    R.string.cancellation_refund_message
                )
            } else {
                val dialogMessageResId =
                    if (userHasNoBookingCharges) {
                        R.string.cancel_booking_success_title_no_booking_fee
                    } else {
                        R.string.cancel_booking_success_title
                    }
                ActionOutcome.SuccessfulOutcomeWithMessageAndTitle(
                    R.string.booking_cancelled,
                    dialogMessageResId
                )
            }
            _actionOutcomeEventLiveData.postValue(Event(outcomeToPost))
        }
    }

    /**
     * A stored booking is adopted only when its ref matches the current one. Whether or not it is
     * adopted, the offline details are loaded when no online booking exists. An empty store leads
     * to onComplete, which does nothing.
     */
    inner class CurrentActiveBookingObserver : io.reactivex.observers.DisposableMaybeObserver<HiyaBookingModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            if (getHiyaBooking() == null) {
                getCurrentActiveBookingForDetails()
            }
        }

        override fun onSuccess(result: HiyaBookingModel) {
            if (getHiyaBookingRef() == result.ref) {
                setCurrentActiveBooking(result)
                updateInitialQuickstartStatus(result, false)
            }
            if (getHiyaBooking() == null) {
                getCurrentActiveBookingForDetails()
            }
        }

        override fun onComplete() {
        }
    }

    /**
     * Builds the offline screen only while no online booking exists, so a late storage read cannot
     * replace online data. On error the state is built with null details.
     */
    inner class CurrentActiveBookingForDetailsObserver :
        io.reactivex.observers.DisposableMaybeObserver<CurrentActiveBookingExtraDetails>() {
        override fun onError(e: Throwable) {
            reportException(e)
            if (getHiyaBooking() == null) {
                val screenState = DriverBookingScreenState.getOfflineScreenStateForCurrentActiveBooking(
                    currentActiveBookingExtraDetails = null,
                    currentBooking = getCurrentActiveBooking()
                )
                _driverBookingScreenStateLiveData.postValue(screenState)
            }
        }

        override fun onSuccess(result: CurrentActiveBookingExtraDetails) {
            if (getHiyaBooking() == null) {
                setCurrentActiveBookingExtraDetails(result)
                updateLocationSection(result)
                val screenState = DriverBookingScreenState.getOfflineScreenStateForCurrentActiveBooking(
                    currentActiveBookingExtraDetails = result,
                    currentBooking = getCurrentActiveBooking()
                )
                _driverBookingScreenStateLiveData.postValue(screenState)
            }
        }

        override fun onComplete() {
        }
    }

    /**
     * Refreshes the screen after a booking change. Errors are only reported, and the earlier
     * booking stays on screen.
     */
    private inner class BookingDetailsOnBookingChangeObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onError(error: Throwable) {
            reportException(error)
        }

        override fun onSuccess(booking: HiyaBookingModel) {
            updateForFreshBookingDetails(booking)
        }
    }

    inner class UpdateCurrentActiveBookingObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            appLogging.debugLog(
                LOG_TAG,
                "UpdateCurrentActiveBookingObserver.complete"
            )
        }

        override fun onError(error: Throwable) {
            reportException(error)
        }
    }

    inner class UpdateCurrentActiveBookingExtraDetailsObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            appLogging.debugLog(
                LOG_TAG,
                "UpdateCurrentActiveBookingExtraDetailsObserver.complete"
            )
        }

        override fun onError(error: Throwable) {
            reportException(error)
        }
    }

    fun getUserDetails() {
        val userObserver = UserDetailsObserver()
        fetchUserDetails(userObserver)
    }

    /**
     * Caches the user before posting it, so getUser already returns it when the event is handled.
     */
    private inner class UserDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(error: Throwable) {
            reportException(error)
        }

        override fun onSuccess(user: HiyaUserModel) {
            setUser(user)
            _userEventLiveData.postValue(Event(user))
        }
    }

    /**
     * The success parameter is named pickupPhotos but carries drop-off images.
     */
    private inner class DropoffPhotosObserver : DisposableSingleObserver<List<BookingImageModel>>() {
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            sendErrorMessage(error, R.string.view_condition_photos_error_message)
        }

        override fun onSuccess(pickupPhotos: List<BookingImageModel>) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _dropoffPhotosLiveData.postValue(Event(pickupPhotos))
        }
    }

    private inner class PickupPhotosObserver : DisposableSingleObserver<List<BookingImageModel>>() {
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            sendErrorMessage(error, R.string.view_condition_photos_error_message)
        }

        override fun onSuccess(pickupPhotos: List<BookingImageModel>) {
            _loadingLiveData.postValue(
                Event(
                    Loading(
                        status = Loading.LoadingStatus.HIDE
                    )
                )
            )
            _pickupPhotosLiveData.postValue(Event(pickupPhotos))
        }
    }

    /**
     * Lock and unlock observers differ only in the action passed on. Errors may reconnect and
     * retry, and results go to handleCommandResult.
     */
    inner class KaasLockObserver : DisposableSingleObserver<CommandResult>() {
        override fun onError(e: Throwable) {
            handleKaasCommandResultError(e, QuickstartAction.LOCK)
        }

        override fun onSuccess(result: CommandResult) {
            handleCommandResult(result, QuickstartAction.LOCK)
        }
    }

    inner class KaasUnlockObserver : DisposableSingleObserver<CommandResult>() {
        override fun onError(e: Throwable) {
            handleKaasCommandResultError(e, QuickstartAction.UNLOCK)
        }

        override fun onSuccess(result: CommandResult) {
            handleCommandResult(result, QuickstartAction.UNLOCK)
        }
    }

    /**
     * Posts the saved status on completion or error alike, so the retry button always comes back.
     */
    private inner class EnableRetryButtonAfterDelayObserver(private val quickstartStatus: QuickstartStatus) :
        DisposableCompletableObserver() {
        override fun onComplete() {
            _quickstartStatusChangeLiveData.value = Event(quickstartStatus)
        }

        override fun onError(e: Throwable) {
            _quickstartStatusChangeLiveData.value = Event(quickstartStatus)
        }
    }

    /**
     * Gives the status a known connection state after ReadyForConnection. Connected(true) is used,
     * as for an explicit CONNECT.
     */
    private inner class InitialConnectionStatusCheckObserver : DisposableSingleObserver<Boolean>() {
        override fun onError(error: Throwable) {
            reportException(error)
            _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.Disconnected)
        }

        override fun onSuccess(isConnected: Boolean) {
            val connectionStatus = if (isConnected) {
                QuickstartStatus.Connected(true)
            } else {
                QuickstartStatus.Disconnected
            }
            _quickstartStatusChangeLiveData.value = Event(connectionStatus)
        }
    }

    /**
     * Used when the action should reuse an existing connection. An error is treated as not
     * connected, and a connection attempt follows.
     */
    inner class KaasCheckIfConnectedObserver(private val action: QuickstartAction) :
        DisposableSingleObserver<Boolean>() {
        override fun onError(error: Throwable) {
            reportException(error)
            attemptConnectionToKaasQuickstartBox(action)
        }

        override fun onSuccess(isConnected: Boolean) {
            if (isConnected) {
                onConfirmationOfQuickstartConnection(action)
            } else {
                attemptConnectionToKaasQuickstartBox(action)
            }
        }
    }

    /**
     * Errors that need verification pause on AwaitingUserVerification. Recoverable errors
     * reconnect, a BLE disconnection only sets Disconnected, and anything else is displayed. Each
     * emitted result either completes the connection or shows a connection error, where a null
     * result counts as failure.
     */
    inner class KaasConnectionResultObserver(private val runVirtualKeyCheckOnConnection: Boolean, private val action: QuickstartAction) :
        io.reactivex.subscribers.DisposableSubscriber<OperationResult?>() {
        override fun onError(e: Throwable) {
            val requiresUserVerification = quickstartKaasActions.doesExceptionRequireUserVerification(e)
            updatePhoneSwapVerificationStatusBasedOffNewError(requiresUserVerification)
            if (isUserVerificationRequiredForThisConnectionAttempt()) {
                _quickstartStatusChangeLiveData.value =
                    Event(QuickstartStatus.AwaitingUserVerification)
                e.let {
                    reportException(e)
                }
            } else {
                if (quickstartKaasActions.shouldRetryConnectionOnError(e)) {
                    retryConnectionOnKaasError(
                        e, runVirtualKeyCheckOnConnection, action
                    )
                } else {
                    if (e is KaaSBleDisconnectedException) {
                        _quickstartStatusChangeLiveData.value = Event(QuickstartStatus.Disconnected)
                        reportException(e)
                    } else {
                        reportAndDisplayKaasError(isForConnection = true, error = e)
                    }
                }
            }
        }

        override fun onNext(operationResult: OperationResult?) {
            val isConnected = operationResult?.isSuccessful() ?: false
            if (isConnected) {
                onQuickstartConnectionMade(action, runVirtualKeyCheckOnConnection)
            } else {
                val errorToDisplay = operationResult?.let {
                    quickstartKaasActions.getConnectionResultErrorMessage(it)
                }
                showQuickstartError(
                    isForConnection = true,
                    errorToDisplay = errorToDisplay,
                    error = null,
                    shouldShowRetryButton = errorToDisplay?.showRetryButton ?: true
                )
            }
        }

        override fun onComplete() {
        }
    }

    /**
     * A response with isSuccessful not equal to true shows the save-failure popup. A successful
     * review refetches the booking so its review state updates.
     */
    inner class AddReviewObserver : DisposableSingleObserver<ObrinorApiActionResponse>() {
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            sendErrorMessage(error, R.string.a_problem_occurred_while_saving_your_review)
        }

        override fun onSuccess(actionResponse: ObrinorApiActionResponse) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            if (actionResponse.isSuccessful == true) {
                _toastMessageLiveData.postValue(
                    Event(
                        TextToDisplay(
                            messageResourceId = R.string.thanks_for_your_review
                        )
                    )
                )
                getBookingDetails()
            } else {
                _errorMessageLiveData.postValue(
                    Event(
                        PopupToDisplay(
                            primaryMessage = TextToDisplay(
                                messageResourceId = R.string.a_problem_occurred_while_saving_your_review
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Error states are built from the committed update times set just before the request.
     */
    inner class AmendmentQuoteObserver : DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            val errorScreenState = ChangeBookingScreenState.getScreenStateForError(
                error,
                getHiyaBooking(),
                getUpdateStartDateTime(),
                getUpdateEndDateTime()
            )
            _changeBookingScreenStateLiveData.postValue(
                Event(
                    errorScreenState
                )
            )
        }

        override fun onSuccess(bookingQuote: HiyaBookingQuoteModel) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            // The quote is stored before the state is posted, so amendBooking can use it as soon
            // as the screen reacts.
            setAmendmentQuote(bookingQuote)
            val bookingQuoteScreenState = ChangeBookingScreenState.getScreenStateForSuccessfulQuote(
                quote = bookingQuote,
                user = getUser(),
                model = getHiyaBooking()
            )
            _changeBookingScreenStateLiveData.postValue(Event(bookingQuoteScreenState))
        }
    }

    /**
     * Last step of the change-booking chain when the booking was missing. Errors are only
     * reported, so the screen state is never posted.
     */
    private inner class BookingDetailsForChangeBookingScreenStateObserver :
        DisposableSingleObserver<HiyaBookingModel>() {
        override fun onError(error: Throwable) {
            reportException(error)
        }

        override fun onSuccess(booking: HiyaBookingModel) {
            updateForFreshBookingDetails(booking)
            sendInitialChangeBookingScreenState()
            updateChangeBookingScreenBaseDetails()
        }
    }

    /**
     * Continues the change-booking chain once the user is cached, fetching the booking first when
     * it is missing.
     */
    private inner class UserDetailsForChangeBookingScreenStateObserver :
        DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(error: Throwable) {
            reportException(error)
        }

        override fun onSuccess(user: HiyaUserModel) {
            setUser(user)
            if (getHiyaBooking() == null) {
                getBookingDetailsForChangeBookingScreenState()
            } else {
                sendInitialChangeBookingScreenState()
                updateChangeBookingScreenBaseDetails()
            }
        }
    }

    /**
     * Refreshes the booking for a handover. A picked-up, unreturned booking is saved locally, and
     * for quickstart vehicles a direct connection starts after 1.5 seconds. A returned booking
     * clears both current-active markers.
     */
    inner class VehicleHandoverBookingUpdateObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onError(error: Throwable) {
            onFetchBookingDetailsError(error)
        }

        override fun onSuccess(bookingModel: HiyaBookingModel) {
            setHasFirstBookingBeenFetched(true)
            updateForFreshBookingDetails(bookingModel)
            if (bookingModel.pickedUp == true && bookingModel.returned == false) {
                saveCurrentActiveBooking()
                saveCurrentActiveBookingExtraDetails()
                if (bookingModel.vehicle?.isVehicleQuickstart() == true) {
                    _quickstartStatusChangeLiveData.value =
                        Event(QuickstartStatus.AttemptingConnection)
                    Completable.timer(
                        1500L, TimeUnit.MILLISECONDS, Schedulers.io()
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { disposable.add(it) }
                        .subscribe(
                            object : DisposableCompletableObserver() {
                                override fun onComplete() {
                                    connectToQuickstart(connectDirectly = true)
                                }

                                override fun onError(e: Throwable) {
                                    connectToQuickstart(connectDirectly = true)
                                }
                            }
                        )
                }
            } else {
                if (bookingModel.returned == true) {
                    setCurrentActiveBooking(false)
                    setCurrentActiveBooking(null)
                }
            }
        }
    }

    /**
     * Marks the first fetch done so FetchBookingTimer does not also load storage. A current active
     * booking falls back to the stored copy. Otherwise an offline state is set directly, which
     * needs the main thread, and an error popup is posted. 400 responses are also logged to
     * analytics.
     */
    private fun onFetchBookingDetailsError(error: Throwable) {
        setHasFirstBookingBeenFetched(true)
        if (isCurrentActiveBooking) {
            reportException(error)
            fetchCurrentActiveBooking()
        } else {
            val offlineScreenState =
                if (hiyaBooking != null) {
                    DriverBookingScreenState.getOfflineScreenStateForNonCurrentActiveBooking(
                        booking = hiyaBooking!!
                    )
                } else {
                    DriverBookingScreenState.getOfflineScreenStateWithNoBookingDetails()
                }
            _driverBookingScreenStateLiveData.setValue(offlineScreenState)
            reportException(error)
            sendErrorMessage(error, R.string.unable_to_retrieve_booking_details)
        }
        if (error is HttpException && error.code() == 400) {
            log400Event(error)
        }
    }

    /**
     * A superseded booking is followed through updateCurrentActiveBookingIfExtendedOutsideOfApp.
     * Otherwise the fresh booking is checked for a key update. The screen state is not refreshed
     * here.
     */
    inner class CheckForExtensionObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
        }

        override fun onSuccess(booking: HiyaBookingModel) {
            setHiyaBooking(booking)
            // if booking extended outside the app, update current active booking
            if (booking.supersededBy != null) {
                updateCurrentActiveBookingIfExtendedOutsideOfApp()
            } else {
                handleBookingForKeyUpdateCheck(booking)
            }
        }
    }

    /**
     * Starts a key update without a reconnect flag, so KaasUpdateVirtualKeyObserver disconnects a
     * connected box to apply it.
     */
    inner class KaasVirtualKeyUpdateRequiredCheckObserver :
        DisposableSingleObserver<Boolean>() {
        override fun onError(e: Throwable) {
            reportException(e)
        }

        override fun onSuccess(updateRequired: Boolean) {
            if (updateRequired) {
                updateKaasVirtualKey()
            }
        }
    }

    /**
     * Only the first encoded string is submitted. An empty list or a failure hides loading and
     * reports IMAGE_PROCESSING_ERROR.
     */
    inner class Base64ImageObserver : DisposableSingleObserver<ArrayList<String>>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR)))
        }

        override fun onSuccess(base64: ArrayList<String>) {
            if (base64.isNotEmpty()) {
                submitFaceRec(base64img = base64[0])
            } else {
                _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
                reportException(HiyaExceptionWithMessage("base64 string empty"))
                _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR)))
            }
        }
    }

    /**
     * A result that does not allow the driver to proceed and a request error both report
     * FACE_RECOGNITION_FAILED and hide loading. A pass goes through onFaceRecognitionPass.
     */
    inner class FaceRecObserver : DisposableSingleObserver<FaceRecResult>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.FACE_RECOGNITION_FAILED)))
        }

        override fun onSuccess(faceRecResult: FaceRecResult) {
            if (faceRecResult.canUserProceedPastFaceRecognition()) {
                onFaceRecognitionPass()
            } else {
                _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
                _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.FACE_RECOGNITION_FAILED)))
            }
        }
    }
    companion object {
        /**
         * Threshold in metres for isDriverTooFarFromVehicle. The regex removes every character
         * that is not an ASCII letter or digit from analytics header keys.
         */
        private const val MAX_DISTANCE_FOR_PICKUP_IN_METERS = 800f
        private val alphaNumericOnlyRegex = "[^a-zA-Z0-9]".toRegex()

        private const val LOG_TAG = "BookingsDriverFragment"
    }
}
