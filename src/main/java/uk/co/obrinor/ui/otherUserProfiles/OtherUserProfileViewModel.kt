/*
 * Loads another user's profile details and their reviews for a profile screen, and exposes the
 * results through LiveData wrapped in Event objects. Callers set userId, and optionally
 * otherUserIsOwner, before calling getUserDetails or loadUserReviews. Each call posts a SHOW
 * loading event, runs the repository Single on the io scheduler and hands the outcome to an inner
 * observer on the main thread. The observers store the result in the public fields, then post HIDE
 * and the data; on failure they report the exception and post an error popup. Every observer is
 * collected in one CompositeDisposable, which onCleared disposes.
 */
package uk.co.obrinor.ui.otherUserProfiles

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.reportException

class OtherUserProfileViewModel @Inject constructor(
    private val userRepository: ObrinorUserRepository
) : ViewModel() {
    /**
     * Last successfully loaded details, set by UserDetailsObserver; it stays null until the first
     * success.
     */
    var otherUser: HiyaOtherUserModel? = null
    /**
     * Must be set before either load method is called; while it is null, those methods post SHOW
     * but start no request.
     */
    var userId: Long? = null
    /**
     * Only selects the error text: true picks the owner message, while false or null picks the
     * driver message.
     */
    var otherUserIsOwner: Boolean? = null
    var userReviews: List<HiyaUserReviewModel>? = null

    private val disposable = CompositeDisposable()
    private val _loadingLiveData = MutableLiveData<Event<Loading>>()
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _otherUserLiveData = MutableLiveData<Event<HiyaOtherUserModel>>()
    private val _userReviewsLiveData = MutableLiveData<Event<List<HiyaUserReviewModel>>>()

    val errorMessageLiveData: LiveData<Event<PopupToDisplay>> get() = _errorMessageLiveData
    val loadingLiveData: LiveData<Event<Loading>> get() = _loadingLiveData
    val otherUserLiveData: LiveData<Event<HiyaOtherUserModel>> get() = _otherUserLiveData
    val userReviewsLiveData: LiveData<Event<List<HiyaUserReviewModel>>> get() = _userReviewsLiveData


    /**
     * Inner, so it can write the ViewModel's fields and LiveData directly.
     */
    inner class UserDetailsObserver : DisposableSingleObserver<HiyaOtherUserModel>() {
        override fun onSuccess(user: HiyaOtherUserModel) {
            otherUser = user
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _otherUserLiveData.postValue(Event(user))
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            // Compared with true because the flag is nullable.
            if (otherUserIsOwner == true) {
                sendErrorMessage(error, R.string.error_getting_user_details_for_other_owner)
            } else {
                sendErrorMessage(error, R.string.error_getting_user_details_for_other_driver)
            }
        }

    }

    inner class UserReviewsObserver : DisposableSingleObserver<List<HiyaUserReviewModel>>() {
        override fun onSuccess(list: List<HiyaUserReviewModel>) {
            userReviews = list
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _userReviewsLiveData.postValue(Event(list))
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            sendErrorMessage(error, R.string.error_loading_user_reviews)
        }

    }

    fun getUserDetails() {
        _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        val observer = UserDetailsObserver()
        // Added to the composite before subscribing, so onCleared disposes the request even while
        // it is still running.
        disposable.add(observer)
        userId?.let {
            userRepository.getOtherHiyaUserDetails(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    fun loadUserReviews() {
        _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        val observer = UserReviewsObserver()
        // Follows the same order as getUserDetails; details and reviews use separate observers, so
        // both requests can run at once and each posts its own HIDE.
        disposable.add(observer)
        userId?.let {
            userRepository.getHiyaUserReviews(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Prefers the message extracted from the throwable; the popup falls back to the errorText
     * resource only when that message is null.
     */
    private fun sendErrorMessage(e: Throwable, errorText: Int?) {
        val errorMessage = e.getErrorMessage()

        val popup =
            if (errorMessage == null) {
                val message = TextToDisplay(messageResourceId = errorText)
                PopupToDisplay(primaryMessage = message)
            } else {
                val message = TextToDisplay(message = errorMessage)
                PopupToDisplay(primaryMessage = message)
            }


        _errorMessageLiveData.postValue(Event(popup))
    }
}
