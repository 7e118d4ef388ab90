/*
 * Holds the state of a vehicle search screen: the current filter inputs, fetched results in list
 * and map form, an empty-results screen state, pending booking dates being edited, and the booking
 * quote for a chosen result. Public update methods replace the immutable SearchInputs with a
 * modified copy. Fetch methods read those inputs, run a repository Single on the io scheduler, and
 * hand the outcome on the main thread to one of the inner observer classes. Those observers post
 * loading, error, results and state values to the LiveData fields the screen watches, and each
 * observer is added to one CompositeDisposable that onCleared disposes. Date edits from pickers go
 * into temporary holders first and reach the search inputs only when
 * fetchSearchResultsForUpdatedBookingDateTime applies them.
 */
package uk.co.obrinor.ui.vehicleSearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.threeten.bp.DateTimeException
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import uk.co.obrinor.R
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.mappers.convertToLatLng
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessageId
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.EmptySearchResultsScreenState
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaSearchResult
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.MapViewSearchResult
import uk.co.obrinor.models.helpers.PaymentInfoModel
import uk.co.obrinor.models.helpers.SearchInputs
import uk.co.obrinor.models.helpers.SearchLocation
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.requestModels.BookingQuoteRequestModel
import uk.co.obrinor.models.responseModels.SearchResultVehiclesResponseModel
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.HiyaVehicleRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.SearchRepository
import uk.co.obrinor.ui.vehicleSearch.filters.CarType
import uk.co.obrinor.ui.vehicleSearch.filters.FuelType
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem
import uk.co.obrinor.ui.vehicleSearch.filters.SearchHubFilter
import uk.co.obrinor.ui.vehicleSearch.filters.SeatNumberOption
import uk.co.obrinor.ui.vehicleSearch.filters.TransmissionOption
import uk.co.obrinor.utilities.BookingRequestDateTimeUtil
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.convertMinutesToLocalTime
import uk.co.obrinor.utilities.convertToMinutes
import uk.co.obrinor.utilities.convertToString
import uk.co.obrinor.utilities.convertToUkZonedDateTimeString
import uk.co.obrinor.utilities.getErrorMessage

/**
 * The repositories, stored local values and logging are supplied by injection; the view model
 * holds no view reference and reports back only through the LiveData fields below.
 */
class VehicleSearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val bookingsRepository: HiyaBookingsRepository,
    private val vehicleRepository: HiyaVehicleRepository,
    private val userRepository: ObrinorUserRepository,
    private val storedLocalValues: StoredLocalValues,
    private val appLogging: AppLogging
) : ViewModel() {

    /**
     * Read only by fetchSearchResults, which passes it unchanged to the search request; callers
     * set it before a search runs.
     */
    var isDefaultSearch: Boolean? = null
    /**
     * Kept in step with user by the user setter; getResultsWhenUsersCurrentLocationUnknown falls
     * back to the stored postcode while this is still null.
     */
    var usersPostcode: String? = null
    /**
     * Assigning a user also overwrites usersPostcode with that user's primary location postcode,
     * so assigning null, or a user with no primary location, clears the postcode too. The user
     * also feeds every default date and business-hours calculation.
     */
    var user: HiyaUserModel? = null
        set(value) {
            field = value
            usersPostcode = value?.primaryLocation?.postcode
        }
    /**
     * Collects each observer this class subscribes, so onCleared can cancel all in-flight requests
     * at once; RxJava disposes anything added after the composite itself is disposed.
     */
    private var disposable = CompositeDisposable()
    var accountType = AccountType.REGISTERED

    private val _loadingLiveData = MutableLiveData<Loading>()
    val loadingLiveData: LiveData<Loading>
        get() = _loadingLiveData

    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay?>>()
    val errorMessageLiveData: LiveData<Event<PopupToDisplay?>>
        get() = _errorMessageLiveData

    private val _toastMessageLiveData = MutableLiveData<Any?>()
    val toastMessageLiveData: LiveData<Any?>
        get() = _toastMessageLiveData

    /**
     * Null means no search has finished yet, which shouldAttemptBeMadeToFetchInitialSearchResults
     * relies on; after any success, empty result or error it holds a list, possibly empty.
     */
    var searchResultsForListView: List<HiyaSearchResult>? = null
    private val _searchResultsForListViewLiveData = MutableLiveData<Event<List<HiyaSearchResult>?>>()
    val searchResultsForListViewLiveData: LiveData<Event<List<HiyaSearchResult>?>>
        get() = _searchResultsForListViewLiveData

    /**
     * One entry per distinct coordinate pair, each holding every result at that spot, built by
     * modifyMapViewResultsList.
     */
    var searchResultsForMapView: List<MapViewSearchResult>? = null
    private val _searchResultsForMapViewLiveData = MutableLiveData<Event<List<MapViewSearchResult>?>>()
    val searchResultsForMapViewLiveData: LiveData<Event<List<MapViewSearchResult>?>>
        get() = _searchResultsForMapViewLiveData

    /**
     * Recomputed only when both dates are set and the end is after the start; otherwise it keeps
     * its previous value. It is true when the span has 8 or more whole days, so 10:00 on day 1 to
     * 09:00 on day 9 is 7 days 23 hours, gives 7, and leaves it false.
     */
    var showDailyPrice: Boolean = true

    /**
     * Pending start and end chosen in the pickers; they stay out of searchInputs until
     * fetchSearchResultsForUpdatedBookingDateTime applies them, and
     * ResultsForBookingDatesChangeObserver resets them after that search.
     */
    private var tempStartDateTimeHolder: LocalDateTime? = null
    private var tempEndDateTimeHolder: LocalDateTime? = null

    var allPossibleVehicleFeatures: List<HiyaVehicleFeaturesItem>? = null
    var allVehicleMakes: List<String>? = null

    private val _emptySearchResultsScreenStateEventLiveData = MutableLiveData<EmptySearchResultsScreenState>()
    val emptySearchResultsScreenStateEventLiveData: LiveData<EmptySearchResultsScreenState>
        get() = _emptySearchResultsScreenStateEventLiveData

    /**
     * Mirrors the last value posted to the empty-state LiveData so it can be read synchronously;
     * it starts as not empty with no text and no location.
     */
    var currentEmptySearchResultsScreenState = EmptySearchResultsScreenState(false, false, null, null)

    /**
     * Snapshot of every filter; each update method swaps in a copy, and fetchSearchResults reads
     * whatever is current when it runs.
     */
    var searchInputs = SearchInputs()
    private val _searchInputsLiveData = MutableLiveData<Event<SearchInputs>>()
    val searchInputsLiveData: LiveData<Event<SearchInputs>>
        get() {
            return _searchInputsLiveData
        }

    private val _defaultBookingDateTimesReadyLiveData = MutableLiveData<Event<Boolean>>()
    val defaultBookingDateTimesReadyLiveData: LiveData<Event<Boolean>>
        get() = _defaultBookingDateTimesReadyLiveData

    private val _vehicleFeaturesEventLiveData = MutableLiveData<Event<List<HiyaVehicleFeaturesItem>>>()
    val vehicleFeaturesEventLiveData: LiveData<Event<List<HiyaVehicleFeaturesItem>>>
        get() = _vehicleFeaturesEventLiveData

    private val _vehicleMakeEventLiveData = MutableLiveData<Event<List<String>>>()
    val vehicleMakeEventLiveData: LiveData<Event<List<String>>>
        get() = _vehicleMakeEventLiveData

    private val _quoteLiveData = MutableLiveData<Event<HiyaBookingQuoteModel?>>()
    val quoteLiveData: LiveData<Event<HiyaBookingQuoteModel?>>
        get() = _quoteLiveData

    var currentLocationId: Long? = null
    /**
     * Setting a result that has a vehicle also records that vehicle and its id; a null value, or a
     * result without a vehicle, leaves the previous vehicle and id in place.
     */
    var currentResult: HiyaSearchResult? = null
        set(value) {
            field = value
            value?.vehicle?.let {
                currentVehicle = it
                currentVehicleId = it.id
            }
        }
    private var currentVehicle: HiyaVehicleModel? = null
    var currentVehicleId: Long? = null
    /**
     * Set together with currentResult only when a quote request succeeds.
     */
    var currentResultQuote: HiyaBookingQuoteModel? = null

    /**
     * Uses empty lists rather than null, so after a cleared search
     * shouldAttemptBeMadeToFetchInitialSearchResults no longer asks for an initial fetch; both
     * emptied lists are also posted.
     */
    private fun clearSearchResults() {
        searchResultsForListView = listOf()
        searchResultsForMapView = listOf()
        _searchResultsForListViewLiveData.postValue(Event(searchResultsForListView))
        _searchResultsForMapViewLiveData.postValue(Event(searchResultsForMapView))
    }

    /**
     * Joins the map's values in iteration order with a blank line between them and ignores the
     * keys, so values "A" and "B" become A, two line breaks, then B. A null or empty map gives
     * null.
     */
    private fun extractSearchErrorMessage(errorMap: Map<String, String>?): String? {
        if (errorMap.isNullOrEmpty()) return null
        var resultErrorMessage = ""
        errorMap.entries.forEachIndexed { index, entry ->
            val errorMessage = if (index == 0) entry.value else "\n\n" + entry.value
            resultErrorMessage += errorMessage
        }
        return resultErrorMessage
    }

    private fun fetchSearchResults(
        resultsObserver: DisposableSingleObserver<SearchResultVehiclesResponseModel>
    ) {
        // Registered before subscribing so the request is disposed with the view model even while
        // it is still running.
        disposable.add(resultsObserver)

        // Publishes the inputs being searched so the screen can reflect the filters in effect.
        _searchInputsLiveData.postValue(Event(searchInputs))

        // Hire again takes priority when both hub flags are true; with neither set no hub filter
        // is sent.
        val filtersFromHubPage = when {
            searchInputs.hireAgainOption == true -> SearchHubFilter.HIRE_AGAIN
            searchInputs.isFastResponse == true -> SearchHubFilter.FAST_RESPONDERS
            else -> null
        }

        // Missing dates are filled from the user's defaults for this request only; searchInputs is
        // left unchanged, so each later search recomputes them, and the default end is derived
        // from the start just chosen.
        val startDateForSearch = searchInputs.startDateTime
            ?: BookingRequestDateTimeUtil.getDefaultStartDateTime(user)

        val endDateForSearch = searchInputs.endDateTime
            ?: BookingRequestDateTimeUtil.getDefaultEndTime(startDateForSearch, user)

        // Coordinates, when present, are converted to LatLng and then to a string; makes are sent
        // as null rather than an empty list when none are chosen. The request runs on the io
        // scheduler and the observer is called on the main thread.
        searchRepository.searchVehicles(
            locationDescription = searchInputs.location.locationDescription,
            longLat = searchInputs.location.locationCoordinates?.let { MyFunctions.getLocationAsString(convertToLatLng(it)) },
            transmissionType = searchInputs.transmissionOption,
            fuelType = searchInputs.fuelType,
            vehicleType = searchInputs.carType,
            minSeats = searchInputs.minSeatNumberOption,
            maxSeats = searchInputs.maxSeatNumberOption,
            vehicleFeatureIds = searchInputs.chosenVehicleFeatures,
            vehicleMake = if (searchInputs.chosenVehicleMakes.isNotEmpty()) searchInputs.chosenVehicleMakes.toList() else null,
            quickStart = searchInputs.hasQuickstart,
            startDate = startDateForSearch,
            endDate = endDateForSearch,
            isDefaultSearch = isDefaultSearch,
            filters = filtersFromHubPage,
            sortType = searchInputs.sortType,
            instantBooking = searchInputs.isInstantBook,
            maxPrice = searchInputs.maxPrice,
            milesIncluded = searchInputs.milesPerDay,
            isCarClub = searchInputs.isCarClub,
            hasNhsOffer = searchInputs.hasNhsOffer,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultsObserver)
    }

    /**
     * Uses the same date fallback as fetchSearchResults, so the quote covers the searched period,
     * with both dates sent as UK zoned strings. Returns null when the result has no vehicle or
     * that vehicle has no id; the location id may be null.
     */
    private fun getBookingQuoteRequestModel(searchResult: HiyaSearchResult): BookingQuoteRequestModel? {
        val startDate = searchInputs.startDateTime
            ?: BookingRequestDateTimeUtil.getDefaultStartDateTime(user)
        val startDateString = startDate.convertToUkZonedDateTimeString()

        val endDate = searchInputs.endDateTime
            ?: BookingRequestDateTimeUtil.getDefaultEndTime(startDate, user)
        val endDateString = endDate.convertToUkZonedDateTimeString()

        return searchResult.vehicle?.id?.let { vehicleId ->
            BookingQuoteRequestModel(
                vehicleId = vehicleId.toLong(),
                locationId = searchResult.location?.id,
                startDate = startDateString,
                endDate = endDateString
            )
        }
    }

    /**
     * Wraps the default date calculation in a Single so setDefaultBookingDatesForSearch can run it
     * off the main thread; it emits one start and end pair.
     */
    private fun getDefaultBookingDatesForSearch(): Single<Pair<LocalDateTime, LocalDateTime>> {
        return Single.create { emitter ->

            // without a user, build one from the stored business hours
            val userOrDefaultUserModel = user ?: run {
                val businessHoursStart = storedLocalValues.businessHoursStartTimeInMinutes
                    ?.let { it.convertMinutesToLocalTime() }?.convertToString()
                val businessHoursEnd = storedLocalValues.businessHoursEndTimeInMinutes
                    ?.let { it.convertMinutesToLocalTime() }?.convertToString()
                // The business-hours feature flag is on only when both stored times exist; if
                // either is missing the flag is off, and the missing setting stays null.
                HiyaUserModel(
                    settings = HiyaUserModel.Settings(businessHoursStart, businessHoursEnd),
                    featureFlags = HiyaUserModel.FeatureFlags(businessHoursEnd != null && businessHoursStart != null)
                )
            }

            val startDateTimeForSearch =
                BookingRequestDateTimeUtil.getDefaultStartDateTime(userOrDefaultUserModel)
            // The default end is derived from the start just computed, so both follow the same
            // user or stored hours.
            val endDateTimeForSearch = BookingRequestDateTimeUtil.getDefaultEndTime(
                startDateTimeForSearch,
                userOrDefaultUserModel
            )

            emitter.onSuccess(Pair(startDateTimeForSearch, endDateTimeForSearch))
        }
    }

    private fun isNoChargeForUsersBooking(): Boolean {
        return user?.paymentInfo?.getPaymentSource() == PaymentInfoModel.PaymentSource.NO_CHARGE
    }

    /**
     * Returns false unless both dates are set, so a missing date is never treated as out of order.
     */
    private fun isResultEndDateBeforeStartDate(): Boolean {
        return if (searchInputs.startDateTime != null && searchInputs.endDateTime != null) {
            searchInputs.endDateTime!!.isBefore(searchInputs.startDateTime)
        } else {
            false
        }
    }

    /**
     * Groups results with exactly equal coordinates into one entry, keeping the first-seen order
     * of locations and of results within each; results lacking a latitude or longitude are left
     * out. Results at A, B, A give two entries: A holding two results and B holding one. Each
     * lookup scans the entries built so far.
     */
    private fun modifyMapViewResultsList(searchResult: List<HiyaSearchResult>): List<MapViewSearchResult> {
        val modifiedResults = mutableListOf<MapViewSearchResult>()
        searchResult.forEach { result ->
            val resultLat = result.location?.lat
            val resultLng = result.location?.lng
            if (resultLat != null && resultLng != null) {
                val currentLatLng = LatLng(resultLat, resultLng)
                val indexOfMapViewWithLatLng: Int = modifiedResults.indexOfFirst { mapViewSearchResult ->
                    mapViewSearchResult.latLng == currentLatLng
                }

                if (indexOfMapViewWithLatLng != -1) {
                    val mapViewSearchResultForCurrentLatLng = modifiedResults[indexOfMapViewWithLatLng]
                    (mapViewSearchResultForCurrentLatLng.searchResults as MutableList).add(result)
                } else {
                    modifiedResults.add(
                        MapViewSearchResult(
                            latLng = currentLatLng,
                            searchResults = mutableListOf(result)
                        )
                    )
                }
            }
        }
        return modifiedResults
    }

    /**
     * Acts only when the result list is present and empty; a null list does nothing here. The
     * popup flag comes from the calling observer.
     */
    private fun onEmptySearchResults(
        results: SearchResultVehiclesResponseModel, showPleaseMarketForUsPopup: Boolean
    ) {
        if (results.result?.isEmpty() == true) {
            clearSearchResults()

            // sometimes an error is sent back along with search results
            val errorMessage = if (results.messages?.errors.isNullOrEmpty()) {
                // With no server errors, the default empty-results text resource is shown.
                TextToDisplay(messageResourceId = R.string.empty_search_results_default_message_text)
            } else {
                val extractedMessage = extractSearchErrorMessage(results.messages?.errors)
                TextToDisplay(message = extractedMessage)
            }

            // The location comes from the query echoed in the response, not from searchInputs.
            val emptyResultsScreenState =
                EmptySearchResultsScreenState(
                    areSearchResultsEmpty = true,
                    showPleaseMarketForUsPopup = showPleaseMarketForUsPopup,
                    textToDisplay = errorMessage,
                    locationOfSearch = results.query?.location
                )

            currentEmptySearchResultsScreenState = emptyResultsScreenState
            _emptySearchResultsScreenStateEventLiveData.postValue(emptyResultsScreenState)
        }
    }

    /**
     * Prefers the message extracted from the throwable; only when none is found does it fall back
     * to the given resource id, which may itself be null.
     */
    private fun sendErrorMessage(throwable: Throwable, messageId: Int?) {
        throwable.getErrorMessage()?.let {
            _errorMessageLiveData.postValue(
                Event(
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(message = it)
                    )
                )
            )
        } ?: run {
            _errorMessageLiveData.postValue(
                Event(
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(messageResourceId = messageId)
                    )
                )
            )
        }
    }

    /**
     * The end is stored even when it is null or not after the start; only the showDailyPrice
     * recalculation is skipped then. A start of Monday 10:00 and an end of Tuesday 10:00 a week
     * later span 8 days, so showDailyPrice becomes true.
     */
    private fun setEndDateTimeToSearchInputs(endDateTime: LocalDateTime? = null) {
        if (searchInputs.startDateTime != null && endDateTime != null && endDateTime.isAfter(searchInputs.startDateTime)) {
            val datesDifference = Duration.between(searchInputs.startDateTime, endDateTime)

            // Duration.toDays() will always round down to the nearest day
            showDailyPrice = datesDifference.toDays() >= 8
        }

        searchInputs = searchInputs.copy(endDateTime = endDateTime)
    }

    /**
     * Mirror of the end setter: compares the new start with the stored end, and stores the start
     * whatever the comparison gives.
     */
    private fun setStartDateTimeToSearchInputs(startDateTime: LocalDateTime? = null) {
        if (startDateTime != null && searchInputs.endDateTime != null && searchInputs.endDateTime!!.isAfter(startDateTime)) {
            val datesDifference = Duration.between(startDateTime, searchInputs.endDateTime)

            // Duration.toDays() will always round down to the nearest day
            showDailyPrice = datesDifference.toDays() >= 8
        }

        searchInputs = searchInputs.copy(startDateTime = startDateTime)
    }

    /**
     * When the stored end precedes the stored start, the end is replaced by the default end for
     * that start and the current user; with no start set nothing changes.
     */
    private fun updateResultEndDateIfRequired() {
        // booking end date shouldn't be before booking start date
        searchInputs.startDateTime?.let { startDate ->
            if (isResultEndDateBeforeStartDate()) {
                val endDate =
                    BookingRequestDateTimeUtil.getDefaultEndTime(startDate, user)
                setEndDateTimeToSearchInputs(endDateTime = endDate)
            }
        }
    }

    /**
     * Writes each stored business-hours value only when it differs; a user without a value writes
     * null and so clears the stored one. This keeps the hours used when no user is loaded in line
     * with the latest fetched user.
     */
    private fun updateStoredUserBusinessHoursIfRequired(newUserDetails: HiyaUserModel) {
        val userBusinessHoursStartInMinutes = newUserDetails.businessHoursStart()?.convertToMinutes()
        if (userBusinessHoursStartInMinutes != storedLocalValues.businessHoursStartTimeInMinutes) {
            storedLocalValues.businessHoursStartTimeInMinutes = userBusinessHoursStartInMinutes
        }

        val userBusinessHoursEndInMinutes = newUserDetails.businessHoursEnd()?.convertToMinutes()
        if (userBusinessHoursEndInMinutes != storedLocalValues.businessHoursEndTimeInMinutes) {
            storedLocalValues.businessHoursEndTimeInMinutes = userBusinessHoursEndInMinutes
        }
    }

    /**
     * Drops a pending end edit without searching.
     */
    fun clearResultUpdateEndDateTime() {
        tempEndDateTimeHolder = null
    }

    /**
     * Drops a pending start edit without searching.
     */
    fun clearResultUpdateStartDateTime() {
        tempStartDateTimeHolder = null
    }

    /**
     * On success the list is cached in allPossibleVehicleFeatures and posted; on failure it is
     * reported and shown as a popup. No loading indicator is shown for this request.
     */
    fun fetchAllVehicleFeatures() {
        val vehicleFeaturesObserver = AllVehicleFeaturesObserver()
        disposable.add(vehicleFeaturesObserver)
        vehicleRepository.getVehicleFeatures()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(vehicleFeaturesObserver)
    }

    /**
     * Same pattern as fetchAllVehicleFeatures: success caches in allVehicleMakes and posts,
     * failure reports and shows a popup, and loading is not shown.
     */
    fun fetchAllVehicleMakes() {
        val vehicleMakesObserver = AllVehicleMakesObserver()
        disposable.add(vehicleMakesObserver)
        vehicleRepository.getVehicleMakes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(vehicleMakesObserver)
    }

    /**
     * Loading is shown only when a request model can be built; when the result has no vehicle id
     * the method returns without posting anything.
     */
    fun fetchHiyaBookingQuote(searchResult: HiyaSearchResult) {
        val bookingQuoteRequestModel = getBookingQuoteRequestModel(searchResult)
        val bookingQuoteObserver = BookingQuoteObserver(searchResult)

        if (bookingQuoteRequestModel != null) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))

            disposable.add(bookingQuoteObserver)
            bookingsRepository.getHiyaBookingQuote(bookingQuoteRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookingQuoteObserver)
        }
    }

    /**
     * Applies the pending picker value for the given side and searches again; when that holder is
     * null nothing happens, not even the loading indicator.
     */
    fun fetchSearchResultsForUpdatedBookingDateTime(isStartDate: Boolean) {
        if (isStartDate) {
            tempStartDateTimeHolder?.let { tempStartDate ->
                _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))

                // A new start can move the end, so the util returns the end to pair with it; it is
                // kept in tempEndDateTimeHolder until the observer clears both holders.
                val endDate = BookingRequestDateTimeUtil.getEndDateForUpdatedStartDate(
                    endDateTime = searchInputs.endDateTime,
                    updatedStartDate = tempStartDate,
                    model = user
                )

                tempEndDateTimeHolder = endDate

                // Start is set before end so the end setter computes showDailyPrice against the
                // new start.
                setStartDateTimeToSearchInputs(startDateTime = tempStartDate)
                setEndDateTimeToSearchInputs(endDateTime = endDate)

                // true tells the observer to clear both holders afterwards.
                fetchSearchResults(ResultsForBookingDatesChangeObserver(true))
            }
        } else {
            tempEndDateTimeHolder?.let { tempEndDate ->
                _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
                setEndDateTimeToSearchInputs(tempEndDate)
                // false tells the observer to clear only the end holder afterwards.
                fetchSearchResults(ResultsForBookingDatesChangeObserver(false))
            }
        }
    }

    /**
     * On success user is assigned, which also updates usersPostcode, and stored business hours are
     * synced; on failure loading is hidden and the error reported, leaving any previous user in
     * place.
     */
    fun fetchUserDetails() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val userDetailsObserver = UserDetailsObserver()
        disposable.add(userDetailsObserver)
        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(userDetailsObserver)
    }

    /**
     * With no user loaded this reads the stored minutes, or returns null if none are stored;
     * otherwise the util derives the time from the user.
     */
    fun getBusinessHoursEndTime(): LocalTime? {
        val currentUser = user
        return if (currentUser == null) {
            storedLocalValues.businessHoursEndTimeInMinutes?.let { it.convertMinutesToLocalTime() }
        } else {
            BookingRequestDateTimeUtil.getBusinessHoursEndTime(currentUser)
        }
    }

    /**
     * Same fallback order as getBusinessHoursEndTime, for the start of business hours.
     */
    fun getBusinessHoursStartTime(): LocalTime? {
        val currentUser = user
        return if (currentUser == null) {
            storedLocalValues.businessHoursStartTimeInMinutes?.let { it.convertMinutesToLocalTime() }
        } else {
            BookingRequestDateTimeUtil.getBusinessHoursStartTime(currentUser)
        }
    }

    /**
     * These pass-throughs give the pickers their allowed ranges from BookingRequestDateTimeUtil;
     * of them only the minimum start uses the user, and the minimum end depends on the start
     * passed in.
     */
    fun getMaxEndDateTime(): LocalDateTime? {
        return BookingRequestDateTimeUtil.getMaxEndDateTime()
    }

    fun getMaxStartDateTime(): LocalDateTime? {
        return BookingRequestDateTimeUtil.getMaxStartDateTime()
    }

    fun getMinEndDateTime(startDate: LocalDateTime?): LocalDateTime {
        return BookingRequestDateTimeUtil.getMinEndDateTime(startDate)
    }

    fun getMinStartDateTime(): LocalDateTime {
        return BookingRequestDateTimeUtil.getMinStartDateTime(user)
    }

    /**
     * Searches by the user's postcode, then the stored postcode, then DEFAULT_LOCATION_DESCRIPTION
     * when neither has text; the search location carries a description but no coordinates, and
     * empty results show no popup.
     */
    fun getResultsWhenUsersCurrentLocationUnknown() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))

        // Only a null postcode is replaced from storage; a blank one is kept and then falls
        // through to the default below.
        if (usersPostcode == null)
            usersPostcode = storedLocalValues.usersPostcode

        val location =
            if (usersPostcode.isNullOrBlank()) DEFAULT_LOCATION_DESCRIPTION
            else usersPostcode!!

        updateSearchLocation(SearchLocation(location, null))
        // Corrects an end before start before fetchSearchResults reads searchInputs.
        updateResultEndDateIfRequired()
        fetchSearchResults(RefreshSearchResultsObserver(showPleaseMarketForUsPopup = false))
    }

    /**
     * Turns a place selection failure into the same empty-results state used for search errors,
     * showing the status message when present and the fixed resource otherwise, then reports the
     * exception separately.
     */
    fun handleLocationSelectionError(status: Status?) {
        val statusMessage = status?.statusMessage
        val exception = if (statusMessage == null)
            HiyaExceptionWithMessageId(R.string.location_selection_error_text)
        else
            HiyaExceptionWithMessage(statusMessage)

        handleSearchResultsError(
            error = exception,
            observerName = "Google Places Selection Error"
        )
        appLogging.reportException(exception)
    }

    /**
     * A null result list reaches here from the observers and is shown as an empty list under a
     * not-empty state; present, empty lists are routed to onEmptySearchResults before this is
     * called.
     */
    fun handleNewSearchResults(results: SearchResultVehiclesResponseModel) {
        searchResultsForListView =
            if (!results.result.isNullOrEmpty()) results.result!! else listOf()
        val emptyResultsScreenState =
            EmptySearchResultsScreenState(
                areSearchResultsEmpty = false,
                showPleaseMarketForUsPopup = false,
                textToDisplay = null,
                locationOfSearch = results.query?.location
            )
        currentEmptySearchResultsScreenState = emptyResultsScreenState
        // The screen state is posted before the list so the empty view is hidden when the results
        // arrive.
        _emptySearchResultsScreenStateEventLiveData.postValue(emptyResultsScreenState)
        _searchResultsForListViewLiveData.postValue(Event(searchResultsForListView))

        // format search results for map
        searchResultsForMapView =
            if (!results.result.isNullOrEmpty()) modifyMapViewResultsList(results.result!!) else listOf()
        _searchResultsForMapViewLiveData.postValue(Event(searchResultsForMapView))
    }

    /**
     * Reports and logs the error, clears results, then picks the text: the default resource when
     * no message can be extracted, the exception's own resource for HiyaExceptionWithMessageId,
     * otherwise the extracted message.
     */
    fun handleSearchResultsError(error: Throwable, observerName: String) {
        // log errors
        appLogging.reportException(error)
        error.localizedMessage?.let { appLogging.debugLog(observerName, it) }

        clearSearchResults()
        val errorMessage = error.getErrorMessage()
        val errorMessageText = when {
            errorMessage == null -> TextToDisplay(messageResourceId = R.string.default_search_error_text)
            error is HiyaExceptionWithMessageId -> TextToDisplay(messageResourceId = error.messageResourceId)
            else -> TextToDisplay(message = errorMessage)
        }

        // The location here comes from the search input coordinates, which are null for text-only
        // locations such as a postcode.
        val emptyResultsScreenState = EmptySearchResultsScreenState(
            areSearchResultsEmpty = true, showPleaseMarketForUsPopup = false, textToDisplay = errorMessageText,
            locationOfSearch = searchInputs.location.locationCoordinates
        )
        currentEmptySearchResultsScreenState = emptyResultsScreenState
        _emptySearchResultsScreenStateEventLiveData.postValue(emptyResultsScreenState)
    }

    /**
     * Disposing every registered observer stops results being delivered after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Uses the observer's default, so empty results may show the please-market-for-us popup,
     * unlike refreshSearchResultsForUsersCurrentLocation.
     */
    fun refreshSearchResults() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        fetchSearchResults(RefreshSearchResultsObserver())
    }

    fun refreshSearchResultsForUsersCurrentLocation() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        fetchSearchResults(RefreshSearchResultsObserver(showPleaseMarketForUsPopup = false))
    }

    /**
     * Computes default dates off the main thread; the observer signals readiness on success and on
     * failure, so the screen does not wait indefinitely.
     */
    fun setDefaultBookingDatesForSearch() {
        val defaultBookingDateTimesObserver = DefaultBookingDatesObserver()
        disposable.add(defaultBookingDateTimesObserver)

        getDefaultBookingDatesForSearch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(defaultBookingDateTimesObserver)
    }

    fun shouldAttemptBeMadeToFetchInitialSearchResults(): Boolean {
        // if null == no search results have been fetched yet
        if (searchResultsForListView == null) return true
        return false
    }

    /**
     * Each update below only swaps in a copy of searchInputs; nothing is searched until a fetch or
     * refresh method runs.
     */
    fun updateCarType(type: CarType?) {
        searchInputs = searchInputs.copy(carType = type)
    }

    fun updateChosenVehicleFeatures(chosenVehicleFeatures: List<Int>) {
        searchInputs = searchInputs.copy(chosenVehicleFeatures = chosenVehicleFeatures)
    }

    fun updateChosenVehicleMakes(chosenVehicleMakes: Set<String>) {
        searchInputs = searchInputs.copy(chosenVehicleMakes = chosenVehicleMakes)
    }

    fun updateFuelType(type: FuelType?) {
        searchInputs = searchInputs.copy(fuelType = type)
    }

    fun updateHasNhsOffer(isNhsOffer: Boolean?) {
        searchInputs = searchInputs.copy(hasNhsOffer = isNhsOffer)
    }

    fun updateHasQuickstart(hasQuickStart: Boolean?) {
        searchInputs = searchInputs.copy(hasQuickstart = hasQuickStart)
    }

    fun updateHireAgain(hireAgain: Boolean?) {
        searchInputs = searchInputs.copy(hireAgainOption = hireAgain)
    }

    fun updateIsCarClub(isCarClub: Boolean?) {
        searchInputs = searchInputs.copy(isCarClub = isCarClub)
    }

    fun updateIsFastResponse(fastResponse: Boolean?) {
        searchInputs = searchInputs.copy(isFastResponse = fastResponse)
    }

    fun updateIsInstantBook(isInstantBook: Boolean?) {
        searchInputs = searchInputs.copy(isInstantBook = isInstantBook)
    }

    fun updateMaxPrice(maxPrice: Float?) {
        searchInputs = searchInputs.copy(maxPrice = maxPrice)
    }

    fun updateMaxSeatNumberOption(maxSeatNumberOption: SeatNumberOption) {
        searchInputs = searchInputs.copy(maxSeatNumberOption = maxSeatNumberOption)
    }

    fun updateMilesPerDay(milesPerDay: Int?) {
        searchInputs = searchInputs.copy(milesPerDay = milesPerDay)
    }

    fun updateMinSeatNumberOption(minSeatNumberOption: SeatNumberOption) {
        searchInputs = searchInputs.copy(minSeatNumberOption = minSeatNumberOption)
    }

    /**
     * Seeds the holder from the searched end or now, then applies year, month and day in that
     * order. An impossible day, such as 31 with month 4, throws, is reported, and leaves the
     * holder as it was because the assignment never completes.
     */
    fun updateResultsEndDate(year: Int, month: Int, day: Int) {
        // check to see if there is an updated date already stored
        // if not, initiate it with the current end date for the current results
        if (tempEndDateTimeHolder == null) {
            tempEndDateTimeHolder = searchInputs.endDateTime ?: LocalDateTime.now()
        }

        try {
            tempEndDateTimeHolder = tempEndDateTimeHolder?.withYear(year)
                ?.withMonth(month)
                ?.withDayOfMonth(day)
        } catch (ex: Exception) {
            appLogging.reportException(ex)
        }
    }

    /**
     * Only hour and minute change; the seed's seconds and smaller units are kept. Out-of-range
     * values such as hour 24 throw, are reported, and leave the holder unchanged.
     */
    fun updateResultsEndTime(hour: Int, minutes: Int) {
        // check to see if there is an updated date already stored
        // if not, initiate it with the current end date for the current results
        if (tempEndDateTimeHolder == null) {
            tempEndDateTimeHolder = searchInputs.endDateTime ?: LocalDateTime.now()
        }

        try {
            tempEndDateTimeHolder = tempEndDateTimeHolder?.withHour(hour)
                ?.withMinute(minutes)
        } catch (ex: DateTimeException) {
            appLogging.reportException(ex)
        }
    }

    /**
     * Start-side mirror of updateResultsEndDate, seeding from the searched start or now.
     */
    fun updateResultsStartDate(year: Int, month: Int, day: Int) {
        // check to see if there is an updated date already stored
        // if not, initiate it with the current start date for the current results
        if (tempStartDateTimeHolder == null) {
            tempStartDateTimeHolder = searchInputs.startDateTime ?: LocalDateTime.now()
        }

        try {
            tempStartDateTimeHolder = tempStartDateTimeHolder?.withYear(year)
                ?.withMonth(month)
                ?.withDayOfMonth(day)
        } catch (ex: DateTimeException) {
            appLogging.reportException(ex)
        }
    }

    /**
     * Start-side mirror of updateResultsEndTime; a rejected hour or minute leaves the pending
     * start unchanged.
     */
    fun updateResultsStartTime(hour: Int, minutes: Int) {
        // check to see if there is an updated date already stored
        // if not, initiate it with the current start date for the current results
        if (tempStartDateTimeHolder == null) {
            tempStartDateTimeHolder = searchInputs.startDateTime ?: LocalDateTime.now()
        }

        try {
            tempStartDateTimeHolder = tempStartDateTimeHolder?.withHour(hour)
                ?.withMinute(minutes)
        } catch (ex: DateTimeException) {
            appLogging.reportException(ex)
        }
    }

    fun updateSearchLocation(location: SearchLocation) {
        searchInputs = searchInputs.copy(location = location)
    }

    fun updateSortType(sortSearchType: SortSearchType) {
        searchInputs = searchInputs.copy(sortType = sortSearchType)
    }

    fun updateTransmissionOption(transmission: TransmissionOption?) {
        searchInputs = searchInputs.copy(transmissionOption = transmission)
    }

    private inner class AllVehicleFeaturesObserver : DisposableSingleObserver<List<HiyaVehicleFeaturesItem>>() {
        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            sendErrorMessage(throwable = throwable, messageId = R.string.default_vehicle_features_error_text)
        }

        override fun onSuccess(vehicleFeatures: List<HiyaVehicleFeaturesItem>) {
            allPossibleVehicleFeatures = vehicleFeatures
            _vehicleFeaturesEventLiveData.postValue(Event(vehicleFeatures))
        }
    }

    private inner class AllVehicleMakesObserver : DisposableSingleObserver<List<String>>() {
        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            sendErrorMessage(throwable = throwable, messageId = R.string.default_vehicle_make_error_text)
        }

        override fun onSuccess(vehicleMakes: List<String>) {
            allVehicleMakes = vehicleMakes
            _vehicleMakeEventLiveData.postValue(Event(vehicleMakes))
        }
    }

    /**
     * Keeps the result the quote was requested for, so currentResult is set only once its quote
     * arrives.
     */
    private inner class BookingQuoteObserver(private val hiyaSearchResult: HiyaSearchResult) :
        DisposableSingleObserver<HiyaBookingQuoteModel>() {
        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable = throwable, messageId = R.string.default_booking_quote_error_text)
        }

        override fun onSuccess(hiyaBookingQuoteModel: HiyaBookingQuoteModel) {
            // Quote and result are stored before the event is posted, so anything reading them on
            // the event sees the matching pair; setting currentResult also updates currentVehicle
            // and currentVehicleId.
            currentResultQuote = hiyaBookingQuoteModel
            currentResult = hiyaSearchResult
            _quoteLiveData.postValue(Event(hiyaBookingQuoteModel))
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }
    }

    private inner class DefaultBookingDatesObserver : DisposableSingleObserver<Pair<LocalDateTime, LocalDateTime>>() {
        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            // Readiness is signalled even on failure, leaving searchInputs dates as they were.
            _defaultBookingDateTimesReadyLiveData.postValue(Event(true))
        }

        override fun onSuccess(defaultDatesPair: Pair<LocalDateTime, LocalDateTime>) {
            // Start is set before end so showDailyPrice is computed against the new start.
            setStartDateTimeToSearchInputs(defaultDatesPair.first)
            setEndDateTimeToSearchInputs(defaultDatesPair.second)

            _searchInputsLiveData.postValue(Event(searchInputs))
            _defaultBookingDateTimesReadyLiveData.postValue(Event(true))
        }
    }

    /**
     * Hides loading, then sends a present, empty list to onEmptySearchResults and anything else,
     * including a null list, to handleNewSearchResults.
     */
    inner class RefreshSearchResultsObserver(private val showPleaseMarketForUsPopup: Boolean = true) : DisposableSingleObserver<SearchResultVehiclesResponseModel>() {
        override fun onError(throwable: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            handleSearchResultsError(error = throwable, observerName = "RefreshSearchResults")
        }

        override fun onSuccess(results: SearchResultVehiclesResponseModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))

            if (results.result?.isEmpty() == true) {
                onEmptySearchResults(
                    results = results,
                    showPleaseMarketForUsPopup = showPleaseMarketForUsPopup
                )
            } else {
                handleNewSearchResults(results)
            }
        }
    }

    /**
     * Both outcomes clear the pending holders, so a failed change is discarded rather than kept
     * for retry, while searchInputs keeps the dates already applied; empty results always allow
     * the popup.
     */
    inner class ResultsForBookingDatesChangeObserver(private val isStartDate: Boolean) : DisposableSingleObserver<SearchResultVehiclesResponseModel>() {
        override fun onError(throwable: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            handleSearchResultsError(error = throwable, observerName = "ResultsForBookingDatesChange")

            if (isStartDate) {
                tempStartDateTimeHolder = null
                tempEndDateTimeHolder = null
            } else {
                tempEndDateTimeHolder = null
            }
        }

        override fun onSuccess(results: SearchResultVehiclesResponseModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            if (isStartDate) {
                tempStartDateTimeHolder = null
                tempEndDateTimeHolder = null
            } else {
                tempEndDateTimeHolder = null
            }

            if (results.result?.isEmpty() == true) {
                onEmptySearchResults(results, true)
            } else {
                handleNewSearchResults(results)
            }
        }
    }

    inner class UserDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(t: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            appLogging.reportException(t)
        }

        override fun onSuccess(userDetails: HiyaUserModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            // The user setter also refreshes usersPostcode before the stored hours are synced.
            user = userDetails

            // update stored business hours if there are differences
            updateStoredUserBusinessHoursIfRequired(userDetails)
        }
    }

    companion object {
        /**
         * Fallback search text used when neither the user's nor the stored postcode has text.
         */
        const val DEFAULT_LOCATION_DESCRIPTION = "Finsbury Park, London, UK"
    }
}
