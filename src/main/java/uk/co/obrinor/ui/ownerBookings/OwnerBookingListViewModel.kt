/*
 * Loads the owner's bookings from the repository and sorts them into LiveData lists that the
 * booking screens observe. The three public fetch methods all go through fetchBookingList, which
 * registers an observer with the shared CompositeDisposable, posts a SHOW loading state and
 * subscribes; every observer callback posts HIDE first. The upcoming observer splits a response
 * into opportunities, pending, confirmed and in-progress lists. The history observer splits one
 * into cancelled, declined, expired and completed lists and records their sizes. Later
 * single-category loads compare against those stored sizes to decide whether to replace a list or
 * show a toast.
 */
package uk.co.obrinor.ui.ownerBookings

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
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.utilities.convertToUkZonedDateTime

class OwnerBookingListViewModel @Inject constructor(
    private val bookingsRepository: HiyaBookingsRepository,
) : ViewModel() {

    /**
     * Baseline sizes for the four history categories. They are set by a history load, reset to
     * zero when a history load fails, and raised by category loads. Because they start at zero, a
     * category load before any history load replaces the list unless it comes back empty.
     */
    private var sizeOfLastCancelledList = 0
    private var sizeOfLastCompletedList = 0
    private var sizeOfLastDeclinedList = 0
    private var sizeOfLastExpiredList = 0

    /**
     * Holds every observer passed to fetchBookingList so that onCleared can dispose of requests
     * still running; nothing in this class removes them.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    private val _loadingLiveData: MutableLiveData<Loading> = MutableLiveData()
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()

    private val _opportunitiesBookingListLiveData: MutableLiveData<List<HiyaBookingModel>> =
        MutableLiveData()
    /**
     * Each list is exposed read-only; only the observers below post to the mutable backing field.
     */
    val opportunitiesBookingListLiveData: LiveData<List<HiyaBookingModel>> = _opportunitiesBookingListLiveData

    private val _confirmedBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val confirmedBookingListLiveData: LiveData<List<HiyaBookingModel>> = _confirmedBookingListLiveData

    private val _pendingBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val pendingBookingListLiveData: LiveData<List<HiyaBookingModel>> = _pendingBookingListLiveData

    private val _inProgressBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val inProgressBookingListLiveData: LiveData<List<HiyaBookingModel>> = _inProgressBookingListLiveData

    private val _noUpcomingBookingsLiveData = MutableLiveData<Boolean>()
    val noUpcomingBookingsLiveData: LiveData<Boolean> = _noUpcomingBookingsLiveData

    private val _loadUpcomingBookingsErrorEventLiveData = MutableLiveData<Event<Boolean>>()
    val loadUpcomingBookingsErrorEventLiveData: LiveData<Event<Boolean>> = _loadUpcomingBookingsErrorEventLiveData

    private val _completedBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val completedBookingListLiveData: LiveData<List<HiyaBookingModel>> = _completedBookingListLiveData

    private val _cancelledBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val cancelledBookingListLiveData: LiveData<List<HiyaBookingModel>> = _cancelledBookingListLiveData

    private val _expiredBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val expiredBookingListLiveData: LiveData<List<HiyaBookingModel>> = _expiredBookingListLiveData

    private val _declinedBookingListLiveData = MutableLiveData<List<HiyaBookingModel>>()
    val declinedBookingListLiveData: LiveData<List<HiyaBookingModel>> = _declinedBookingListLiveData

    private val _noHistoryBookingsLiveData = MutableLiveData<Boolean>()
    val noHistoryBookingsLiveData: LiveData<Boolean> = _noHistoryBookingsLiveData

    private val _loadHistoricBookingsErrorEventLiveData = MutableLiveData<Event<Boolean>>()
    val loadHistoricBookingsErrorEventLiveData: LiveData<Event<Boolean>> = _loadHistoricBookingsErrorEventLiveData

    private val _noMoreBookingsEventLiveData = MutableLiveData<Event<BookingListState>>()
    val noMoreBookingsEventLiveData: LiveData<Event<BookingListState>> = _noMoreBookingsEventLiveData

    /**
     * These getters return the same backing objects on each call, so observers attached at
     * different times see the same stream.
     */
    val loadingLiveData: LiveData<Loading> get() = _loadingLiveData
    val errorMessageLiveData: LiveData<Event<PopupToDisplay>> get() = _errorMessageLiveData
    val toastMessageLiveData: LiveData<Event<TextToDisplay>> get() = _toastMessageLiveData

    /**
     * Disposing the observers stops a result that arrives after the view model is gone from
     * reaching the callbacks below.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Delegates straight to the repository; no state in this class changes.
     */
    fun updateAuthTokens() {
        bookingsRepository.updateToken()
    }

    /**
     * Handles the UPCOMING response, which is delivered on the main thread because of observeOn in
     * fetchBookingList.
     */
    inner class UpcomingBookingsListObserver : DisposableSingleObserver<List<HiyaBookingModel>>() {

        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))

            // get upcoming bookings then split them into in progress and confirmed bookings
            val upcomingBookings = bookingList.filter {
                (it.state == 50
                        && !isBookingTimeOver(it)
                        && it.returned != true)
            }
            // Upcoming bookings have state code 50, have not passed their end time and are not
            // marked returned. A booking with returned == null passes that filter but fails
            // isBookingInProgress, which needs returned == false, so it lands in confirmed. For
            // example, accepted and picked up with returned null gives confirmed, while the same
            // booking with returned false gives in progress.
            val (inProgress, confirmed) = upcomingBookings.partition { isBookingInProgress(it) }

            // get pending and opportunities for owner bookings
            val pendingBookings = bookingList.filter {
                (it.bookingState == HiyaBookingModel.HiyaBookingState.PENDING)
            }
            // Among PENDING bookings, those whose state code equals OPPORTUNITY_FOR_OWNER go to
            // opportunities and all others go to pending.
            val (opportunities, pending) = pendingBookings.partition {
                (it.state == BookingState.OPPORTUNITY_FOR_OWNER.code)
            }

            _opportunitiesBookingListLiveData.postValue(opportunities)
            _confirmedBookingListLiveData.postValue(confirmed)
            _pendingBookingListLiveData.postValue(pending)
            _inProgressBookingListLiveData.postValue(inProgress)

            // The flag is true only when all four lists are empty. Any single booking sets it to
            // false.
            if (opportunities.isEmpty() && confirmed.isEmpty() && pending.isEmpty() && inProgress.isEmpty()) {
                _noUpcomingBookingsLiveData.postValue(true)
            } else {
                _noUpcomingBookingsLiveData.postValue(false)
            }
        }

        /**
         * On failure the four lists are replaced with empty ones, so no earlier result stays on
         * screen. noUpcomingBookingsLiveData keeps its previous value.
         */
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _loadUpcomingBookingsErrorEventLiveData.postValue(Event(true))
            _opportunitiesBookingListLiveData.postValue(emptyList())
            _confirmedBookingListLiveData.postValue(emptyList())
            _pendingBookingListLiveData.postValue(emptyList())
            _inProgressBookingListLiveData.postValue(emptyList())
        }
    }

    inner class HistoricBookingsListObserver : DisposableSingleObserver<List<HiyaBookingModel>>() {

        /**
         * Handles the HISTORY response. Each booking is tested against every category
         * independently.
         */
        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))

            // filter lists
            val cancelledList = bookingList.filter {
                it.bookingState == HiyaBookingModel.HiyaBookingState.CANCELLED
            }
            val declinedList = bookingList.filter {
                it.bookingState == HiyaBookingModel.HiyaBookingState.DECLINED
            }
            val expiredList = bookingList.filter {
                it.bookingState == HiyaBookingModel.HiyaBookingState.EXPIRED
            }
            // Completed means accepted and either past its end time or returned == true. An
            // accepted booking with no endsAt that is not returned is left out, because
            // isBookingTimeOver returns false for it.
            val completedList = bookingList.filter {
                (it.bookingState == HiyaBookingModel.HiyaBookingState.ACCEPTED)
                        && (isBookingTimeOver(it) || it.returned == true)
            }

            // remember list sizes to tell whether a later category load returned more bookings
            sizeOfLastCompletedList = completedList.size
            // For example, if 10 bookings are completed here, a later COMPLETED load that also
            // returns 10 shows the toast, while one that returns 15 replaces the list and stores
            // 15.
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
         * Zeroing the baselines means the next category load replaces its list whenever it returns
         * at least one booking.
         */
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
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
     * Handles a load for a single history category. The state selects both the list to update and
     * the baseline to compare against.
     */
    inner class BookingsListForCategoryObserver(
        private val state: BookingListState
    ) : DisposableSingleObserver<List<HiyaBookingModel>>() {

        override fun onSuccess(bookingList: List<HiyaBookingModel>) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))

            // Only a strictly larger result replaces the list. An equal or smaller one keeps the
            // current list and posts the toast instead. States other than these four fall to the
            // empty else branch, but the category event below is still posted.
            when (state) {
                BookingListState.EXPIRED -> {
                    if (bookingList.size > sizeOfLastExpiredList) {
                        _expiredBookingListLiveData.postValue(bookingList)
                        sizeOfLastExpiredList = bookingList.size
                    } else {
                        _toastMessageLiveData.postValue(
                            Event(TextToDisplay(null, R.string.bookings_list_load_more_no_more))
                        )
                    }
                }
                BookingListState.COMPLETED -> {
                    if (bookingList.size > sizeOfLastCompletedList) {
                        _completedBookingListLiveData.postValue(bookingList)
                        sizeOfLastCompletedList = bookingList.size
                    } else {
                        _toastMessageLiveData.postValue(
                            Event(TextToDisplay(null, R.string.bookings_list_load_more_no_more))
                        )
                    }
                }
                BookingListState.CANCELLED -> {
                    if (bookingList.size > sizeOfLastCancelledList) {
                        _cancelledBookingListLiveData.postValue(bookingList)
                        sizeOfLastCancelledList = bookingList.size
                    } else {
                        _toastMessageLiveData.postValue(
                            Event(TextToDisplay(null, R.string.bookings_list_load_more_no_more))
                        )
                    }
                }
                BookingListState.DECLINED -> {
                    if (bookingList.size > sizeOfLastDeclinedList) {
                        _declinedBookingListLiveData.postValue(bookingList)
                        sizeOfLastDeclinedList = bookingList.size
                    } else {
                        _toastMessageLiveData.postValue(
                            Event(TextToDisplay(null, R.string.bookings_list_load_more_no_more))
                        )
                    }
                }
                else -> {}
            }
            // Signal that a response for this category was received
            _noMoreBookingsEventLiveData.postValue(Event(state))
        }

        /**
         * The error is reported first. The popup then uses the text returned by getErrorMessage,
         * or a fixed string resource when that is null. No category event is posted on this path.
         */
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            uk.co.obrinor.utilities.reportException(error)
            val message = uk.co.obrinor.utilities.getErrorMessage(error)
            if (message == null) {
                _errorMessageLiveData.postValue(
                    Event(
                        PopupToDisplay(
                            null,
                            TextToDisplay(null, R.string.bookings_list_load_more_error)
                        )
                    )
                )
            } else {
                _errorMessageLiveData.postValue(
                    Event(
                        PopupToDisplay(
                            null,
                            TextToDisplay(message)
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns true only if the booking is ACCEPTED, pickedUp is exactly true, returned is exactly
     * false (null fails both checks), and the end time has not passed.
     */
    private fun isBookingInProgress(booking: HiyaBookingModel): Boolean {
        return (booking.bookingState == HiyaBookingModel.HiyaBookingState.ACCEPTED
                && booking.pickedUp == true && booking.returned == false)
                && (!isBookingTimeOver(booking))
    }

    /**
     * Returns false when endsAt is null, so a booking with no end time is never treated as over.
     * isAfter is strict, so at the exact end instant the booking is not yet over.
     */
    private fun isBookingTimeOver(booking: HiyaBookingModel): Boolean {
        val endsAt = booking.endsAt?.convertToUkZonedDateTime() ?: return false
        return ZonedDateTime.now(ZoneId.of("Europe/London"))
            .isAfter(endsAt)
    }

    /**
     * The observer is added to the disposable before subscribing, so onCleared can cancel it even
     * while the request is still running. SHOW is posted before the request starts, and the
     * observer's callbacks post HIDE.
     */
    private fun fetchBookingList(
        state: BookingListState,
        observer: DisposableSingleObserver<List<HiyaBookingModel>>
    ) {
        disposable.add(observer)

        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.SHOW))
        // The request runs on the IO scheduler and the result is delivered on the Android main
        // thread.
        bookingsRepository.getListOfBookings(UserTypeEnum.OWNER, state)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Creates a new observer for each call. Overlapping calls each post to the same four lists,
     * and the last result to arrive wins.
     */
    fun fetchUpcomingBookingList() {
        val observer = UpcomingBookingsListObserver()
        fetchBookingList(BookingListState.UPCOMING, observer)
    }

    /**
     * Creates a new observer for each call, and its result also resets all four size baselines.
     */
    fun fetchHistoricBookingList() {
        val observer = HistoricBookingsListObserver()
        fetchBookingList(BookingListState.HISTORY, observer)
    }

    /**
     * The same state is both the repository request parameter and the observer's category. Passing
     * UPCOMING or HISTORY here fetches data but updates no list, apart from toggling the loading
     * state and posting the category event.
     */
    fun fetchBookingsForCategory(state: BookingListState) {
        val observer = BookingsListForCategoryObserver(state)
        fetchBookingList(state, observer)
    }

}
