/*
 * Runs the vehicle handover flow for pickups and drop-offs. It keeps the photo slots for the
 * exterior, interior and condition screens, uploads photos and records them in local storage, and
 * runs selfie face recognition. It also sends the pickup and drop-off requests and steers
 * Bluetooth unlock and lock of the car through quickstartKaasActions, with an SMS lock as a
 * fallback. Each asynchronous call is an RxJava chain that works on a background scheduler,
 * delivers on the main thread and is owned by one CompositeDisposable that onCleared disposes.
 * Results reach the UI only through LiveData: popups, loading, photo lists, unlock and lock screen
 * states, and navigation actions. bookingType picks the branch in most steps, so
 * updateBookingTypeFromExtra must run first, or the PICKUP_KEY_HANDOVER default applies.
 */
package uk.co.obrinor.ui.vehicleHandover

import io.reactivex.schedulers.Schedulers
import app.status.CommandResult
import app.status.OperationResult
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import uk.co.obrinor.R
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.localStorage.VehicleHandoverPhoto
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.exceptions.KaasCommandResultException
import uk.co.obrinor.models.exceptions.UserContactsLiveChatException
import uk.co.obrinor.models.helpers.BookingImageModel
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.FaceRecResult
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.HandoverPhotoDisplayInfo
import uk.co.obrinor.models.helpers.HiyaBookingImage
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.QuickstartAction
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.Success
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.requestModels.HiyaFaceRecRequestModel
import uk.co.obrinor.models.requestModels.VehicleHandoverRequestModel
import uk.co.obrinor.models.responseModels.BookingImageResponseModel
import uk.co.obrinor.models.responseModels.GeneralResponseModel
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.CurrentActiveBookingRepository
import uk.co.obrinor.repositories.FaceRecRepository
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.VehicleHandoverRepository
import uk.co.obrinor.repositories.quickstart.QuickstartKaasActions
import uk.co.obrinor.ui.includes.ButtonState
import uk.co.obrinor.utilities.getErrorMessage

/**
 * Injected collaborators. firebaseAnalytics records only the selfie events, and appLogging
 * receives reported exceptions, debug logs and truncated error messages.
 */
class VehicleHandoverViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val bookingsRepository: HiyaBookingsRepository,
    private val currentBookingRepository: CurrentActiveBookingRepository,
    private val faceRecRepository: FaceRecRepository,
    private val vehicleHandoverRepository: VehicleHandoverRepository,
    private val quickstartKaasActions: QuickstartKaasActions,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appLogging: AppLogging
) : ViewModel() {

    companion object {
        const val LOG_TAG = "VehicleHandoverViewModel"

        const val REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS = 600
        const val REQUEST_CODE_BASE_EXTERIOR_DAMAGE_PHOTOS = 700
        const val REQUEST_CODE_BASE_MAIN_EXTERIOR_PHOTOS = 800
        const val REQUEST_CODE_BASE_CONDITION_CHECK_PHOTOS = 900
        const val REQUEST_CODE_BASE_INTERIOR_PHOTOS = 1100
    }

    /**
     * Every observer and subscriber created in this class is added here, so onCleared cancels all
     * outstanding work. RxJava disposes anything added to it after disposal straight away.
     */
    private val disposable = CompositeDisposable()

    //hashmap keyed to requestCode
    private var requestCodeAndAbsoluteFilePath: HashMap<Int, String>? = null
    /**
     * Created lazily by addPhotoPathForDeletion. This class only collects the paths and hands the
     * same list out through getPhotoPathsForDeletion.
     */
    private var photoPathsForDeletion: ArrayList<String>? = null
    /**
     * Cached booking, null until a fetch or the caller sets it. Checks such as returned != true
     * and pickedUp != true treat a null booking the same as not returned or not picked up.
     */
    var booking: HiyaBookingModel? = null

    var firstScreenInt: Int = 0

    /**
     * Counts how many lock error screens have been shown for a keyless drop-off.
     * updateScreenForQuickstartError uses it to offer SMS locking on the second error only.
     */
    private var lockErrorDisplayedCount = 0

    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    val errorMessageLiveData: LiveData<Event<PopupToDisplay>>
        get() = _errorMessageLiveData

    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    val toastMessageLiveData: LiveData<Event<TextToDisplay>>
        get() = _toastMessageLiveData

    private val _loadingLiveData = MutableLiveData<Loading>()
    val loadingLiveData: LiveData<Loading>
        get() = _loadingLiveData

    /**
     * Kept in memory only; bookingTypeInt holds the saved copy, which updateBookingTypeFromExtra
     * restores when no extra is given.
     */
    var bookingType: VehicleHandoverType = VehicleHandoverType.PICKUP_KEY_HANDOVER

    private val _bookingLiveData = MutableLiveData<HiyaBookingModel>()
    val bookingLiveData: LiveData<HiyaBookingModel>
        get() = _bookingLiveData

    /**
     * Fixed starting slot counts (3 interior, 6 exterior, 2 condition), indexed by listPosition,
     * with null meaning an empty slot. The LiveData receive this same mutable list instance, not a
     * snapshot, so later slot writes are visible to whoever holds it.
     */
    private var interiorImages = MutableList<HandoverPhotoDisplayInfo?>(3) { null }
    private val _interiorImagesLiveData = MutableLiveData<List<HandoverPhotoDisplayInfo?>>()
    val interiorImagesLiveData: LiveData<List<HandoverPhotoDisplayInfo?>>
        get() = _interiorImagesLiveData

    private var exteriorImages = MutableList<HandoverPhotoDisplayInfo?>(6) { null }
    private val _exteriorImagesLiveData = MutableLiveData<List<HandoverPhotoDisplayInfo?>>()
    val exteriorImagesLiveData: LiveData<List<HandoverPhotoDisplayInfo?>>
        get() = _exteriorImagesLiveData

    private var conditionImages = MutableList<HandoverPhotoDisplayInfo?>(2) { null }

    private val _conditionImagesLiveData = MutableLiveData<List<HandoverPhotoDisplayInfo?>>()
    val conditionImagesLiveData: LiveData<List<HandoverPhotoDisplayInfo?>>
        get() = _conditionImagesLiveData

    private val _removeExteriorImageLiveData =
        MutableLiveData<Event<Pair<Int, BookingImageType?>>>()
    val removeExteriorImageLiveData: LiveData<Event<Pair<Int, BookingImageType?>>>
        get() = _removeExteriorImageLiveData

    private val _removeInteriorImageLiveData =
        MutableLiveData<Event<Pair<Int, BookingImageType?>>>()
    val removeInteriorImageLiveData: LiveData<Event<Pair<Int, BookingImageType?>>>
        get() = _removeInteriorImageLiveData

    private val _removeConditionImageLiveData =
        MutableLiveData<Event<Pair<Int, BookingImageType?>>>()
    val removeConditionImageLiveData: LiveData<Event<Pair<Int, BookingImageType?>>>
        get() = _removeConditionImageLiveData

    private val _removePhotoInfoFromLocalStorage = MutableLiveData<Event<OnCompleteHandoverAction>>()
    val removePhotoInfoFromLocalStorageLiveData: LiveData<Event<OnCompleteHandoverAction>>
        get() = _removePhotoInfoFromLocalStorage

    private val _enableNextButtonLiveData = MutableLiveData<Event<Boolean>>()
    val enableNextButtonLiveData: LiveData<Event<Boolean>>
        get() = _enableNextButtonLiveData

    private val _liveVerificationResultLiveData = MutableLiveData<Event<LiveVerificationResult>>()
    val liveVerificationResultLiveData: LiveData<Event<LiveVerificationResult>>
        get() = _liveVerificationResultLiveData

    private val _navigationActionLiveData = MutableLiveData<Event<NavigationAction>>()
    val navigationActionLiveData: LiveData<Event<NavigationAction>>
        get() = _navigationActionLiveData

    /**
     * Saved copy of bookingType as 0 to 3, written by setBookingIntFromBookingType and read by
     * getBookingTypeFromStoredInt, so the flow type survives process recreation.
     */
    private var bookingTypeInt: Int?
        get() = savedStateHandle.get("bookingTypeInt")
        set(value) = savedStateHandle.set("bookingTypeInt", value)

    private val _unlockScreenStateLiveData = MutableLiveData<Event<UnlockCarScreenState>>()
    val unlockScreenStateLiveData: LiveData<Event<UnlockCarScreenState>>
        get() = _unlockScreenStateLiveData

    private val _lockScreenStateLiveData = MutableLiveData<Event<LockCarScreenState>>()
    val lockScreenStateLiveData: LiveData<Event<LockCarScreenState>>
        get() = _lockScreenStateLiveData

    /**
     * Number of START_TIME_ERROR unlock retries so far. KaasUnlockObserver stops retrying once it
     * reaches 16, and it is kept for the life of the ViewModel.
     */
    private var startTimeErrorCount = 0

    /**
     * Saved together with lastRequestCodeInt so getAbsoluteFilePath can still answer for the most
     * recent camera request after the in-memory map is lost.
     */
    private var lastAbsoluteFilePath: String?
        get() = savedStateHandle.get("absoluteFilePath")
        set(value) = savedStateHandle.set("absoluteFilePath", value)

    var bookingRef: String?
        get() = savedStateHandle["bookingId"]
        set(value) = savedStateHandle.set("bookingId", value)

    var lastImageId: Int?
        get() = savedStateHandle["lastImageId"]
        set(value) = savedStateHandle.set("lastImageId", value)

    var lastRequestCodeInt: Int?
        get() = savedStateHandle.get("requestCodeInt")
        set(value) = savedStateHandle.set("requestCodeInt", value)

    /**
     * Persisted in SavedStateHandle and defaulting to false. setupLockCarScreen and
     * setupUnlockCarScreen use these flags to jump straight to the finished screen when the screen
     * is recreated.
     */
    var isLocked: Boolean
        get() = savedStateHandle["isLocked"] ?: false
        set(value) = savedStateHandle.set("isLocked", value)

    var isUnlocked: Boolean
        get() = savedStateHandle["isUnlocked"] ?: false
        set(value) = savedStateHandle.set("isUnlocked", value)

    //region initial setup
    fun setupPhotosForVehicleHandover() {

        // First loads photo records saved for this booking from local storage. For pickups it then
        // fills the remaining exterior slots from the backend, so local entries always take
        // precedence.
        getPhotoInfoFromLocalStorage(PhotoInfoFromLocalStorageForSetupObserver())
    }

    /**
     * Returns without subscribing when no booking ref is set; getBookingRefOrSendError has already
     * shown the error popup in that case. The observer is added to the composite before the
     * subscription starts.
     */
    private fun getPhotoInfoFromLocalStorage(observer: DisposableMaybeObserver<List<VehicleHandoverPhoto>>) {
        val bookingRef = getBookingRefOrSendError() ?: return
        // Exhaustive over the four handover types, so a new type forces this mapping to be
        // updated. The same split is used in convert when saving records.
        val isPickup = when (bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS, VehicleHandoverType.PICKUP_KEY_HANDOVER -> true
            VehicleHandoverType.DROPOFF_KEYLESS, VehicleHandoverType.DROPOFF_KEY_HANDOVER -> false
        }
        disposable.add(observer)
        vehicleHandoverRepository.getVehicleHandoverPhotosFromLocalStorage(bookingRef, isPickup)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Merges one stored record into the matching in-memory list. An out-of-range listPosition
     * counts as an empty slot, and addItemToImagesList then grows the list to reach it.
     */
    private fun updateListWithPhotoInfoFromLocalStorage(photoFromStorage: VehicleHandoverPhoto) {
        val screenType = HandoverPhotoDisplayInfo.getScreenType(photoFromStorage.screenInt)
        val listPosition = photoFromStorage.listPosition
        val currentPhotoForPosition = when (screenType) {
            HandoverPhotoDisplayInfo.Screen.EXTERIOR -> {
                if(listPosition < 0 || listPosition >= exteriorImages.size) null
                else exteriorImages[listPosition]
            }
            HandoverPhotoDisplayInfo.Screen.INTERIOR -> {
                if(listPosition < 0 || listPosition >= interiorImages.size) null
                else interiorImages[listPosition]
            }
            HandoverPhotoDisplayInfo.Screen.CONDITION_PHOTOS_ONLY -> {
                if(listPosition < 0 || listPosition >= conditionImages.size) null
                else conditionImages[listPosition]
            }
        }
        // Values already in memory win and stored ones only fill gaps. For example, a slot holding
        // a file with no server id, merged with a record that has serverPhotoId 42, keeps its file
        // and gains id 42.
        val updatedPhotoInfo = if(currentPhotoForPosition == null){
            HandoverPhotoDisplayInfo.convert(photoFromStorage)
        }else{
            val serverId = currentPhotoForPosition.serverPhotoId ?: photoFromStorage.serverPhotoId
            currentPhotoForPosition.copy(serverPhotoId = serverId, fileLocation = currentPhotoForPosition.fileLocation ?: photoFromStorage.fileLocation)
        }
        addItemToImagesList(updatedPhotoInfo, listPosition, getImagesList(screenType))
    }

    private inner class PhotoInfoFromLocalStorageForSetupObserver :
        DisposableMaybeObserver<List<VehicleHandoverPhoto>>() {
        /**
         * Left empty. A Maybe that completes without a value posts no lists and skips the backend
         * image fetch; only onSuccess and onError continue the setup.
         */
        override fun onComplete() {
        }

        /**
         * Merges every stored record first and then posts all three lists once, so observers see
         * the combined state rather than each intermediate step.
         */
        override fun onSuccess(photosInfoFromStorage: List<VehicleHandoverPhoto>) {
            photosInfoFromStorage.forEach {
                updateListWithPhotoInfoFromLocalStorage(it)
            }
            _interiorImagesLiveData.postValue(interiorImages)
            _exteriorImagesLiveData.postValue(exteriorImages)
            _conditionImagesLiveData.postValue(conditionImages)
            // Only pickups look for images already on the server; drop-offs rely on local records
            // alone.
            if (bookingType == VehicleHandoverType.PICKUP_KEYLESS || bookingType == VehicleHandoverType.PICKUP_KEY_HANDOVER) {
                getVehicleImagesFromBackend(VehicleImagesFromApiForSetupObserver())
            }
        }

        /**
         * A local storage failure is reported but does not stop a pickup from loading images from
         * the backend.
         */
        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            if (bookingType == VehicleHandoverType.PICKUP_KEYLESS || bookingType == VehicleHandoverType.PICKUP_KEY_HANDOVER) {
                getVehicleImagesFromBackend(VehicleImagesFromApiForSetupObserver())
            }
        }

    }


    /**
     * Places server images into the first four exterior slots. Both callbacks hide the loading
     * shown by getVehicleImagesFromBackend.
     */
    inner class VehicleImagesFromApiForSetupObserver :
        DisposableSingleObserver<List<BookingImageModel>>() {

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            appLogging.reportException(e)
        }

        override fun onSuccess(responseList: List<BookingImageModel>) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            responseList.forEach {
                // Only FRONT, RIGHT, REAR and LEFT have a slot (0 to 3). Any other type maps to
                // null and is skipped.
                val listPosition = when (it.getBookingImageType()) {
                    BookingImageType.FRONT -> 0
                    BookingImageType.RIGHT -> 1
                    BookingImageType.REAR -> 2
                    BookingImageType.LEFT -> 3
                    else -> null
                }
                // A slot already filled, for example from local storage, is never replaced by the
                // server copy.
                if (listPosition == null || listPosition !in exteriorImages.indices) return@forEach
                if (exteriorImages[listPosition] != null) return@forEach
                val imageType = it.getBookingImageType() ?: return@forEach
                val photoDisplayInfo = HandoverPhotoDisplayInfo(
                    screen = HandoverPhotoDisplayInfo.Screen.EXTERIOR,
                    listPosition = listPosition,
                    bookingImageType = HiyaBookingImage.BookingImageType.valueOf(imageType.name),
                    photoUrl = it.photoUrlList?.small,
                    serverPhotoId = it.serverPhotoId
                )
                addItemToImagesList(photoDisplayInfo, listPosition, exteriorImages)
            }
            _exteriorImagesLiveData.postValue(exteriorImages)
        }
    }
    //endregion


    //region from booking page
    fun setupLockCarScreen() {
        // Picks the first lock screen from the saved lock flag and the cached booking. A booking
        // already marked returned goes straight to the error screen offering an SMS lock, since
        // connecting would not help.
        if (isLocked) setCarIsLockedScreen()
        else {
            if (booking?.returned != true) {
                setCarIsAwaitingConnectionForLockScreen()
            } else setCarLockingErrorScreen(null, LockCarScreenState.PrimaryButtonClickAction.LOCK_VIA_SMS)
        }
        // The state above is chosen from whatever booking is cached; a missing booking is fetched
        // afterwards and only updates bookingLiveData.
        if(booking == null) {
            fetchBooking()
        }
    }

    private fun setCarIsAwaitingConnectionForLockScreen() {
        _lockScreenStateLiveData.postValue(Event(LockCarScreenState.getCarIsAwaitingConnection()))
    }

    private fun setCarLockingErrorScreen(error: QuickstartErrorToDisplay? = null, buttonAction: LockCarScreenState.PrimaryButtonClickAction) {
        val errorState = LockCarScreenState.getCarLockingErrorScreen(error, buttonAction)
        _lockScreenStateLiveData.postValue(Event(errorState))
    }

    fun setupUnlockCarScreen() {
        // Mirrors setupLockCarScreen. An already picked-up booking that is not yet unlocked shows
        // the error screen with a retry-connection action.
        if (isUnlocked) setCarIsUnlockedScreen()
        else {
            if (booking?.pickedUp != true) {
                setCarIsAwaitingConnectionForUnlockScreen()
            } else setCarUnlockingErrorScreen(null, UnlockCarScreenState.PrimaryButtonClickAction.RETRY_CONNECTION)
        }
        if(booking == null) {
            fetchBooking()
        }
    }

    private fun setCarIsAwaitingConnectionForUnlockScreen() {
        _unlockScreenStateLiveData.postValue(Event(UnlockCarScreenState.getCarIsAwaitingConnection()))

    }

    private fun setCarUnlockingErrorScreen(error: QuickstartErrorToDisplay? = null, buttonAction:  UnlockCarScreenState.PrimaryButtonClickAction) {
        val errorState = UnlockCarScreenState.getCarUnlockingErrorScreen(error, buttonAction)
        // On a Bluetooth connection timeout the user sees a waiting message with a disabled retry
        // button. The unchanged error state is posted again after the delay, turning it back into
        // a normal error screen.
        if (QuickstartErrorToDisplay.isKaasBleConnectionTimeoutException(error)) {
            //we want to go directly to the waiting screen, then re-enable the retry button
            val newScreen = errorState.copy(
                message01 = TextToDisplay(null, R.string.still_trying_to_connect),
                primaryButtonState = ButtonState.VisibleButtonState(false, TextToDisplay(null, R.string.retry))
            )

            _unlockScreenStateLiveData.postValue(Event(newScreen))
            enableRetryButtonAfterDelay(errorState)
        } else _unlockScreenStateLiveData.postValue(Event(errorState))
    }

    private fun enableRetryButtonAfterDelay(screenState: UnlockCarScreenState) {
        val observer = EnableRetryButtonAfterDelayObserver(screenState)
        disposable.add(observer)
        // 60 * 2 seconds, so the retry button comes back after two minutes.
        Completable.timer(60 * 2L, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun setCarIsUnlockedScreen() {
        // Passes the cached booking, which may be null, to build the unlocked state.
        val unlockedScreenState = UnlockCarScreenState.getCarIsUnlocked(booking)
        _unlockScreenStateLiveData.postValue(Event(unlockedScreenState))
    }

    private fun setCarIsReadyToUnlockScreen() {
        _unlockScreenStateLiveData.postValue(Event(UnlockCarScreenState.getCarIsReadyToUnlockScreen()))
    }

    private fun setAttemptingToUnlockScreen() {
        _unlockScreenStateLiveData.postValue(Event(UnlockCarScreenState.getAttemptingToUnlockScreen()))
    }

    private fun setAttemptingToUnlockScreenAfterSuccessfulUnlock() {
        _unlockScreenStateLiveData.postValue(Event(UnlockCarScreenState.getAttemptingToUnlockScreenAfterSuccessfulUnlock()))
    }

    private fun setAttemptingToUnlockLongerThenExpectedScreen() {
        _unlockScreenStateLiveData.postValue(Event(UnlockCarScreenState.getAttemptingToUnlockLongerThenExpected()))
    }


    //endregion

    //region navigation action handling
    fun updateBookingTypeFromExtra(bookingTypeString: String?) {
        // A null extra means the screen is being recreated, so the type comes from the saved int.
        // An unrecognised string maps to null and leaves bookingType and the saved int unchanged.
        val bookingTypeEnum = if (bookingTypeString == null) getBookingTypeFromStoredInt()
        else getBookingTypeFromString(bookingTypeString)
        if (bookingTypeEnum != null) {
            bookingType = bookingTypeEnum
            setBookingIntFromBookingType(bookingType)
        }
    }

    /**
     * Both photo-screen exits go through handleNavigationAction, so actions that need a backend
     * call (pickup, drop-off, interior upload) run that call instead of navigating straight away.
     */
    fun nextActionAfterExteriorPhotos() {
        val action = NavigationAction.getNextActionAfterExteriorPhotos(bookingType, booking)
        handleNavigationAction(action)
    }

    fun nextActionAfterInteriorPhotos() {
        val nextAction = NavigationAction.getNextActionAfterInteriorPhotos(bookingType, booking)
        handleNavigationAction(nextAction)
    }

    /**
     * Permission refusal is shown on the unlock or lock error screen with the matching retry
     * action. Key-handover types have no such screen and are only reported.
     */
    fun onPermissionsNotGiven() {
        when (bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS -> {
                val error = QuickstartErrorToDisplay(secondaryMessage = TextToDisplay(null, R.string.kaas_error_permission_not_given))
                setCarUnlockingErrorScreen(error, UnlockCarScreenState.PrimaryButtonClickAction.RETRY_CONNECTION)
            }
            VehicleHandoverType.DROPOFF_KEYLESS -> {
                val error = QuickstartErrorToDisplay(secondaryMessage = TextToDisplay(null, R.string.kaas_error_permission_not_given))
                setCarLockingErrorScreen(error, LockCarScreenState.PrimaryButtonClickAction.LOCK_CAR)
            }
            else -> appLogging.reportException(HiyaExceptionWithMessage("Wrong booking type set for action"))
        }
    }

    /**
     * A returned booking can no longer be locked over Bluetooth here, so it asks for an SMS lock.
     * Otherwise it reconnects and then locks once the connection succeeds.
     */
    fun onRetryLockClick() {
        if(booking?.returned == true) {
            setAttemptingToLockScreen()
            requestLockCarViaSms(false)
        } else {
            setAttemptingToLockScreen()
            retryLockUnlockAction(QuickstartAction.LOCK)
        }
    }

    /**
     * When the booking is not yet returned, it first sends the drop-off with tryLockViaSms. The
     * SMS is requested after DropOffObserver and the current active booking clearing have
     * finished.
     */
    fun onLockCarViaSmsClick() {
        setAttemptingToLockScreen()
        if(booking?.returned == true) requestLockCarViaSms(false)
        else callDropOffRequest(true)
    }

    fun retryUnlockAfterError() {
        setAttemptingToUnlockScreen()
        retryLockUnlockAction(QuickstartAction.UNLOCK)
    }

    /**
     * Uses the general connect call rather than the pickup-only variant used by the connection
     * check.
     */
    fun retryConnectionForPickup() {
        setCarIsAwaitingConnectionForUnlockScreen()
        connectToQuickstart(QuickstartAction.CONNECT, false)
    }

    private fun setAttemptingToLockScreen() {
        _lockScreenStateLiveData.postValue(Event(LockCarScreenState.getAttemptingToLockScreen()))
    }

    /**
     * Reconnects first. KaasConnectionResultObserver carries the action and runs unlockCar or
     * lockCar through onQuickstartConnectionMade when a connection result succeeds.
     */
    private fun retryLockUnlockAction(action: QuickstartAction) {
        val observer = KaasConnectionResultObserver(action)
        disposable.add(observer)
        quickstartKaasActions.connectToQuickstart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun onFinishQuickstartInfoScreen() {
        val action = NavigationAction.getNextActionAfterQuickstartInfoScreen(booking)
        handleNavigationAction(action)
    }

    fun onFinishUnlockCarScreen() {
        val action = NavigationAction.getNextActionAfterUnlockCarScreen(booking)
        handleNavigationAction(action)
    }

    /**
     * Other booking types give a null action, which handleNavigationAction reports instead of
     * navigating.
     */
    fun onFinishBluetoothActivationScreen() {
        val action = when (bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS -> NavigationAction.BluetoothTurnedOnForUnlock
            VehicleHandoverType.DROPOFF_KEYLESS -> NavigationAction.BluetoothTurnedOnForLock
            else -> null
        }
        handleNavigationAction(action)
    }

    /**
     * Tells quickstartKaasActions that verification passed before the UI gets Success, so later
     * connection calls are made after that notice.
     */
    private fun onFaceRecognitionPass(){
        quickstartKaasActions.onFaceVerificationPassed()
        _liveVerificationResultLiveData.postValue(Event(Success))
    }

    fun onLiveVerificationSuccess() {
        val action = NavigationAction.getNextActionAfterLiveVerificationSorted(booking)
        handleNavigationAction(action)
    }

    /**
     * Runs after the current active booking has been cleared, whether or not clearing worked. The
     * SMS lock route takes precedence over navigating, and it passes gotoNextScreen on to the SMS
     * observer.
     */
    private fun actionsPostDeleteCurrentActiveBookingAttempt(
        tryLockViaSms: Boolean,
        gotoNextScreen: Boolean
    ) {
        if (tryLockViaSms) requestLockCarViaSms(gotoNextScreen)
        else if (gotoNextScreen) {
            val action = NavigationAction.getNextActionAfterDeletingCurrentActiveBooking(booking)
            _navigationActionLiveData.postValue(Event(action))
        }
    }



    /**
     * Four actions are intercepted because they need a backend call first; their observers post
     * the real navigation later. Any other non-null action is posted as is.
     */
    private fun handleNavigationAction(navigationAction: NavigationAction?) {
        if (navigationAction == null) reportException(HiyaExceptionWithMessage("null navigation action"))
        else if (navigationAction == NavigationAction.MarkAsPickedUp) markBookingAsPickedUp()
        else if (navigationAction == NavigationAction.MarkAsDroppedOff) callDropOffRequest(
            gotoNextScreen = true
        )
        else if (navigationAction == NavigationAction.CheckForInteriorImagesToUploadBeforeCompletingKeylessPickup) {
            // Checks only that some interior slot is filled, not that it has a server id. The
            // pickup request built afterwards carries only photos that do have ids.
            if (areThereInteriorImagesToUpload()) {
                updatePickupAgreementWithPhotoIds()
            } else {
                val actionAfterMarkingCarAsPickedUp = NavigationAction.getNextActionAfterUpdatingPickupAgreementWithImages(booking)
                _navigationActionLiveData.postValue(Event(actionAfterMarkingCarAsPickedUp))
            }
        }
        else _navigationActionLiveData.postValue(Event(navigationAction))
    }
    //endregion

    //region photo upload and display
    fun convertImageForUpload(imageFile: File) {
        // Pipeline for the selfie: the bitmap is oriented on the io scheduler, turned to base64,
        // then handed to Base64ImageObserver, which starts face recognition. The loading shown
        // here stays up until FaceRecObserver or a failure hides it.
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(null, R.string.preparing_photo_message),
                Loading.LoadingStatus.SHOW
            )
        )
        val observer = Base64ImageObserver()
        disposable.add(observer)
        HiyaImageUtils.getBitmapCorrectlyOrientedSingle(imageFile)
            .subscribeOn(Schedulers.io())
            .flatMap { bitMap -> HiyaImageUtils.getBase64FromBitmapSingle(bitMap) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun markBookingAsPickedUp() {
        // Key-handover pickups are sent from the interior photos screen, so failures show a popup
        // there. Keyless pickups report failures on the unlock screen.
        val forNextInteriorScreen = bookingType == VehicleHandoverType.PICKUP_KEY_HANDOVER
        val pickupObserver = PickupObserver(forNextInteriorScreen)
        callPickUpRequest(pickupObserver, forNextInteriorScreen)
    }

    fun processAndUploadCompressedPhoto(
        position: Int,
        fileForUpload: File,
        screen: HandoverPhotoDisplayInfo.Screen
    ) {
        // Returns before any loading is shown when no booking ref is set.
        val bookingRef = getBookingRefOrSendError() ?: return
        // The slot's image type is derived from screen and position, then converted by name to the
        // repository enum. This throws if the names do not match.
        val bookingImageType = BookingImageType.valueOf(HandoverPhotoDisplayInfo.getBookingImageType(screen, position).name)
        val listPosition = position
        val fileLocation = fileForUpload.absolutePath
        val imageUploadObserver =
            ImageUploadObserver(listPosition, bookingImageType, screen, fileLocation)
        disposable.add(imageUploadObserver)
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(null, R.string.saving_photo),
                Loading.LoadingStatus.SHOW
            )
        )
        // The upload runs on the computation scheduler rather than io, unlike the other calls
        // here.
        bookingsRepository.addConditionImage(bookingRef, fileForUpload, bookingImageType)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(imageUploadObserver)
    }

    /**
     * Carries the slot details through the upload so the result can be written to, or cleared
     * from, the right place. Both callbacks hide loading and re-enable the Next button.
     */
    inner class ImageUploadObserver(
        private val listPosition: Int,
        private val bookingImageType: BookingImageType,
        private val screen: HandoverPhotoDisplayInfo.Screen,
        private val fileLocation: String
    ) : DisposableSingleObserver<BookingImageResponseModel>() {

        /**
         * Tells the screen to clear the slot and shows a popup. The popup uses the server's
         * message when getErrorMessage finds one, otherwise a generic text.
         */
        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _enableNextButtonLiveData.postValue(Event(true))
            onImageFailedUpload(screen, listPosition, bookingImageType)
            val errorMessage = e.getErrorMessage()
            if (errorMessage == null) {
                _errorMessageLiveData.postValue(
                    Event(
                        PopupToDisplay(
                            null,
                            TextToDisplay(
                                null,
                                R.string.error_adding_photo
                            ),
                            TextToDisplay(
                                null,
                                R.string.try_again_popup
                            )
                        )
                    )
                )
            } else {
                _errorMessageLiveData.postValue(
                    Event(
                        PopupToDisplay(
                            null,
                            TextToDisplay(errorMessage, null),
                            TextToDisplay(
                                null,
                                R.string.try_again_popup
                            )
                        )
                    )
                )
            }
            appLogging.reportException(e)
        }

        override fun onSuccess(response: BookingImageResponseModel) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _enableNextButtonLiveData.postValue(Event(true))
            // The id comes back as a string. A value such as "abc" or a missing result gives null,
            // which is handled like success == false: an error popup, with the slot left as it is.
            val serverPhotoId = response.result?.id?.toLongOrNull()

            if (response.success == true && serverPhotoId != null) {
                addUploadedPhotoInformationToImagesList(
                    screen,
                    listPosition,
                    fileLocation,
                    serverPhotoId
                )
            } else {
                appLogging.reportException(ObrinorException())
                _errorMessageLiveData.postValue(
                    Event(
                        PopupToDisplay(
                            null,
                            TextToDisplay(
                                null,
                                R.string.error_adding_photo
                            ),
                            TextToDisplay(
                                null,
                                R.string.try_again_popup
                            )
                        )
                    )
                )
            }
        }
    }


    /**
     * False when there is no booking or vehicle.
     */
    fun areThereCarInstructionsToShow(): Boolean {
        return booking?.vehicle?.areThereInstructionsForCar() ?: false
    }

    /**
     * Records a successful upload. photoUrl is left null because the local file is shown instead,
     * and the record is written both to the in-memory list and to local storage.
     */
    private fun addUploadedPhotoInformationToImagesList(
        screen: HandoverPhotoDisplayInfo.Screen,
        position: Int,
        fileLocation: String?,
        serverPhotoId: Long
    ) {
        val photoType = HandoverPhotoDisplayInfo.getBookingImageType(screen, position)
        val dataToSave =
            HandoverPhotoDisplayInfo(screen, position, photoType, null, fileLocation, serverPhotoId)
        val listToAddTo = when (screen) {
            HandoverPhotoDisplayInfo.Screen.EXTERIOR -> exteriorImages
            HandoverPhotoDisplayInfo.Screen.INTERIOR -> interiorImages
            HandoverPhotoDisplayInfo.Screen.CONDITION_PHOTOS_ONLY -> conditionImages
        }
        addItemToImagesList(dataToSave, position, listToAddTo)
        savePhotoInfoToLocalStorage(dataToSave)
    }

    /**
     * Stores a fresh camera shot with no server id yet. A later successful upload for the same
     * screen and position overwrites the slot with the id.
     */
    fun addPhotoResultFromCamera(
        absoluteFilePath: String,
        screen: HandoverPhotoDisplayInfo.Screen,
        position: Int
    ) {
        val bookingImageType = HandoverPhotoDisplayInfo.getBookingImageType(screen, position)
        val photoInfo =
            HandoverPhotoDisplayInfo(screen, position, bookingImageType, null, absoluteFilePath, null)
        addItemToImagesList(photoInfo, position, getImagesList(screen))
        savePhotoInfoToLocalStorage(photoInfo)
    }



    /**
     * Only posts a remove event for the slot; the in-memory list and local storage keep whatever
     * was there.
     */
    private fun onImageFailedUpload(
        screen: HandoverPhotoDisplayInfo.Screen,
        listPosition: Int,
        bookingType: BookingImageType?
    ) {
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
        when (screen) {
            HandoverPhotoDisplayInfo.Screen.EXTERIOR -> {
                _removeExteriorImageLiveData.postValue(Event(Pair(listPosition, bookingType)))
            }
            HandoverPhotoDisplayInfo.Screen.INTERIOR -> {
                _removeInteriorImageLiveData.postValue(Event(Pair(listPosition, bookingType)))
            }
            HandoverPhotoDisplayInfo.Screen.CONDITION_PHOTOS_ONLY -> {
                _removeConditionImageLiveData.postValue(Event(Pair(listPosition, bookingType)))
            }
        }
    }

    /**
     * Grows the list with nulls up to the target index before writing. For example, with size 3
     * and position 4 it adds nulls at 3 and 4, giving size 5, and then sets index 4.
     */
    private fun addItemToImagesList(
        element: HandoverPhotoDisplayInfo,
        position: Int,
        list: MutableList<HandoverPhotoDisplayInfo?>
    ) {
        if (position < 0 || position >= list.size) {
            for (i in list.size..position) {
                list.add(null)
            }
        }
        list[position] = element
    }

    private fun getImagesList(screen: HandoverPhotoDisplayInfo.Screen): MutableList<HandoverPhotoDisplayInfo?> {
        return when(screen){
            HandoverPhotoDisplayInfo.Screen.EXTERIOR -> exteriorImages
            HandoverPhotoDisplayInfo.Screen.INTERIOR -> interiorImages
            HandoverPhotoDisplayInfo.Screen.CONDITION_PHOTOS_ONLY -> conditionImages
        }
    }


    //endregion

    //region backend calls
    private fun fetchBooking(observer: DisposableSingleObserver<HiyaBookingModel>) {
        val bookingRef = getBookingRefOrSendError() ?: return
        disposable.add(observer)
        bookingsRepository.getHiyaBookingDetails(bookingRef)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Public entry with the standard observer. Loading is shown only when asked, and
     * FetchBookingObserver hides it on either outcome.
     */
    fun fetchBooking(showLoading: Boolean = true) {
       if(showLoading) _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.SHOW))
            fetchBooking(FetchBookingObserver())
    }

    inner class FetchBookingObserver : DisposableSingleObserver<HiyaBookingModel>() {

        /**
         * A failed fetch is only reported; the cached booking stays as it was.
         */
        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            appLogging.reportException(e)
        }

        override fun onSuccess(hiyaBooking: HiyaBookingModel) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            onFreshBookingDetailsReceived(hiyaBooking)
        }
    }

    /**
     * The literal "pick-up" is sent with every request, so face recognition is always submitted
     * for the pickup stage.
     */
    private fun submitFaceRec(base64Selfie: String) {
        val bookingRef = getBookingRefOrSendError() ?: return
        val faceRecObserver =
            FaceRecObserver()
        val requestModel = HiyaFaceRecRequestModel(
            bookingRef,
            "pick-up", base64Selfie
        )
        disposable.add(faceRecObserver)
        faceRecRepository.submitFaceRec(requestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(faceRecObserver)
    }

    /**
     * The conversion yields a list, and only its first string is sent. An empty list is treated
     * like a processing error.
     */
    inner class Base64ImageObserver : DisposableSingleObserver<ArrayList<String>>() {

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR)))
        }

        override fun onSuccess(profileBase64: ArrayList<String>) {
            if (profileBase64.isNotEmpty()) {
                val pic = profileBase64[0]
                submitFaceRec(pic)
            } else {
                _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
                appLogging.reportException(ObrinorException())
                _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR)))

            }
        }
    }

    /**
     * Used when pickup succeeded but no booking was cached. Fetch errors go through the pickup
     * error path, and success caches the booking before saving it locally.
     */
    private inner class BookingObserverForPickup(private val isForInteriorPhotosScreen: Boolean) :
        DisposableSingleObserver<HiyaBookingModel>() {

        override fun onError(e: Throwable) {
            onErrorInPickupProcess(e, isForInteriorPhotosScreen)
        }

        override fun onSuccess(updatedBooking: HiyaBookingModel) {
            onFreshBookingDetailsReceived(updatedBooking)
            setCurrentActiveBookingToLocalStorageForPickup(updatedBooking)

        }
    }

    private fun setCurrentActiveBookingToLocalStorageForPickup(booking: HiyaBookingModel) {
        saveCurrentActiveBookingToLocalStorage(
            booking,
            SaveCurrentActiveBookingForPickupObserver()
        )
    }

    /**
     * Shared by the pickup paths. The observer decides what happens next, so this only runs the
     * save.
     */
    private fun saveCurrentActiveBookingToLocalStorage(
        booking: HiyaBookingModel,
        observer: DisposableCompletableObserver
    ) {
        disposable.add(observer)
        currentBookingRepository.setCurrentActiveBookingToLocalStorage(booking)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Both outcomes continue the same way: keyless shows the unlocked screen, and key handover
     * posts the next navigation action, which is computed from the cached booking.
     */
    inner class SaveCurrentActiveBookingForPickupObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            appLogging.debugLog(LOG_TAG, "saving of CAB complete")
            if (bookingType == VehicleHandoverType.PICKUP_KEYLESS) setCarIsUnlockedScreen()
            else if(bookingType == VehicleHandoverType.PICKUP_KEY_HANDOVER) {
                val action = NavigationAction.getNextActionAfterPickupAttemptForKeyHandover(booking)
                _navigationActionLiveData.postValue(Event(action))
            }

        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            //carry on with the handover even if the booking could not be saved locally
            if (bookingType == VehicleHandoverType.PICKUP_KEYLESS) setCarIsUnlockedScreen()
            else if(bookingType == VehicleHandoverType.PICKUP_KEY_HANDOVER) {
                val action = NavigationAction.getNextActionAfterPickupAttemptForKeyHandover(booking)
                _navigationActionLiveData.postValue(Event(action))
            }        }
    }

    /**
     * Handles the response of the pickup request sent by markBookingAsPickedUp.
     */
    inner class PickupObserver(isForInteriorPhotosScreen: Boolean) :
        DisposableSingleObserver<GeneralResponseModel>() {

        private val isForInteriorPhotosScreen: Boolean

        init {
            this.isForInteriorPhotosScreen = isForInteriorPhotosScreen
        }

        override fun onError(e: Throwable) {
            onErrorInPickupProcess(e, isForInteriorPhotosScreen)
        }

        override fun onSuccess(genericResponse: GeneralResponseModel) {
            if (genericResponse.isSuccess) {
                // Marks the cached booking as picked up before saving it, so the saved copy and
                // later checks see pickedUp true. When no booking is cached this changes nothing
                // and the fetched one is saved instead.
                updateBookingWithPickedUp(true)
                //without a cached booking, fetch it before saving it as the current active booking
                val booking = booking
                if (booking != null) {
                    setCurrentActiveBookingToLocalStorageForPickup(booking)
                    return
                }

                fetchBooking(BookingObserverForPickup(isForInteriorPhotosScreen))
            } else {
                appLogging.reportException(HiyaExceptionWithMessage("pickup unsuccessful"))
                onErrorInPickupProcess(null, isForInteriorPhotosScreen)
            }

        }
    }


    /**
     * Without a vehicle id no SMS can be sent. With gotoNextScreen it still moves to the handover
     * complete screen; otherwise it shows the SMS error state.
     */
    private fun requestLockCarViaSms(gotoNextScreen: Boolean = false) {
        val observer = LockCarViaSmsObserver(gotoNextScreen)
        disposable.add(observer)
        val vehicleId = booking?.vehicle?.id
        if (vehicleId != null) {
            vehicleHandoverRepository.requestLockActionSms(vehicleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else if (gotoNextScreen) {
            val action = NavigationAction.getFirstScreenOfFlow(VehicleHandoverType.DROPOFF_KEYLESS, booking)
            _navigationActionLiveData.postValue(Event(NavigationAction.HandoverCompleteScreen(action)))
        } else setRequestSmsLockErrorScreen(null)
    }

    /**
     * With gotoNextScreen, both outcomes end on the handover complete screen, but only success
     * posts lockCarViaSmsSentLiveData. Without it, the lock screen shows the sent state or the
     * error.
     */
    private inner class LockCarViaSmsObserver(private val gotoNextScreen: Boolean) :
        DisposableCompletableObserver() {
        override fun onComplete() {
            appLogging.debugLog(LOG_TAG, "lock via Sms request sent")
            if(gotoNextScreen) {
                _lockCarViaSmsSentLiveData.postValue(Event(true))
                val action = NavigationAction.getFirstScreenOfFlow(VehicleHandoverType.DROPOFF_KEYLESS, booking)
                _navigationActionLiveData.postValue(Event(NavigationAction.HandoverCompleteScreen(action)))
            }

            else setLockViaSmsSentScreen()
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            if(gotoNextScreen) {
                val action = NavigationAction.getFirstScreenOfFlow(VehicleHandoverType.DROPOFF_KEYLESS, booking)
                _navigationActionLiveData.postValue(Event(NavigationAction.HandoverCompleteScreen(action)))
            }
            else {
                val errorMessage = e.getErrorMessage()
                // A blank server message becomes null, so the error screen falls back to its own
                // default text.
                val text = if(errorMessage.isNullOrBlank()) null else TextToDisplay(errorMessage, null)
                setRequestSmsLockErrorScreen(text)
            }
        }
    }

    private fun setLockViaSmsSentScreen() {
        _lockScreenStateLiveData.postValue(Event(LockCarScreenState.getLockViaSmsSentScreen()))
    }

    private fun setRequestSmsLockErrorScreen(errorToDisplay: TextToDisplay?) {
        _lockScreenStateLiveData.postValue(Event(LockCarScreenState.getRequestSmsLockErrorScreen(errorToDisplay)))
    }


    /**
     * Shows loading with its own message. VehicleImagesFromApiForSetupObserver hides it on either
     * outcome.
     */
    private fun getVehicleImagesFromBackend(observer: DisposableSingleObserver<List<BookingImageModel>>) {
        val bookingRef = getBookingRefOrSendError() ?: return
        disposable.add(observer)
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(null, R.string.looking_for_any_saved_images),
                Loading.LoadingStatus.SHOW
            )
        )
        bookingsRepository.getConditionImages(bookingRef)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Both failure modes post FACE_RECOGNITION_FAILED. The failure is the same whether the request
     * errored or the service said no.
     */
    inner class FaceRecObserver : DisposableSingleObserver<FaceRecResult>() {

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.FACE_RECOGNITION_FAILED)))        }

        override fun onSuccess(results: FaceRecResult) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            // Every result logs one attempt event, then a pass or fail event, so counts add up per
            // attempt.
            firebaseAnalytics.logEvent("pick_up_selfie", null)
            if (results.canUserProceedPastFaceRecognition()) {
                firebaseAnalytics.logEvent("pick_up_selfie_pass", null)
                onFaceRecognitionPass()
            } else {
                firebaseAnalytics.logEvent("pick_up_selfie_fail", null)
                _liveVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.FACE_RECOGNITION_FAILED)))            }
        }
    }

    /**
     * Carries the flags from callDropOffRequest on to clearing the current active booking and what
     * follows it.
     */
    inner class DropOffObserver(private val tryLockViaSms: Boolean, private val gotoNextScreen : Boolean) :
        DisposableSingleObserver<GeneralResponseModel>() {

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            onErrorInDropOffProcess(e)
        }

        override fun onSuccess(generalResponse: GeneralResponseModel) {
            if(generalResponse.isSuccess) {
               // The local current active booking is cleared only after the server accepts the
               // drop-off. What comes next, SMS lock or navigation, waits until that clearing
               // finishes.
               clearCurrentActiveBookingFromLocalStorage(tryLockViaSms, gotoNextScreen)
            }
            else onErrorInDropOffProcess(null)

            // Runs after any response, successful or not, and shows loading while it refreshes the
            // booking so returned reflects the server.
            fetchBooking()
        }
    }

    /**
     * Clearing is done by saving null as the current active booking.
     */
    private fun clearCurrentActiveBookingFromLocalStorage(tryLockViaSms: Boolean, gotoNextScreen: Boolean) {
        val observer = DeleteCurrentActiveBookingObserver(tryLockViaSms, gotoNextScreen)
        disposable.add(observer)

        currentBookingRepository.setCurrentActiveBookingToLocalStorage(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    inner class DeleteCurrentActiveBookingObserver(private val tryLockViaSms: Boolean, private val gotoNextScreen: Boolean) : DisposableCompletableObserver(){
        override fun onComplete() {
            appLogging.debugLog(LOG_TAG, "deletion of CAB complete")
            actionsPostDeleteCurrentActiveBookingAttempt(tryLockViaSms, gotoNextScreen)
        }

        /**
         * A failed clear is reported but the flow still goes on to the SMS lock or navigation.
         */
        override fun onError(e: Throwable) {
                appLogging.reportException(e)
            actionsPostDeleteCurrentActiveBookingAttempt(tryLockViaSms, gotoNextScreen)
        }

    }

    //region callbacks and utility functions
    private fun savePhotoInfoToLocalStorage(dataToSave: HandoverPhotoDisplayInfo) {
        // Runs without waiting; the in-memory list is already updated, and a failed save is only
        // reported.
        val photoToSave = convert(dataToSave)
        val observer =
            SavePhotoInfoToLocalStorageObserver()
        disposable.add(observer)
        vehicleHandoverRepository.saveVehicleHandoverPhotoToLocalStorage(photoToSave)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private inner class SavePhotoInfoToLocalStorageObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            appLogging.debugLog("VehicleHandover", "photo info saved to local storage")
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }

    }

    /**
     * Builds the storage row. isForPickup comes from the current bookingType and bookingRef from
     * saved state, so both must be set before photos are saved.
     */
    private fun convert(photoForDisplay: HandoverPhotoDisplayInfo): VehicleHandoverPhoto {
        val localStorageId = HandoverPhotoDisplayInfo.getLocalStorageId(photoForDisplay)
        val screenDbInt = HandoverPhotoDisplayInfo.getScreenInt(photoForDisplay.screen)
        val isForPickup = when (bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS, VehicleHandoverType.PICKUP_KEY_HANDOVER -> true
            VehicleHandoverType.DROPOFF_KEYLESS, VehicleHandoverType.DROPOFF_KEY_HANDOVER -> false
        }
        return VehicleHandoverPhoto(
            photoId = localStorageId,
            isForPickup = isForPickup,
            screenInt = screenDbInt,
            listPosition = photoForDisplay.listPosition,
            fileLocation = photoForDisplay.fileLocation,
            serverPhotoId = photoForDisplay.serverPhotoId,
            photoUrl = photoForDisplay.photoUrl,
            bookingRef = bookingRef
        )
    }

    /**
     * Clears every stored handover photo through the repository, not just this booking's. The
     * action is handed back to the screen on success and on failure alike, so completion is never
     * blocked.
     */
    fun removePhotosFromLocalStorage(handoverAction : OnCompleteHandoverAction){
        val observer = RemovePhotosForLocalStorageObserver(handoverAction)
        disposable.add(observer)
        vehicleHandoverRepository.clearAllVehicleHandoverPhotosFromLocalStorage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }

    private inner class RemovePhotosForLocalStorageObserver(private val onCompleteHandoverAction: OnCompleteHandoverAction) : DisposableSingleObserver<Int>(){

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _removePhotoInfoFromLocalStorage.postValue(Event(onCompleteHandoverAction))
        }

        /**
         * The deleted count is not used.
         */
        override fun onSuccess(count: Int) {
            _removePhotoInfoFromLocalStorage.postValue(Event(onCompleteHandoverAction))
        }
    }

    /**
     * Shows a popup whose text TextToDisplay builds from the error or from the string resource.
     */
    private fun sendErrorMessage(error: Throwable?, errorStringId: Int?) {
        val errorToDisplay = TextToDisplay.getTextToDisplayFromError(error, errorStringId)
        _errorMessageLiveData.postValue(Event(PopupToDisplay(null, errorToDisplay)))
    }

    private fun areThereInteriorImagesToUpload() : Boolean{
        return interiorImages.any{it != null }
    }



    /**
     * Matches the extra against each type's toString, so the extra must be written with the same
     * form.
     */
    private fun getBookingTypeFromString(bookingTypeString: String?): VehicleHandoverType? {
        return when (bookingTypeString) {
            VehicleHandoverType.PICKUP_KEYLESS.toString() -> VehicleHandoverType.PICKUP_KEYLESS
            VehicleHandoverType.DROPOFF_KEYLESS.toString() -> VehicleHandoverType.DROPOFF_KEYLESS
            VehicleHandoverType.DROPOFF_KEY_HANDOVER.toString() -> VehicleHandoverType.DROPOFF_KEY_HANDOVER
            VehicleHandoverType.PICKUP_KEY_HANDOVER.toString() -> VehicleHandoverType.PICKUP_KEY_HANDOVER
            else -> null
        }
    }

    /**
     * Inverse of setBookingIntFromBookingType: 0 keyless pickup, 1 keyless drop-off, 2
     * key-handover drop-off, 3 key-handover pickup. A missing or other value gives null.
     */
    private fun getBookingTypeFromStoredInt(): VehicleHandoverType? {
        return when (bookingTypeInt) {
            0 -> VehicleHandoverType.PICKUP_KEYLESS
            1 -> VehicleHandoverType.DROPOFF_KEYLESS
            2 -> VehicleHandoverType.DROPOFF_KEY_HANDOVER
            3 -> VehicleHandoverType.PICKUP_KEY_HANDOVER
            else -> null
        }
    }

    /**
     * Sends every slot that has a server id and skips the rest, in the order exterior, interior,
     * condition.
     */
    private fun getVehicleHandoverRequestModel(): VehicleHandoverRequestModel {
        val exteriorImageArray =
            exteriorImages.filter { it?.serverPhotoId != null }
                .map { HiyaBookingImage(it?.serverPhotoId?.toString()) }

        val interiorImageArray =
            interiorImages.filter { it?.serverPhotoId != null }
                .map { HiyaBookingImage(it?.serverPhotoId?.toString()) }

        val conditionImageArray =
            conditionImages.filter { it?.serverPhotoId != null }
                .map { HiyaBookingImage(it?.serverPhotoId?.toString()) }

        // For example, exterior [id 5, empty, photo with no id] and interior [id 9] give the
        // images "5" and "9".
        val allImages =
            listOf(exteriorImageArray, interiorImageArray, conditionImageArray).flatten()

        return VehicleHandoverRequestModel(images = allImages)
    }

    /**
     * Shared by the first pickup and by the later call that attaches interior photo ids. Both send
     * the ids of every uploaded photo.
     */
    private fun callPickUpRequest(
        observer: DisposableSingleObserver<GeneralResponseModel>,
        forPickupAfterInteriorPhotos: Boolean
    ) {
        val bookingRef = bookingRef
        // Unlike getBookingRefOrSendError, this also rejects a blank ref, and it goes straight to
        // the pickup error handling.
        if (bookingRef.isNullOrBlank()) {
            onErrorInPickupProcess(null, forPickupAfterInteriorPhotos)
            return
        }
        val requestModel = getVehicleHandoverRequestModel()
        disposable.add(observer)
        bookingsRepository.pickup(bookingRef, requestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * A blank or missing ref skips the request and reports through onErrorInDropOffProcess.
     */
    fun callDropOffRequest(tryLockViaSms: Boolean = false, gotoNextScreen: Boolean = false) {
        val bookingRef = bookingRef
        if (bookingRef.isNullOrBlank()) {
            onErrorInDropOffProcess(null)
            return
        }
        val requestModel = getVehicleHandoverRequestModel()
        val dropOffObserver =
            DropOffObserver(tryLockViaSms, gotoNextScreen)
        disposable.add(dropOffObserver)
        bookingsRepository.dropoff(bookingRef, requestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(dropOffObserver)

    }

    private fun onErrorInDropOffProcess(error: Throwable?) {
        val errorMessage = error?.getErrorMessage()
        val text = if (errorMessage.isNullOrBlank()) TextToDisplay(
            null,
            R.string.generic_error_message
        ) else TextToDisplay(errorMessage, null)
        // Key-handover drop-offs get a popup and keyless ones get the lock screen error. Any other
        // type is only reported.
        if (bookingType == VehicleHandoverType.DROPOFF_KEY_HANDOVER) {
            _errorMessageLiveData.postValue(Event(PopupToDisplay(null, text)))
        } else if (bookingType == VehicleHandoverType.DROPOFF_KEYLESS) {
            setDropOffErrorScreen(text)
        }
        appLogging.reportException(error ?: HiyaExceptionWithMessage("error in dropoff process"))

    }

    private fun setDropOffErrorScreen(errorText : TextToDisplay){
        _lockScreenStateLiveData.postValue(Event(LockCarScreenState.getDropOffErrorScreen(errorText)))
    }

    /**
     * The interior photos screen gets a popup and its Next button back; other callers get the
     * unlock screen pickup error. An exception is reported only when one was passed.
     */
    private fun onErrorInPickupProcess(error: Throwable?, onInteriorPhotosScreen: Boolean) {
        val errorMessage = error?.getErrorMessage()
        if (onInteriorPhotosScreen) {
            _enableNextButtonLiveData.postValue(Event(true))
            val errorToDisplay = if (errorMessage.isNullOrBlank()) PopupToDisplay(
                null,
                TextToDisplay(null, 2132017696)
            ) else PopupToDisplay(
                null,
                TextToDisplay(errorMessage, null)
            )
            _errorMessageLiveData.postValue(Event(errorToDisplay))
        } else {
            val text = if (errorMessage.isNullOrBlank()) TextToDisplay(
                null,
                R.string.generic_error_message
            ) else TextToDisplay(errorMessage, null)
            setCarPickupErrorScreen(text)
        }
        error?.let { appLogging.reportException(it) }
    }

    private fun setCarPickupErrorScreen(errorText : TextToDisplay) {
        _unlockScreenStateLiveData.postValue(Event(UnlockCarScreenState.getCarPickupErrorScreen(errorText)))
    }




    /**
     * Looks in the in-memory map first and falls back to the saved last pair. For example, after
     * recreation with lastRequestCodeInt 801, code 801 returns the saved path and 802 returns
     * null.
     */
    fun getAbsoluteFilePath(requestCodeInt: Int): String? {
        var filePath = requestCodeAndAbsoluteFilePath?.get(requestCodeInt)
        if (filePath == null && lastRequestCodeInt != null && requestCodeInt == lastRequestCodeInt) filePath =
            lastAbsoluteFilePath
        return filePath
    }

    /**
     * The path is written both to the map and to saved state, so the most recent request survives
     * process recreation.
     */
    fun addRequestCodeAndAbsoluteFilePath(requestCode: Int, absoluteFilePath: String) {
        if (requestCodeAndAbsoluteFilePath == null) requestCodeAndAbsoluteFilePath =
            hashMapOf()
        lastAbsoluteFilePath = absoluteFilePath
        lastRequestCodeInt = requestCode
        requestCodeAndAbsoluteFilePath?.set(requestCode, absoluteFilePath)
    }



    /**
     * Exhaustive mapping; must stay in step with getBookingTypeFromStoredInt.
     */
    private fun setBookingIntFromBookingType(bookingType: VehicleHandoverType) {
        val bookingInt = when (bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS -> 0
            VehicleHandoverType.DROPOFF_KEYLESS -> 1
            VehicleHandoverType.DROPOFF_KEY_HANDOVER -> 2
            VehicleHandoverType.PICKUP_KEY_HANDOVER -> 3
        }
        bookingTypeInt = bookingInt
    }



    /**
     * Does nothing while booking is null, because copy is called through a safe call.
     */
    fun updateBookingWithPickedUp(pickedUp: Boolean) {
        val updatedBooking = booking?.copy(pickedUp = pickedUp)
        booking = updatedBooking
    }

    /**
     * Also passes the booking ref to quickstartKaasActions so later connect calls use this
     * booking.
     */
    private fun onFreshBookingDetailsReceived(updatedBooking: HiyaBookingModel) {
        booking = updatedBooking
        updatedBooking.ref?.let {
            quickstartKaasActions.setHiyaBookingRef(it)
        }

        _bookingLiveData.postValue(updatedBooking)
    }

    fun hideLoadingBar() {
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
    }

    fun reportAccmLogsWhenUserContactsLiveChat() {
        appLogging.reportException(UserContactsLiveChatException())
    }

    /**
     * Cancels every subscription still running; callbacks arriving afterwards are not delivered.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Reports and shows the contact popup when the ref is null, then returns it anyway. Callers
     * stop on null, while a blank ref passes this check.
     */
    private fun getBookingRefOrSendError(): String? {
        if (bookingRef == null) {
            appLogging.reportException(HiyaExceptionWithMessage("no booking ref set"))
            sendErrorMessage(null, R.string.contact_hc_booking_ref_error)

        }
        return bookingRef
    }

    fun reportException(exception: Throwable) {
        appLogging.reportException(exception)
    }

    fun addPhotoPathForDeletion(photoPath: String) {
        if (photoPathsForDeletion == null) initializePhotoPathForDeletionList()
        photoPathsForDeletion?.add(photoPath)
    }
    //endregion

    //region quickstart


    fun onUnlockCarClick(isRetryAfterSuccess: Boolean) {
        if(isRetryAfterSuccess) setAttemptingToUnlockScreenAfterSuccessfulUnlock()
        else setAttemptingToUnlockScreen()
        unlockCar()
    }

    /**
     * Sets the booking ref before checking, so a later connection attempt is tied to this booking.
     * handleConnectionCheckResult then decides what to do.
     */
    fun checkIfConnectedToQuickstart(){
        bookingRef?.let { quickstartKaasActions.setHiyaBookingRef(it) }
        val observer = KaasConnectionCheckObserver()
        disposable.add(observer)
        quickstartKaasActions.isDeviceConnected()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun connectToQuickstartForPickup() {
        checkIfConnectedToQuickstart()
    }

    fun unlockCar() {
        val unlockCarObserver = KaasUnlockObserver()
        disposable.add(unlockCarObserver)
        quickstartKaasActions.unlockCar()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(unlockCarObserver)
    }

    /**
     * Pickup connections use the pickup-only call and all others the general one. Either way,
     * KaasConnectionResultObserver runs the given action after success.
     */
    private fun connectToQuickstart(action: QuickstartAction, isForPickup: Boolean) {
        bookingRef?.let { quickstartKaasActions.setHiyaBookingRef(it) }
        val connectionObserver = KaasConnectionResultObserver(action)
        disposable.add(connectionObserver)
        if (isForPickup) {
            quickstartKaasActions.connectToQuickstartForPickupOnly()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectionObserver)
        } else {
            quickstartKaasActions.connectToQuickstart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectionObserver)
        }
    }

    /**
     * Subscribes to a stream of connection results. A successful emission starts the pending
     * action, and a failed one shows the error screen for that action.
     */
    inner class KaasConnectionResultObserver(private val action: QuickstartAction = QuickstartAction.CONNECT) : DisposableSubscriber<OperationResult>() {
        override fun onComplete() {
            appLogging.debugLog(LOG_TAG, "onComplete called for KaasConnectionResultObserver ")
        }

        /**
         * A retryable error chains a new observer, with the same action, to the recovery stream
         * from handleErrorForConnection. Other errors show the mapped error and report it.
         */
        override fun onError(t: Throwable) {
            if (quickstartKaasActions.shouldRetryConnectionOnError(t)) {
                val subscriber =KaasConnectionResultObserver(action)
                    disposable.add(subscriber)
                    quickstartKaasActions.handleErrorForConnection(t)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber)
            } else if (t != null) {
                val errorToDisplay = quickstartKaasActions.getKaasErrorMessage(t)
                updateScreenForQuickstartError(errorToDisplay, action)
                reportQuickstartErrorMessage(errorToDisplay, t)

            } else {
                updateScreenForQuickstartError(null, action)
            }
        }

        /**
         * A null result gives a null error, so the error screen uses its own default text.
         */
        override fun onNext(connectionResult: OperationResult?) {
            if (connectionResult != null && connectionResult.isSuccessful) {
                onQuickstartConnectionMade(action)
            } else {
                val errorToDisplay = connectionResult?.let { quickstartKaasActions.getConnectionResultErrorMessage(it) }
                updateScreenForQuickstartError(errorToDisplay, action)
            }
        }
    }

    /**
     * A failed check is reported and then treated as not connected, so the usual connect path
     * runs.
     */
    private inner class KaasConnectionCheckObserver : DisposableSingleObserver<Boolean>() {

        override fun onError(e: Throwable) {
            val error = quickstartKaasActions.getKaasErrorMessage(e)
            reportQuickstartErrorMessage(error, e)
            handleConnectionCheckResult(false)
        }

        override fun onSuccess(isConnected: Boolean) {
            handleConnectionCheckResult(isConnected)
        }

    }



    /**
     * CONNECT only moves to the ready screen. UNLOCK and LOCK show the attempting screen and send
     * the command straight away.
     */
    private fun onQuickstartConnectionMade(quickstartAction: QuickstartAction) {
        when (quickstartAction) {
            QuickstartAction.CONNECT -> when (bookingType) {
                VehicleHandoverType.PICKUP_KEYLESS -> setCarIsReadyToUnlockScreen()
                VehicleHandoverType.DROPOFF_KEYLESS -> setCarIsConnectedButNotLockedScreen()
                else -> appLogging.reportException(HiyaExceptionWithMessage("Wrong booking type set for action"))
            }
            QuickstartAction.UNLOCK -> {
                setAttemptingToUnlockScreen()
                unlockCar()
            }
            QuickstartAction.LOCK -> {
                setAttemptingToLockScreen()
                lockCar()
            }
        }
    }

    /**
     * Shared by the lock and unlock observers. Retryable errors reconnect and then repeat the
     * original action; others go to the error screen.
     */
    private fun handleCommandResultError(error: Throwable, action: QuickstartAction) {
        if (quickstartKaasActions.shouldRetryConnectionOnError(error)) {
            val observer = KaasConnectionResultObserver(action)
            disposable.add(observer)
            quickstartKaasActions.handleErrorForConnection(error)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            val errorToDisplay = quickstartKaasActions.getKaasErrorMessage(error)
            updateScreenForQuickstartError(errorToDisplay, action)
            reportQuickstartErrorMessage(errorToDisplay, error)
        }
    }

    private fun handleCommandResultUnsuccessful(commandResult: CommandResult, action: QuickstartAction) {
        // The reconnect is made with CONNECT rather than the failed action, so success shows the
        // ready or connected screen and the user triggers the command again.
        if (quickstartKaasActions.shouldRetryConnectionOnCommandResult(commandResult)) {
            val error = KaasCommandResultException(commandResult)
            val observer = KaasConnectionResultObserver(QuickstartAction.CONNECT)
            disposable.add(observer)
            quickstartKaasActions.handleErrorForConnection(error)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            val errorToDisplay = quickstartKaasActions.getCommandResultErrorMessage(commandResult)
            updateScreenForQuickstartError(errorToDisplay, action)
            if (errorToDisplay != null) reportCommandResultError(errorToDisplay)
            //the booking has ended, so mark it as returned and try locking via sms
            if (action == QuickstartAction.LOCK && commandResult == CommandResult.END_TIME_ERROR && booking?.returned != true) {
                callDropOffRequest(true)
            }
        }
    }

    /**
     * Picks the retry action for the error screen from the booking type and the failed action.
     */
    private fun updateScreenForQuickstartError(errorToDisplay: QuickstartErrorToDisplay? = null, action: QuickstartAction) {
        when (bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS -> setCarUnlockingErrorScreen(
                errorToDisplay,
                if (action == QuickstartAction.UNLOCK) UnlockCarScreenState.PrimaryButtonClickAction.RETRY_UNLOCK_CAR_AFTER_ERROR
                else UnlockCarScreenState.PrimaryButtonClickAction.RETRY_CONNECTION
            )
            VehicleHandoverType.DROPOFF_KEYLESS -> {
                // Offers SMS only when this is the second error. Count 0 gives retry and becomes
                // 1, count 1 gives SMS and becomes 2, and later errors give retry again.
                setCarLockingErrorScreen(
                    errorToDisplay,
                    if (lockErrorDisplayedCount == 1) LockCarScreenState.PrimaryButtonClickAction.LOCK_VIA_SMS
                    else LockCarScreenState.PrimaryButtonClickAction.RETRY_LOCK_CAR
                )
                lockErrorDisplayedCount++
            }
            else -> appLogging.reportException(HiyaExceptionWithMessage("Wrong booking type set for action"))
        }
    }

    private fun reportCommandResultError(errorToDisplay: QuickstartErrorToDisplay) {
        appLogging.reportException(HiyaExceptionWithMessage(errorToDisplay.secondaryMessage.toString()))
    }

    /**
     * Prefers the user-facing message and falls back to the exception message; only the first 38
     * characters are logged before the exception is reported.
     */
    private fun reportQuickstartErrorMessage(errorToDisplay: QuickstartErrorToDisplay, error: Throwable) {
        val message = errorToDisplay.secondaryMessage?.message ?: error.message
        if (message != null) {
            appLogging.logMessageForCrashlytics(message.take(38))
        }
        appLogging.reportException(error)
    }

    /**
     * Always shows the attempting screen before sending the lock command.
     */
    fun lockCar(isRetryAfterSuccess: Boolean = false) {
        setAttemptingToLockScreen()
        val kaasObserver = KaasLockObserver(isRetryAfterSuccess)
        disposable.add(kaasObserver)
        quickstartKaasActions.lockCar()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(kaasObserver)
    }

    /**
     * A successful lock marks the car as locked and may send the drop-off; other results go
     * through the shared failure handling.
     */
    inner class KaasLockObserver(private val isRetryAfterSuccess: Boolean) : DisposableSingleObserver<CommandResult>() {

        override fun onError(error: Throwable) {
            handleCommandResultError(error, QuickstartAction.LOCK)
        }

        override fun onSuccess(commandResult: CommandResult) {
            if (commandResult.isSuccessful) {
                onCarLocked(isRetryAfterSuccess)
            } else {
                handleCommandResultUnsuccessful(commandResult, QuickstartAction.LOCK)
            }
        }

    }

    /**
     * Disconnection failures are reported but do not stop the flow; both outcomes continue in
     * onDisconnectionResult.
     */
    inner class KaasDisconnectObserver(private val isForDropOff: Boolean, private val tryLockViaSms : Boolean) : DisposableSingleObserver<Boolean>() {

        override fun onError(error: Throwable) {
            val errorToDisplay = quickstartKaasActions.getKaasErrorMessage(error)
            reportQuickstartErrorMessage(errorToDisplay, error)
            onDisconnectionResult(isForDropOff, tryLockViaSms)
        }

        override fun onSuccess(result: Boolean) {
            onDisconnectionResult(isForDropOff, tryLockViaSms)
        }

    }

    fun disconnectFromVehicle(isForDropOff: Boolean, tryLockViaSms: Boolean) {
        val kaasDisconnectionObserver = KaasDisconnectObserver(isForDropOff, tryLockViaSms)
        disposable.add(kaasDisconnectionObserver)
        quickstartKaasActions.disconnectFromQuickstart()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(kaasDisconnectionObserver)
    }



    /**
     * A successful unlock moves on to pickup. START_TIME_ERROR results are retried on a timer up
     * to the limit, and other failures go to the shared handling.
     */
    inner class KaasUnlockObserver : DisposableSingleObserver<CommandResult>() {

        override fun onError(error: Throwable) {
            handleCommandResultError(error, QuickstartAction.UNLOCK)
        }

        override fun onSuccess(commandResult: CommandResult) {
            if (commandResult.isSuccessful) {
                onCarUnlocked()
            } else {
                // Each START_TIME_ERROR increments the count and retries after 3 seconds. The 4th
                // shows the longer-than-expected screen, and when the count is already 16, the
                // next error falls through to the normal failure handling.
                if (commandResult == CommandResult.START_TIME_ERROR && startTimeErrorCount < 16) {
                    startTimeErrorCount++
                    if (startTimeErrorCount == 4) {
                        setAttemptingToUnlockLongerThenExpectedScreen()
                    }
                    //wait a few seconds before trying to unlock again
                    disposable.add(Completable.timer(3, TimeUnit.SECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableCompletableObserver() {
                            override fun onComplete() {
                                unlockCar()
                            }

                            override fun onError(e: Throwable) {
                                appLogging.reportException(e)
                            }
                        }))
                } else {
                    handleCommandResultUnsuccessful(commandResult, QuickstartAction.UNLOCK)
                }
            }
        }
    }

    /**
     * On a keyless pickup it connects through the pickup-only call when not connected. On a
     * keyless drop-off it prefers locking over Bluetooth when connected.
     */
    private fun handleConnectionCheckResult(isConnected: Boolean) {
        when (bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS -> {
                if (isConnected) {
                    setCarIsReadyToUnlockScreen()
                }
                else connectToQuickstart(QuickstartAction.CONNECT, true)
            }
            VehicleHandoverType.DROPOFF_KEYLESS -> {
              if (isConnected) {
                    setCarIsConnectedButNotLockedScreen()
                } else if (booking?.isPastBookingEndDateTime() != false) {
                    if (booking?.returned == true) {
                        requestLockCarViaSms(false)                    }
                    else callDropOffRequest(true)
                } else connectToQuickstart(QuickstartAction.CONNECT, false)
            }
            else -> appLogging.reportException(HiyaExceptionWithMessage("Wrong booking type set for action"))
        }
    }



    /**
     * Persists the unlocked flag first. If the booking is not yet picked up, the unlocked screen
     * is shown only after pickup and the local save finish, through
     * SaveCurrentActiveBookingForPickupObserver.
     */
    private fun onCarUnlocked() {
        isUnlocked = true
        if (booking?.pickedUp != true) {
            markBookingAsPickedUp()
        } else setCarIsUnlockedScreen()
    }

    /**
     * A retry after a success, or an already returned booking, skips the drop-off request so it is
     * not sent twice.
     */
    private fun onCarLocked(isRetryAfterSuccess: Boolean) {
        isLocked = true
        setCarIsLockedScreen()
        if(!isRetryAfterSuccess && booking?.returned != true) callDropOffRequest()
    }

    private fun setCarIsConnectedButNotLockedScreen() {
        // Uses the current checkbox state and readiness, so the screen reflects any checks made
        // earlier.
        _lockScreenStateLiveData.postValue(Event(LockCarScreenState.getCarIsConnectedButNotLocked(isCarReadyToLock(), booking?.vehicle?.parkingInstructions, currentPreLockChecksState)))
    }



    /**
     * The car counts as ready only when both pre-lock checkboxes are ticked.
     */
    fun isCarReadyToLock() : Boolean{
      return currentPreLockChecksState.isCarLegallyParked.isChecked && currentPreLockChecksState.areBelongingsRemovedFromCar.isChecked
    }

    private fun setCarIsLockedScreen() {
        _lockScreenStateLiveData.postValue(Event(LockCarScreenState.getCarIsLockedScreen()))
    }

    /**
     * A returned booking, or a non-drop-off disconnect, goes straight to the SMS lock or the
     * complete screen. Otherwise the drop-off is sent with gotoNextScreen so navigation follows
     * it.
     */
    private fun onDisconnectionResult(isForDropOff: Boolean, tryLockViaSms : Boolean) {
        if(booking?.returned == true || !isForDropOff) {
            if(tryLockViaSms) requestLockCarViaSms(true)
            else {
                val action = NavigationAction.getFirstScreenOfFlow(VehicleHandoverType.DROPOFF_KEYLESS, booking)
                _navigationActionLiveData.postValue(Event(NavigationAction.HandoverCompleteScreen(action)))            }

        }
        else  callDropOffRequest(tryLockViaSms, true)
    }


    private val _lockCarViaSmsSentLiveData = MutableLiveData<Event<Boolean>>()
    val lockCarViaSmsSentLiveData: LiveData<Event<Boolean>>
        get() = _lockCarViaSmsSentLiveData

    /**
     * Replaced as a whole by copy on each checkbox change, so the lock screen is always built from
     * a consistent pair.
     */
    private var currentPreLockChecksState = LockCarScreenState.PreLockChecks(
        isCarLegallyParked = LockCarScreenState.CheckBoxState(true, false),
        areBelongingsRemovedFromCar = LockCarScreenState.CheckBoxState(true, false)
    )

    fun updateAreBelongingsRemovedCheck(isChecked: Boolean) {
        currentPreLockChecksState = currentPreLockChecksState.copy(areBelongingsRemovedFromCar = currentPreLockChecksState.areBelongingsRemovedFromCar.copy(isChecked = isChecked))
    }

    fun updateIsCarLegallyParkedCheck(isChecked: Boolean) {
        currentPreLockChecksState = currentPreLockChecksState.copy(isCarLegallyParked = currentPreLockChecksState.isCarLegallyParked.copy(isChecked = isChecked))
    }


    /**
     * Sends the pickup request again so the interior photo ids are attached. Errors are handled as
     * on the interior photos screen.
     */
    fun updatePickupAgreementWithPhotoIds() {
        val updateMethod = AttachImagesToPickupAgreementObserver()
        callPickUpRequest(updateMethod, true)
    }

    inner class AttachImagesToPickupAgreementObserver : DisposableSingleObserver<GeneralResponseModel>() {

        override fun onError(e: Throwable) {
            onErrorInPickupProcess(e, true)
        }

        /**
         * Navigates only when the server reports success; otherwise it shows the interior screen
         * popup.
         */
        override fun onSuccess(t: GeneralResponseModel) {
            if (t.isSuccess) {
                val action = NavigationAction.getNextActionAfterUpdatingPickupAgreementWithImages(booking)
                _navigationActionLiveData.postValue(Event(action))
            } else {
                appLogging.reportException(HiyaExceptionWithMessage("pickup unsuccessful"))
                onErrorInPickupProcess(null, true)
            }
        }
    }

    /**
     * Posts the stored error state on completion and on error alike, so the retry button always
     * comes back.
     */
    private inner class EnableRetryButtonAfterDelayObserver(private val screenState: UnlockCarScreenState) : DisposableCompletableObserver() {
        override fun onComplete() {
            _unlockScreenStateLiveData.postValue(Event(screenState))
            }

        override fun onError(e: Throwable) {
            _unlockScreenStateLiveData.postValue(Event(screenState))
        }

    }

    //endregion

    //region local helpers
    private fun initializePhotoPathForDeletionList() {
        photoPathsForDeletion = arrayListOf()
    }

    /**
     * Returns the live list itself, or null if no path was ever added.
     */
    fun getPhotoPathsForDeletion(): ArrayList<String>? {
        return photoPathsForDeletion
    }


    //endregion


}
