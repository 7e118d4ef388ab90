package uk.co.obrinor.ui.driverBookings.list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Collections
import uk.co.obrinor.R
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.helpers.BookingListState
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.UserTypeEnum
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.CurrentActiveBookingRepository
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.ui.sharedScreensForBookingLists.HistoricListsExpansionStates
import uk.co.obrinor.ui.sharedScreensForBookingLists.UpcomingBookingScreenTypes
import uk.co.obrinor.ui.sharedScreensForBookingLists.UpcomingListsExpansionStates
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.MyFunctions

@HiltViewModel
class DriverBookingsListViewModel @Inject constructor(
    private val bookingsRepository: HiyaBookingsRepository,
    private val currentActiveBookingRepository: CurrentActiveBookingRepository
) : ViewModel() {

    private var disposable = CompositeDisposable()
    private val _loadingLiveData = MutableLiveData<Loading>()

    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()

    val loadingLiveData: LiveData<Loading>
        get() = _loadingLiveData

    val errorMessageLiveData: LiveData<Event<PopupToDisplay>>
        get() = _errorMessageLiveData

    val toastMessageLiveData: LiveData<Event<TextToDisplay>>
        get() = _toastMessageLiveData

    /**
     * These start at 0, so the first category fetch that returns at least one booking is always
     * posted.
     */
    private var sizeOfLastCompletedList: Int = 0
    private var sizeOfLastExpiredList: Int = 0
    private var sizeOfLastCancelledList: Int = 0
    private var sizeOfLastDeclinedList: Int = 0

    //==============================================================================================
    // Upcoming bookings, lists data and LiveData
    //==============================================================================================

    /*
    Track which upcoming lists are expanded or collapsed. This is held in the ViewModel so it
    persists if the user navigates away and then back to the screen
     */
    var upcomingListsExpansionStates = UpcomingListsExpansionStates(
        isFindMeACarBookingListExpanded = true,
        isConfirmedBookingListExpanded = true,
        isPendingBookingListExpanded = true,
        isInProgressBookingListExpanded = true
    )

    private val _offersBookingListLiveData =
        MutableLiveData<List<HiyaBookingModel>>()
    private val _confirmedBookingListLiveData =
        MutableLiveData<List<HiyaBookingModel>>()
    private val _pendingBookingListLiveData =
        MutableLiveData<List<HiyaBookingModel>>()
    private val _inProgressBookingListLiveData =
        MutableLiveData<List<HiyaBookingModel>>()

    val offersBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _offersBookingListLiveData
    val confirmedBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _confirmedBookingListLiveData
    val pendingBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _pendingBookingListLiveData
    val inProgressBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _inProgressBookingListLiveData

    private val _noUpcomingBookingsLiveData = MutableLiveData<Boolean>()
    val noUpcomingBookingsLiveData: LiveData<Boolean>
        get() = _noUpcomingBookingsLiveData

    private val _loadUpcomingBookingsErrorEventLiveData = MutableLiveData<Event<Boolean>>()
    val loadUpcomingBookingsErrorEventLiveData: LiveData<Event<Boolean>>
        get() = _loadUpcomingBookingsErrorEventLiveData

    fun fetchUpcomingBookingList() {
        // A new observer is made per call and earlier fetches are not cancelled, so when calls
        // overlap, whichever response arrives last sets the lists.
        val upcomingBookingsListObserver = UpcomingBookingsListObserver()
        fetchBookingList(
            bookingListState = BookingListState.UPCOMING,
            observer = upcomingBookingsListObserver
        )
    }

    /*
    Receives the upcoming bookings where the user is driver and splits them into the upcoming lists.
     */
    inner class UpcomingBookingsListObserver :
        DisposableSingleObserver<List<HiyaBookingModel>>() {

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _loadUpcomingBookingsErrorEventLiveData.postValue(Event(true))

            // post empty lists and fetch current active booking from local storage
            _offersBookingListLiveData.postValue(emptyList())
            _confirmedBookingListLiveData.postValue(emptyList())
            _pendingBookingListLiveData.postValue(emptyList())
            _inProgressBookingListLiveData.postValue(emptyList())

            // This runs after the empty lists are posted. Any cached booking arrives through
            // cachedCurrentActiveBookingEventLiveData, not currentActiveBookingEventLiveData.
            showCachedCurrentActiveBookingOnListIfExists()
        }

        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            /*
            Go through all the bookings and separate out the confirmed (accepted) ones which are
            still taking place
             */
            val confirmedButNotElapsedList: List<HiyaBookingModel> = buildList {
                bookingList.forEach { eachBooking ->
                    if (eachBooking.state == 50 // confirmed
                        && !(isBookingTimeOver(eachBooking)) //time hasn't elapsed
                        && eachBooking.returned != true // car not been returned
                    ) {
                        add(eachBooking)
                    }
                }
            }

            /*
            Of those confirmed bookings separate out those that are in progress
             i.e where pickedUp == true, returned == false and the end time hasn't passed
             */
            val (inProgressBookings, confirmedBookings) = confirmedButNotElapsedList
                .partition {
                    // Entry to the in-progress list needs the numeric state filter above and the
                    // checks in isBookingInProgress to pass together. A picked-up booking with
                    // returned == null passes the filter (returned != true) but fails returned ==
                    // false here, so it lands in confirmedBookings.
                    isBookingInProgress(it)
                }

            /*
            Now deal with pending bookings. These are those where bookingState == PENDING
             */
            val pendingList = bookingList.filter {
                // Pending is chosen by bookingState alone and is built from the full bookingList,
                // independent of the numeric state filter above.
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.PENDING
            }

            // Offers are the pending bookings whose numeric state matches OFFER_FOR_DRIVER; the
            // rest stay in the pending list.
            val (offersList, pendingBookings) = pendingList.partition {
                it.state == BookingState.OFFER_FOR_DRIVER.code
            }

            _offersBookingListLiveData.postValue(offersList)
            _confirmedBookingListLiveData.postValue(confirmedBookings)
            _pendingBookingListLiveData.postValue(pendingBookings)
            _inProgressBookingListLiveData.postValue(inProgressBookings)

            /*
            If the lists are ALL empty, even the 'find me a car' list, set 'noUpcomingBookings' to true
             */
            _noUpcomingBookingsLiveData.postValue(
                offersList.isEmpty()
                        && confirmedBookings.isEmpty()
                        && pendingBookings.isEmpty()
                        && inProgressBookings.isEmpty()
            )
            /*
            Get the current active booking (could be null) and save it to local storage
             */
            val currentActiveBooking = getCurrentActiveBookingFromList(bookingList)
            // This is saved even when null, which clears the stored current active booking once no
            // booking is active.
            saveCurrentActiveBooking(currentActiveBooking)
        }
    }

    /*
    Determine the current active booking. If more than one booking is active, the booking which
    has the furthest in the future end date is treated as the current booking
     */
    private fun getCurrentActiveBookingFromList(
        bookingList: List<HiyaBookingModel>
    ): HiyaBookingModel? {
        val listOfCurrentActiveBookings = bookingList.filter {
            isActiveBooking(it)
        }

        return when {
            listOfCurrentActiveBookings.isEmpty() -> null
            // A single active booking skips the comparator, so its endsAt is never compared.
            listOfCurrentActiveBookings.size == 1 -> listOfCurrentActiveBookings [0]
            else -> {
                try {
                    // This is only reached with two or more bookings, so an empty list cannot be
                    // the cause here. Example: active bookings ending at 18:00 and 20:00 on the
                    // same day give the 20:00 one. Either catch yields null, which is then saved
                    // as no current active booking.
                    Collections.max(listOfCurrentActiveBookings, endDateComparator)
                } catch (ex: ClassCastException){
                    reportException(ex)
                    null
                } catch (ex: NoSuchElementException){
                    reportException(ex)
                    null
                }
            }
        }
    }

    /*
    An active booking is defined as follows:
    * the car has been picked up and not returned
    * booking end time (ends_at) hasn't passed
    * booking state is 50
     */
    fun isActiveBooking(booking: HiyaBookingModel): Boolean =
        booking.pickedUp == true
                && booking.returned == false
                && !(isBookingTimeOver(booking))
                && booking.state == 50

    /*
    Booking is determined to be 'in progress' and a subset of 'confirmed' bookings if
    * BookingState == 'accepted'
    * BookingPickedUp == TRUE
    * BookingReturned == FALSE
    * booking end time (ends_at) hasn't passed
     */
    private fun isBookingInProgress(eachBooking: HiyaBookingModel): Boolean {

        // Unlike isActiveBooking, which tests the numeric state, this tests bookingState. A
        // booking with state 50 but a different bookingState is kept in confirmedBookings.
        return (
                eachBooking.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
                        && eachBooking.pickedUp == true
                        && eachBooking.returned == false
                        && !(isBookingTimeOver(eachBooking)) // end time hasn't passed
                )
    }

    // Orders bookings by their end date; a booking without an end date comes first
    private val endDateComparator = Comparator<HiyaBookingModel> { b1, b2 ->
        b1.endsAt?.compareTo(b2.endsAt) ?: -1 // nullCheck
    }

    /*
    Get current UK time and check whether it is after the booking end-time which is in UK time.
    If so, then mark it as 'in the past', otherwise in progress and upcoming.
     */
    private fun isBookingTimeOver(eachBooking: HiyaBookingModel): Boolean {
        val bookingEndTime =
            eachBooking.endsAt?.convertToUkZonedDateTime()
        val currentTime = ZonedDateTime.now(ZoneId.of("Europe/London"))

        // ZonedDateTime.isAfter compares instants, so the Europe/London zone on both sides does
        // not change the result, only how the times read. A booking without a usable end time is
        // treated as not over.
        return bookingEndTime != null && currentTime.isAfter(bookingEndTime)
    }

    //==============================================================================================
    // Historical booking, lists data and LiveData
    //==============================================================================================

    /*
    Track which historical lists are expanded or collapsed. This is held in the ViewModel so it
    persists if the user navigates away and then back to the screen
     */
    var historicListsExpansionStates = HistoricListsExpansionStates(
        isCompletedBookingListExpanded = false,
        isCancelledBookingListExpanded = false,
        isExpiredBookingListExpanded = false,
        isDeclinedBookingListExpanded = false
    )

    private val _completedBookingListLiveData =
        MutableLiveData<List<HiyaBookingModel>>()
    private val _cancelledBookingListLiveData =
        MutableLiveData<List<HiyaBookingModel>>()
    private val _expiredBookingListLiveData =
        MutableLiveData<List<HiyaBookingModel>>()
    private val _declinedBookingListLiveData =
        MutableLiveData<List<HiyaBookingModel>>()

    val completedBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _completedBookingListLiveData
    val cancelledBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _cancelledBookingListLiveData
    val expiredBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _expiredBookingListLiveData
    val declinedBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _declinedBookingListLiveData

    private val _noHistoryBookingsLiveData = MutableLiveData<Boolean>()
    val noHistoryBookingsLiveData: LiveData<Boolean>
        get() = _noHistoryBookingsLiveData

    private val _loadHistoricBookingsErrorEventLiveData = MutableLiveData<Event<Boolean>>()
    val loadHistoricBookingsErrorEventLiveData: LiveData<Event<Boolean>>
        get() = _loadHistoricBookingsErrorEventLiveData

    fun fetchHistoricBookingList() {
        val historicBookingsListObserver = HistoricBookingsListObserver()
        fetchBookingList(
            bookingListState = BookingListState.HISTORY,
            observer = historicBookingsListObserver
        )
    }

    /*
    Receives the historic bookings where the user is driver and splits them into the historic lists.
     */
    inner class HistoricBookingsListObserver : DisposableSingleObserver<List<HiyaBookingModel>>() {

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _loadHistoricBookingsErrorEventLiveData.postValue(Event(true))
            _cancelledBookingListLiveData.postValue(emptyList())
            _expiredBookingListLiveData.postValue(emptyList())
            _declinedBookingListLiveData.postValue(emptyList())
            _completedBookingListLiveData.postValue(emptyList())
        }

        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))

            val listOfCancelledBookings = bookingList.filter {
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.CANCELLED
            }

            val listOfDeclinedBookings = bookingList.filter {
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.DECLINED
            }

            val listOfExpiredBookings = bookingList.filter {
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.EXPIRED
            }

            val listOfCompletedBookings = bookingList.filter {
                // An accepted booking counts as completed once it is returned, even before its end
                // time, or once its end time passes without a return.
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
                        && (isBookingTimeOver(it) || it.returned == true)
            }

            // These counts are the baseline for BookingsListForCategoryObserver, which only posts
            // a category list that is longer than the last one. onError leaves them at their last
            // successful values.
            sizeOfLastCompletedList = listOfCompletedBookings.size
            sizeOfLastCancelledList = listOfCancelledBookings.size
            sizeOfLastExpiredList = listOfExpiredBookings.size
            sizeOfLastDeclinedList = listOfDeclinedBookings.size

            _cancelledBookingListLiveData.postValue(listOfCancelledBookings)
            _declinedBookingListLiveData.postValue(listOfDeclinedBookings)
            _expiredBookingListLiveData.postValue(listOfExpiredBookings)
            _completedBookingListLiveData.postValue(listOfCompletedBookings)

            // if ALL lists are empty report no history
            if (listOfCancelledBookings.isEmpty() &&
                listOfDeclinedBookings.isEmpty() &&
                listOfExpiredBookings.isEmpty() &&
                listOfCompletedBookings.isEmpty()
            ) {
                _noHistoryBookingsLiveData.postValue(true)
            } else {
                _noHistoryBookingsLiveData.postValue(false)
            }
        }
    }

    //==============================================================================================
    // Pagination
    //==============================================================================================

    private val _noMoreBookingsEventLiveData = MutableLiveData<Event<BookingListState>>()
    val noMoreBookingsEventLiveData: LiveData<Event<BookingListState>>
        get() = _noMoreBookingsEventLiveData

    fun fetchBookingsForCategory(state: BookingListState) {
        val observer = BookingsListForCategoryObserver(state = state)
        fetchBookingList(
            bookingListState = state,
            observer = observer
        )
    }

    /*
    Receives the bookings for a specific category of booking - Cancelled, Completed, Expired or
    Declined. The list is only posted if it has grown, otherwise a toast says there are no older
    bookings
     */
    inner class BookingsListForCategoryObserver(private val state: BookingListState) :
        DisposableSingleObserver<List<HiyaBookingModel>>() {

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            // Unlike the upcoming and historic observers, a category error keeps the current lists
            // and shows a popup instead of posting empty lists.
            reportException(error)
            error.getErrorMessage().let {
                // When no message can be taken from the error, the generic string resource is
                // shown.
                if (it == null)
                    _errorMessageLiveData.postValue(
                        Event(
                            PopupToDisplay(
                                primaryMessage = TextToDisplay(messageResourceId = R.string.verbose_error_message)
                            )
                        )
                    )
                else
                    _errorMessageLiveData.postValue(
                        Event(
                            PopupToDisplay(
                                primaryMessage = TextToDisplay(message = it)
                            )
                        )
                    )
            }
        }

        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))

            // States other than the four historic categories still hide the loader and post the
            // event below, but leave every list unchanged.
            when(state){
                // Each category result is treated as the whole list so far and replaces the posted
                // one. Example: with 10 completed bookings shown, a result of 10 gives the
                // no-older-bookings toast, while a result of 15 is posted and becomes the new
                // baseline.
                BookingListState.CANCELLED ->
                    if (bookingList.size > sizeOfLastCancelledList) {
                        _cancelledBookingListLiveData.postValue(bookingList)
                        sizeOfLastCancelledList = bookingList.size
                    } else
                        _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.no_older_bookings)))

                BookingListState.DECLINED ->
                    if (bookingList.size > sizeOfLastDeclinedList) {
                        _declinedBookingListLiveData.postValue(bookingList)
                        sizeOfLastDeclinedList = bookingList.size
                    } else
                        _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.no_older_bookings)))

                BookingListState.EXPIRED ->
                    if (bookingList.size > sizeOfLastExpiredList) {
                        _expiredBookingListLiveData.postValue(bookingList)
                        sizeOfLastExpiredList = bookingList.size
                    } else
                        _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.no_older_bookings)))

                BookingListState.COMPLETED ->
                    if (bookingList.size > sizeOfLastCompletedList) {
                        _completedBookingListLiveData.postValue(bookingList)
                        sizeOfLastCompletedList = bookingList.size
                    } else
                        _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.no_older_bookings)))

                else -> { }
            }
            // This is posted after every successful category fetch, whether or not the list grew,
            // and also for states the when ignores.
            _noMoreBookingsEventLiveData.postValue(Event(state))
        }
    }

    //==============================================================================================
    // Data fetching
    //==============================================================================================

    private fun fetchBookingList(
        bookingListState: BookingListState,
        observer: DisposableSingleObserver<List<HiyaBookingModel>>
    ) {
        // The observer joins the composite before subscribing, so onCleared disposes it and stops
        // the request. Once the composite is disposed, add disposes the observer at once and no
        // result is delivered.
        disposable.add(observer)
        // All fetches share this loader, and each result or error posts HIDE. With the upcoming
        // and historic fetches both in flight, the first to finish hides it while the other is
        // still running.
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        bookingsRepository
            .getListOfBookings(UserTypeEnum.DRIVER, bookingListState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    //==============================================================================================
    // Current Active Booking
    //==============================================================================================

    /*
    Get the current active booking if exists and pass to check local storage for multiple bookings
     */
    inner class UpdateCurrentActiveBookingObserver(private val currentActiveBooking: HiyaBookingModel?) :
        DisposableCompletableObserver() {
        override fun onComplete() {
            MyFunctions.printLog("DriverList", "UpdateCurrentActiveBookingObserver.complete", false)
            checkLocalStorageForMultipleCurrentActiveBookings(currentActiveBooking)
        }

        override fun onError(e: Throwable) {
            reportException(e)
        }

    }

    /*
    Display the current active booking once it has been saved to local storage again
    */
    inner class ReupdateCurrentActiveBookingObserver(private val currentActiveBooking: HiyaBookingModel?) :
        DisposableCompletableObserver() {
        override fun onComplete() {
            MyFunctions.printLog("DriverList", "ReupdateCurrentActiveBookingObserver.complete", false)
            currentActiveBooking?.let {
                displayCurrentActiveBooking(it)
            }
        }

        /**
         * The booking in memory is still shown even when writing it back to storage failed.
         */
        override fun onError(e: Throwable) {
            reportException(e)
            currentActiveBooking?.let {
                displayCurrentActiveBooking(it)
            }
        }

    }

    /*
    Save current active booking to local storage. This could be null.
     */
    private fun saveCurrentActiveBooking(currentActiveBooking: HiyaBookingModel?) {
        // Chain order: save, count entries, clear with null if there is more than one, save again,
        // display. Each step starts only from the previous step's onComplete, so the count always
        // follows the write just made.
        val updateCurrentActiveBookingObserver = UpdateCurrentActiveBookingObserver(currentActiveBooking)
        disposable.add(updateCurrentActiveBookingObserver)
        currentActiveBookingRepository.setCurrentActiveBookingToLocalStorage(currentActiveBooking)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(updateCurrentActiveBookingObserver)
    }

    /*
    Called after the current active booking has been saved. The getCurrentActiveBookingEntryCount
    method returns an integer. If this is > 1 then local storage is out of sync and is reset, after
    which the currentActiveBooking is saved again. If the currentActiveBooking is null then it's
    harmless to pass this to the setCurrentActiveBookingToLocalStorage() method.
     */
    private fun checkLocalStorageForMultipleCurrentActiveBookings(currentActiveBooking: HiyaBookingModel?) {
        val currentActiveBookingEntryCountObserver =
            CurrentActiveBookingEntryCountObserver(currentActiveBooking)
        disposable.add(currentActiveBookingEntryCountObserver)
        currentActiveBookingRepository.getCurrentActiveBookingEntryCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(currentActiveBookingEntryCountObserver)
    }

    inner class CurrentActiveBookingEntryCountObserver(
        private val currentActiveBooking: HiyaBookingModel?
    ) :
        DisposableMaybeObserver<Int>() {
        override fun onSuccess(entryCount: Int) {
            MyFunctions.printLog("DriverList", "CurrentActiveBookingEntryCountObserver.success", false)
            // Only a count above 1 starts the clear-and-resave chain. With 0 or 1 entries, or an
            // empty Maybe, the chain ends here and displayCurrentActiveBooking is not reached, so
            // currentActiveBookingEventLiveData is posted only from the clear-and-resave path or
            // its error handlers.
            if (entryCount > 1) { // remove all bookings from local storage
                val deleteMultipleBookingsObserver = DeleteMultipleBookingsObserver(currentActiveBooking)
                disposable.add(deleteMultipleBookingsObserver)
                // Writing null clears every entry; the booking is written back in
                // DeleteMultipleBookingsObserver.
                currentActiveBookingRepository.setCurrentActiveBookingToLocalStorage(null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deleteMultipleBookingsObserver)
            }
        }

        override fun onError(e: Throwable) {
            reportException(e)
        }

        /**
         * An empty Maybe gives no count, so the chain stops here.
         */
        override fun onComplete() {
        }
    }

    /*
    Called after local storage held multiple current active booking entries and has been cleared.
    The current active booking is saved again and then displayed
     */
    inner class DeleteMultipleBookingsObserver(private val currentActiveBooking: HiyaBookingModel?) :
        DisposableCompletableObserver() {
        override fun onComplete() {
            MyFunctions.printLog("DriverList", "DeleteMultipleBookingsObserver.complete", false)
            // With a null booking, storage is left empty and nothing is displayed.
            currentActiveBooking?.let {
                val reupdateCurrentActiveBookingObserver = ReupdateCurrentActiveBookingObserver(it)
                disposable.add(reupdateCurrentActiveBookingObserver)
                currentActiveBookingRepository.setCurrentActiveBookingToLocalStorage(currentActiveBooking)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reupdateCurrentActiveBookingObserver)
            }
        }

        override fun onError(e: Throwable) {
            reportException(e)
            // If clearing failed, the booking is still shown from memory without a second write.
            currentActiveBooking?.let {
                displayCurrentActiveBooking(it)
            }
        }
    }

    /*
    Check if we should display the current active booking or continue. A flag is used to only
    display the current active booking once, i.e. when first loading the UI.
     */
    private var showCurrentActiveBooking = true

    private fun displayCurrentActiveBooking(currentActiveBooking: HiyaBookingModel) {
        /*
        Show the returned booking in the 'Current Active Booking' card at the top of the screen -
        only ever do this once when first opening the screen
         */
        if (showCurrentActiveBooking) {
            // The flag is cleared before the ref is checked, so a booking with a null ref still
            // uses up the single display for the lifetime of this ViewModel.
            showCurrentActiveBooking = false

            currentActiveBooking.ref?.let {
                _currentActiveBookingEventLiveData.postValue(Event(it))
            }
        }
    }

    /*
    This is only called at the point a 'get list of bookings' returns an error object. It isn't
    intended to get the current active booking from local storage when a list of bookings ALREADY
    EXISTS. However, it tests to see whether the user has a current active booking and, if so,
    fetches it from local storage.
     */
    private fun showCachedCurrentActiveBookingOnListIfExists() {
        // This check is a plain call and runs on the thread onError is delivered on, which is the
        // main thread because of observeOn.
        if (currentActiveBookingRepository.doesUserHaveCurrentActiveBooking()) {
            val cachedCurrentActiveBookingObserver = CachedCurrentActiveBookingObserver()
            disposable.add(cachedCurrentActiveBookingObserver)
            currentActiveBookingRepository.getCurrentActiveBookingFromLocalStorage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cachedCurrentActiveBookingObserver)
        }
    }

    /*
    Receives the current active booking from local storage. If this is successful it will pass the
    booking object to the CachedCurrentActiveBookingDetailsObserver, which combines it with the
    extra details from local storage
     */
    private inner class CachedCurrentActiveBookingObserver :
        DisposableMaybeObserver<HiyaBookingModel>() {

        override fun onSuccess(currentActiveBooking: HiyaBookingModel) {
            currentActiveBooking.let { cachedCurrentActiveBooking ->
                val cachedCurrentActiveBookingDetailsObserver =
                    CachedCurrentActiveBookingDetailsObserver(cachedCurrentActiveBooking)
                disposable.add(cachedCurrentActiveBookingDetailsObserver)

                currentActiveBookingRepository.getCurrentActiveBookingExtraDetailsFromLocalStorage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cachedCurrentActiveBookingDetailsObserver)
            }
        }

        override fun onError(error: Throwable) {
            reportException(error)
        }

        /**
         * No cached booking was found, so nothing is posted.
         */
        override fun onComplete() {
        }
    }

    /*
    This is passed the cached current active booking and combines it with the extra details
    stored in local storage, then posts the combined booking
     */
    @SuppressWarnings("kotlin:S6531")
    private inner class CachedCurrentActiveBookingDetailsObserver(
        private val cachedCurrentActiveBooking: HiyaBookingModel
    ) :
        DisposableMaybeObserver<CurrentActiveBookingExtraDetails>() {

        override fun onSuccess(currentActiveBookingExtraDetails: CurrentActiveBookingExtraDetails) {
            with(cachedCurrentActiveBooking) {

                // need to combine data from the extra details with data in the booking entry
                val assembledLocation = normalLocation?.copy(
                    line1 = currentActiveBookingExtraDetails.firstLine,
                    line2 = currentActiveBookingExtraDetails.secondLine,
                    city = currentActiveBookingExtraDetails.city,
                    county = currentActiveBookingExtraDetails.county,
                    postcode = currentActiveBookingExtraDetails.postcode,
                    lat = currentActiveBookingExtraDetails.lat,
                    lng = currentActiveBookingExtraDetails.lng
                )

                val assembledVehicle = vehicle?.copy(
                    title = currentActiveBookingExtraDetails.vehicleTitle,
                    rating = currentActiveBookingExtraDetails.rating,
                    ratingCount = currentActiveBookingExtraDetails.ratingCount,
                    parkingInstructions = currentActiveBookingExtraDetails.parkingInstructions,
                    keysInstructions = currentActiveBookingExtraDetails.keyInstructions,
                    carQuirks = currentActiveBookingExtraDetails.otherQuirks,
                    refuellingInstructions = currentActiveBookingExtraDetails.refuellingInstructions
                )

                // Values from the extra details win over the cached booking's own state,
                // stateString, pickedUp, returned, accessInstructions and startDate.
                val updatedBooking = copy(
                    state = currentActiveBookingExtraDetails.state,
                    stateString = currentActiveBookingExtraDetails.stateString,
                    pickedUp = currentActiveBookingExtraDetails.pickedUp,
                    returned = currentActiveBookingExtraDetails.returned,
                    vehicle = assembledVehicle,
                    normalLocation = assembledLocation,

                    accessInstructions = currentActiveBookingExtraDetails.accessInstructions,
                    startsAt = currentActiveBookingExtraDetails.startDate
                )
                _cachedCurrentActiveBookingEventLiveData.postValue(Event(updatedBooking))
            }
        }

        override fun onError(e: Throwable) {
            reportException(e)
        }

        override fun onComplete() {
        }
    }

    private val _currentActiveBookingEventLiveData = MutableLiveData<Event<String>>()
    private val _cachedCurrentActiveBookingEventLiveData = MutableLiveData<Event<HiyaBookingModel>>()
    val cachedCurrentActiveBookingEventLiveData: LiveData<Event<HiyaBookingModel>>
        get() = _cachedCurrentActiveBookingEventLiveData
    val currentActiveBookingEventLiveData: LiveData<Event<String>>
        get() = _currentActiveBookingEventLiveData

    //==============================================================================================
    // Other
    //==============================================================================================

    // LiveData that informs activity / fragment to launch in app rate & review flow
    private val _inAppReviewRequiredLiveData = MutableLiveData<Event<Int>>()
    val inAppReviewRequiredLiveData: LiveData<Event<Int>>
        get() = _inAppReviewRequiredLiveData

    fun requestInAppReview(reviewIndex: Int) {
        _inAppReviewRequiredLiveData.postValue(
            Event(
                reviewIndex
            )
        )
    }

    /*
    Update the state of a historic booking list when it is expanded or collapsed by the UI. This
    data is held in the ViewModel so it persists when the user navigates to another screen
     */
    fun updateExpansionStateOfHistoricBookingList(
        listExpanded: Boolean,
        listType: BookingListState
    ) {
        // Only the four historic categories have an expansion flag. UPCOMING, HISTORY and any
        // other state leave the flags unchanged.
        when (listType) {
            BookingListState.COMPLETED -> historicListsExpansionStates =
                historicListsExpansionStates.copy(isCompletedBookingListExpanded = listExpanded)

            BookingListState.CANCELLED -> historicListsExpansionStates =
                historicListsExpansionStates.copy(isCancelledBookingListExpanded = listExpanded)

            BookingListState.EXPIRED -> historicListsExpansionStates =
                historicListsExpansionStates.copy(isExpiredBookingListExpanded = listExpanded)

            BookingListState.DECLINED -> historicListsExpansionStates =
                historicListsExpansionStates.copy(isDeclinedBookingListExpanded = listExpanded)

            else -> {}
        }
    }

    /*
    Update the state of an upcoming booking list when it is expanded or collapsed by the UI. Above
    comments apply
     */
    fun updateExpansionStateOfUpcomingBookingList(
        listExpanded: Boolean,
        listType: UpcomingBookingScreenTypes
    ) {
        when (listType) {
            UpcomingBookingScreenTypes.FIND_ME_A_CAR -> upcomingListsExpansionStates =
                upcomingListsExpansionStates.copy(isFindMeACarBookingListExpanded = listExpanded)

            UpcomingBookingScreenTypes.CONFIRMED -> upcomingListsExpansionStates =
                upcomingListsExpansionStates.copy(isConfirmedBookingListExpanded = listExpanded)

            UpcomingBookingScreenTypes.PENDING -> upcomingListsExpansionStates =
                upcomingListsExpansionStates.copy(isPendingBookingListExpanded = listExpanded)

            UpcomingBookingScreenTypes.IN_PROGRESS -> upcomingListsExpansionStates =
                upcomingListsExpansionStates.copy(isInProgressBookingListExpanded = listExpanded)
        }
    }


    /**
     * Disposing the composite disposes every observer added to it, including storage steps that
     * are still running.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }
}
