/*
 * Drives the owner's screens for a single car. It loads that car's details by the id kept in the
 * SavedStateHandle and sends partial updates to the vehicle repository, covering text fields,
 * features, price, settings, location, availability, images and listing status. It also requests
 * lock and unlock actions by SMS and answers booking-based checks. Every request is an RxJava
 * Single or Completable subscribed on the io scheduler and observed on the main thread. Each
 * request goes through an inner observer that is added to one CompositeDisposable, which is
 * disposed in onCleared. Observers post results to LiveData: one-shot Event wrappers for outcomes,
 * popups and image changes, and plain screen-state values rebuilt from each fresh vehicle in
 * onFreshVehicleDetailsReceived. Most successful updates trigger a details refetch, so the cached
 * vehicle and the screen states follow the server.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers.io
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.R
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.BookingListState
import uk.co.obrinor.models.helpers.CalendarEventModel
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.DeleteVehicleReason
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.ImageForScreenModel
import uk.co.obrinor.models.helpers.ImagesModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.UserTypeEnum
import uk.co.obrinor.models.helpers.VehicleFeaturesCheckableItem
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.requestModels.AddLocationRequestModel
import uk.co.obrinor.models.requestModels.UpdateVehicleRequestModel
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.HiyaBookingsRepository
import uk.co.obrinor.repositories.HiyaLocationRepository
import uk.co.obrinor.repositories.HiyaVehicleRepository
import uk.co.obrinor.repositories.quickstart.QuickstartSmsRepository
import uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice.DailyPriceScreenState
import uk.co.obrinor.ui.ownerHub.carMenu.OwnerCarMenuScreenState
import uk.co.obrinor.ui.ownerHub.listing.ListingScreenState
import uk.co.obrinor.ui.ownerHub.location.GpsLocationPopupState
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem
import uk.co.obrinor.utilities.convertToLocalDateTime
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.isThisToday

/**
 * The SavedStateHandle keeps vehicleId across process recreation. Every other field, including the
 * cached vehicle, the feature lists and the image slots, lives in memory only and starts empty
 * again with a new instance.
 */
class OwnersCarViewModel @Inject constructor(
    private val vehicleRepository: HiyaVehicleRepository,
    private val quickstartSmsRepository: QuickstartSmsRepository,
    private val bookingsRepository: HiyaBookingsRepository,
    private val hiyaLocationRepository: HiyaLocationRepository,
    private val appLogging: AppLogging,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Last vehicle snapshot received from the server. It is assigned only in
     * onFreshVehicleDetailsReceived. The update methods compare their input against it, so while
     * it is null any non-null input counts as a change.
     */
    var vehicle: OwnerVehicleModel? = null
    /**
     * Read and written straight through the SavedStateHandle under the "vehicleId" key. It stays
     * null until a caller sets it, and most request methods stop early through
     * getVehicleIdOrSendError in that case.
     */
    var vehicleId: Long?
        get() = savedStateHandle.get<Long>("vehicleId")
        set(value) = savedStateHandle.set("vehicleId", value)
    var isQuickstartRequestedInSession = false

    /**
     * Time of the last accepted primary button click in elapsedRealtime milliseconds. Starting at
     * 0 lets the first click through.
     */
    private var lastClickTimePrimaryButton: Long = 0

    /**
     * Each observer is added here before it subscribes, so disposing this container in onCleared
     * cancels those requests and stops their callbacks from posting to LiveData afterwards.
     */
    private var disposable = CompositeDisposable()

    private val _loadingLiveData = MutableLiveData<Loading>()
    val loadingLiveData: LiveData<Loading> = _loadingLiveData

    /**
     * Error channel shown as a popup, used by the SMS buttons, image and feature loading, bookings
     * and location assignment. Failures of plain vehicle updates go to the action outcome channels
     * instead.
     */
    private val _errorMessageForPopupLiveData = MutableLiveData<Event<PopupToDisplay>>()
    val errorMessageForPopupLiveData: LiveData<Event<PopupToDisplay>> = _errorMessageForPopupLiveData

    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    val toastMessageLiveData: LiveData<Event<TextToDisplay>> = _toastMessageLiveData

    private val _primaryButtonClickEventLiveData = MutableLiveData<Event<Boolean>>()
    val primaryButtonClickEventLiveData: LiveData<Event<Boolean>> = _primaryButtonClickEventLiveData

    private val _primaryButtonEnabledStateEventLiveData = MutableLiveData<Event<Boolean>>()
    val primaryButtonEnabledStateEventLiveData: LiveData<Event<Boolean>> = _primaryButtonEnabledStateEventLiveData

    /**
     * Outcome channel for full-screen flows. _dialogActionOutcomeEventLiveData carries the same
     * kind of outcome for updates made from dialogs, and the isForDialog flag picks between the
     * two.
     */
    private val _actionOutcomeEventLiveData = MutableLiveData<Event<ActionOutcome>>()
    val actionOutcomeEventLiveData: LiveData<Event<ActionOutcome>> = _actionOutcomeEventLiveData

    private val _dialogActionOutcomeEventLiveData = MutableLiveData<Event<ActionOutcome>>()
    val dialogActionOutcomeEventLiveData: LiveData<Event<ActionOutcome>> = _dialogActionOutcomeEventLiveData

    private val _vehicleLiveData = MutableLiveData<Event<OwnerVehicleModel>>()
    val vehicleLiveData: LiveData<Event<OwnerVehicleModel>> = _vehicleLiveData

    /**
     * Carries a single changed image slot, either an uploaded image or an emptied slot, so the
     * screen can redraw that slot only.
     */
    private val _updateImageEventLiveData = MutableLiveData<Event<ImageForScreenModel>>()
    val updateImageEventLiveData: LiveData<Event<ImageForScreenModel>> = _updateImageEventLiveData

    /**
     * Working copy of the selected feature ids. It is rebuilt from vehicle.features on every fresh
     * vehicle and set to null after a successful features save. While it is null, add and remove
     * do nothing and updateVehiclesFeatures sends no request.
     */
    private var tempFeatures: MutableSet<Int>? = null

    private val _potentialFeaturesWithCheckedStatusLiveData = MutableLiveData<List<VehicleFeaturesCheckableItem>>()
    val potentialFeaturesWithCheckedStatusLiveData: LiveData<List<VehicleFeaturesCheckableItem>> = _potentialFeaturesWithCheckedStatusLiveData

    private val _instantBookStatusUpdateEventLiveData = MutableLiveData<Event<Boolean>>()
    val instantBookStatusUpdateEventLiveData: LiveData<Event<Boolean>> = _instantBookStatusUpdateEventLiveData

    /**
     * isCarOnBooking holds the same value as this LiveData so callers can read it synchronously.
     * It stays null until the first successful bookings check.
     */
    private val _isCarOnBookingLiveData = MutableLiveData<Boolean>()
    val isCarOnBookingLiveData: LiveData<Boolean> = _isCarOnBookingLiveData
    var isCarOnBooking: Boolean? = null

    private val _carMenuScreenStateLiveData = MutableLiveData<OwnerCarMenuScreenState>()
    val carMenuScreenStateLiveData: LiveData<OwnerCarMenuScreenState> = _carMenuScreenStateLiveData

    private val _listingScreenStateLiveData = MutableLiveData<ListingScreenState>()
    val listingScreenStateLiveData: LiveData<ListingScreenState> = _listingScreenStateLiveData

    private val _dailyPriceScreenStateLiveData = MutableLiveData<DailyPriceScreenState>()
    val dailyPriceScreenStateLiveData: LiveData<DailyPriceScreenState> = _dailyPriceScreenStateLiveData

    private val _gpsLocationPopupStateLiveData = MutableLiveData<Event<GpsLocationPopupState>>()
    val gpsLocationPopupStateLiveData: LiveData<Event<GpsLocationPopupState>> = _gpsLocationPopupStateLiveData

    private val _ownersLocationListLiveData = MutableLiveData<List<HiyaLocationModel>>()
    val ownersLocationListLiveData: LiveData<List<HiyaLocationModel>> = _ownersLocationListLiveData

    private val _carAvailabilityEventLiveData = MutableLiveData<Event<List<CalendarModel>>>()
    val carAvailabilityEventLiveData: LiveData<Event<List<CalendarModel>>> = _carAvailabilityEventLiveData

    /**
     * potentialFeaturesList is derived from allPossibleFeatures and the vehicle, and
     * potentialFeaturesWithCheckedStatus from potentialFeaturesList and the vehicle. The checked
     * list is recomputed on each fresh vehicle, but getListOfPotentialFeaturesWithCheckedStatus
     * returns it as cached once it exists.
     */
    private var potentialFeaturesList: List<HiyaVehicleFeaturesItem>? = null
    private var allPossibleFeatures: List<HiyaVehicleFeaturesItem>? = null
    private var potentialFeaturesWithCheckedStatus: List<VehicleFeaturesCheckableItem>? = null
    /**
     * Image slots for the screen, built lazily by getLatestImagesForScreenList and then edited in
     * place by uploads and removals. Entries may be null, so readers use safe calls on each
     * element.
     */
    private var vehicleImagesForScreenList: ArrayList<ImageForScreenModel>? = null

    /**
     * Logs the missing id and posts a failed outcome before returning null, so callers can simply
     * write `?: return`. It returns the id unchanged when present.
     */
    private fun getVehicleIdOrSendError(): Long? {
        if (vehicleId == null) {
            appLogging.reportException(HiyaExceptionWithMessage("no vehicle id set"))
            sendFailedOutcomeMessage(forResId = R.string.message_missing_vehicle_id_error)
        }
        return vehicleId
    }

    /**
     * Runs without a loading indicator. Failures are only logged, so the list LiveData keeps its
     * previous value.
     */
    fun fetchOwnersLocationList() {
        val observer = LocationListObserver()
        disposable.add(observer)
        hiyaLocationRepository.fetchUsersLocations()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * Shows the loading indicator, which VehicleDetailsObserver hides on both success and error.
     * Only a failed fetch is logged; the user gets no message.
     */
    fun getOwnersVehicleDetails() {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val observer = VehicleDetailsObserver()
        disposable.add(observer)
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        vehicleRepository.getOwnersVehicleDetails(vehicleId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * Posts the calendar as a one-shot event. A failure goes to the full-screen outcome channel
     * with a server message when one is available.
     */
    fun getCarAvailability() {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val observer = CarAvailabilityObserver()
        disposable.add(observer)
        vehicleRepository.getAvailabilityCalendar(vehicleId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * An unchanged description completes with a silent success and no network call. Otherwise the
     * request carries only the description, and every other field keeps the model's defaults.
     */
    fun updateDescription(description: String?) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        var updateDescriptionModel = UpdateVehicleRequestModel()
        if (!description.equals(vehicle?.description)) {
            updateDescriptionModel = updateDescriptionModel.copy(description = description)
            val observable = vehicleRepository.updateVehicle(vehicleId, updateDescriptionModel)
            updateVehicle(observable, VehicleDetailUpdateObserver(isForDialog = false))
        } else {
            _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
        }
    }

    /**
     * Each field is compared with the cached vehicle, and only the changed ones are copied into
     * the request. For example, with a new key instruction and four unchanged fields, the request
     * sets only keysInstructions. With no changes at all, a silent success is posted instead.
     */
    fun updateInstructions(
        keyInstructions: String?,
        startInstructions: String?,
        parkingInstructions: String?,
        otherQuirks: String?,
        refuellingInstructions: String?,
    ) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        var updateInstructionsModel = UpdateVehicleRequestModel()
        var hasChanges = false
        if (!keyInstructions.equals(vehicle?.keyInstructions)) {
            updateInstructionsModel = updateInstructionsModel.copy(keysInstructions = keyInstructions)
            hasChanges = true
        }
        if (!startInstructions.equals(vehicle?.startInstructions)) {
            updateInstructionsModel = updateInstructionsModel.copy(startInstructions = startInstructions)
            hasChanges = true
        }
        if (!parkingInstructions.equals(vehicle?.parkingInstructions)) {
            updateInstructionsModel = updateInstructionsModel.copy(parkingInstructions = parkingInstructions)
            hasChanges = true
        }
        if (!otherQuirks.equals(vehicle?.otherQuirks)) {
            updateInstructionsModel = updateInstructionsModel.copy(otherQuirks = otherQuirks)
            hasChanges = true
        }
        if (!refuellingInstructions.equals(vehicle?.refuellingInstructions)) {
            updateInstructionsModel = updateInstructionsModel.copy(refuellingInstructions = refuellingInstructions)
            hasChanges = true
        }
        if (hasChanges) {
            val observable = vehicleRepository.updateVehicle(vehicleId, updateInstructionsModel)
            updateVehicle(observable, VehicleDetailUpdateObserver(isForDialog = false))
        } else {
            _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
        }
    }

    /**
     * The whole working set is sent as the features list. Because the set is a LinkedHashSet, the
     * order is the order of insertion. A missing id here posts the failure without reporting it to
     * appLogging.
     */
    fun updateVehiclesFeatures() {
        val listToUse = tempFeatures?.toList()
        val vehicleId = vehicleId
        if (vehicleId == null) {
            sendFailedOutcomeMessage(forResId = R.string.message_missing_vehicle_id_error)
            return
        }

        // A selection that was never initialised sends no request and reports success.
        if (listToUse == null) {
            _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
            return
        }

        val observable = vehicleRepository.updateVehicle(
            vehicleId,
            UpdateVehicleRequestModel(
                features = listToUse
            )
        )
        updateVehicle(observable, VehicleFeaturesUpdateObserver())
    }

    /**
     * Needs both vehicleId and the cached vehicle's parkingLocationId. If either is missing,
     * setLocationToVehicle shows a popup and sends nothing.
     */
    fun updateVehiclesLocation(newLocationId: Long) {
        setLocationToVehicle(newLocationId, VehicleDetailUpdateObserver(isForDialog = false))
    }

    /**
     * First step of a two-step flow. It creates the address, and NewLocationObserver then moves
     * the vehicle to the new location id. No vehicle id is checked at this step.
     */
    fun addAddress(
        line1: String?,
        line2: String?,
        city: String?,
        county: String?,
        postcode: String?,
    ) {
        val observer = NewLocationObserver()
        disposable.add(observer)
        hiyaLocationRepository.addLocation(
            addLocationRequestModel = AddLocationRequestModel(
                line1 = line1,
                line2 = line2,
                city = city,
                county = county,
                postcode = postcode
            )
        )
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * Uses the dialog outcome channel, as updateDailyPrice does.
     */
    fun updateMileageAllowance(milesPerDay: Int) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val observable = vehicleRepository.updateVehicle(
            vehicleId,
            UpdateVehicleRequestModel(milesPerDay = milesPerDay)
        )
        updateVehicle(observable, VehicleDetailUpdateObserver(isForDialog = true))
    }

    /**
     * A null price posts a failed outcome without any request. The id check still runs first, so a
     * missing id reports only the missing-id error.
     */
    fun updateDailyPrice(dailyPrice: Int?) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        if (dailyPrice == null) {
            sendFailedOutcomeMessage(forResId = R.string.message_update_vehicle_error)
        } else {
            val observable = vehicleRepository.updateVehicle(
                vehicleId,
                UpdateVehicleRequestModel(dailyPrice = dailyPrice)
            )
            updateVehicle(observable, VehicleDetailUpdateObserver(isForDialog = true))
        }
    }

    /**
     * Both lists are passed through as given. On success only a message is posted; neither the
     * calendar nor the vehicle details are fetched again.
     */
    fun updateCarsAvailability(
        newBlocksList: List<CalendarEventModel>,
        newlyAvailableDaysList: List<CalendarEventModel>
    ) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val observer = CarAvailabilityUpdateObserver()
        disposable.add(observer)

        vehicleRepository.updateAvailabilityCalendar(
            vehicleId,
            newBlocksList,
            newlyAvailableDaysList
        )
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * Resolves in this order: the cached checked list, then the feature catalogue, then the
     * vehicle. A missing piece starts a fetch whose observer continues the chain. If the vehicle
     * is still null after the catalogue arrives, potentialFeaturesList stays null, so a later call
     * fetches the catalogue again before the vehicle.
     */
    fun getListOfPotentialFeaturesWithCheckedStatus() {
        if (potentialFeaturesWithCheckedStatus != null) {
            _potentialFeaturesWithCheckedStatusLiveData.postValue(potentialFeaturesWithCheckedStatus)
            return
        }
        val potentialFeatures = potentialFeaturesList
        val vehicle = vehicle
        if (potentialFeatures == null) {
            fetchAllPossibleVehicleFeatures()
            return
        }
        if (vehicle == null) {
            getOwnersVehicleDetails()
            return
        }
        updateListOfPotentialFeaturesWithCheckedStatus(vehicle)
    }

    /**
     * Returns silently when the slot list is missing, the position is out of range (for example
     * position 5 with 5 slots), or the slot has no server id, meaning it was never uploaded.
     */
    fun removeVehicleImageFromServer(imagePosition: Int) {
        if (vehicleImagesForScreenList == null || vehicleImagesForScreenList!!.size <= imagePosition) return

        val imageForScreenModel = vehicleImagesForScreenList!![imagePosition]

        val imageId = imageForScreenModel?.id
        val vehicleId = vehicleId

        if (imageId == null || vehicleId == null) return

        val observer = RemoveVehicleImageObserver(currentPosition = imagePosition)
        removeImageFromServer(vehicleId, imageId, observer)
    }

    /**
     * Shows a loading message. ImageUploadObserver hides it and then decides where the new image
     * lands and whether the old one in that slot is deleted.
     */
    fun uploadBase64EncodedImage(base64Str: String, currentPosition: Int) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val imageUploadObserver = ImageUploadObserver(currentPosition)
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(
                    messageResourceId = R.string.message_sending_image_for_upload
                ),
                Loading.LoadingStatus.SHOW
            )
        )
        disposable.add(imageUploadObserver)
        vehicleRepository.addImageToVehicle(
            vehicleId,
            base64Str
        )
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(imageUploadObserver)
    }

    /**
     * Uses the dialog channel for both outcomes. Success posts only a message, and the cached
     * vehicle and vehicleId are left as they are.
     */
    fun deleteVehicle(reason: DeleteVehicleReason) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val observer = DeleteVehicleObserver()
        disposable.add(observer)
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        vehicleRepository.deleteVehicle(vehicleId, reason)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * A missing id is reported as a popup here rather than as an action outcome, unlike the
     * repository updates.
     */
    fun onLockClick() {
        val vehicleId = vehicleId
        if (vehicleId == null) {
            appLogging.reportException(HiyaExceptionWithMessage("no vehicle id set"))
            showErrorMessagePopup(errorResId = R.string.send_lock_message_error)
            return
        }
        val requestLockViaSmsObserver = RequestLockViaSmsObserver()
        disposable.add(requestLockViaSmsObserver)
        quickstartSmsRepository.lockCar(vehicleId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(requestLockViaSmsObserver)
    }

    /**
     * Follows the same flow as onLockClick, with the unlock request and its error text.
     */
    fun onUnlockClick() {
        val vehicleId = vehicleId
        if (vehicleId == null) {
            appLogging.reportException(HiyaExceptionWithMessage("no vehicle id set"))
            showErrorMessagePopup(errorResId = R.string.send_unlock_and_start_message_error)
            return
        }
        val requestUnlockViaSmsObserver = RequestUnlockViaSmsObserver()
        disposable.add(requestUnlockViaSmsObserver)
        quickstartSmsRepository.unlockCar(vehicleId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(requestUnlockViaSmsObserver)
    }

    /**
     * Follows the same flow as onLockClick, with the unlock-and-start request.
     */
    fun onUnlockAndStartClick() {
        val vehicleId = vehicleId
        if (vehicleId == null) {
            appLogging.reportException(HiyaExceptionWithMessage("no vehicle id set"))
            showErrorMessagePopup(errorResId = R.string.send_unlock_and_start_message_error)
            return
        }
        val requestUnlockAndStartViaSmsObserver = RequestUnlockAndStartViaSmsObserver()
        disposable.add(requestUnlockAndStartViaSmsObserver)
        quickstartSmsRepository.unlockAndStart(vehicleId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(requestUnlockAndStartViaSmsObserver)
    }

    /**
     * Ignored clicks do not move the timestamp. For example, clicks at 1000, 1300 and 1600 ms give
     * 300 ms, which is rejected, and then 600 ms measured from 1000, which is accepted.
     */
    fun onPrimaryButtonClick() {
        if (SystemClock.elapsedRealtime() - lastClickTimePrimaryButton < 500) return
        lastClickTimePrimaryButton = SystemClock.elapsedRealtime()
        _primaryButtonClickEventLiveData.postValue(Event(true))
    }

    /**
     * Rebroadcasts the enabled state as a one-shot event for the host screen.
     */
    fun onPrimaryButtonStateUpdate(isButtonEnabled: Boolean) {
        _primaryButtonEnabledStateEventLiveData.postValue(Event(isButtonEnabled))
    }

    /**
     * An input equal to the cached value becomes null, so the server leaves it alone. Changed
     * values are sent as seconds. For example, a 24 hour minimum becomes 86400. The request is
     * sent even when all three resolve to null.
     */
    fun saveSettings(minDuration: Int?, maxDuration: Int?, noticePeriod: Int?) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val finalValueMinDuration = if (minDuration == vehicle?.minDurationHours) {
            null
        } else {
            minDuration
        }
        val finalValueMaxDuration = if (maxDuration == vehicle?.maxDurationHours) {
            null
        } else {
            maxDuration
        }
        val finalValueNoticePeriod = if (noticePeriod == vehicle?.noticePeriodHours) {
            null
        } else {
            noticePeriod
        }

        val observable = vehicleRepository.updateVehicle(
            vehicleId,
            UpdateVehicleRequestModel(
            minDurationSeconds = finalValueMinDuration?.times(3600),
            maxDurationSeconds = finalValueMaxDuration?.times(3600),
            noticePeriodSeconds = finalValueNoticePeriod?.times(3600))
        )
        updateVehicle(observable, VehicleDetailUpdateObserver(isForDialog = false))
    }

    /**
     * Shows a status message while loading. ChangePublishedStatusObserver hides it and refetches
     * the details, so listingStatus is updated from the server.
     */
    fun unpublishCar() {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val observer = ChangePublishedStatusObserver()
        disposable.add(observer)
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(messageResourceId = R.string.updating_listing_status),
                Loading.LoadingStatus.SHOW
            )
        )
        vehicleRepository.unPublishCar(vehicleId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * Mirrors unpublishCar with the publish request and the same observer.
     */
    fun publishCar() {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val observer = ChangePublishedStatusObserver()
        disposable.add(observer)
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(messageResourceId = R.string.updating_listing_status),
                Loading.LoadingStatus.SHOW
            )
        )
        vehicleRepository.publishCar(vehicleId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * UpdateInstantBookObserver reports the instantBook value returned by the server, not the
     * value that was requested.
     */
    fun updateInstantBook(instantBook: Boolean) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        val observable = vehicleRepository.updateVehicle(
            vehicleId,
            UpdateVehicleRequestModel(instantBook = instantBook)
        )
        updateVehicle(observable, UpdateInstantBookObserver())
    }

    /**
     * Built on the first call only, from the cached vehicle's images or from an empty list if none
     * are cached yet. Later details refreshes do not rebuild it. The result is a shallow copy, so
     * callers cannot change the slot list itself.
     */
    fun getLatestImagesForScreenList(): List<ImageForScreenModel> {
        if (vehicleImagesForScreenList == null) {
            val imagesFromApi = vehicle?.imagesFromApiInCorrectOrderForDisplay ?: emptyList()
            vehicleImagesForScreenList = ArrayList()
            vehicleImagesForScreenList!!.addAll(
                ImageForScreenModel.getImagesForScreenList(
                    imagesFromApi,
                    INITIAL_VEHICLE_IMAGES_COUNT
                )
            )
        }
        return vehicleImagesForScreenList?.toList() ?: emptyList()
    }

    /**
     * Has no effect while tempFeatures is null, for example between a successful features save and
     * the details refetch.
     */
    fun addFeatureToTempList(featureId: Int) {
        tempFeatures?.add(featureId)
    }

    fun removeFeatureFromTempList(featureId: Int) {
        tempFeatures?.remove(featureId)
    }

    /**
     * UpdateQuickstartObserver checks the returned flag, so the server's answer decides between
     * success and failure.
     */
    fun requestQuickstart(indicateInterest: Boolean) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        updateVehicle(
            observableUpdateVehicle = vehicleRepository.updateVehicle(
                vehicleId,
                UpdateVehicleRequestModel(quickstartRequested = indicateInterest)
            ),
            observerFromViewModel = UpdateQuickstartObserver(),
        )
    }

    /**
     * Always asks for permission (true). RequestInstantBookObserver judges the result by the
     * returned permission status.
     */
    fun requestInstantBookUpdatePermission() {
        val vehicleId = getVehicleIdOrSendError() ?: return
        updateVehicle(
            observableUpdateVehicle = vehicleRepository.updateVehicle(
                vehicleId,
                UpdateVehicleRequestModel(instantBookRequested = true),
            ),
            observerFromViewModel = RequestInstantBookObserver(),
        )
    }

    /**
     * Delegates to DailyPriceScreenState with the cached vehicle, which may be null.
     */
    fun getDailyPriceFromOptionSelected(dailyPriceOptionSelected: DailyPriceScreenState.OptionSelected?) = DailyPriceScreenState.getDailyPriceFromOptionSelected(
            vehicle,
            dailyPriceOptionSelected
        )

    /**
     * With no cached vehicle, saving is allowed (true).
     */
    fun canUserSaveDailyPriceAmount(dailyPriceToSave: Int?): Boolean {
        return vehicle?.canUserSaveDailyPriceAmount(dailyPriceToSave) ?: true
    }

    /**
     * A null screen state means no details have arrived since this instance was created, so only
     * then is a fetch started.
     */
    fun fetchDetailsForDailyPriceScreenStateIfRequired() {
        if (dailyPriceScreenStateLiveData.value == null) {
            getOwnersVehicleDetails()
        }
    }

    /**
     * Public form of the private overload, bound to the cached vehicle.
     */
    fun getDailyPriceWarningMessage(dailyPriceToSave: Int?) = getDailyPriceWarningMessage(vehicle, dailyPriceToSave)

    /**
     * Both booking checks run the same query for the owner's upcoming bookings. They differ only
     * in the observer that interprets the list.
     */
    fun checkIfCarIsOutOnABookingForOwnerKey() {
        val observer = BookingsObserver()
        checkIfCarIsOutOnABooking(observer)
    }

    fun onGpsLocationClick() {
        val observer = BookingsObserverForGpsLocationObserver()
        checkIfCarIsOutOnABooking(observer)
    }

    /**
     * Disposing here cancels every request added to the container and stops their callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Quickstart state by priority: an installed tracker wins, then an earlier quickstart request,
     * then the information state. A vehicle with a tracker and a pending request therefore shows
     * the owner key actions.
     */
    private fun setCarMenuScreenState(vehicle: OwnerVehicleModel) {
        val quickstartButtonState = if (vehicle.tracker?.isInstalled() == true) {
            OwnerCarMenuScreenState.QuickstartButtonState.OWNER_KEY_ACTIONS
        } else if (vehicle.quickstartRequested == true) {
            OwnerCarMenuScreenState.QuickstartButtonState.QUICKSTART_INSTALLATION_REQUESTED
        } else {
            OwnerCarMenuScreenState.QuickstartButtonState.QUICKSTART_INSTALLATION_INFORMATION
        }

        val screenState = OwnerCarMenuScreenState(
            licencePlateNumber = vehicle.vrm,
            carImageUrl = vehicle.primaryImage?.large,
            instantBookPermissionStatus = vehicle.instantBookPermissionStatus,
            quickstartButtonState = quickstartButtonState,
            listingStatus = vehicle.listingStatus,
        )
        _carMenuScreenStateLiveData.postValue(screenState)
    }

    /**
     * Each flag marks one listing section as complete. Blank descriptions and empty image or
     * feature lists count as incomplete, the same as null.
     */
    private fun updateListingScreenState(vehicle: OwnerVehicleModel) {
        val state = ListingScreenState(
            isDailyPriceComplete = vehicle.prices?.daily != null,
            isMileageAllowanceComplete = vehicle.milesPerDay != null,
            isDescriptionComplete = vehicle.description.isNullOrBlank().not(),
            isPhotosComplete = vehicle.images.isNullOrEmpty().not(),
            isFeaturesComplete = vehicle.features.isNullOrEmpty().not(),
            isLocationComplete = vehicle.doesVehicleHaveAFullLocation(),
            listingStatus = vehicle.listingStatus,
        )
        _listingScreenStateLiveData.postValue(state)
    }

    /**
     * Prices are rounded with roundToInt, so 24.5 becomes 25. canUserSaveDailyPriceAmount reads
     * this.vehicle, which onFreshVehicleDetailsReceived assigns before calling this method.
     */
    private fun updateDailyPriceScreenState(vehicle: OwnerVehicleModel) {
        val dailyPrice = vehicle.prices?.daily?.roundToInt()
        val recommendedLowerPrice = vehicle.suggestedPrices?.marketForDailyPrices?.recommendedLower
        val recommendedUpperPrice = vehicle.suggestedPrices?.marketForDailyPrices?.recommendedUpper
        val recommendedPrice = vehicle.suggestedPrices?.marketForDailyPrices?.recommended
        val optionSelected = DailyPriceScreenState.getOptionSelected(vehicle)
        val getDailyPriceWarningMessage = getDailyPriceWarningMessage(vehicle = vehicle, dailyPrice = dailyPrice)
        val shouldButtonBeEnabled = this.canUserSaveDailyPriceAmount(dailyPriceToSave = dailyPrice)

        val screenState = DailyPriceScreenState(
            suggestedMinimum = recommendedLowerPrice?.roundToInt(),
            suggestedMaximum = recommendedUpperPrice?.roundToInt(),
            suggestedAverage = recommendedPrice?.roundToInt(),
            optionSelected = optionSelected,
            warningMessage = getDailyPriceWarningMessage,
            isSaveButtonEnabled = shouldButtonBeEnabled,
        )
        _dailyPriceScreenStateLiveData.postValue(screenState)
    }

    /**
     * Shows loading. AllPossibleFeaturesObserver either hides it or hands over to the details
     * fetch, which hides it later.
     */
    private fun fetchAllPossibleVehicleFeatures() {
        val observer = AllPossibleFeaturesObserver()
        disposable.add(observer)
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        vehicleRepository.getVehicleFeatures()
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * The query is always for the owner's upcoming bookings. The passed observer matches them
     * against this vehicle through isThisCarOutOnThisBooking.
     */
    private fun checkIfCarIsOutOnABooking(observer: DisposableSingleObserver<List<HiyaBookingModel>>) {
        disposable.add(observer)
        bookingsRepository.getListOfBookings(
            userType = UserTypeEnum.OWNER,
            bookingListState = BookingListState.UPCOMING,
        )
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * Shared path for requests that return the updated vehicle. It registers the observer for
     * disposal and then subscribes with the standard threading.
     */
    private fun updateVehicle(
        observableUpdateVehicle: Single<OwnerVehicleModel>,
        observerFromViewModel: DisposableSingleObserver<OwnerVehicleModel>
    ) {
        disposable.add(observerFromViewModel)
        observableUpdateVehicle
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observerFromViewModel)
    }

    /**
     * Refetches the details after an update, which shows the loading indicator again until
     * VehicleDetailsObserver hides it.
     */
    private fun getVehicleDetailsOnVehicleUpdateSuccess() {
        getOwnersVehicleDetails()
    }

    /**
     * A message taken from the throwable takes priority over the resource id. With no throwable,
     * or no message in it, the resource text is used. isForDialog picks the outcome channel.
     */
    private fun sendFailedOutcomeMessage(e: Throwable? = null, forResId: Int, isForDialog: Boolean = false) {
        val text = e?.getErrorMessage()
        val actionOutcome = ActionOutcome.FailedOutcomeWithMessage(
            text?.let { TextToDisplay(message = it) } ?: TextToDisplay(messageResourceId = forResId)
        )
        if (isForDialog) {
            _dialogActionOutcomeEventLiveData.postValue(Event(actionOutcome))
        } else {
            _actionOutcomeEventLiveData.postValue(Event(actionOutcome))
        }
    }

    /**
     * Resets the working feature set before anything else, so any selection not yet saved is
     * replaced by the vehicle's features. The potential list is derived once and only if the
     * catalogue is loaded. When it cannot be built, an empty list is posted.
     */
    private fun updateListOfPotentialFeaturesWithCheckedStatus(vehicle: OwnerVehicleModel) {
        updateTempFeaturesList(vehicle)

        if (potentialFeaturesList == null && allPossibleFeatures != null) {
            potentialFeaturesList = vehicle.getListOfPotentialFeatures(allPossibleFeatures!!) ?: potentialFeaturesList
        }

        if (potentialFeaturesList != null) {
            potentialFeaturesWithCheckedStatus = vehicle.getListOfPotentialFeaturesWithCheckedStatus(
                potentialFeaturesList!!
            )
        }
        _potentialFeaturesWithCheckedStatusLiveData.postValue(potentialFeaturesWithCheckedStatus ?: emptyList())
    }

    /**
     * Logs the failure and posts the generic request error unless the throwable carries its own
     * message.
     */
    private fun onVehicleDetailUpdateError(throwable: Throwable, isForDialog: Boolean = false) {
        appLogging.reportException(throwable = throwable)
        sendFailedOutcomeMessage(e = throwable, forResId = R.string.send_request_error, isForDialog = isForDialog)
    }

    /**
     * The refetch starts before the success message is posted, so the screen receives the message
     * while the details are still loading.
     */
    private fun onSuccessfulVehicleUpdate(isForDialog: Boolean = false) {
        getVehicleDetailsOnVehicleUpdateSuccess()
        val actionOutcome = ActionOutcome.SuccessfulOutcomeWithMessage(R.string.success_dialog_message)
        if (isForDialog) {
            _dialogActionOutcomeEventLiveData.postValue(Event(actionOutcome))
        } else {
            _actionOutcomeEventLiveData.postValue(Event(actionOutcome))
        }
    }

    /**
     * Creates a fresh set, so earlier selections are dropped and duplicate ids collapse into one
     * entry.
     */
    private fun updateTempFeaturesList(vehicle: OwnerVehicleModel) {
        tempFeatures = mutableSetOf()
        vehicle.features?.forEach { tempFeatures?.add(it.id) }
    }

    /**
     * A message from the throwable takes priority. Otherwise the resource id is used.
     */
    private fun showErrorMessagePopup(throwable: Throwable? = null, @StringRes errorResId: Int?) {
        val text = throwable?.getErrorMessage()
        if (text != null) {
            _errorMessageForPopupLiveData.postValue(
                Event(
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(message = text)
                    )
                )
            )
        } else {
            _errorMessageForPopupLiveData.postValue(
                Event(
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(
                            messageResourceId = errorResId
                        )
                    )
                )
            )
        }
    }

    /**
     * Shows a deleting message. The passed observer decides what happens to the slot once the
     * delete finishes.
     */
    private fun removeImageFromServer(
        vehicleId: Long,
        imageId: Long,
        observer: DisposableSingleObserver<ArrayList<ImagesModel>>
    ) {
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(
                    messageResourceId = R.string.message_deleting_image
                ),
                Loading.LoadingStatus.SHOW
            )
        )
        disposable.add(observer)
        vehicleRepository.removeImageFromVehicle(vehicleId, imageId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    /**
     * With an out-of-range position it does nothing. If the vehicle id is missing, the new image
     * is written into the slot without posting an update event. Otherwise the old image is deleted
     * first and RemoveReplacedImageObserver writes the new one.
     */
    private fun removePreviousImageFromServer(newImageForScreenModel: ImageForScreenModel, currentPosition: Int) {
        if (vehicleImagesForScreenList == null || vehicleImagesForScreenList!!.size <= currentPosition) return

        val oldImage = vehicleImagesForScreenList!![currentPosition]

        val imageId = oldImage?.id
        val vehicleId = vehicleId

        if (imageId == null || vehicleId == null) {
            updateImageForScreenList(pos = currentPosition, newData = newImageForScreenModel)
        } else {
            val observer = RemoveReplacedImageObserver(newImage = newImageForScreenModel)
            removeImageFromServer(vehicleId, imageId, observer)
        }
    }

    /**
     * The slot list stays odd in length and always covers pos. For example, with 4 slots and pos
     * 1, one empty slot is appended (size 5) and then slot 1 is replaced. When the list is null
     * the loop still ends, but nothing is stored.
     */
    private fun updateImageForScreenList(pos: Int, newData: ImageForScreenModel) {
        var currentSize: Int

        vehicleImagesForScreenList.apply {
            currentSize = this?.size ?: 0
            // Pad with empty slots until the position exists and the slot count is odd
            while (currentSize <= pos || ((currentSize) % 2 == 0)) {
                // Each padding slot records its own index as currentPosition.
                this?.add(ImageForScreenModel(currentPosition = currentSize))
                currentSize += 1
            }
            this?.set(pos, newData)
        }
    }

    /**
     * Returns the last returned image whose id is not yet in any slot, or null if every id is
     * already shown. For example, slots holding ids 10 and 11 with a response of 10, 11 and 12
     * give the image with id 12.
     */
    private fun getNewImageModel(newImagesList: ArrayList<HiyaImagesModel>): HiyaImagesModel? {
        var newImageModel: HiyaImagesModel? = null
        val newImageIdsList = mutableListOf<Long>().apply {
            newImagesList.forEach {
                it.id?.let { id ->
                    add(id)
                }
            }
        }
        var existingImageIdsList = listOf<Long?>()
        vehicleImagesForScreenList?.let { existing ->
            existingImageIdsList = mutableListOf<Long>().apply {
                existing.forEach {
                    it?.id?.let { id ->
                        add(id)
                    }
                }
            }
        }

        // Ids are matched by their position in newImageIdsList. Entries with a null id were
        // skipped while building that list.
        newImageIdsList.forEachIndexed { index, newId ->
            if (existingImageIdsList.contains(newId).not() && index in newImagesList.indices) {
                newImageModel = newImagesList[index]
            }
        }

        return newImageModel
    }

    /**
     * A slot holding a different server image triggers a delete of that image before the new one
     * is shown. An empty slot, an out-of-range position or the same id writes the new image at
     * once and posts the update event.
     */
    private fun removePreviousImageIfExistsOrUpdateScreenStep(
        newImage: ImageForScreenModel,
        currentPosition: Int,
    ) {
        val previousImageForScreenModel: ImageForScreenModel? =
            vehicleImagesForScreenList?.getOrNull(currentPosition)

        if (previousImageForScreenModel?.id != null && previousImageForScreenModel.id != newImage.id) {
            removePreviousImageFromServer(
                newImageForScreenModel = newImage,
                currentPosition,
            )
        } else {
            updateImageForScreenList(pos = currentPosition, newData = newImage)
            _updateImageEventLiveData.postValue(Event(newImage))
        }
    }

    /**
     * The repository call needs both the new and the previous location id, and the previous one
     * comes from the cached vehicle. Without a cached vehicle or id, a popup is shown and no
     * request is sent.
     */
    private fun setLocationToVehicle(
        newLocationId: Long,
        observerSource: DisposableSingleObserver<OwnerVehicleModel>,
    ) {
        val vehicleId = vehicleId
        val previousLocationId = vehicle?.parkingLocationId
        if (vehicleId != null && previousLocationId != null) {
            updateVehicle(
                vehicleRepository.changeVehiclesLocation(vehicleId, newLocationId, previousLocationId),
                observerSource
            )
            return
        }
        showErrorMessagePopup(null, R.string.message_update_vehicle_error)
    }

    /**
     * Handles a null vehicle or amount the same way DailyPriceScreenState does, since the work is
     * delegated there.
     */
    private fun getDailyPriceWarningMessage(vehicle: OwnerVehicleModel?, dailyPrice: Int?): DailyPriceScreenState.WarningMessage? {
        return DailyPriceScreenState.getDailyPriceWarningMessage(model = vehicle, amountSelected = dailyPrice)
    }

    /**
     * SMS results share the full-screen outcome channel with the vehicle updates.
     */
    private fun updateScreenWithSmsActionResponse(actionOutcome: ActionOutcome) {
        _actionOutcomeEventLiveData.postValue(Event(actionOutcome))
    }

    // Shows the outcome after a short delay, also when the timer fails
    private fun onSmsActionResponse(actionOutcome: ActionOutcome) {
        // The timer runs for 2 seconds on the io scheduler and then switches to the main thread.
        // Both callbacks post the same outcome.
        Completable.timer(
            2L, TimeUnit.SECONDS, io()
        )
            .observeOn(mainThread())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    updateScreenWithSmsActionResponse(actionOutcome)
                }

                override fun onError(e: Throwable) {
                    updateScreenWithSmsActionResponse(actionOutcome)
                }
            })
    }

    /**
     * Matches only this vehicle's booking when the car is picked up (exactly true), not returned
     * (exactly false) and not past its end time (exactly false). A null in any of these flags
     * makes the booking not count.
     */
    private fun isThisCarOutOnThisBooking(hiyaBookingModel: HiyaBookingModel): Boolean {
        if (hiyaBookingModel.vehicle?.id == null) return false
        if (hiyaBookingModel.vehicle?.id == vehicleId && hiyaBookingModel.pickedUp == true && hiyaBookingModel.returned == false && hiyaBookingModel.isPastBookingEndDateTime() == false) {
            return true
        }
        return false
    }

    /**
     * The vehicle is assigned first because the screen-state builders, including the daily price
     * check, read this.vehicle. Rebuilding the feature list here also resets tempFeatures.
     */
    private fun onFreshVehicleDetailsReceived(ownerVehicle: OwnerVehicleModel) {
        vehicle = ownerVehicle
        _vehicleLiveData.postValue(Event(ownerVehicle))
        setCarMenuScreenState(ownerVehicle)
        updateListingScreenState(ownerVehicle)
        updateDailyPriceScreenState(ownerVehicle)
        updateListOfPotentialFeaturesWithCheckedStatus(ownerVehicle)
    }

    companion object {
        /**
         * Shows the booking end time as abbreviated weekday, day, month and 24-hour time when the
         * end is not today. timeFormatter shows only hours and minutes for today.
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("E, dd MMM, HH:mm")
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        /**
         * Number of image slots passed when the slot list is first built.
         */
        const val INITIAL_VEHICLE_IMAGES_COUNT = 4
    }

    /**
     * Stores the catalogue before anything else. If no vehicle is cached, loading stays visible
     * and the details fetch continues the chain through onFreshVehicleDetailsReceived. Otherwise
     * it builds the checked list right away and hides loading.
     */
    inner class AllPossibleFeaturesObserver :
        DisposableSingleObserver<List<HiyaVehicleFeaturesItem>>() {
        override fun onSuccess(values: List<HiyaVehicleFeaturesItem>) {
            allPossibleFeatures = values
            potentialFeaturesList = vehicle?.getListOfPotentialFeatures(values)
            if (vehicle == null) {
                getOwnersVehicleDetails()
            } else {
                updateListOfPotentialFeaturesWithCheckedStatus(vehicle!!)
                _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            }
        }

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(
                Loading(status = Loading.LoadingStatus.HIDE)
            )
            showErrorMessagePopup(
                throwable = e,
                errorResId = R.string.message_generic_features_load_error,
            )
        }
    }

    /**
     * Posts the calendar on success. On failure it logs the error and posts a failed outcome.
     */
    private inner class CarAvailabilityObserver : DisposableSingleObserver<List<CalendarModel>>() {
        override fun onSuccess(values: List<CalendarModel>) {
            _carAvailabilityEventLiveData.postValue(Event(values))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(throwable = e)

            sendFailedOutcomeMessage(
                e = e,
                forResId = R.string.get_car_availability_error
            )
        }
    }

    /**
     * The returned calendar is not posted. Only a success message goes out, so the screen keeps
     * its own edited copy.
     */
    private inner class CarAvailabilityUpdateObserver : DisposableSingleObserver<List<CalendarModel>>() {
        override fun onSuccess(values: List<CalendarModel>) {
            _actionOutcomeEventLiveData.postValue(
                Event(
                    ActionOutcome.SuccessfulOutcomeWithMessage(
                        messageResId = R.string.car_availability_updated_successfully
                    )
                )
            )
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(throwable = e)

            sendFailedOutcomeMessage(
                e = e,
                forResId = R.string.send_request_error
            )
        }
    }

    /**
     * Hides loading before passing the vehicle on. On error the loading is hidden too, but the
     * cached vehicle keeps its old value.
     */
    inner class VehicleDetailsObserver : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onSuccess(values: OwnerVehicleModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            onFreshVehicleDetailsReceived(values)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(throwable = e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }
    }

    /**
     * isForDialog routes both the success and the failure to the matching outcome channel.
     */
    private inner class VehicleDetailUpdateObserver(val isForDialog: Boolean) : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onSuccess(values: OwnerVehicleModel) {
            onSuccessfulVehicleUpdate(isForDialog = isForDialog)
        }

        override fun onError(e: Throwable) {
            onVehicleDetailUpdateError(throwable = e, isForDialog = isForDialog)
        }
    }

    /**
     * Both results use the dialog channel, so the delete confirmation dialog receives them.
     */
    inner class DeleteVehicleObserver : DisposableSingleObserver<ObrinorApiActionResponse>() {
        override fun onSuccess(values: ObrinorApiActionResponse) {
            val actionOutcome = ActionOutcome.SuccessfulOutcomeWithMessage(R.string.vehicle_deleted_message)
            _dialogActionOutcomeEventLiveData.postValue(Event(actionOutcome))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)

            sendFailedOutcomeMessage(
                e = e,
                forResId = R.string.delete_vehicle_failed_message,
                isForDialog = true,
            )
        }
    }

    /**
     * On failure tempFeatures is kept, so retrying sends the same selection again.
     */
    private inner class VehicleFeaturesUpdateObserver : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onSuccess(values: OwnerVehicleModel) {
            // Dropped after saving, so an empty set is never taken for an unchecked-all selection.
            // The details refetch in onSuccessfulVehicleUpdate rebuilds it from the server's features.
            tempFeatures = null
            onSuccessfulVehicleUpdate()
        }

        override fun onError(e: Throwable) {
            onVehicleDetailUpdateError(throwable = e)
        }
    }

    /**
     * A new image at position 0 is first marked as primary, and only then does slot handling
     * continue. If the id is missing, marking is skipped. Other positions go straight to slot
     * handling. A missing model still yields a non-empty slot with null id and url.
     */
    inner class ImageUploadObserver(private val currentPosition: Int) : DisposableSingleObserver<ArrayList<HiyaImagesModel>>() {
        override fun onSuccess(values: ArrayList<HiyaImagesModel>) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            val newImageModel = getNewImageModel(newImagesList = values)

            val newImageForScreenModel = ImageForScreenModel(
                id = newImageModel?.id,
                url = newImageModel?.mediumCropped,
                currentPosition = currentPosition,
                isEmpty = false,
            )
            if (currentPosition == 0) {
                val vehicleId = vehicleId
                val imageId = newImageModel?.id
                if (vehicleId != null && imageId != null) {
                    val observer = MarkImageAsPrimaryObserver(
                        newImage = newImageForScreenModel
                    )
                    disposable.add(observer)
                    vehicleRepository.setPrimaryImageForVehicle(
                        vehicleId = vehicleId,
                        primaryImageId = imageId,
                    )
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribeWith(observer)
                } else {
                    removePreviousImageIfExistsOrUpdateScreenStep(
                        newImage = newImageForScreenModel,
                        currentPosition,
                    )
                }
            } else {
                removePreviousImageIfExistsOrUpdateScreenStep(
                    newImage = newImageForScreenModel,
                    currentPosition,
                )
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)

            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))

            showErrorMessagePopup(
                throwable = e,
                errorResId = R.string.message_generic_image_upload_error,
            )
        }
    }

    /**
     * Success and failure end the same way on screen. On failure the error is logged and shown in
     * a popup as well.
     */
    inner class RemoveReplacedImageObserver(private val newImage: ImageForScreenModel) : DisposableSingleObserver<ArrayList<ImagesModel>>() {
        override fun onSuccess(values: ArrayList<ImagesModel>) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            // The target slot comes from the new image's own position. The replaced image is
            // removed from the server first; a failed delete still shows the new image.
            updateImageForScreenList(pos = newImage.currentPosition, newData = newImage)
            _updateImageEventLiveData.postValue(Event(newImage))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            updateImageForScreenList(pos = newImage.currentPosition, newData = newImage)
            _updateImageEventLiveData.postValue(Event(newImage))
            showErrorMessagePopup(e, R.string.something_went_wrong)
        }
    }

    /**
     * Replaces the slot with an empty placeholder that keeps its position and posts it. On failure
     * the slot is left unchanged.
     */
    inner class RemoveVehicleImageObserver(private val currentPosition: Int) : DisposableSingleObserver<ArrayList<ImagesModel>>() {
        override fun onSuccess(values: ArrayList<ImagesModel>) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            val imageForScreenModel = ImageForScreenModel(
                currentPosition = currentPosition,
                isEmpty = true,
            )
            updateImageForScreenList(pos = currentPosition, newData = imageForScreenModel)
            _updateImageEventLiveData.postValue(Event(imageForScreenModel))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            showErrorMessagePopup(e, R.string.something_went_wrong)
        }
    }

    /**
     * Reports the instantBook value returned by the server, so a null flag is reported as false.
     */
    inner class UpdateInstantBookObserver : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onSuccess(ownerVehicle: OwnerVehicleModel) {
            getVehicleDetailsOnVehicleUpdateSuccess()
            _instantBookStatusUpdateEventLiveData.postValue(
                Event(
                    ownerVehicle.instantBook == true
                )
            )
        }

        override fun onError(e: Throwable) {
            onVehicleDetailUpdateError(throwable = e)
        }
    }

    /**
     * Counts confirmed or requested permission as success. Any other returned status posts the
     * generic request error even though the call itself succeeded.
     */
    inner class RequestInstantBookObserver : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onSuccess(ownerVehicle: OwnerVehicleModel) {
            getVehicleDetailsOnVehicleUpdateSuccess()

            if (ownerVehicle.instantBookPermissionStatus == OwnerVehicleModel.InstantBookPermissionStatus.CONFIRMED ||
                ownerVehicle.instantBookPermissionStatus == OwnerVehicleModel.InstantBookPermissionStatus.REQUESTED
            ) {
                _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
            } else {
                sendFailedOutcomeMessage(
                    forResId = R.string.send_request_error
                )
            }
        }

        override fun onError(e: Throwable) {
            onVehicleDetailUpdateError(throwable = e)
        }
    }

    /**
     * Judges success by the returned quickstartRequested flag and not by the call alone.
     */
    inner class UpdateQuickstartObserver : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onSuccess(ownerVehicle: OwnerVehicleModel) {
            getVehicleDetailsOnVehicleUpdateSuccess()
            if (ownerVehicle.quickstartRequested == true) {
                _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
            } else {
                sendFailedOutcomeMessage(
                    forResId = R.string.send_request_error
                )
            }
        }

        override fun onError(e: Throwable) {
            onVehicleDetailUpdateError(throwable = e)
        }
    }

    /**
     * Hides loading, then the success path refetches the details and posts the success message.
     */
    inner class ChangePublishedStatusObserver : DisposableSingleObserver<ObrinorApiActionResponse>() {
        override fun onSuccess(values: ObrinorApiActionResponse) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            onSuccessfulVehicleUpdate()
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendFailedOutcomeMessage(e = e, forResId = R.string.send_request_error)
        }
    }

    /**
     * A failure to mark the image as primary is only logged, and the image is placed in slot 0
     * either way.
     */
    inner class MarkImageAsPrimaryObserver(private val newImage: ImageForScreenModel) :
        DisposableSingleObserver<List<HiyaImagesModel>>() {

        override fun onSuccess(t: List<HiyaImagesModel>) {
            removePreviousImageIfExistsOrUpdateScreenStep(newImage = newImage, currentPosition = 0)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            removePreviousImageIfExistsOrUpdateScreenStep(
                newImage = newImage,
                currentPosition = 0,
            )
        }
    }

    /**
     * A successful send goes through onSmsActionResponse, so the titled success appears after the
     * 2 second delay. Failures post at once.
     */
    private inner class RequestLockViaSmsObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            onSmsActionResponse(
                ActionOutcome.SuccessfulOutcomeWithMessageAndTitle(
                    R.string.request_sent_title, R.string.send_lock_message_title
                )
            )
        }

        override fun onError(e: Throwable) {
            sendFailedOutcomeMessage(e = e, forResId = R.string.send_lock_message_error)
        }
    }

    /**
     * Follows the same flow as the lock observer, with the unlock-and-start texts.
     */
    private inner class RequestUnlockAndStartViaSmsObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            onSmsActionResponse(
                ActionOutcome.SuccessfulOutcomeWithMessageAndTitle(
                    R.string.request_sent_title,
                    R.string.send_unlock_and_start_message_title
                )
            )
        }

        override fun onError(e: Throwable) {
            sendFailedOutcomeMessage(e = e, forResId = R.string.send_unlock_and_start_message_error)
        }
    }

    /**
     * Follows the same flow as the lock observer, with the texts used for unlock.
     */
    private inner class RequestUnlockViaSmsObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            onSmsActionResponse(
                ActionOutcome.SuccessfulOutcomeWithMessageAndTitle(
                    R.string.request_sent_title,
                    R.string.send_unlock_and_start_message_title
                )
            )
        }

        override fun onError(e: Throwable) {
            sendFailedOutcomeMessage(e = e, forResId = R.string.send_unlock_and_start_message_error)
        }
    }

    /**
     * Sets the synchronous field first and then posts it, so the two values agree.
     */
    private inner class BookingsObserver : DisposableSingleObserver<List<HiyaBookingModel>>() {
        override fun onSuccess(bookings: List<HiyaBookingModel>) {
            // True only when at least one upcoming booking passes isThisCarOutOnThisBooking.
            val isCarOutAndOKForOwnerKey =
                bookings.firstOrNull { isThisCarOutOnThisBooking(hiyaBookingModel = it) } != null
            isCarOnBooking = isCarOutAndOKForOwnerKey
            _isCarOnBookingLiveData.postValue(isCarOnBooking)
        }

        /**
         * Also hides the loading indicator, although checkIfCarIsOutOnABooking itself never shows
         * it.
         */
        override fun onError(e: Throwable) {
            appLogging.reportException(e)

            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            showErrorMessagePopup(throwable = e, errorResId = R.string.error_getting_owner_bookings)
        }
    }

    /**
     * Picks one popup state. A matching booking wins and shows its end time, or null when endsAt
     * is missing. Otherwise it shows the cached vehicle's coordinates when both are present, and
     * falls back to an error state.
     */
    private inner class BookingsObserverForGpsLocationObserver :
        DisposableSingleObserver<List<HiyaBookingModel>>() {
        override fun onSuccess(bookings: List<HiyaBookingModel>) {
            val booking = bookings.firstOrNull { isThisCarOutOnThisBooking(hiyaBookingModel = it) }
            val latitude = vehicle?.accurateLocation?.latitude?.toFloat()
            val longitude = vehicle?.accurateLocation?.longitude?.toFloat()
            val endTime = booking?.endsAt?.let {
                if (it.isThisToday()) {
                    timeFormatter.format(it.convertToLocalDateTime())
                } else {
                    dateTimeFormatter.format(it.convertToLocalDateTime())
                }
            }
            val gpsLocationPopupState = if (booking != null) {
                GpsLocationPopupState.CarOnBooking(
                    bookingEndDateTime = endTime,
                )
            } else if (latitude != null && longitude != null) {
                GpsLocationPopupState.ShowGpsLocation(
                    latitude = latitude,
                    longitude = longitude,
                )
            } else {
                GpsLocationPopupState.ErrorWithGps(
                    errorMessage = TextToDisplay(
                        messageResourceId = R.string.unable_to_show_gps_location,
                    )
                )
            }
            _gpsLocationPopupStateLiveData.postValue(Event(gpsLocationPopupState))
        }

        /**
         * Uses the server message when available, otherwise the generic GPS error text.
         */
        override fun onError(e: Throwable) {
            val gps = GpsLocationPopupState.ErrorWithGps(
                errorMessage = e.getErrorMessage()?.let {
                    TextToDisplay(
                        message = it,
                    )
                } ?: TextToDisplay(
                    messageResourceId = R.string.unable_to_show_gps_location,
                )
            )
            _gpsLocationPopupStateLiveData.postValue(Event(gps))
        }
    }

    /**
     * Failures are only logged, and the last posted list stays in place.
     */
    private inner class LocationListObserver : DisposableSingleObserver<List<HiyaLocationModel>>() {
        override fun onSuccess(locations: List<HiyaLocationModel>) {
            _ownersLocationListLiveData.postValue(locations)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    /**
     * A new location without an id posts a failure and leaves the vehicle unchanged.
     */
    private inner class NewLocationObserver : DisposableSingleObserver<HiyaLocationModel>() {
        override fun onSuccess(ownerLocation: HiyaLocationModel) {
            val newLocationId = ownerLocation.id
            if (newLocationId == null) sendFailedOutcomeMessage(forResId = R.string.message_update_vehicle_error)
            else setLocationToVehicle(newLocationId, VehicleNewLocationUpdateObserver())
        }

        /**
         * Reloads the owner's locations so the list matches the server even after a failed create.
         */
        override fun onError(e: Throwable) {
            fetchOwnersLocationList()
            sendFailedOutcomeMessage(e = e, forResId = R.string.update_car_sim_error)
        }
    }

    /**
     * On success it uses the returned vehicle directly instead of fetching it again, and reloads
     * the location list on both paths.
     */
    private inner class VehicleNewLocationUpdateObserver : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onError(e: Throwable) {
            fetchOwnersLocationList()
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendFailedOutcomeMessage(e = e, forResId = R.string.message_update_vehicle_error)
        }

        override fun onSuccess(ownerVehicle: OwnerVehicleModel) {
            fetchOwnersLocationList()
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))

            onFreshVehicleDetailsReceived(ownerVehicle)

            _actionOutcomeEventLiveData.postValue(
                Event(
                    ActionOutcome.SuccessfulOutcomeWithMessage(
                        messageResId = R.string.success_dialog_message,
                    )
                )
            )
        }
    }
}
