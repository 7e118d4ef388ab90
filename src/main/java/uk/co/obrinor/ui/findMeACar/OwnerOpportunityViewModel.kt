/*
 * Keeps owner-opportunity state that must outlive activity recreation: the booking reference, the
 * booking, the owner's accept flag and loaded driver reviews. It loads those reviews from
 * ObrinorUserRepository on the IO scheduler and observes the result on the main thread through
 * UserReviewsObserver. That observer stores the list and publishes loading, error and review
 * events through LiveData wrapped in Event. Every request is held in one CompositeDisposable,
 * which onCleared disposes.
 */
package uk.co.obrinor.ui.findMeACar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.reportException

class OwnerOpportunityViewModel @Inject constructor(private val userRepository: ObrinorUserRepository): ViewModel() {

    private val _loadingLiveData = MutableLiveData<Event<Loading>>()
    val loadingLiveData: LiveData<Event<Loading>> = _loadingLiveData
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    val errorMessageLiveData: LiveData<Event<PopupToDisplay>> = _errorMessageLiveData
    private val _driverReviewsLiveData = MutableLiveData<Event<List<HiyaUserReviewModel>>>()
    val driverReviewsLiveData:LiveData<Event<List<HiyaUserReviewModel>>> = _driverReviewsLiveData
    var ownerAcceptsBoolean = false
    var bookingRef: String? = null
    var booking: HiyaBookingModel? = null
    var driverReviews: List<HiyaUserReviewModel>? = null
    private val disposable = CompositeDisposable()


    /**
     * Prefers the message taken from the throwable and falls back to the given resource id;
     * postValue lets this be called from any thread.
     */
    private fun sendErrorMessage(e: Throwable, fallBackResourceId: Int?) {
        val errorMessage = e.getErrorMessage()
        if (errorMessage == null) {
            _errorMessageLiveData.postValue(Event(PopupToDisplay(primaryMessage = TextToDisplay(messageResourceId = fallBackResourceId))))
        }
        else {
            _errorMessageLiveData.postValue(Event(PopupToDisplay(primaryMessage = TextToDisplay(message = errorMessage))))
        }
    }

    fun getUserReviews() {
        // With no driver id, SHOW and HIDE are posted back to back; postValue keeps only the
        // newest pending value, so observers may see just HIDE.
        _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        val observer = UserReviewsObserver()
        // Added before subscribing so onCleared can cancel the request; a composite that is
        // already disposed disposes the observer at once.
        disposable.add(observer)
        // Needs booking to be set with a driver id first; otherwise no request is made and the
        // loading overlay is hidden.
        this.booking?.driver?.id?.toLong()?.let {
            userRepository.getHiyaUserReviews(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } ?: _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
    }


    override fun onCleared() {
        super.onCleared()
        // Cancels any review request still running, so the observer does not post after the view
        // model is cleared.
        disposable.dispose()
    }

    /**
     * Declared inner so it can write driverReviews and post to this view model's LiveData; it
     * receives one result, either success or error.
     */
    inner class UserReviewsObserver: DisposableSingleObserver<List<HiyaUserReviewModel>>() {

        /**
         * The list is stored before it is posted, so later reads of driverReviews return the same
         * data.
         */
        override fun onSuccess(list: List<HiyaUserReviewModel>) {
            driverReviews = list
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _driverReviewsLiveData.postValue(Event(list))
        }

        /**
         * Loading is hidden first, then the error is reported, then a popup is posted with the
         * reviews load error string as the fallback text.
         */
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            sendErrorMessage(error, R.string.hiya_my_trip_error_load_reviews)
        }

    }

}
