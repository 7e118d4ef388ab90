/*
 * Loads the owner's bookings from the repository on an IO thread and sorts them into per-category
 * LiveData lists for the screen. The upcoming fetch splits one response into opportunity, pending,
 * confirmed and in-progress lists, and the historic fetch splits one response into completed,
 * cancelled, expired and declined lists. Every fetch goes through fetchBookingList, which shows
 * loading, registers the observer and subscribes, and each observer callback hides loading first.
 * The historic observer records how long each posted list was. Per-category fetches compare
 * against those sizes, so they expect a historic fetch to have run first.
 */
package uk.co.obrinor.ui.ownerBookings.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.BookingListState
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.UserTypeEnum
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.Loading.LoadingStatus
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.ui.sharedScreensForBookingLists.HistoricListsExpansionStates
import uk.co.obrinor.ui.sharedScreensForBookingLists.UpcomingBookingScreenTypes
import uk.co.obrinor.ui.sharedScreensForBookingLists.UpcomingListsExpansionStates
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.reportException

/**
 * The repository is the only dependency and the only data source: every list here comes from
 * getListOfBookings with the OWNER user type.
 */
class OwnerBookingListViewModel @Inject constructor(
    private val bookingsRepository: HiyaBookingsRepository,
) : ViewModel() {

    /**
     * Holds every observer passed to fetchBookingList. It is disposed in onCleared, so a request
     * still in flight delivers nothing once the ViewModel is gone.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    private val _loadingLiveData = MutableLiveData<Loading>()
    val loadingLiveData: LiveData<Loading>
        get() = _loadingLiveData

    /**
     * Fed only by BookingsListForCategoryObserver failures. Upcoming and historic failures signal
     * through their own boolean events instead.
     */
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    val errorMessageLiveData: LiveData<Event<PopupToDisplay>>
        get() = _errorMessageLiveData

    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    val toastMessageLiveData: LiveData<Event<TextToDisplay>>
        get() = _toastMessageLiveData

    /**
     * Upcoming
     */
    var upcomingListsExpansionStates = UpcomingListsExpansionStates(true, true, true, true)


    /**
     * Holds the pending bookings whose raw state equals the OPPORTUNITY_FOR_OWNER code. The other
     * pending bookings go to the pending list.
     */
    private val _opportunitiesBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val opportunitiesBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _opportunitiesBookingListLiveData

    private val _confirmedBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val confirmedBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _confirmedBookingListLiveData

    private val _pendingBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val pendingBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _pendingBookingListLiveData

    private val _inProgressBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val inProgressBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _inProgressBookingListLiveData

    /**
     * Posted true only when all four upcoming lists are empty after a successful fetch. A failed
     * fetch leaves it untouched.
     */
    private val _noUpcomingBookingsLiveData = MutableLiveData<Boolean>()
    val noUpcomingBookingsLiveData: LiveData<Boolean>
        get() = _noUpcomingBookingsLiveData

    /**
     * Posted with true when the upcoming fetch fails. At the same time all four upcoming lists are
     * replaced with empty lists.
     */
    private val _loadUpcomingBookingsErrorEventLiveData = MutableLiveData<Event<Boolean>>()
    val loadUpcomingBookingsErrorEventLiveData: LiveData<Event<Boolean>>
        get() = _loadUpcomingBookingsErrorEventLiveData

    /**
     * Historic
     */
    var historicListsExpansionStates = HistoricListsExpansionStates(false, false, false, false)

    /**
     * Filled by the historic fetch with ACCEPTED bookings that are over or returned. A COMPLETED
     * category fetch instead posts its whole response unfiltered.
     */
    private val _completedBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val completedBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _completedBookingListLiveData

    private val _cancelledBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val cancelledBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _cancelledBookingListLiveData

    private val _expiredBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val expiredBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _expiredBookingListLiveData

    private val _declinedBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val declinedBookingListLiveData: LiveData<List<HiyaBookingModel>>
        get() = _declinedBookingListLiveData

    /**
     * Posted true only when all four historic lists come back empty from a successful historic
     * fetch.
     */
    private val _noHistoryBookingsLiveData = MutableLiveData<Boolean>()
    val noHistoryBookingsLiveData: LiveData<Boolean>
        get() = _noHistoryBookingsLiveData

    private val _loadHistoricBookingsErrorEventLiveData = MutableLiveData<Event<Boolean>>()
    val loadHistoricBookingsErrorEventLiveData: LiveData<Event<Boolean>>
        get() = _loadHistoricBookingsErrorEventLiveData

    /**
     * Posted with the requested category after every successful category fetch, whether or not the
     * list grew.
     */
    private val _noMoreBookingsEventLiveData = MutableLiveData<Event<BookingListState>>()
    val noMoreBookingsEventLiveData: LiveData<Event<BookingListState>>
        get() = _noMoreBookingsEventLiveData

    /**
     * Sizes of the last posted historic lists, used to tell whether a fetch brought more bookings
     */
    private var sizeOfLastCancelledList = 0
    private var sizeOfLastDeclinedList = 0
    private var sizeOfLastExpiredList = 0
    private var sizeOfLastCompletedList = 0

    /**
     * Disposes every fetch observer before the ViewModel goes away.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * The observer is added to the composite before subscribing, so onCleared can dispose it even
     * while the response is pending. Loading is shown before the request starts. Work runs on the
     * IO scheduler and results arrive on the main thread.
     */
    private fun fetchBookingList(
        listType: BookingListState,
        disposableObserver: DisposableSingleObserver<List<HiyaBookingModel>>,
    ) {
        disposable.add(disposableObserver)

        _loadingLiveData.postValue(Loading(status = LoadingStatus.SHOW))

        bookingsRepository.getListOfBookings(UserTypeEnum.OWNER, listType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(disposableObserver)
    }

    /**
     * A missing endsAt yields false, so a booking with no end time is never treated as over. The
     * comparison uses the current time in the Europe/London zone. isAfter is strict: with an end
     * of 14:00 and a current time of 14:01 the result is true, but at exactly 14:00 it is false.
     */
    private fun isBookingTimeOver(hiyaBookingModel: HiyaBookingModel): Boolean {
        val bookingEndDate = hiyaBookingModel.endsAt?.convertToUkZonedDateTime()
        val currentDate = ZonedDateTime.now(ZoneId.of("Europe/London"))

        return bookingEndDate != null && currentDate.isAfter(bookingEndDate)
    }

    /**
     * Each of the four checks must hold. pickedUp must be exactly true and returned exactly false,
     * so a null in either field keeps a booking out of in-progress.
     */
    private fun isBookingInProgress(bookingModel: HiyaBookingModel): Boolean {
        return if (bookingModel.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
            && bookingModel.pickedUp == true
            && bookingModel.returned == false
            && !isBookingTimeOver(bookingModel)
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Replaces one historic category on request. Only CANCELLED, EXPIRED, DECLINED and COMPLETED
     * change a list. Any other state only hides loading and posts the no-more-bookings event.
     */
    fun fetchBookingsForCategory(state: BookingListState) {
        fetchBookingList(state, BookingsListForCategoryObserver(state))
    }

    /**
     * Historic
     */
    fun fetchHistoricBookingList() {
        // Builds all four historic lists and their size baselines in one request.
        fetchBookingList(BookingListState.HISTORY, HistoricBookingsListObserver())
    }

    fun updateExpansionStateOfHistoricBookingList(isExpanded: Boolean, listType: BookingListState) {
        // States other than the four historic categories return the current object unchanged.
        historicListsExpansionStates = when (listType) {
            BookingListState.COMPLETED -> {
                historicListsExpansionStates.copy(isCompletedBookingListExpanded = isExpanded)
            }
            BookingListState.CANCELLED -> {
                historicListsExpansionStates.copy(isCancelledBookingListExpanded = isExpanded)
            }
            BookingListState.EXPIRED -> {
                historicListsExpansionStates.copy(isExpiredBookingListExpanded = isExpanded)
            }
            BookingListState.DECLINED -> {
                historicListsExpansionStates.copy(isDeclinedBookingListExpanded = isExpanded)
            }
            else -> {
                historicListsExpansionStates
            }
        }
    }

    /**
     * Upcoming
     */
    fun fetchUpcomingBookingList() {
        fetchBookingList(BookingListState.UPCOMING, UpcomingBookingsListObserver())
    }

    fun updateExpansionStateOfUpcomingBookingList(
        isExpanded: Boolean,
        listType: UpcomingBookingScreenTypes,
    ) {
        // The when covers every UpcomingBookingScreenTypes value. Each branch copies the data
        // object with one flag changed and leaves the other three as they were.
        upcomingListsExpansionStates = when (listType) {
            UpcomingBookingScreenTypes.FIND_ME_A_CAR -> {
                upcomingListsExpansionStates
                    .copy(isFindMeACarBookingListExpanded = isExpanded)
            }
            UpcomingBookingScreenTypes.CONFIRMED -> {
                upcomingListsExpansionStates
                    .copy(isConfirmedBookingListExpanded = isExpanded)
            }
            UpcomingBookingScreenTypes.PENDING -> {
                upcomingListsExpansionStates
                    .copy(isPendingBookingListExpanded = isExpanded)
            }
            UpcomingBookingScreenTypes.IN_PROGRESS -> {
                upcomingListsExpansionStates
                    .copy(isInProgressBookingListExpanded = isExpanded)
            }
        }
    }

    /**
     * Splits one upcoming response into four lists. Opportunities and the remaining pending
     * bookings are told apart by raw state code. In-progress and confirmed bookings are told apart
     * by isBookingInProgress.
     */
    inner class UpcomingBookingsListObserver : DisposableSingleObserver<List<HiyaBookingModel>>() {
        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(status = LoadingStatus.HIDE))

            // This filter keeps bookings with the raw state 50 that have not ended and are not
            // marked returned. A null returned counts as not returned here.
            val confirmedAndInProgress = bookingList.filter {
                it.state == 50 && !isBookingTimeOver(it) && it.returned != true
            }

            // Bookings that fail isBookingInProgress become confirmed. For example, state 50,
            // pickedUp true and returned null passes the filter above but fails returned == false,
            // so the booking lands in confirmed.
            val (inProgressList, confirmedList) = confirmedAndInProgress.partition {
                isBookingInProgress(it)
            }

            // Pending is chosen by getBookingState. The opportunity split then compares the raw
            // state with the OPPORTUNITY_FOR_OWNER code.
            val pendingList = bookingList.filter {
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.PENDING
            }

            val (opportunitiesList, pendingNotOpportunitiesList) = pendingList.partition {
                it.state == BookingState.OPPORTUNITY_FOR_OWNER.code
            }

            _opportunitiesBookingListLiveData.postValue(opportunitiesList)
            _confirmedBookingListLiveData.postValue(confirmedList)
            _pendingBookingListLiveData.postValue(pendingNotOpportunitiesList)
            _inProgressBookingListLiveData.postValue(inProgressList)

            // The four lists come from filter and partition and are never null, so each
            // isNullOrEmpty check acts as isEmpty.
            if (opportunitiesList.isNullOrEmpty() && confirmedList.isNullOrEmpty() && pendingNotOpportunitiesList.isNullOrEmpty() && inProgressList.isNullOrEmpty()) {
                _noUpcomingBookingsLiveData.postValue(true)
            } else {
                _noUpcomingBookingsLiveData.postValue(false)
            }
        }

        /**
         * The throwable is neither reported nor shown. The screen learns of the failure only
         * through the boolean event and the emptied lists.
         */
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Loading(status = LoadingStatus.HIDE))
            _loadUpcomingBookingsErrorEventLiveData.postValue(Event(true))

            _opportunitiesBookingListLiveData.postValue(emptyList())
            _confirmedBookingListLiveData.postValue(emptyList())
            _pendingBookingListLiveData.postValue(emptyList())
            _inProgressBookingListLiveData.postValue(emptyList())
        }
    }

    /**
     * Splits one historic response into four lists and stores each list's size as the baseline for
     * later category fetches.
     */
    inner class HistoricBookingsListObserver : DisposableSingleObserver<List<HiyaBookingModel>>() {
        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(status = LoadingStatus.HIDE))

            val cancelledList = bookingList.filter {
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.CANCELLED
            }

            val declinedList = bookingList.filter {
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.DECLINED
            }

            val expiredList = bookingList.filter {
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.EXPIRED
            }

            // An ACCEPTED booking counts as completed once its end time has passed or it is marked
            // returned. For example, a booking with endsAt yesterday and returned false qualifies.
            val completedList = bookingList.filter {
                it.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
                        && (isBookingTimeOver(it) || it.returned == true)
            }
            // The baselines are written here before the lists are posted.
            // BookingsListForCategoryObserver reads them to decide whether a category fetch
            // brought anything new.
            this@OwnerBookingListViewModel.sizeOfLastCompletedList = completedList.size

            sizeOfLastCancelledList = cancelledList.size
            sizeOfLastExpiredList = expiredList.size
            sizeOfLastDeclinedList = declinedList.size

            _cancelledBookingListLiveData.postValue(cancelledList)
            _declinedBookingListLiveData.postValue(declinedList)
            _expiredBookingListLiveData.postValue(expiredList)
            _completedBookingListLiveData.postValue(completedList)

            if (cancelledList.isEmpty() && declinedList.isEmpty() && expiredList.isEmpty() && completedList.isEmpty()) {
                _noHistoryBookingsLiveData.postValue(true)
            } else {
                _noHistoryBookingsLiveData.postValue(false)
            }
        }

        /**
         * As with the upcoming lists, the historic lists are cleared on error, and so are the size
         * baselines.
         */
        override fun onError(error: Throwable) {
            // With the baselines reset to 0, any later category fetch that returns at least one
            // booking replaces its list.
            _loadingLiveData.postValue(Loading(status = LoadingStatus.HIDE))
            _loadHistoricBookingsErrorEventLiveData.postValue(Event(true))

            sizeOfLastCompletedList = 0
            sizeOfLastCancelledList = 0
            sizeOfLastExpiredList = 0
            sizeOfLastDeclinedList = 0
            _cancelledBookingListLiveData.postValue(emptyList())
            _expiredBookingListLiveData.postValue(emptyList())
            _declinedBookingListLiveData.postValue(emptyList())
            _completedBookingListLiveData.postValue(emptyList())
        }
    }

    /**
     * The category is fixed when the observer is created, so each fetchBookingsForCategory call
     * needs its own observer.
     */
    inner class BookingsListForCategoryObserver(private val state: BookingListState) :
        DisposableSingleObserver<List<HiyaBookingModel>>() {
        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(status = LoadingStatus.HIDE))

            when (state) {
                BookingListState.CANCELLED -> {
                    // A list is replaced only when the response is longer than the baseline. With
                    // a baseline of 10, a response of 10 shows the no_more_bookings toast and
                    // keeps the old list. A response of 15 posts the new list and raises the
                    // baseline to 15.
                    if (bookingList.size > sizeOfLastCancelledList) {
                        _cancelledBookingListLiveData.postValue(bookingList)

                        sizeOfLastCancelledList = bookingList.size
                    } else {
                        _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.no_more_bookings)))
                    }
                }
                BookingListState.EXPIRED -> {
                    if (bookingList.size > sizeOfLastExpiredList) {
                        _expiredBookingListLiveData.postValue(bookingList)

                        sizeOfLastExpiredList = bookingList.size
                    } else {
                        _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.no_more_bookings)))
                    }
                }
                BookingListState.DECLINED -> {
                    if (bookingList.size > sizeOfLastDeclinedList) {
                        _declinedBookingListLiveData.postValue(bookingList)

                        sizeOfLastDeclinedList = bookingList.size
                    } else {
                        _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.no_more_bookings)))
                    }
                }
                BookingListState.COMPLETED -> {
                    if (bookingList.size > sizeOfLastCompletedList) {
                        _completedBookingListLiveData.postValue(bookingList)

                        sizeOfLastCompletedList = bookingList.size
                    } else {
                        _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.no_more_bookings)))
                    }
                }
                else -> {}
            }
            // This runs after the when for every category, including the empty else branch.
            _noMoreBookingsEventLiveData.postValue(Event(state))
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Loading(status = LoadingStatus.HIDE))

            // Unlike the upcoming and historic observers, this one reports the exception and shows
            // a popup.
            reportException(error)

            val message = error.getErrorMessage()
            // When getErrorMessage yields null, the popup falls back to the
            // failure_to_connect_to_database string resource. Otherwise it shows the message text
            // directly.
            if (message == null) {
                _errorMessageLiveData.postValue(Event(PopupToDisplay(primaryMessage = TextToDisplay(messageResourceId = R.string.failure_to_connect_to_database))))
            } else {
                _errorMessageLiveData.postValue(Event(PopupToDisplay(primaryMessage = TextToDisplay(message = message))))
            }
        }
    }
}
