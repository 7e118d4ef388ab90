/*
 * Drives an owner's view of one booking. It loads the owner's user record, then the booking named
 * by hiyaBookingRef, and lets the screen accept, cancel, review, and load condition photos and the
 * driver's reviews. Each request runs on the io scheduler and is observed on the main thread. Its
 * result goes to a private inner observer, which hides the loader and posts either the result or
 * an error popup to its own LiveData. Observers that receive a booking overwrite hiyaBooking and
 * messageThreadId, which the photo and driver-review calls later read. Every observer joins one
 * CompositeDisposable that onCleared disposes.
 */
package uk.co.obrinor.ui.ownerBookings

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingModel.HiyaBookingState
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.requestModels.AddReviewFromOwnerRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.reportException
import io.reactivex.disposables.CompositeDisposable

class OwnerBookingsViewModel @javax.inject.Inject constructor(
    private val bookingsRepository: HiyaBookingsRepository,
    private val userRepository: ObrinorUserRepository,
) : ViewModel() {

    /**
     * Written only by UserObserver. If the user fetch fails it keeps its earlier value, which
     * starts as false.
     */
    var isOwnerBanned = false
        private set
    /**
     * Must be set before fetchBooking, addReview, acceptBookingRequest, cancelBookingRequest or
     * getConditionPhotos. Each of them does nothing, and shows no loader, while this is null.
     */
    var hiyaBookingRef: String? = null
    /**
     * Replaced by each successful fetch, accept or cancel response. getConditionPhotos reads its
     * returned flag, and getUserReviews reads its driver id.
     */
    var hiyaBooking: HiyaBookingModel? = null
    /**
     * Overwritten only when a response carries a thread id, so a response without one keeps the
     * previous value until clearLastBooking.
     */
    var messageThreadId: Long? = null
    /**
     * Cached copy of the last review list, set just before that list is posted to
     * driverReviewsLiveData.
     */
    var driverReviews: List<HiyaUserReviewModel>? = null
    /**
     * Every observer is added here before it subscribes, so onCleared can cut off all requests
     * still in flight.
     */
    private val disposable = CompositeDisposable()
    private val _loadingLiveData = MutableLiveData<Event<Loading>>()
    val loadingLiveData: LiveData<Event<Loading>> = _loadingLiveData
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    val errorMessageLiveData: LiveData<Event<PopupToDisplay>> = _errorMessageLiveData
    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    val toastMessageLiveData: LiveData<Event<TextToDisplay>> = _toastMessageLiveData
    private val _bookingLiveData = MutableLiveData<Event<HiyaBookingModel>>()
    val bookingLiveData: LiveData<Event<HiyaBookingModel>> = _bookingLiveData
    private val _cancelRequestEventLiveData = MutableLiveData<Event<Boolean>>()
    val cancelRequestEventLiveData: LiveData<Event<Boolean>> =
        _cancelRequestEventLiveData
    private val _cancelBookingEventLiveData = MutableLiveData<Event<Boolean>>()
    val cancelBookingEventLiveData: LiveData<Event<Boolean>> =
        _cancelBookingEventLiveData
    private val _acceptBookingEventLiveData = MutableLiveData<Event<Boolean>>()
    val acceptBookingEventLiveData: LiveData<Event<Boolean>> =
        _acceptBookingEventLiveData
    private val _pickupPhotosLiveData = MutableLiveData<Event<List<BookingImageModel>?>>()
    val pickupPhotosLiveData: LiveData<Event<List<BookingImageModel>?>> = _pickupPhotosLiveData
    private val _dropoffPhotosLiveData = MutableLiveData<Event<List<BookingImageModel>?>>()
    val dropoffPhotosLiveData: LiveData<Event<List<BookingImageModel>?>> = _dropoffPhotosLiveData
    private val _driverReviewsLiveData = MutableLiveData<Event<List<HiyaUserReviewModel>>>()
    val driverReviewsLiveData: LiveData<Event<List<HiyaUserReviewModel>>> = _driverReviewsLiveData

    /**
     * Starts a chain: UserObserver calls fetchBooking on both success and failure. Calling this
     * therefore loads the booking whether or not the ban flag could be read.
     */
    fun fetchUserDetails() {
        val observer = UserObserver()
        disposable.add(observer)
        _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun fetchBooking() {
        hiyaBookingRef?.let {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            val observer = BookingObserver()
            disposable.add(observer)
            bookingsRepository.getHiyaBookingDetails(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Nothing is sent when hiyaBookingRef is null. On success, AddReviewObserver reloads the
     * booking so the screen sees its updated state.
     */
    fun addReview(review: AddReviewFromOwnerRequestModel) {
        hiyaBookingRef?.let { ref ->
            val observer = AddReviewObserver()
            disposable.add(observer)
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            bookingsRepository.addReviewFromOwner(ref, review)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Packs the two ratings and the optional comments into the request model that addReview sends.
     */
    fun addOwnersReview(rating: Int, ratingOfService: Int, comments: String?) {
        addReview(AddReviewFromOwnerRequestModel(rating, ratingOfService, comments))
    }

    fun acceptBookingRequest() {
        hiyaBookingRef?.let { ref ->
            val observer = AcceptBookingObserver()
            disposable.add(observer)
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            bookingsRepository.acceptHiyaBooking(ref)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * The flag does not change the request. It only picks which LiveData CancelBookingObserver
     * reports the outcome on.
     */
    fun cancelBookingRequest(isBookingConfirmed: Boolean) {
        hiyaBookingRef?.let { ref ->
            val observer = CancelBookingObserver(isBookingConfirmed)
            disposable.add(observer)
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            bookingsRepository.cancelHiyaBooking(ref)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * True for an accepted booking that has passed its end time or is marked returned. For
     * example, an accepted booking that ended yesterday counts as complete even with returned
     * false. A booking with no endsAt counts only if returned is true.
     */
    fun isBookingComplete(booking: HiyaBookingModel): Boolean {
        return booking.getBookingState() == HiyaBookingState.ACCEPTED &&
                (isBookingTimeOver(booking) || booking.returned == true)
    }

    /**
     * Needs pickedUp exactly true and returned exactly false, so a null returned flag never counts
     * as in progress. Once the end time passes, an accepted booking falls into isBookingComplete
     * instead.
     */
    fun isBookingInProgress(booking: HiyaBookingModel): Boolean {
        return booking.getBookingState() == HiyaBookingState.ACCEPTED &&
                booking.pickedUp == true &&
                booking.returned == false &&
                !isBookingTimeOver(booking)
    }

    /**
     * Pickup photos are always requested. Drop-off photos are requested only when the cached
     * booking is marked returned, so calling this before a booking has loaded fetches pickup
     * photos only.
     */
    fun getConditionPhotos() {
        fetchPickupPhotos()
        if (hiyaBooking?.returned == true) fetchDropoffPhotos()
    }

    /**
     * The request is sent only when the cached booking has a driver id, which is converted to Long
     * for the repository.
     */
    fun getUserReviews() {
        val observer = UserReviewsObserver()
        disposable.add(observer)
        hiyaBooking?.driver?.id?.let { userId ->
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            userRepository.getHiyaUserReviews(userId.toLong())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Clears only the cached booking and thread id. hiyaBookingRef, driverReviews and
     * isOwnerBanned keep their values.
     */
    fun clearLastBooking() {
        hiyaBooking = null
        messageThreadId = null
    }

    private fun fetchPickupPhotos() {
        hiyaBookingRef?.let { ref ->
            val observer = PickupPhotosObserver()
            disposable.add(observer)
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            bookingsRepository.getPickupImages(ref)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    private fun fetchDropoffPhotos() {
        hiyaBookingRef?.let { ref ->
            val observer = DropoffPhotosObserver()
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
            disposable.add(observer)
            bookingsRepository.getDropoffImages(ref)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }
    }

    /**
     * Shared failure path for calls that return a booking. It hides the loader, reports the
     * exception, and shows the server's message or the generic fallback.
     */
    private fun handleFetchBookingError(e: Throwable) {
        _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
        reportException(e)
        sendErrorMessage(e, R.string.something_went_wrong)
    }

    /**
     * Both times are compared in the Europe/London zone. A missing endsAt yields false, so such a
     * booking never times out.
     */
    private fun isBookingTimeOver(booking: HiyaBookingModel): Boolean {
        val bookingEndTime = booking.endsAt?.convertToUkZonedDateTime()
        val now = ZonedDateTime.now(ZoneId.of("Europe/London"))
        return bookingEndTime != null && now.isAfter(bookingEndTime)
    }

    fun isAfterPickupTime(booking: HiyaBookingModel): Boolean {
        // Pickup time shifted by an offset of 10 units
        val startTime = booking.startsAt?.convertToUkZonedDateTime()
            ?.minusMinutes(10L)
        // Example: startsAt 10:00 gives a start time of 09:50, so at 09:55 this returns true and
        // at 09:45 it returns false. A missing startsAt always yields false.
        val now = ZonedDateTime.now(ZoneId.of("Europe/London"))
        return startTime != null && now.isAfter(startTime)
    }

    /**
     * A message taken from the throwable takes priority. The resource id is used only when
     * getErrorMessage returns null.
     */
    private fun sendErrorMessage(e: Throwable, stringResId: Int?) {
        val errorMessage = e.getErrorMessage()
        if (errorMessage == null) {
            _errorMessageLiveData.postValue(
                Event(
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(
                            messageResourceId = stringResId
                        )
                    )
                )
            )
        } else {
            _errorMessageLiveData.postValue(
                Event(
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(
                            message = errorMessage
                        )
                    )
                )
            )
        }
    }

    /**
     * Caches the loaded booking and its thread id before posting it, so anything that reacts to
     * bookingLiveData can already read hiyaBooking.
     */
    private inner class BookingObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onSuccess(booking: HiyaBookingModel) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            this@OwnerBookingsViewModel.hiyaBooking = booking
            booking.messageThreadId?.let { id ->
                messageThreadId = id.toLong()
            }
            _bookingLiveData.postValue(Event(booking))
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            handleFetchBookingError(error)
        }
    }

    private inner class CancelBookingObserver(
        private val isBookingConfirmed: Boolean
    ) : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onSuccess(booking: HiyaBookingModel) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            this@OwnerBookingsViewModel.hiyaBooking = booking
            booking.messageThreadId?.let { id ->
                messageThreadId = id.toLong()
            }
            _bookingLiveData.postValue(Event(booking))
            // True only when the returned state is CANCELLED or DECLINED. A successful response in
            // any other state is therefore reported as false.
            val isBookingCancelled = booking.getBookingState() == HiyaBookingState.CANCELLED
                    || booking.getBookingState() == HiyaBookingState.DECLINED
            // A confirmed booking and a pending request report their cancellation separately
            if (isBookingConfirmed) {
                _cancelBookingEventLiveData.postValue(
                    Event(isBookingCancelled)
                )
            } else {
                _cancelRequestEventLiveData.postValue(
                    Event(isBookingCancelled)
                )
            }
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            handleFetchBookingError(error)
        }
    }

    /**
     * Posts true on any successful response, without checking the returned booking's state.
     */
    private inner class AcceptBookingObserver : DisposableSingleObserver<HiyaBookingModel>() {
        override fun onSuccess(booking: HiyaBookingModel) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            this@OwnerBookingsViewModel.hiyaBooking = booking
            booking.messageThreadId?.let { id ->
                messageThreadId = id.toLong()
            }
            _bookingLiveData.postValue(Event(booking))
            _acceptBookingEventLiveData.postValue(Event(true))
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            handleFetchBookingError(error)
        }
    }

    private inner class AddReviewObserver : DisposableSingleObserver<ObrinorApiActionResponse>() {
        override fun onSuccess(actionResponse: ObrinorApiActionResponse) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            // Only an explicit true counts as success. A false or null flag shows the
            // review-specific error popup instead of the toast.
            if (actionResponse.isSuccessful == true) {
                _toastMessageLiveData.postValue(
                    Event(
                        TextToDisplay(
                            messageResourceId = R.string.review_sent_successfully
                        )
                    )
                )
                // Reloads the booking so the screen shows the state that follows the new review.
                // It does nothing if hiyaBookingRef has been cleared meanwhile.
                fetchBooking()
            } else {
                _errorMessageLiveData.postValue(
                    Event(
                        PopupToDisplay(
                            primaryMessage = TextToDisplay(
                                messageResourceId = R.string.something_went_wrong_adding_owners_review
                            )
                        )
                    )
                )
            }
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            sendErrorMessage(error, R.string.something_went_wrong_adding_owners_review)
        }
    }

    /**
     * Posts no loader change itself. The loader shown by fetchUserDetails is hidden by the booking
     * fetch that this observer starts.
     */
    private inner class UserObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            // A null ban flag is treated as not banned.
            this@OwnerBookingsViewModel.isOwnerBanned = user.isBanned ?: false
            fetchBooking()
        }

        /**
         * The error is neither reported nor shown, and the booking is still loaded.
         */
        override fun onError(error: Throwable) {
            fetchBooking()
        }
    }

    private inner class PickupPhotosObserver : DisposableSingleObserver<List<BookingImageModel>>() {
        override fun onSuccess(pickupImages: List<BookingImageModel>) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _pickupPhotosLiveData.postValue(Event(pickupImages))
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            sendErrorMessage(error, R.string.something_went_wrong_getting_pickup_images)
        }
    }

    /**
     * Stores the list in driverReviews as well as posting it, so the reviews stay readable after
     * the event is handled.
     */
    inner class UserReviewsObserver : DisposableSingleObserver<List<HiyaUserReviewModel>>() {
        override fun onSuccess(list: List<HiyaUserReviewModel>) {
            driverReviews = list
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _driverReviewsLiveData.postValue(Event(list))
        }

        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
            sendErrorMessage(error, R.string.something_went_wrong_fetching_reviews)
        }
    }

    private inner class DropoffPhotosObserver : DisposableSingleObserver<List<BookingImageModel>>() {
        override fun onSuccess(pickupImages: List<BookingImageModel>) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _dropoffPhotosLiveData.postValue(Event(pickupImages))
        }

        /**
         * Reports the failure and hides the loader but posts no popup, so a failed drop-off fetch
         * leaves dropoffPhotosLiveData unchanged.
         */
        override fun onError(error: Throwable) {
            _loadingLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            reportException(error)
        }
    }

    /**
     * Disposing the composite stops pending observers from receiving results after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

}
