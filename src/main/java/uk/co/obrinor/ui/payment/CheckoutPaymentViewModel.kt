/*
 * Confirms after checkout that a payment has gone through by polling the server.
 * pollForPaymentSuccess shows loading, waits, then fetches the booking if a booking reference is
 * saved, or otherwise the user's verification fee status. The observers either post a completed
 * event and hide loading, or schedule another poll one second later. A completed event carries
 * true on success and false on error or after five fetches. The booking reference and user id live
 * in SavedStateHandle, and every subscription joins one CompositeDisposable that is disposed with
 * the ViewModel.
 */
package uk.co.obrinor.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.Verification
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.utilities.reportException

@HiltViewModel
class CheckoutPaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val bookingsRepository: HiyaBookingsRepository,
    private val userModel: ObrinorUserRepository,
) : ViewModel() {


    var paymentIntentSecret: String? = null
    /**
     * Counts fetches in the current polling run and is reset to 0 whenever a run ends. Example:
     * the first timer makes it 1, and four re-polls bring it to 5, so the fifth fetch that is
     * still pending posts false.
     */
    private var pollCount = 0

    private val disposable = CompositeDisposable()
    private val _loadingLiveData: MutableLiveData<Event<Loading>> = MutableLiveData()
    private val _paymentProcessCompletedEventLiveData: MutableLiveData<Event<Boolean>> =
        MutableLiveData()


    fun getLoadingLiveData(): LiveData<Event<Loading>> = _loadingLiveData
    fun getPaymentProcessCompletedEventLiveData(): LiveData<Event<Boolean>> =
        _paymentProcessCompletedEventLiveData

    /**
     * Returns null until setBookingRef stores a value under this key; a null reference switches
     * polling to the verification-fee check.
     */
    fun getBookingRef() = savedStateHandle.get<String>("checkoutPaymentBookingRef")
    fun setBookingRef(bookingRef: String?) {
        savedStateHandle["checkoutPaymentBookingRef"] = bookingRef
    }

    fun getUserId() = savedStateHandle.get<Long>("checkoutPaymentDriverId")
    fun setUserId(userId: Long?) {
        savedStateHandle["checkoutPaymentDriverId"] = userId
    }

    fun fetchBooking() {
        // With no saved booking reference, nothing is fetched and no event is posted.
        getBookingRef()?.let { bookingRef ->
            val observer = FetchBookingObserver()
            // The observer is added before subscribing so that onCleared also disposes a request
            // still in flight.
            disposable.add(observer)
            bookingsRepository.getHiyaBookingDetails(bookingRef)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    fun fetchUserVerificationPaymentState() {
        val observer = FetchUserVerificationPaymentStateObserver()
        disposable.add(observer)
        userModel.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // Once disposed, the composite disposes anything added to it afterwards at once, so late
        // polls do nothing.
        disposable.dispose()
    }

    fun pollForPaymentSuccess(secs: Long) {
        // postValue is used because the timer's onError callback runs on a background thread.
        _loadingLiveData.postValue(
            Event(
                Loading(
                    TextToDisplay(
                        null,
                        R.string.common_notifying_dev
                    ), Loading.LoadingStatus.SHOW
                )
            )
        )
        // The timer runs on the io scheduler, so onComplete fires off the main thread, while fetch
        // results are delivered on the main thread.
        disposable.add(Completable.timer(secs, TimeUnit.SECONDS, Schedulers.io())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    pollCount++
                    // Without a booking reference only the user's verification fee is checked
                    if (getBookingRef() == null) {
                        fetchUserVerificationPaymentState()
                    } else {
                        fetchBooking()
                    }
                }

                override fun onError(e: Throwable) {
                    _loadingLiveData.postValue(Event(Loading(null, Loading.LoadingStatus.HIDE)))
                    reportException(e)
                }
            }))
    }

    inner class FetchBookingObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onSuccess(booking: HiyaBookingModel) {
            // Booking states 12 and 22, and state 20 when the vehicle is instant-book, count as
            // not yet paid and lead to another poll. Any other state counts as success.
            if (booking.state == 12 || booking.state == 22
                || (booking.vehicle?.instantBook == true && booking.state == 20)
            ) {
                // Poll again until five attempts have been made
                if (pollCount == 5) {
                    pollCount = 0
                    _paymentProcessCompletedEventLiveData.postValue(Event(false))
                    _loadingLiveData.postValue(Event(Loading(null, Loading.LoadingStatus.HIDE)))
                } else {
                    pollForPaymentSuccess(1)
                }
            } else {
                // The counter is reset so that a later polling run starts from zero.
                pollCount = 0
                _paymentProcessCompletedEventLiveData.postValue(Event(true))
                _loadingLiveData.postValue(Event(Loading(null, Loading.LoadingStatus.HIDE)))
            }
        }

        /**
         * A failed fetch ends polling at once with false; it is not retried.
         */
        override fun onError(e: Throwable) {
            pollCount = 0
            reportException(e)
            _paymentProcessCompletedEventLiveData.postValue(Event(false))
            _loadingLiveData.postValue(Event(Loading(null, Loading.LoadingStatus.HIDE)))
        }
    }

    inner class FetchUserVerificationPaymentStateObserver :
        DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            // Only PAID counts as success; a missing verification is treated as unpaid and polled
            // again.
            if (user.verification?.feeStatus == Verification.VerificationFeeStatus.PAID) {
                pollCount = 0
                _paymentProcessCompletedEventLiveData.postValue(Event(true))
                _loadingLiveData.postValue(Event(Loading(null, Loading.LoadingStatus.HIDE)))
            } else {
                // Poll again until five attempts have been made
                if (pollCount == 5) {
                    pollCount = 0
                    _paymentProcessCompletedEventLiveData.postValue(Event(false))
                    _loadingLiveData.postValue(Event(Loading(null, Loading.LoadingStatus.HIDE)))
                } else {
                    pollForPaymentSuccess(1)
                }

            }
        }

        /**
         * As with bookings, an error stops polling immediately and reports failure.
         */
        override fun onError(e: Throwable) {
            pollCount = 0
            reportException(e)
            _paymentProcessCompletedEventLiveData.postValue(Event(false))
            _loadingLiveData.postValue(Event(Loading(null, Loading.LoadingStatus.HIDE)))
        }
    }
}
