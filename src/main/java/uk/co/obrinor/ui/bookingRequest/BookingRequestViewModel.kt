/*
 * Holds the state of a car booking request and turns the user's edits into server quotes and, at
 * the end, a booking. A BookingRequestInputs value is the working copy of the request. Setters
 * replace it by copy, mirror each field into SavedStateHandle, and post it on
 * bookingRequestInputsLiveData. Each quote fetch builds a request from those inputs, runs on the
 * io scheduler and returns on the main thread to a DisposableSingleObserver inner class, which
 * picks the LiveData channel for the result. setCurrentVehicleId has to run before the other
 * setters, because it alone creates the inputs object.
 */
package uk.co.obrinor.ui.bookingRequest

import org.threeten.bp.DateTimeException
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

import uk.co.obrinor.R
import uk.co.obrinor.models.exceptions.ActionUnsuccessfulException
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.BookingRequestInputs
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel.BookingIssueType.MISSING_DRIVER_CONSENT
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel.BookingIssueType.NO_LICENCE_IMAGES
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel.BookingIssueType.NO_LICENCE_SELFIE
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel.BookingIssueType.NO_PRIMARY_ADDRESS
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel.BookingIssueType.PROFILE_INCOMPLETE
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaSearchResult
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.PaymentInfoModel
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.UserLookupResponse
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.Loading.LoadingStatus
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.requestModels.BookingQuoteRequestModel
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.HiyaVehicleRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.MessageRepository
import uk.co.obrinor.ui.bookingRequest.ListingPrimaryActionButtonState.ButtonAction.CHECK_IF_USER_CAN_PROCEED
import uk.co.obrinor.ui.bookingRequest.ListingPrimaryActionButtonState.ButtonAction.COMPLETE_PROFILE
import uk.co.obrinor.ui.bookingRequest.ListingPrimaryActionButtonState.ButtonAction.OPEN_VERIFICATION_FLOW
import uk.co.obrinor.ui.bookingRequest.ListingPrimaryActionButtonState.ButtonAction.SIGN_UP
import uk.co.obrinor.utilities.BookingRequestDateTimeUtil
import uk.co.obrinor.utilities.convertToLocalDateTime
import uk.co.obrinor.utilities.convertToUkZonedDateTimeString
import uk.co.obrinor.utilities.getErrorMessage

/**
 * Keeps no reference to any view. It talks back only by posting Event-wrapped values to the
 * LiveData channels, which callers read through the read-only properties further down.
 */
class BookingRequestViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val bookingsRepository: HiyaBookingsRepository,
    private val userRepository: ObrinorUserRepository,
    private val messageRepository: MessageRepository,
    private val vehicleRepository: HiyaVehicleRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appLogging: AppLogging
) : ViewModel() {
    // data needed when creating booking
    var currentVehicle: HiyaVehicleModel? = null
        private set
    /**
     * Filled only by LocationDetailsObserver. Nothing inside this class reads it back.
     */
    var currentLocation: HiyaLocationModel? = null
    /**
     * Latest quote from the server. handleNewBookingQuote sets it and any quote error clears it,
     * so isInAppActionRequiredFromUserToBook answers false until a new quote arrives.
     */
    var currentResultQuote: HiyaBookingQuoteModel? = null
        private set
    /**
     * Vehicle images with the primary ones first. Only setCurrentResultImages replaces it, and
     * that method ignores a null list, so the old images stay when a vehicle has none.
     */
    var currentResultImages: List<HiyaImagesModel>? = null
        private set
    /**
     * Working copy of the request. It stays null until setCurrentVehicleId gets a non-null id.
     * Until then every copy call on it does nothing and getBookingQuoteRequestModel returns null.
     */
    var bookingRequestInputs: BookingRequestInputs? = null
    /**
     * Set from the created booking's ref before the payment check, so it is filled on both the
     * payment path and the direct success path.
     */
    var bookingId: String? = null

    // data needed for additional driver flow
    var additionalDriverIdTempHolder: Long? = null

    // user and their quotes
    var user: HiyaUserModel? = null
        private set

    // dateTime of booking. Temporary values are set here and saved
    // in bookingInputs when done
    private var tempQuoteEndDateTimeHolder: LocalDateTime? = null
    /**
     * Edit buffers for the date and time pickers, where null means no edit is in progress. The
     * commit setters clear them, so the next edit starts from the committed value.
     */
    private var tempQuoteStartDateTimeHolder: LocalDateTime? = null

    // listing details and reviews from API
    var currentResult: HiyaSearchResult? = null
        private set
    /**
     * Last list delivered by ReviewsObserver. An error leaves the previous list in place.
     */
    var reviews: List<HiyaUserReviewModel>? = null

    // owner profile from API
    var owner: HiyaOtherUserModel? = null

    /**
     * Every subscription is added here before it subscribes. onCleared disposes the composite,
     * which cancels any request still pending.
     */
    private var disposable = CompositeDisposable()

    // multiple event channels for different action needs
    private val _loadingLiveData = MutableLiveData<Event<Loading>>()
    /**
     * Channel for general error popups. Date and time quote failures go to
     * _quoteDateTimeErrorLiveData and dialog booking failures go to _errorForDialogLiveData, so a
     * screen has to watch the channel that matches the action it started.
     */
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    private val _actionCompletedLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Receives the whole inputs object after each committed change, not only the field that
     * changed.
     */
    private val _bookingRequestInputsLiveData = MutableLiveData<Event<BookingRequestInputs>>()

    // small channels for each thing
    private val _quoteEventLiveData = MutableLiveData<Event<HiyaBookingQuoteModel>>()
    /**
     * Posted only by BookingQuoteForCheckoutObserver, which posts the same quote on
     * _quoteEventLiveData as well.
     */
    private val _quoteForCheckoutLiveData = MutableLiveData<Event<HiyaBookingQuoteModel>>()
    private val _quoteDateTimeErrorLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _voucherUploadEvent = MutableLiveData<Event<String>>()
    /**
     * Receives failures from both steps of the additional driver check, the user lookup and the
     * follow-up quote, each wrapped in a UserLookupResponse.
     */
    private val _additionalDriverEmailErrorEventLiveData =
        MutableLiveData<Event<UserLookupResponse>>()
    /**
     * Preview quote for a driver found by email. Posting it does not change the inputs;
     * confirmAdditionalDriver does that.
     */
    private val _quoteForAdditionalDriverLiveData = MutableLiveData<Event<HiyaBookingQuoteModel>>()
    private val _additionalDriverConfirmedLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * The isForDialog flag of CreateBookingRequestObserver picks between each stripe pair and each
     * booking response pair.
     */
    private val _stripeRequiredLiveData = MutableLiveData<Event<StripePaymentInfo>>()
    private val _stripeRequiredForDialogLiveData = MutableLiveData<Event<StripePaymentInfo>>()
    private val _bookingRequestResponseLiveData = MutableLiveData<Event<Boolean>>()
    private val _bookingRequestResponseForDialogLiveData = MutableLiveData<Event<Boolean>>()
    private val _errorForDialogLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _reviewsLiveData = MutableLiveData<Event<List<HiyaUserReviewModel>>>()
    private val _ownerLiveData = MutableLiveData<Event<HiyaOtherUserModel>>()
    private val _vehicleEventTimeLiveData = MutableLiveData<Event<HiyaVehicleModel>>()
    private val _vehicleImagesEventTimeLiveData =
        MutableLiveData<Event<List<HiyaImagesModel>>>()
    private val _locationDetailsEventLiveData = MutableLiveData<Event<HiyaLocationModel>>()

    private val _updatedUserLiveData = MutableLiveData<Event<HiyaUserModel>>()
    /**
     * Defaults to REGISTERED and changes only in setInitialValuesForBookingRequestFlow. GUEST
     * skips getLatestUserDetails, forces the sign up button and blocks messaging the owner.
     */
    private var accountType: AccountType = AccountType.REGISTERED
    private val _listingPrimaryActionButtonStateLiveData =
        MutableLiveData<Event<ListingPrimaryActionButtonState>>()

    /**
     * Builds the server request from the inputs and returns null when none exist yet. The
     * overrides use the elvis operator, so a null argument falls back to the stored value and
     * cannot clear it. For example, with stored voucher X, updateVoucher Y sends Y and
     * updateVoucher null sends X. A null CDW choice is sent as false.
     */
    private fun getBookingQuoteRequestModel(
        addDriverId: Long? = null,
        updateVoucher: String? = null
    ): BookingQuoteRequestModel? {
        val bookingRequestInputs = bookingRequestInputs ?: return null
        return BookingQuoteRequestModel(
            vehicleId = bookingRequestInputs.vehicleId,
            locationId = bookingRequestInputs.locationId,
            startDate = bookingRequestInputs.startDateTime?.convertToUkZonedDateTimeString(),
            endDate = bookingRequestInputs.endDateTime?.convertToUkZonedDateTimeString(),
            voucher = updateVoucher ?: bookingRequestInputs.voucher,
            additionalDriverId = addDriverId ?: bookingRequestInputs.additionalDriverId,
            wantsCdw = bookingRequestInputs.hasSelectedCdw ?: false,
            carbonOffset = bookingRequestInputs.hasSelectedCarbonOffset
        )
    }

    // this method fetches the booking quote. It saves the disposable, fetches the quote object,
    // adds the loader, adds 'io' for the thread this is done in, adds 'main' for the thread the
    // response should come back on, and then subscribes/attaches the disposable reference to the
    // observer (aka, 'calls' the object to perform the method represented)
    private fun fetchHiyaBookingQuote(
        observer: DisposableSingleObserver<HiyaBookingQuoteModel>,
        bookingQuoteRequestModel: BookingQuoteRequestModel?,
        loadingRes: Int? = null
    ) {
        // A null model means the inputs do not exist yet. The check runs before the observer is
        // added or the loader shown, so no spinner is left to hide.
        if (bookingQuoteRequestModel == null) {
            _errorMessageLiveData.postValue(
                Event(
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(
                            messageResourceId = R.string.message_an_error_has_occurred
                        )
                    )
                )
            )
            return
        }
        disposable.add(observer)
        _loadingLiveData.postValue(
            Event(Loading(loadingMessage = TextToDisplay(messageResourceId = loadingRes), LoadingStatus.SHOW))
        )
        bookingsRepository.getHiyaBookingQuote(bookingQuoteRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * These getters read SavedStateHandle on every access, so they reflect the last setter call.
     * They return null for keys never written.
     */
    val currentVehicleId
        get() = savedStateHandle[ARG_CAR_ID] as Long?

    val currentLocationId
        get() = savedStateHandle[ARG_LOCATION_ID] as Long?

    private val hasSelectedCdw
        get() = savedStateHandle[ARG_HAS_SELECTED_CDW] as Boolean?

    private val hasSelectedCarbonOffset
        get() = savedStateHandle[ARG_HAS_SELECTED_CARBON_OFFSET] as Boolean?

    private val quoteStartLong
        get() = savedStateHandle[ARG_QUOTE_START] as Long?

    private val quoteEndLong
        get() = savedStateHandle[ARG_QUOTE_END] as Long?

    val voucher
        get() = savedStateHandle[ARG_VOUCHER] as String?

    val additionalDriverId
        get() = savedStateHandle[ARG_ADDITIONAL_DRIVER_ID] as Long?

    val reasonForBookingMessage
        get() = savedStateHandle[ARG_REASON_FOR_BOOKING_MESSAGE] as String?

    val isInstantBook
        get() = savedStateHandle[ARG_IS_INSTANT_BOOK] as Boolean?

    private fun handleBookingQuoteError(e: Throwable) {
        // Shared failure path for most quote observers. It drops the stale quote, hides the
        // loader, reports the error, and shows the server's message or the generic server text.
        currentResultQuote = null
        _loadingLiveData.postValue(Event(Loading(status = LoadingStatus.HIDE)))
        appLogging.reportException(e)
        sendErrorMessage(e, R.string.error_message_could_not_contact_server_generic)
    }

    /**
     * Shared success path. Observers call it first and then post their own follow-up events.
     */
    private fun handleNewBookingQuote(quote: HiyaBookingQuoteModel) {
        _loadingLiveData.postValue(Event(Loading(status = LoadingStatus.HIDE)))
        currentResultQuote = quote
        _quoteEventLiveData.postValue(Event(quote))
    }

    /**
     * True only for the five listed issue types on the current quote. Any other type, or no quote
     * at all, gives false.
     */
    private fun isInAppActionRequiredFromUserToBook() =
        when (currentResultQuote?.getBookingIssueType()) {
            PROFILE_INCOMPLETE,
            NO_LICENCE_SELFIE,
            NO_LICENCE_IMAGES,
            MISSING_DRIVER_CONSENT,
            NO_PRIMARY_ADDRESS -> true
            else -> false
        }

    private fun isUserAGuest() = (accountType == AccountType.GUEST)

    /**
     * Shows the message taken from the throwable when there is one, otherwise the fallback
     * resource. Some callers pass a new ActionUnsuccessfulException; what appears then depends on
     * what getErrorMessage returns for it.
     */
    private fun sendErrorMessage(fromThrowable: Throwable, fallbackTextRes: Int?) {
        val t = fromThrowable.getErrorMessage()
        _errorMessageLiveData.postValue(
            Event(
                if (t == null) {
                    PopupToDisplay(primaryMessage = TextToDisplay(messageResourceId = fallbackTextRes))
                } else {
                    PopupToDisplay(primaryMessage = TextToDisplay(message = t))
                }
            )
        )
    }

    /**
     * Puts the images with primary == true first, and partition keeps the original order within
     * each group. For example, A (primary false), B (true), C (null) becomes B, A, C.
     */
    private fun setCurrentResultImages(images: List<HiyaImagesModel>?) {
        images?.let {
            val (nonNullPrimary, secondary) = it.partition { images ->
                images.primary == true
            }
            val tempList = arrayListOf<HiyaImagesModel>()
            tempList.addAll(nonNullPrimary)
            tempList.addAll(secondary)
            currentResultImages = tempList
        }
    }

    /**
     * Unlike the carbon offset setter, this copies the value into the inputs even when it is null.
     * The saved state always gets the value.
     */
    private fun setHasSelectedCdw(cdw: Boolean?) {
        bookingRequestInputs = bookingRequestInputs?.copy(hasSelectedCdw = cdw)
        savedStateHandle[ARG_HAS_SELECTED_CDW] = cdw
    }

    /**
     * A null choice leaves the inputs as they are but still clears the saved-state entry.
     */
    private fun setHasSelectedCarbonOffset(carbon: Boolean?) {
        if (carbon != null) {
            bookingRequestInputs = bookingRequestInputs?.copy(hasSelectedCarbonOffset = carbon)
        }
        savedStateHandle[ARG_HAS_SELECTED_CARBON_OFFSET] = carbon
    }

    private fun setInstantBook(instantBook: Boolean?) {
        savedStateHandle[ARG_IS_INSTANT_BOOK] = instantBook
    }

    /**
     * The voucher counts as applied when any extra's description contains the voucher text,
     * compared case-sensitively. Null extras and null descriptions never match. For example,
     * voucher SPRING and an extra described as SPRING discount give true.
     */
    private fun wasVoucherApplied(quote: HiyaBookingQuoteModel, voucher: String): Boolean {
        val discount = quote.extras?.firstOrNull {
            it?.description?.contains(voucher) ?: false
        }
        return discount != null
    }

    /**
     * Seeds the flow from whatever the caller supplies, in a fixed order. The vehicle id comes
     * first, because setCurrentVehicleId creates the inputs object, then the dates, then the
     * location and the stored options. Each later step only copies into inputs that already exist.
     * The guard fires only once currentVehicle is set, which here happens only when the search
     * result carries a vehicle, or later through setCurrentVehicle. The default dates read user as
     * setUser last stored it, which may be null.
     */
    fun setInitialValuesForBookingRequestFlow(
        bookingQuoteResult: HiyaBookingQuoteModel? = null,
        hiyaSearchResult: HiyaSearchResult? = null,
        startDateTime: LocalDateTime? = null,
        endDateTime: LocalDateTime? = null,
        vehicleId: Long? = null,
        locationId: Long? = null,
        accountType: AccountType? = null
    ) {
        // do not over write latest values
        if (currentVehicle != null) return

        // vehicleId comes from params, otherwise the search result, otherwise saved state
        (vehicleId ?: hiyaSearchResult?.vehicle?.id ?: currentVehicleId)?.let {
            setCurrentVehicleId(it)
        }
        currentResult = hiyaSearchResult
        // Replaced even when null, so a call without a quote drops any quote kept from before.
        currentResultQuote = bookingQuoteResult
        if (currentResult?.vehicle != null) {
            currentVehicle = currentResult?.vehicle
            // Instant book is written only when the vehicle gives a value, so an existing saved
            // value survives a vehicle with no flag.
            if (currentVehicle?.instantBook != null) {
                setInstantBook(currentVehicle?.instantBook)
            }
        }

        // start date comes from params, otherwise the quote, otherwise saved state, otherwise default
        val quoteStart = startDateTime ?: bookingQuoteResult?.startsAt?.convertToLocalDateTime()
        ?: quoteStartLong?.convertToLocalDateTime()
        ?: BookingRequestDateTimeUtil.getDefaultStartDateTime(user)
        // Commits the start directly, which also clears the temp start holder and posts the
        // inputs.
        setQuoteStartDateTime(quoteStart)

        // end date comes from params, otherwise the quote, otherwise saved state, otherwise default
        val quoteEnd = endDateTime ?: bookingQuoteResult?.endsAt?.convertToLocalDateTime()
        ?: quoteEndLong?.convertToLocalDateTime()
        ?: BookingRequestDateTimeUtil.getDefaultEndTime(quoteStart, user)
        // The default end is worked out from the chosen start, so the start must be resolved
        // first.
        setQuoteEndDateTime(quoteEnd)

        // The location falls back from the argument to the search result, then saved state, then
        // the vehicle's parking location. If all are null, null is written to saved state.
        val locationIdChoice = locationId ?: currentResult?.location?.id ?: currentLocationId
        ?: currentVehicle?.parkingLocationId

        setCurrentLocationId(locationIdChoice)
        // Restores the options from saved state into the inputs. A missing carbon offset becomes
        // false, but a missing CDW stays null, which the quote request later sends as false.
        bookingRequestInputs = bookingRequestInputs?.copy(
            locationId = locationIdChoice,
            hasSelectedCdw = hasSelectedCdw,
            hasSelectedCarbonOffset = hasSelectedCarbonOffset ?: false,
            voucher = voucher,
            additionalDriverId = additionalDriverId,
            reasonForBookingMessage = reasonForBookingMessage
        )

        bookingRequestInputs?.let { inputs ->
            _bookingRequestInputsLiveData.postValue(Event(inputs))
        }
        // Set last. None of the earlier steps read the account type.
        accountType?.let { this.accountType = it }
    }

    /**
     * A null argument is stored as false, so CDW is never null after this call. The inputs are
     * posted before the request goes out. A quote error does not undo the choice.
     */
    fun updateCdwOption(cdw: Boolean? = null) {
        setHasSelectedCdw(cdw ?: false)
        bookingRequestInputs?.let {
            _bookingRequestInputsLiveData.postValue(Event(it))
        }
        val updateQuoteRequest = getBookingQuoteRequestModel()
        fetchHiyaBookingQuote(
            observer = UpdateCdwObserver(),
            bookingQuoteRequestModel = updateQuoteRequest
        )
    }

    /**
     * Same flow as the CDW update, but with its own loading message. Carbon is non-null here, so
     * the inputs are always updated.
     */
    fun updateCarbonOffset(carbon: Boolean) {
        setHasSelectedCarbonOffset(carbon)
        bookingRequestInputs?.let {
            _bookingRequestInputsLiveData.postValue(Event(it))
        }
        val updateQuoteRequest = getBookingQuoteRequestModel()
        fetchHiyaBookingQuote(
            UpdateCarbonOffsetObserver(),
            updateQuoteRequest,
            R.string.updating_message_booking_for_carbon_offset
        )
    }

    /**
     * Only a non-null id reaches the inputs, but saved state is always written. Passing null
     * therefore clears the saved location while the inputs keep the old one.
     */
    fun setCurrentLocationId(locationId: Long?) {
        if (locationId != null) {
            bookingRequestInputs = bookingRequestInputs?.copy(locationId = locationId)
        }
        savedStateHandle[ARG_LOCATION_ID] = locationId
    }

    /**
     * The only place the inputs object is created. When none exists, a new one holding just the
     * vehicle id is made; otherwise only the vehicle id is replaced. A null id leaves the inputs
     * alone but clears the saved id.
     */
    fun setCurrentVehicleId(vehicleId: Long?) {
        if (vehicleId != null) {
            val emptyInputs = BookingRequestInputs(vehicleId = vehicleId)
            bookingRequestInputs =
                bookingRequestInputs?.copy(vehicleId = vehicleId) ?: emptyInputs
        }
        savedStateHandle[ARG_CAR_ID] = vehicleId
    }

    private fun setQuoteEndLong(end: Long?) {
        savedStateHandle[ARG_QUOTE_END] = end
    }

    private fun setQuoteStartLong(start: Long?) {
        savedStateHandle[ARG_QUOTE_START] = start
    }

    /**
     * Clearing the temp holder first means a later edit starts from this committed value. The
     * saved value is the epoch second of the local date and time fields read as UTC, with no zone
     * shift.
     */
    private fun setQuoteEndDateTime(end: LocalDateTime) {
        clearTempQuoteUpdateEndDateTime()
        bookingRequestInputs = bookingRequestInputs?.copy(endDateTime = end)
        // set variable for navigation return case
        setQuoteEndLong(end.toEpochSecond(ZoneOffset.UTC))
        bookingRequestInputs?.let { _bookingRequestInputsLiveData.postValue(Event(it)) }
    }

    private fun setQuoteStartDateTime(start: LocalDateTime) {
        clearTempQuoteUpdateStartDateTime()
        bookingRequestInputs = bookingRequestInputs?.copy(startDateTime = start)
        // set variable for navigation return case
        setQuoteStartLong(start.toEpochSecond(ZoneOffset.UTC))
        bookingRequestInputs?.let { _bookingRequestInputsLiveData.postValue(Event(it)) }
    }

    /**
     * These limits are worked out on each access, so they follow the user stored at the time of
     * the call.
     */
    val minStartDateTime get() = BookingRequestDateTimeUtil.getMinStartDateTime(user)

    val maxStartDateTime get() = BookingRequestDateTimeUtil.getMaxStartDateTime()

    val maxEndDateTime get() = BookingRequestDateTimeUtil.getMaxEndDateTime()

    val businessHoursStartTime: LocalTime? get() = BookingRequestDateTimeUtil.getBusinessHoursStartTime(user)

    val businessHoursEndTime: LocalTime? get() = BookingRequestDateTimeUtil.getBusinessHoursEndTime(user)

    fun getMinEndDateTime(start: LocalDateTime?): LocalDateTime =
        BookingRequestDateTimeUtil.getMinEndDateTime(start)

    fun getMileageAllowanceForQuote(quote: HiyaBookingQuoteModel): MileageAllowance? =
        quote.getMileageAllowanceInfo()

    /**
     * The holder is seeded once per edit, from the committed start or else LocalDateTime.now(). Later time
     * and date calls build on that same holder until it is committed or cleared. Any exception
     * clears it, and the next commit then reports an error.
     */
    fun updateTempQuoteStartTime(hour: Int, minute: Int) {
        // Seeding only when the holder is empty lets a time change and a date change in one edit
        // both apply to the same value.
        if (tempQuoteStartDateTimeHolder == null) {
            tempQuoteStartDateTimeHolder =
                bookingRequestInputs?.startDateTime ?: LocalDateTime.now()
        }
        try {
            // withHour and withMinute reject out-of-range values, such as hour 24 or minute 60,
            // with a DateTimeException. That lands in the first catch and drops the whole pending
            // edit.
            tempQuoteStartDateTimeHolder =
                tempQuoteStartDateTimeHolder?.withHour(hour)?.withMinute(minute)
        } catch (e: DateTimeException) {
            tempQuoteStartDateTimeHolder = null
            appLogging.reportException(e)
        } catch (e: java.lang.Exception) {
            tempQuoteStartDateTimeHolder = null
            appLogging.reportException(e)
        }
    }

    /**
     * Mirror of the start-time update, working on the end holder, which is seeded from the
     * committed end or the current time.
     */
    fun updateTempQuoteEndTime(hour: Int, minute: Int) {
        if (tempQuoteEndDateTimeHolder == null) {
            tempQuoteEndDateTimeHolder = bookingRequestInputs?.endDateTime ?: LocalDateTime.now()
        }
        try {
            tempQuoteEndDateTimeHolder = tempQuoteEndDateTimeHolder?.withHour(hour)?.withMinute(minute)
        } catch (e: DateTimeException) {
            tempQuoteEndDateTimeHolder = null
            appLogging.reportException(e)
        } catch (e: java.lang.Exception) {
            tempQuoteEndDateTimeHolder = null
            appLogging.reportException(e)
        }
    }

    fun clearTempQuoteUpdateStartDateTime() {
        tempQuoteStartDateTimeHolder = null
    }

    fun clearTempQuoteUpdateEndDateTime() {
        tempQuoteEndDateTimeHolder = null
    }

    /**
     * The fields are applied year, then month, then day. withMonth first clamps the day to the new
     * month's length. So a holder on the 31st given month 2 and day 15 ends on the 15th, while day
     * 31 with month 2 throws and clears the holder. monthOfYear must be 1 to 12.
     */
    fun updateTempQuoteStartDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (tempQuoteStartDateTimeHolder == null) {
            tempQuoteStartDateTimeHolder =
                bookingRequestInputs?.startDateTime ?: LocalDateTime.now()
        }
        try {
            tempQuoteStartDateTimeHolder =
                tempQuoteStartDateTimeHolder?.withYear(year)?.withMonth(monthOfYear)?.withDayOfMonth(dayOfMonth)
        } catch (e: DateTimeException) {
            tempQuoteStartDateTimeHolder = null
            appLogging.reportException(e)
        } catch (e: java.lang.Exception) {
            tempQuoteStartDateTimeHolder = null
            appLogging.reportException(e)
        }
    }

    /**
     * A single catch of Exception also covers DateTimeException, so a failure here behaves as it
     * does in the start version.
     */
    fun updateTempQuoteEndDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (tempQuoteEndDateTimeHolder == null) {
            tempQuoteEndDateTimeHolder = bookingRequestInputs?.endDateTime ?: LocalDateTime.now()
        }
        try {
            tempQuoteEndDateTimeHolder =
                tempQuoteEndDateTimeHolder?.withYear(year)?.withMonth(monthOfYear)?.withDayOfMonth(dayOfMonth)
        } catch (e: java.lang.Exception) {
            tempQuoteEndDateTimeHolder = null
            appLogging.reportException(e)
        }
    }

    /**
     * Commits the pending edit and asks for a fresh quote. A missing holder, never set or cleared
     * by a failed edit, posts a generic error and stops without fetching.
     */
    fun updateBookingDateTimeForQuote(isStartDate: Boolean) {
        if (isStartDate) {
            val newStart = tempQuoteStartDateTimeHolder
            if (newStart == null) {
                _errorMessageLiveData.postValue(
                    Event(PopupToDisplay(primaryMessage = TextToDisplay(messageResourceId = R.string.error_message_an_error_has_occurred_booking)))
                )
                tempQuoteStartDateTimeHolder = null
                return
            }
            // adding it here after checks means it isn't added if the set start isn't valid
            setQuoteStartDateTime(newStart)

            // After the new start is committed, the util works out the end from the old end and
            // the new start. That end is committed too, so both dates are posted before the quote
            // request.
            val newEndDate = BookingRequestDateTimeUtil.getEndDateForUpdatedStartDate(
                endDateTime = bookingRequestInputs?.endDateTime,
                updatedStartDate = newStart,
                model = user
            )
            setQuoteEndDateTime(newEndDate)

            val updateQuoteRequest = getBookingQuoteRequestModel()
            fetchHiyaBookingQuote(
                observer = UpdateDateTimeObserver(),
                bookingQuoteRequestModel = updateQuoteRequest
            )
        } else {
            // This branch commits the picked end as it is and does not recompute the start.
            val newEnd = tempQuoteEndDateTimeHolder
            if (newEnd == null) {
                _errorMessageLiveData.postValue(
                    Event(PopupToDisplay(primaryMessage = TextToDisplay(messageResourceId = R.string.error_message_an_error_has_occurred_booking)))
                )
                tempQuoteEndDateTimeHolder = null
                return
            }
            // adding it here after checks means it isn't added if the set end isn't valid
            setQuoteEndDateTime(newEnd)

            val updateQuoteRequest = getBookingQuoteRequestModel()
            fetchHiyaBookingQuote(
                observer = UpdateDateTimeObserver(),
                bookingQuoteRequestModel = updateQuoteRequest
            )
        }
    }

    /**
     * Plain quote refresh with no toast, used by fetchBookingQuote.
     */
    inner class BookingQuoteObserver : DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onSuccess(bookingQuote: HiyaBookingQuoteModel) {
            handleNewBookingQuote(bookingQuote)
        }

        override fun onError(e: Throwable) {
            handleBookingQuoteError(e)
        }
    }

    inner class BookingQuoteForCheckoutObserver : DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onSuccess(bookingQuote: HiyaBookingQuoteModel) {
            handleNewBookingQuote(bookingQuote)
            _quoteForCheckoutLiveData.postValue(Event(bookingQuote))
        }

        override fun onError(e: Throwable) {
            handleBookingQuoteError(e)
        }
    }

    /**
     * A quote is accepted only when it shows the voucher; then the quote and the voucher are
     * committed to the inputs. Otherwise the old quote stays current, the inputs keep their
     * previous voucher, and a failure popup appears. The voucher is not written to saved state
     * here; setVoucher does that.
     */
    inner class UpdateVoucherObserver(
        private val voucher: String
    ) : DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onSuccess(bookingQuote: HiyaBookingQuoteModel) {
            val voucherApplied = wasVoucherApplied(bookingQuote, voucher)
            if (voucherApplied) {
                handleNewBookingQuote(bookingQuote)
                bookingRequestInputs = bookingRequestInputs?.copy(voucher = voucher)
                bookingRequestInputs?.let {
                    _bookingRequestInputsLiveData.postValue(Event(it))
                }
                _voucherUploadEvent.postValue(Event(voucher))
                _toastMessageLiveData.postValue(
                    Event(TextToDisplay(messageResourceId = R.string.updating_message_booking))
                )
            } else {
                // Hides the loader directly, because handleNewBookingQuote, which would hide it,
                // is skipped on this path.
                _loadingLiveData.postValue(Event(Loading(status = LoadingStatus.HIDE)))
                _errorMessageLiveData.postValue(
                    Event(PopupToDisplay(primaryMessage = TextToDisplay(messageResourceId = R.string.message_voucher_upload_failure)))
                )
            }
        }

        override fun onError(e: Throwable) {
            handleBookingQuoteError(e)
        }
    }

    inner class UpdateDateTimeObserver : DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onSuccess(bookingQuote: HiyaBookingQuoteModel) {
            handleNewBookingQuote(bookingQuote)
            _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.updating_message_booking)))
        }

        /**
         * Repeats handleBookingQuoteError, but posts to the date and time error channel with a
         * different fallback text.
         */
        override fun onError(e: Throwable) {
            currentResultQuote = null
            _loadingLiveData.postValue(Event(Loading(status = LoadingStatus.HIDE)))
            appLogging.reportException(e)
            val message = e.getErrorMessage()

            val popUpMessage = if (message == null) {
                PopupToDisplay(primaryMessage = TextToDisplay(messageResourceId = R.string.message_an_error_has_occurred))
            } else {
                PopupToDisplay(primaryMessage = TextToDisplay(message = message))
            }
            _quoteDateTimeErrorLiveData.postValue(Event(popUpMessage))
        }
    }

    inner class UpdateCdwObserver : DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onSuccess(bookingQuote: HiyaBookingQuoteModel) {
            handleNewBookingQuote(bookingQuote)
            _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.updating_message_booking)))
        }

        override fun onError(e: Throwable) {
            handleBookingQuoteError(e)
        }
    }

    inner class UpdateCarbonOffsetObserver : DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onSuccess(bookingQuote: HiyaBookingQuoteModel) {
            handleNewBookingQuote(bookingQuote)
            _toastMessageLiveData.postValue(
                Event(TextToDisplay(messageResourceId = R.string.updating_message_booking))
            )
        }

        override fun onError(e: Throwable) {
            handleBookingQuoteError(e)
        }
    }

    /**
     * Each quote entry point differs only in the observer, which decides where the result goes.
     */
    fun fetchBookingQuote() {
        val updateQuoteRequest = getBookingQuoteRequestModel()
        fetchHiyaBookingQuote(
            observer = BookingQuoteObserver(),
            bookingQuoteRequestModel = updateQuoteRequest
        )
    }

    fun fetchBookingQuoteForCheckout() {
        val updateQuoteRequest = getBookingQuoteRequestModel()
        fetchHiyaBookingQuote(
            observer = BookingQuoteForCheckoutObserver(),
            bookingQuoteRequestModel = updateQuoteRequest
        )
    }

    /**
     * The new voucher is sent in the request, but it is only stored once the observer sees that
     * the server applied it.
     */
    fun uploadVoucher(voucher: String) {
        val updateQuoteRequest = getBookingQuoteRequestModel(updateVoucher = voucher)
        fetchHiyaBookingQuote(
            observer = UpdateVoucherObserver(voucher),
            bookingQuoteRequestModel = updateQuoteRequest
        )
    }

    /**
     * The saved-state id wins over the loaded vehicle's id. With neither, an error popup appears
     * and no loader is shown.
     */
    fun fetchVehicleDetails() {
        val vehicleToFetch = currentVehicleId ?: currentVehicle?.id
        if (vehicleToFetch != null) {
            _loadingLiveData.postValue(
                Event(Loading(loadingMessage = TextToDisplay(messageResourceId = R.string.loading_vehicle_details), LoadingStatus.SHOW))
            )
            val observer = VehicleObserver()
            disposable.add(observer)
            vehicleRepository.retrieveVehicleDetails(vehicleToFetch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            sendErrorMessage(ActionUnsuccessfulException(), R.string.error_message_an_error_has_occurred_fetching_vehicle)
        }
    }

    /**
     * Unlike the vehicle fetch, this shows no loader and ignores a missing id without an error.
     * The observer still posts a hide event when it finishes.
     */
    fun fetchLocationDetails() {
        val locationToFetch = currentLocationId ?: currentResult?.location?.id
        ?: currentVehicle?.parkingLocationId
        if (locationToFetch != null) {
            val observer = LocationDetailsObserver()
            disposable.add(observer)
            vehicleRepository.getVehicleLocation(locationToFetch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Fetches the same vehicle details as fetchVehicleDetails but keeps only the images. It shows
     * no loader and only logs errors.
     */
    fun fetchVehicleImages() {
        val vehicleToFetch = currentVehicleId ?: currentVehicle?.id
        if (vehicleToFetch != null) {
            val observer = VehicleImagesObserver()
            disposable.add(observer)
            vehicleRepository.retrieveVehicleDetails(vehicleToFetch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    fun fetchReviews() {
        val vehicleToFetch = currentVehicleId ?: currentVehicle?.id
        if (vehicleToFetch != null) {
            _loadingLiveData.postValue(
                Event(Loading(loadingMessage = TextToDisplay(messageResourceId = R.string.loading_list_reviews_dialog), LoadingStatus.SHOW))
            )
            val observer = ReviewsObserver()
            disposable.add(observer)
            vehicleRepository.getReviews(vehicleToFetch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            sendErrorMessage(ActionUnsuccessfulException(), R.string.error_message_an_error_has_occurred_fetching_reviews)
        }
    }

    /**
     * Prefers the loaded vehicle's owner over the search result's owner. sendOwnerMessage checks
     * them in the opposite order.
     */
    fun fetchOwnerProfile() {
        val ownerToFetchId = currentVehicle?.owner?.id ?: currentResult?.vehicle?.owner?.id
        if (ownerToFetchId != null) {
            _loadingLiveData.postValue(
                Event(Loading(status = LoadingStatus.SHOW))
            )
            val observer = OwnerProfileObserver()
            disposable.add(observer)
            userRepository.getOtherHiyaUserDetails(ownerToFetchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            sendErrorMessage(ActionUnsuccessfulException(), R.string.error_message_an_error_has_occurred_fetching_owner)
        }
    }

    /**
     * The branches are tried in order and the first match wins. A guest always gets sign up, and a
     * banned user gets the normal book text with CHECK_IF_USER_CAN_PROCEED, before any
     * verification fee or quote issue is checked. The quote branch reads currentResultQuote, not
     * userDetails, so its result depends on the last fetched quote. Every state is enabled; only
     * the action and the text differ.
     */
    fun updateListingPrimaryActionButtonState(userDetails: HiyaUserModel?) = when {
        isUserAGuest() -> {
            val listingPrimaryActionButtonApplicableState =
                ListingPrimaryActionButtonState(
                    isEnabled = true,
                    buttonAction = SIGN_UP,
                    buttonTextResId = R.string.sign_up_nav_bar
                )
            _listingPrimaryActionButtonStateLiveData.postValue(
                Event(
                    listingPrimaryActionButtonApplicableState
                )
            )
        }
        userDetails?.isBanned == true -> {
            val listingPrimaryActionButtonApplicableState =
                ListingPrimaryActionButtonState(
                    isEnabled = true,
                    buttonAction = CHECK_IF_USER_CAN_PROCEED,
                    buttonTextResId = R.string.booking_action_button_message_book
                )

            _listingPrimaryActionButtonStateLiveData.postValue(
                Event(listingPrimaryActionButtonApplicableState)
            )
        }
        userDetails?.doesUserHaveOutstandingVerificationFee() == true -> {
            val listingPrimaryActionButtonApplicableState =
                ListingPrimaryActionButtonState(
                    isEnabled = true,
                    buttonAction = OPEN_VERIFICATION_FLOW,
                    buttonTextResId = R.string.booking_action_button_message_verify_license
                )
            _listingPrimaryActionButtonStateLiveData.postValue(
                Event(listingPrimaryActionButtonApplicableState)
            )
        }
        isInAppActionRequiredFromUserToBook() -> {
            val listingPrimaryActionButtonApplicableState =
                ListingPrimaryActionButtonState(
                    isEnabled = true,
                    buttonAction = COMPLETE_PROFILE,
                    buttonTextResId = R.string.booking_action_button_message_required_actions_first
                )
            _listingPrimaryActionButtonStateLiveData.postValue(
                Event(listingPrimaryActionButtonApplicableState)
            )
        }
        // Reached only when none of the earlier checks matched. It keeps the normal action but
        // shows the paused text.
        userDetails?.doesUserNotHaveBookingCharges() == true -> {
            val listingPrimaryActionButtonApplicableState =
                ListingPrimaryActionButtonState(
                    isEnabled = true,
                    buttonAction = CHECK_IF_USER_CAN_PROCEED,
                    buttonTextResId =
                    R.string.booking_action_button_message_booking_paused
                )
            _listingPrimaryActionButtonStateLiveData.postValue(
                Event(listingPrimaryActionButtonApplicableState)
            )
        }
        else -> {
            val listingPrimaryActionButtonApplicableState =
                ListingPrimaryActionButtonState(
                    isEnabled = true,
                    buttonAction = CHECK_IF_USER_CAN_PROCEED,
                    buttonTextResId = R.string.booking_action_button_message_book
                )
            _listingPrimaryActionButtonStateLiveData.postValue(
                Event(
                    listingPrimaryActionButtonApplicableState
                )
            )
        }
    }

    /**
     * Stores the user before updating the button, so anything reading user during that update sees
     * the fresh details.
     */
    inner class UserDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(userDetails: HiyaUserModel) {
            setUser(userDetails)
            _updatedUserLiveData.postValue(Event(userDetails))
            updateListingPrimaryActionButtonState(userDetails)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.error_message_could_not_find_user_details)
        }
    }

    /**
     * Guests are skipped, so for them user stays as last set and no button state is posted from
     * here.
     */
    fun getLatestUserDetails() {
        if (accountType == AccountType.GUEST) return
        val observer = UserDetailsObserver()
        disposable.add(observer)
        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private inner class ReviewsObserver : DisposableSingleObserver<List<HiyaUserReviewModel>>() {
        override fun onSuccess(reviews: List<HiyaUserReviewModel>) {
            this@BookingRequestViewModel.reviews = reviews
            _loadingLiveData.postValue(Event(Loading(status = LoadingStatus.HIDE)))
            _reviewsLiveData.postValue(Event(reviews))
        }

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = LoadingStatus.HIDE)))
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.error_message_an_error_has_occurred_fetching_reviews)
        }
    }

    private inner class OwnerProfileObserver : DisposableSingleObserver<HiyaOtherUserModel>() {
        override fun onSuccess(owner: HiyaOtherUserModel) {
            this@BookingRequestViewModel.owner = owner
            _loadingLiveData.postValue(Event(Loading(status = LoadingStatus.HIDE)))
            _ownerLiveData.postValue(Event(owner))
        }

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = LoadingStatus.HIDE)))
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.error_message_an_error_has_occurred_fetching_owner)
        }
    }

    val actionCompletedLiveData: LiveData<Event<Boolean>>
        get() = _actionCompletedLiveData

    val reviewsLiveData: LiveData<Event<List<HiyaUserReviewModel>>>
        get() = _reviewsLiveData

    val ownerLiveData: LiveData<Event<HiyaOtherUserModel>>
        get() = _ownerLiveData

    val vehicleEventLiveData: LiveData<Event<HiyaVehicleModel>>
        get() = _vehicleEventTimeLiveData

    val vehicleImagesEventLiveData: LiveData<Event<List<HiyaImagesModel>>>
        get() = _vehicleImagesEventTimeLiveData

    val locationDetailsEventLiveData: LiveData<Event<HiyaLocationModel>>
        get() = _locationDetailsEventLiveData

    val quoteEventLiveData: LiveData<Event<HiyaBookingQuoteModel>>
        get() = _quoteEventLiveData

    val quoteForCheckoutLiveData: LiveData<Event<HiyaBookingQuoteModel>>
        get() = _quoteForCheckoutLiveData

    val quoteForAdditionalDriverLiveData: LiveData<Event<HiyaBookingQuoteModel>>
        get() = _quoteForAdditionalDriverLiveData

    val bookingRequestResponseForDialogLiveData: LiveData<Event<Boolean>>
        get() = _bookingRequestResponseForDialogLiveData

    val bookingRequestResponseLiveData: LiveData<Event<Boolean>>
        get() = _bookingRequestResponseLiveData

    val errorMessageLiveData: LiveData<Event<PopupToDisplay>>
        get() = _errorMessageLiveData

    val errorForDialogLiveData: LiveData<Event<PopupToDisplay>>
        get() = _errorForDialogLiveData

    val loadingLiveData: LiveData<Event<Loading>>
        get() = _loadingLiveData

    val bookingRequestInputsLiveData: LiveData<Event<BookingRequestInputs>>
        get() = _bookingRequestInputsLiveData

    val quoteDateTimeErrorLiveData: LiveData<Event<PopupToDisplay>>
        get() = _quoteDateTimeErrorLiveData

    val voucherUploadEvent: LiveData<Event<String>>
        get() = _voucherUploadEvent

    val stripeRequiredLiveData: LiveData<Event<StripePaymentInfo>>
        get() = _stripeRequiredLiveData

    val stripeRequiredForDialogLiveData: LiveData<Event<StripePaymentInfo>>
        get() = _stripeRequiredForDialogLiveData

    val additionalDriverConfirmedLiveData: LiveData<Event<Boolean>>
        get() = _additionalDriverConfirmedLiveData

    val additionalDriverEmailErrorEventLiveData: LiveData<Event<UserLookupResponse>>
        get() = _additionalDriverEmailErrorEventLiveData

    val toastMessageLiveData: LiveData<Event<TextToDisplay>>
        get() = _toastMessageLiveData

    val updatedUserLiveData: LiveData<Event<HiyaUserModel>>
        get() = _updatedUserLiveData

    val listingPrimaryActionButtonStateLiveData: LiveData<Event<ListingPrimaryActionButtonState>>
        get() = _listingPrimaryActionButtonStateLiveData

    // takes the quote the add driver endpoint returns and confirm first, then adds it, and updates accordingly
    fun confirmAdditionalDriver() {
        // Uses the driver found by checkAdditionalDriverEmail. If the holder is empty,
        // getBookingQuoteRequestModel falls back to the driver already in the inputs.
        _loadingLiveData.postValue(
            Event(
                Loading(
                    loadingMessage = TextToDisplay(messageResourceId = R.string.adding_additional_driver),
                    LoadingStatus.SHOW
                )
            )
        )
        val observer = AddAdditionalDriverObserver()
        disposable.add(observer)
        val updateQuoteRequest =
            getBookingQuoteRequestModel(addDriverId = additionalDriverIdTempHolder)
        fetchHiyaBookingQuote(
            observer = observer,
            bookingQuoteRequestModel = updateQuoteRequest
        )
    }

    /**
     * Drops the found driver without any request. The inputs and saved state stay as they were.
     */
    fun cancelAdditionalDriver() {
        additionalDriverIdTempHolder = null
    }

    /**
     * The helper cannot clear the driver, because a null override falls back to the stored id. The
     * request is copied with a null driver instead.
     */
    fun removeAdditionalDriver() {
        additionalDriverIdTempHolder = null
        val observer = RemoveAdditionalDriverObserver()
        disposable.add(observer)
        val updateQuoteRequest = getBookingQuoteRequestModel()
        fetchHiyaBookingQuote(
            observer = observer,
            bookingQuoteRequestModel = updateQuoteRequest?.copy(additionalDriverId = null)
        )
    }

    inner class AddAdditionalDriverObserver :
        DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onError(e: Throwable) {
            handleBookingQuoteError(e)
        }

        /**
         * The id is committed from the holder, or kept from the inputs when the holder is empty.
         * Only then is the holder cleared and the inputs posted, so the posted inputs carry the
         * confirmed driver.
         */
        override fun onSuccess(response: HiyaBookingQuoteModel) {
            handleNewBookingQuote(response)
            _toastMessageLiveData.postValue(
                Event(TextToDisplay(messageResourceId = R.string.additional_driver_check_success))
            )
            setAdditionalDriverId(
                additionalDriverIdTemp = this@BookingRequestViewModel.additionalDriverIdTempHolder
                    ?: bookingRequestInputs?.additionalDriverId
            )
            additionalDriverIdTempHolder = null
            bookingRequestInputs?.let {
                _bookingRequestInputsLiveData.postValue(Event(it))
            }
            _additionalDriverConfirmedLiveData.postValue(Event(true))
        }
    }

    private inner class RemoveAdditionalDriverObserver :
        DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onError(e: Throwable) {
            handleBookingQuoteError(e)
        }

        /**
         * The driver is cleared from the inputs and saved state only after the server returns a
         * quote without it. On error the inputs still hold the driver.
         */
        override fun onSuccess(response: HiyaBookingQuoteModel) {
            setAdditionalDriverId(additionalDriverIdTemp = null)
            bookingRequestInputs?.let {
                _bookingRequestInputsLiveData.postValue(Event(it))
            }
            handleNewBookingQuote(response)
            _toastMessageLiveData.postValue(
                Event(TextToDisplay(messageResourceId = R.string.removed_additional_driver))
            )
        }
    }

    // checks email, if existing user, fetches quote with their userId,
    // and posts the quote to live data
    fun checkAdditionalDriverEmail(email: String) {
        _loadingLiveData.postValue(
            Event(
                Loading(
                    loadingMessage = TextToDisplay(messageResourceId = R.string.checking_additional_driver),
                    LoadingStatus.SHOW
                )
            )
        )
        val observer = UserLookupObserver()
        disposable.add(observer)
        userRepository.checkForAnotherUser(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * First step of the email check. A found user's id goes into the temp holder, not the inputs,
     * and a preview quote is requested with it. The loader shown by checkAdditionalDriverEmail
     * stays up until AdditionalDriverBookingQuote hides it.
     */
    inner class UserLookupObserver :
        DisposableSingleObserver<HiyaOtherUserModel>() {
        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(
                Event(Loading(status = LoadingStatus.HIDE))
            )
            appLogging.reportException(e)
            _additionalDriverEmailErrorEventLiveData.postValue(
                Event(
                    UserLookupResponse(
                        error = e
                    )
                )
            )
        }

        override fun onSuccess(userFound: HiyaOtherUserModel) {
            additionalDriverIdTempHolder = userFound.id
            val observer = AdditionalDriverBookingQuote()
            disposable.add(observer)
            val updateQuoteRequest =
                getBookingQuoteRequestModel(addDriverId = this@BookingRequestViewModel.additionalDriverIdTempHolder)
            fetchHiyaBookingQuote(
                observer,
                updateQuoteRequest
            )
        }
    }

    // posts the quote fetched for the additional driver
    inner class AdditionalDriverBookingQuote :
        DisposableSingleObserver<HiyaBookingQuoteModel>() {
        /**
         * Failures go to the email error channel rather than the general popup, and the temp
         * holder keeps the found id.
         */
        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(
                Event(Loading(status = LoadingStatus.HIDE))
            )
            _additionalDriverEmailErrorEventLiveData.postValue(
                Event(
                    UserLookupResponse(
                        error = e
                    )
                )
            )
        }

        override fun onSuccess(additionalDriverQuote: HiyaBookingQuoteModel) {
            _loadingLiveData.postValue(
                Event(Loading(status = LoadingStatus.HIDE))
            )
            _quoteForAdditionalDriverLiveData.postValue(
                Event(additionalDriverQuote)
            )
        }
    }

    private inner class LocationDetailsObserver :
        DisposableSingleObserver<HiyaLocationModel>() {
        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(
                Event(Loading(status = LoadingStatus.HIDE))
            )
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.error_message_an_error_has_occurred_fetching_vehicle)
        }

        override fun onSuccess(location: HiyaLocationModel) {
            _loadingLiveData.postValue(
                Event(Loading(status = LoadingStatus.HIDE))
            )
            currentLocation = location
            _locationDetailsEventLiveData.postValue(Event(location))
        }
    }

    private inner class VehicleObserver : DisposableSingleObserver<HiyaVehicleModel>() {
        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(
                Event(Loading(status = LoadingStatus.HIDE))
            )
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.error_message_an_error_has_occurred_fetching_vehicle)
        }

        /**
         * setCurrentVehicle runs before the event is posted, so anyone reacting to the event
         * already sees the updated vehicle, images and location.
         */
        override fun onSuccess(vehicle: HiyaVehicleModel) {
            _loadingLiveData.postValue(
                Event(Loading(status = LoadingStatus.HIDE))
            )
            setCurrentVehicle(vehicle)
            _vehicleEventTimeLiveData.postValue(Event(vehicle))
        }
    }

    private inner class VehicleImagesObserver : DisposableSingleObserver<HiyaVehicleModel>() {
        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }

        override fun onSuccess(vehicle: HiyaVehicleModel) {
            setCurrentResultImages(vehicle.images)
            currentResultImages?.let { images ->
                _vehicleImagesEventTimeLiveData.postValue(Event(images))
            }
        }
    }

    /**
     * Logs a purchase event. Its single item id joins the vehicle and location ids with a dash, so
     * 42 and 7 give 42-7. The value is the amount passed in, and the currency is fixed as GBP.
     */
    fun sendFirebaseAnalytics(
        vehicleId: Long,
        bookingId: String,
        locationId: String,
        paidInGbp: Float,
        carTitle: String
    ) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to vehicleId.toString() + "-" + locationId,
            FirebaseAnalytics.Param.ITEM_NAME to carTitle
        )

        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            bundleOf(
                FirebaseAnalytics.Param.TRANSACTION_ID to bookingId,
                FirebaseAnalytics.Param.VALUE to paidInGbp,
                FirebaseAnalytics.Param.CURRENCY to "GBP",
                FirebaseAnalytics.Param.ITEMS to arrayOf(bundle)
            )
        )
    }

    /**
     * Logs only when CDW is selected. The item id is the loaded vehicle's id as text, which is the
     * string null when no vehicle is loaded.
     */
    fun sendCdwAnalytics() {
        bookingRequestInputs?.let {
            if (it.hasSelectedCdw == true) {
                val bundle = Bundle().apply {
                    putString(
                        FirebaseAnalytics.Param.ITEM_ID,
                        currentVehicle?.id.toString()
                    )
                }
                firebaseAnalytics.logEvent("collision_damage_waiver_enabled", bundle)
            }
        }
    }

    /**
     * Writes only the saved state. UpdateVoucherObserver sets the voucher in the inputs.
     */
    fun setVoucher(voucherForStateStorage: String?) {
        savedStateHandle[ARG_VOUCHER] = voucherForStateStorage
    }

    /**
     * Replaces the driver in the inputs and in saved state, null included. It does not post the
     * inputs, so callers post them.
     */
    fun setAdditionalDriverId(additionalDriverIdTemp: Long?) {
        bookingRequestInputs =
            bookingRequestInputs?.copy(additionalDriverId = additionalDriverIdTemp)
        savedStateHandle[ARG_ADDITIONAL_DRIVER_ID] = additionalDriverIdTemp
    }

    /**
     * A location already in saved state wins; the vehicle's parking location is used only when
     * none is saved. Images are reordered from this vehicle, and instant book is stored only when
     * the vehicle provides it.
     */
    fun setCurrentVehicle(vehicle: HiyaVehicleModel?) {
        currentVehicle = vehicle
        setCurrentResultImages(vehicle?.images)
        if (currentLocationId == null && vehicle?.parkingLocationId != null) {
            setCurrentLocationId(vehicle.parkingLocationId)
        }
        vehicle?.instantBook?.let {
            setInstantBook(it)
        }
    }

    /**
     * The only setter for user. The date defaults, the date limits, and the messaging and charge
     * checks all read this value.
     */
    fun setUser(user: HiyaUserModel?) {
        this.user = user
    }

    fun setReasonForBookingMessage(reasonForNeedMessage: String?) {
        bookingRequestInputs =
            bookingRequestInputs?.copy(reasonForBookingMessage = reasonForNeedMessage)
        savedStateHandle[ARG_REASON_FOR_BOOKING_MESSAGE] = reasonForNeedMessage
    }

    /**
     * False when no user or no payment info is set.
     */
    fun isNoChargeForUsersBooking(): Boolean =
        user?.paymentInfo?.getPaymentSource() == PaymentInfoModel.PaymentSource.NO_CHARGE

    /**
     * Any one condition blocks messaging, including having no user loaded. The verification check
     * blocks only on an explicit false, so a null result lets the user through.
     */
    fun isUserBlockedFromMessagingOwner(): Boolean =
        (user == null ||
                accountType == AccountType.GUEST ||
                user?.isBanned == true ||
                user?.doesUserHaveOutstandingVerificationFee() == true ||
                isInAppActionRequiredFromUserToBook() ||
                user?.isUserVerified() == false)

    /**
     * Disposing the composite cancels every pending request. Adding to a disposed
     * CompositeDisposable disposes the new observer at once, so calls made after clearing never
     * deliver.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * A null success flag counts as failure. On error, both a popup and a false result are posted.
     */
    inner class MessageSentObserver : DisposableSingleObserver<ObrinorApiActionResponse>() {
        override fun onSuccess(messageResponse: ObrinorApiActionResponse) {
            _actionCompletedLiveData.postValue(Event(messageResponse.isSuccessful ?: false))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.error_message_an_error_has_occurred_sending_message)
            _actionCompletedLiveData.postValue(Event(false))
        }
    }

    /**
     * Without an owner id the message is dropped and a popup is shown. actionCompletedLiveData
     * gets no value in that case.
     */
    fun sendOwnerMessage(message: String) {
        val ownerToMessageId = currentResult?.vehicle?.owner?.id ?: currentVehicle?.owner?.id

        if (ownerToMessageId != null) {
            val observer = MessageSentObserver()
            disposable.add(observer)
            messageRepository.sendMessageWithUserId(ownerToMessageId, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            _errorMessageLiveData.postValue(
                Event(PopupToDisplay(primaryMessage = TextToDisplay(messageResourceId = R.string.error_message_an_error_has_occurred_sending_message)))
            )
        }
    }

    // handles the created booking and posts either the result or the stripe payment info
    private inner class CreateBookingRequestObserver(
        private val isForDialog: Boolean
    ) : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onSuccess(booking: HiyaBookingModel) {
            bookingId = booking.ref

            // Payment is needed only when pendingAuth is true and the intent secret is not blank.
            // Otherwise the booking counts as done.
            if (booking.paymentInfo?.pendingAuth == true &&
                !booking.paymentInfo.intentSecret.isNullOrBlank()
            ) {
                if (isForDialog) {
                    _stripeRequiredForDialogLiveData.postValue(
                        Event(
                            StripePaymentInfo(
                                intentSecret = booking.paymentInfo.intentSecret,
                                bookingRef = booking.ref
                            )
                        )
                    )
                } else {
                    _stripeRequiredLiveData.postValue(
                        Event(
                            StripePaymentInfo(
                                intentSecret = booking.paymentInfo.intentSecret,
                                bookingRef = booking.ref
                            )
                        )
                    )
                }
            } else {
                if (isForDialog) {
                    _bookingRequestResponseForDialogLiveData.postValue(Event(true))
                } else {
                    _bookingRequestResponseLiveData.postValue(Event(true))
                }
            }
        }

        /**
         * Dialog requests get one popup on the dialog error channel and no false result. Other
         * requests get a false result plus a general popup.
         */
        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            if (isForDialog) {
                val message = e.getErrorMessage()
                val popupToDisplay = if (message == null) {
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(
                            messageResourceId = R.string.error_message_an_error_has_occurred_creating_booking
                        )
                    )
                } else {
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(
                            message = message
                        )
                    )
                }
                _errorForDialogLiveData.postValue(Event(popupToDisplay))
            } else {
                _bookingRequestResponseLiveData.postValue(Event(false))
                sendErrorMessage(e, R.string.error_message_an_error_has_occurred_creating_booking)
            }
        }
    }

    /**
     * Returns without any message when there are no inputs. standardDialog is passed as
     * isForDialog, so the default sends every result to the dialog channels. The request uses only
     * committed inputs, so a driver still in the temp holder is not included.
     */
    fun createBookingRequest(standardDialog: Boolean = true) {
        val bookingRequestInputs = bookingRequestInputs ?: return
        val createRequest: CreateBookingRequestModel =
            CreateBookingRequestModel(
                vehicleId = bookingRequestInputs.vehicleId,
                locationId = bookingRequestInputs.locationId,
                startDate = bookingRequestInputs.startDateTime?.convertToUkZonedDateTimeString(),
                endDate = bookingRequestInputs.endDateTime?.convertToUkZonedDateTimeString(),
                additionalDriverId = bookingRequestInputs.additionalDriverId,
                voucher = bookingRequestInputs.voucher,
                wantsCdw = bookingRequestInputs.hasSelectedCdw ?: false,
                carbonOffset = bookingRequestInputs.hasSelectedCarbonOffset,
                messageForOwner = bookingRequestInputs.reasonForBookingMessage
            )

        val observer = CreateBookingRequestObserver(standardDialog)
        disposable.add(observer)
        bookingsRepository.createBookingRequest(createRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Keys for the saved-state entries, each shared by a getter and a setter above. Renaming one
     * means values already saved under the old key are no longer read.
     */
    companion object {
        const val ARG_LOCATION_ID = "locationId"
        const val ARG_CAR_ID = "carId"
        const val ARG_HAS_SELECTED_CDW = "hasSelectedCdw"
        const val ARG_HAS_SELECTED_CARBON_OFFSET = "hasSelectedCarbonOffset"
        const val ARG_QUOTE_START = "quoteStart"
        const val ARG_QUOTE_END = "quoteEnd"
        const val ARG_VOUCHER = "voucher"
        const val ARG_ADDITIONAL_DRIVER_ID = "additionalDriverId"
        const val ARG_REASON_FOR_BOOKING_MESSAGE = "reasonForBookingMessage"
        const val ARG_IS_INSTANT_BOOK = "isInstantBook"
    }
}
