/*
 * Holds the wizard's state and runs its server requests. Every request goes through subscribe,
 * which runs it on an io thread, delivers the result on the main thread and tracks it so onCleared
 * can cancel it. A request usually shows loading first. On success it stores the result in shared
 * fields such as vehicle, owner, tempFeatures and the photo slots, then posts an event; on failure
 * it logs the error and posts a popup or a failed outcome. vehicleId and whichScreen live in
 * SavedStateHandle and survive process death, while everything else is in memory and is rebuilt by
 * fetching. Most vehicle calls need vehicleId to be set first, either by addVehicle or through the
 * public property; without it they show a missing-id popup and send nothing.
 */
package uk.co.obrinor.ui.listCar

import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers.io
import javax.inject.Inject
import uk.co.obrinor.R
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.CalendarEventModel
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.ImageForScreenModel
import uk.co.obrinor.models.helpers.ImagesModel
import uk.co.obrinor.models.helpers.OwnerType
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.StickerType
import uk.co.obrinor.models.helpers.SuggestedPricesModel
import uk.co.obrinor.models.helpers.VehicleEligibilityModel
import uk.co.obrinor.models.helpers.VehicleEligibilityResult
import uk.co.obrinor.models.helpers.VehicleFeaturesCheckableItem
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.requestModels.AddLocationRequestModel
import uk.co.obrinor.models.requestModels.UpdateVehicleRequestModel
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.HiyaLocationRepository
import uk.co.obrinor.repositories.HiyaVehicleRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.retrofit.serializeForApiCall
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem
import uk.co.obrinor.utilities.getErrorMessage

/**
 * Shared by ListCarActivity and every step of the list-a-car wizard (activityViewModels). The
 * activity's buttons are turned into events that the visible step handles; each step's save ends
 * in updateVehicleEventLiveData / nextScreenLiveData (go on) or exitRegoLiveData (save and exit).
 */
class ListCarViewModel @Inject constructor(
    private val vehicleRepository: HiyaVehicleRepository,
    private val storedLocalValues: StoredLocalValues,
    private val userRepository: ObrinorUserRepository,
    private val hiyaLocationRepository: HiyaLocationRepository,
    private val appLogging: AppLogging,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Latest copy of the car from the server. It is replaced through onFreshVehicleDetailsReceived
     * after each successful fetch, create, update or move. Unlike vehicleId, it is lost on process
     * death.
     */
    var vehicle: OwnerVehicleModel? = null
    /**
     * Kept in SavedStateHandle so it survives process death. addVehicle sets it from the created
     * car, and most vehicle calls read it through getVehicleIdOrSendError.
     */
    var vehicleId: Long?
        get() = savedStateHandle.get<Long>("vehicleId")
        set(value) = savedStateHandle.set("vehicleId", value)
    /**
     * The wizard step the activity last showed (0 to 10), replayed after process death.
     */
    var whichScreen: Int?
        get() = savedStateHandle.get<Int>("whichScreen")
        set(value) = savedStateHandle.set("whichScreen", value)
    var isFromOwnersHub = false
    /**
     * Only true makes addVehicle copy the owner's home address into a new location; null or false
     * leaves the location to a later step.
     */
    var isCarAtPostcode: Boolean? = null
    var requiresOnBoardingCall = false
    var ownerType: OwnerType? = null
    /**
     * Set by onOwnerReceived; addVehicle reads its primary location and its id.
     */
    var owner: HiyaUserModel? = null
    var eligibilityResult: VehicleEligibilityModel? = null
    /**
     * Set by updateLocationForCar or by addVehicle's home-address path; addVehicle sends it with
     * the new car, narrowed to Int.
     */
    var selectedLocationId: Long? = null
    /**
     * Reaches the screen only through fetchScheduleCallUrl; while it is null, nothing is posted.
     */
    var scheduleCallUrl: String? = null

    /**
     * The saved vehicle's suggestions win over the ones the eligibility check returned.
     */
    val suggestedPrices: SuggestedPricesModel?
        get() = vehicle?.suggestedPrices ?: eligibilityResult?.suggestedPricesModel

    /**
     * Registration typed for the last eligibility check; getVehicleRego uses it only while no car
     * with a vrm is stored.
     */
    private var registration: String? = null
    /**
     * Time of the last accepted primary tap on the elapsedRealtime clock, which does not jump when
     * the wall clock changes; the starting value of 0 lets the first tap through.
     */
    private var lastClickTimePrimaryButton: Long = 0
    /**
     * Feature ids being edited. It stays null until the first car arrives, so adding or removing
     * before then does nothing; being a set, ticking the same id twice keeps one copy.
     */
    private var tempFeatures: MutableSet<Int>? = null
    /**
     * The full feature catalogue, fetched on first need and then kept for the view model's life.
     */
    private var allPossibleFeatures: List<HiyaVehicleFeaturesItem>? = null
    /**
     * Photo slots for the screen. getLatestImagesForScreenList builds them lazily, and uploads and
     * removals then keep them in step; a later reload of the car does not rebuild them.
     */
    private var vehicleImagesForScreenList: ArrayList<ImageForScreenModel>? = null
    /**
     * Holds every observer started by subscribe, so onCleared can cancel any that are still
     * running.
     */
    private val disposable = CompositeDisposable()

    /**
     * Each screen-facing stream pairs a private mutable source with a read-only LiveData. All of
     * them are fed with postValue, which may be called from any thread.
     */
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    val errorMessageLiveData: LiveData<Event<PopupToDisplay>> = _errorMessageLiveData
    private val _loadingLiveData = MutableLiveData<Loading>()
    val loadingLiveData: LiveData<Loading> = _loadingLiveData
    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    val toastMessageLiveData: LiveData<Event<TextToDisplay>> = _toastMessageLiveData
    private val _vehicleForSetupEventLiveData = MutableLiveData<Event<OwnerVehicleModel?>>()
    val vehicleForSetupEventLiveData: LiveData<Event<OwnerVehicleModel?>> = _vehicleForSetupEventLiveData
    private val _exitRegoLiveData = MutableLiveData<Event<Boolean>>()
    val exitRegoLiveData: LiveData<Event<Boolean>> = _exitRegoLiveData
    private val _primaryButtonEventLiveData = MutableLiveData<Event<Boolean>>()
    val primaryButtonEventLiveData: LiveData<Event<Boolean>> = _primaryButtonEventLiveData
    private val _secondaryButtonEventLiveData = MutableLiveData<Event<Boolean>>()
    val secondaryButtonEventLiveData: LiveData<Event<Boolean>> = _secondaryButtonEventLiveData
    private val _saveAndExitLiveData = MutableLiveData<Event<Boolean>>()
    val saveAndExitLiveData: LiveData<Event<Boolean>> = _saveAndExitLiveData
    private val _nextScreenLiveData = MutableLiveData<Event<Boolean>>()
    val nextScreenLiveData: LiveData<Event<Boolean>> = _nextScreenLiveData
    private val _eligibilityCheckEventLiveData = MutableLiveData<Event<VehicleEligibilityResult>>()
    val eligibilityCheckEventLiveData: LiveData<Event<VehicleEligibilityResult>> = _eligibilityCheckEventLiveData
    private val _updateVehicleEventLiveData = MutableLiveData<Event<OwnerVehicleModel>>()
    val updateVehicleEventLiveData: LiveData<Event<OwnerVehicleModel>> = _updateVehicleEventLiveData
    private val _actionOutcomeEventLiveData = MutableLiveData<Event<ActionOutcome>>()
    val actionOutcomeEventLiveData: LiveData<Event<ActionOutcome>> = _actionOutcomeEventLiveData
    private val _updateImageEventLiveData = MutableLiveData<Event<ImageForScreenModel>>()
    val updateImageEventLiveData: LiveData<Event<ImageForScreenModel>> = _updateImageEventLiveData
    private val _carAvailabilityEventLiveData = MutableLiveData<Event<List<CalendarModel>>>()
    val carAvailabilityEventLiveData: LiveData<Event<List<CalendarModel>>> = _carAvailabilityEventLiveData
    /**
     * These are plain values rather than Events, so an observer that attaches later still receives
     * the latest features, owner, locations or URL.
     */
    private val _potentialFeaturesWithCheckedStatusLiveData = MutableLiveData<List<VehicleFeaturesCheckableItem>>()
    val potentialFeaturesWithCheckedStatusLiveData: LiveData<List<VehicleFeaturesCheckableItem>> = _potentialFeaturesWithCheckedStatusLiveData
    private val _ownerLiveData = MutableLiveData<HiyaUserModel>()
    val ownerLiveData: LiveData<HiyaUserModel> = _ownerLiveData
    private val _ownersLocationListLiveData = MutableLiveData<List<HiyaLocationModel>>()
    val ownersLocationListLiveData: LiveData<List<HiyaLocationModel>> = _ownersLocationListLiveData
    private val _newPriceSelectedEventLiveData = MutableLiveData<Event<Float>>()
    val newPriceSelectedEventLiveData: LiveData<Event<Float>> = _newPriceSelectedEventLiveData
    private val _scheduleCallUrlLiveData = MutableLiveData<String>()
    val scheduleCallUrlLiveData: LiveData<String> = _scheduleCallUrlLiveData

    // ------------------------ Activity buttons ---------------------------------

    fun onPrimaryButtonClick() {
        // Taps within 500 ms of the last accepted one are dropped, so one step is not saved twice.
        if (SystemClock.elapsedRealtime() - lastClickTimePrimaryButton < 500) return
        // Only accepted taps move the window. Example: taps at 0, 300 and 600 ms give accepted,
        // dropped (300 − 0 < 500), accepted (600 − 0 ≥ 500).
        lastClickTimePrimaryButton = SystemClock.elapsedRealtime()
        // If two posts happen before the main thread runs, postValue delivers only the latest one,
        // so observers see a single event.
        _primaryButtonEventLiveData.postValue(Event(true))
    }

    fun onSecondaryButtonClick() {
        // Unlike the primary button, this one has no debounce.
        _secondaryButtonEventLiveData.postValue(Event(true))
    }

    fun saveAndExitFlow() {
        // Only sends a signal; nothing is saved here.
        _saveAndExitLiveData.postValue(Event(true))
    }

    fun markUserFinishedWithRegoFlow() {
        // Clears the stored flag that the user is in the middle of the wizard; nothing in this
        // class sets it back to true.
        storedLocalValues.isUserInRegoFlow = false
    }

    // ------------------------ Owner ---------------------------------

    fun fetchOwnerDetails(goToNextScreen: Boolean) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        subscribe(userRepository.getHiyaUserDetails(), object : DisposableSingleObserver<HiyaUserModel>() {
            override fun onSuccess(user: HiyaUserModel) {
                hideLoading()
                // The owner is stored before the next-screen event is posted, so a step reacting
                // to nextScreenLiveData already finds owner set.
                onOwnerReceived(user)
                if (goToNextScreen) _nextScreenLiveData.postValue(Event(true))
            }

            override fun onError(e: Throwable) {
                hideLoading()
                appLogging.reportException(e)
                showErrorMessagePopup(e, R.string.something_went_wrong)
            }
        })
    }

    /**
     * Returns false when there is no owner or no primary location, as well as when the location is
     * only partial, because null never equals true.
     */
    fun doesOwnerHaveAFullLocation(): Boolean = owner?.primaryLocation?.isThisAFullLocation() == true

    /**
     * Where the car is kept when that is not at the owner's home postcode: the address joins the
     * owner's addresses and is the one the new car takes.
     */
    fun updateOwnersAddress(address: HiyaLocationModel) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        // Only the five address fields are sent; the location id comes back from the server.
        val request = AddLocationRequestModel(line1 = address.line1, line2 = address.line2, city = address.city, county = address.county, postcode = address.postcode)
        subscribe(hiyaLocationRepository.addLocation(request), object : DisposableSingleObserver<HiyaLocationModel>() {
            override fun onSuccess(location: HiyaLocationModel) {
                hideLoading()
                // updateLocationForCar may start a further request to move an existing car, and
                // the next-screen event does not wait for it.
                updateLocationForCar(location.id)
                _nextScreenLiveData.postValue(Event(true))
            }

            override fun onError(e: Throwable) {
                hideLoading()
                appLogging.reportException(e)
                showErrorMessagePopup(e, R.string.message_update_vehicle_error)
            }
        })
    }

    fun addOwnersAddress(line1: String?, line2: String?, city: String?, county: String?, postcode: String?) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val address = HiyaLocationModel(line1 = line1, line2 = line2, city = city, county = county, postcode = postcode)
        // updatePrimaryAddress changes the owner's own home address, whereas updateOwnersAddress
        // and addNewAddress add a separate location.
        subscribe(userRepository.updatePrimaryAddress(address), object : DisposableSingleObserver<HiyaUserModel>() {
            override fun onSuccess(user: HiyaUserModel) {
                hideLoading()
                onOwnerReceived(user)
                // Success and failure both go to actionOutcome rather than to navigation or a
                // popup, so the calling screen decides what happens next.
                _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
            }

            override fun onError(e: Throwable) {
                hideLoading()
                appLogging.reportException(e)
                sendFailedOutcomeMessage(e, R.string.something_went_wrong)
            }
        })
    }

    fun updateOwnersBankAccountDetails(updateData: BankAccountDetailsModel, exitFlow: Boolean = false) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        // exitFlow true leaves the wizard; false moves on to the next step.
        subscribe(userRepository.updateBankDetails(updateData), OwnerUpdateObserver {
            if (exitFlow) _exitRegoLiveData.postValue(Event(true)) else _nextScreenLiveData.postValue(Event(true))
        })
    }

    // ------------------------ Registration and the new vehicle ---------------------------------

    fun getVehicleRego(): String? = vehicle?.vrm ?: registration

    fun checkVehicleEligibility(registration: String) {
        // Stored before the request is sent, so getVehicleRego has a registration for addVehicle
        // even before any car exists.
        this.registration = registration
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        subscribe(vehicleRepository.getVehiclePlatformEligibility(registration), object : DisposableSingleObserver<VehicleEligibilityModel>() {
            override fun onSuccess(model: VehicleEligibilityModel) {
                hideLoading()
                // Stored so that suggestedPrices can fall back to it until the car itself carries
                // suggestions.
                eligibilityResult = model
                _eligibilityCheckEventLiveData.postValue(Event(VehicleEligibilityResult.getVehicleEligibilityResult(model)))
            }

            override fun onError(e: Throwable) {
                hideLoading()
                appLogging.reportException(e)
                // Errors do not open a popup. They are turned into an eligibility result as well,
                // so the step handles success and failure through one event.
                _eligibilityCheckEventLiveData.postValue(Event(VehicleEligibilityResult.getVehicleEligibilityResult(e)))
            }
        })
    }

    /**
     * Creates the car; a location chosen before this step goes with it, otherwise the location
     * step sets it later. A car kept at the owner's home postcode takes the owner's home address,
     * which first joins the owner's addresses.
     */
    fun addVehicle() {
        val registration = getVehicleRego()
        // isNullOrBlank covers both null and whitespace-only registrations; in either case no
        // request is sent.
        if (registration.isNullOrBlank()) {
            showErrorMessagePopup(null, R.string.something_went_wrong)
            return
        }
        val home = owner?.primaryLocation
        // Example: the owner has a home address, isCarAtPostcode is true and no location is
        // picked. A location is created from the home address, its id is stored, and addVehicle
        // runs again. The second run skips this branch because selectedLocationId is now set, so
        // it cannot loop.
        if (selectedLocationId == null && isCarAtPostcode == true && home != null) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
            val request = AddLocationRequestModel(line1 = home.line1, line2 = home.line2, city = home.city, county = home.county, postcode = home.postcode)
            subscribe(hiyaLocationRepository.addLocation(request), object : DisposableSingleObserver<HiyaLocationModel>() {
                // Loading is not hidden here; the second run posts SHOW again and hides it when
                // the car request ends.
                override fun onSuccess(location: HiyaLocationModel) {
                    selectedLocationId = location.id
                    addVehicle()
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    appLogging.reportException(e)
                    showErrorMessagePopup(e, R.string.send_request_error)
                }
            })
            // Returns so the car is not created before its location exists.
            return
        }
        // May still be null, in which case the car is created without a location.
        val locationId = selectedLocationId
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        subscribe(
            vehicleRepository.addVehicle(registration, locationId?.toInt(), ownerType, owner?.id),
            object : DisposableSingleObserver<OwnerVehicleModel>() {
                override fun onSuccess(newVehicle: OwnerVehicleModel) {
                    hideLoading()
                    // The car is stored and vehicleId is set before the next-screen event, so the
                    // next step finds both.
                    onFreshVehicleDetailsReceived(newVehicle)
                    vehicleId = newVehicle.id
                    _nextScreenLiveData.postValue(Event(true))
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    appLogging.reportException(e)
                    showErrorMessagePopup(e, R.string.send_request_error)
                }
            }
        )
    }

    fun getOwnersVehicleDetails() {
        // Refreshes vehicle without posting the setup event.
        fetchVehicle(forSetup = false)
    }

    /**
     * After process death: the activity replays its steps once the vehicle is back.
     */
    fun getOwnersVehicleDetailsForSetup() {
        // Same request as getOwnersVehicleDetails; the only difference is the extra setup event on
        // success.
        fetchVehicle(forSetup = true)
    }

    /**
     * Saves what the step sends; fields left null are not changed. A save-and-exit leaves the
     * wizard afterwards, otherwise the step moves on through updateVehicleEventLiveData.
     */
    fun updateVehicle(
        saveAndExit: Boolean = false,
        description: String? = null,
        parkingInstructions: String? = null,
        daily: Int? = null,
        stickerType: StickerType? = null,
        isInstantBookEligibilityTrue: Boolean? = null,
        isQuickStartFrontLeftOrPair: Boolean? = null,
    ) {
        // Example: updateVehicle(daily = 45) sends a request whose only set field is dailyPrice
        // 45. When a stickerType is given, it is serialized for the API before it is sent.
        sendVehicleUpdate(
            saveAndExit,
            UpdateVehicleRequestModel(
                description = description,
                parkingInstructions = parkingInstructions,
                dailyPrice = daily,
                stickerType = stickerType?.serializeForApiCall(),
                instantBookRequested = isInstantBookEligibilityTrue,
                quickstartRequested = isQuickStartFrontLeftOrPair,
            )
        )
    }

    fun onNewVehiclePriceSelected(price: Int) {
        // Only forwards the choice as a Float; nothing is saved until a step calls updateVehicle.
        _newPriceSelectedEventLiveData.postValue(Event(price.toFloat()))
    }

    // ------------------------ Features ---------------------------------

    fun getListOfPotentialFeaturesWithCheckedStatus() {
        val allFeatures = allPossibleFeatures
        val vehicle = vehicle
        // The catalogue is needed first, then the car, and each fetch posts the list itself when
        // it finishes. Example: on a first visit with nothing loaded, the catalogue is fetched,
        // then the car, and onFreshVehicleDetailsReceived posts the list. If either request fails
        // or no vehicleId is set, nothing is posted.
        if (allFeatures == null) {
            fetchAllPossibleVehicleFeatures()
            return
        }
        if (vehicle == null) {
            getOwnersVehicleDetails()
            return
        }
        postFeaturesWithCheckedStatus(vehicle, allFeatures)
    }

    fun addFeatureToTempList(featureId: Int) {
        // Does nothing while tempFeatures is null, that is, before any car has been received.
        tempFeatures?.add(featureId)
    }

    fun removeFeatureFromTempList(featureId: Int) {
        tempFeatures?.remove(featureId)
    }

    fun updateVehicleWithFeatureList(saveAndExit: Boolean = false) {
        // Sends the whole edited selection as the new feature list; if no car was ever received,
        // tempFeatures is null and features is sent as null.
        sendVehicleUpdate(saveAndExit, UpdateVehicleRequestModel(features = tempFeatures?.toList()))
    }

    // ------------------------ Photos ---------------------------------

    fun getLatestImagesForScreenList(): List<ImageForScreenModel> {
        // Built once, on the first call, from the car's ordered images together with
        // INITIAL_VEHICLE_IMAGES_COUNT. With no car yet, it is built from an empty list.
        if (vehicleImagesForScreenList == null) {
            val imagesFromApi = vehicle?.imagesFromApiInCorrectOrderForDisplay ?: emptyList()
            vehicleImagesForScreenList = ArrayList(
                ImageForScreenModel.getImagesForScreenList(imagesFromApi, INITIAL_VEHICLE_IMAGES_COUNT)
            )
        }
        // Returns a copy, so callers cannot change the cached slots.
        return vehicleImagesForScreenList?.toList() ?: emptyList()
    }

    /**
     * Uploads into a slot. An image in slot 0 becomes the primary one, and an image already in the
     * slot is removed from the server once the new one is in.
     */
    fun uploadBase64EncodedImage(base64Str: String, currentPosition: Int) {
        // Without a vehicleId, an error popup is shown and nothing is uploaded.
        val vehicleId = getVehicleIdOrSendError() ?: return
        _loadingLiveData.postValue(
            Loading(TextToDisplay(messageResourceId = R.string.message_sending_image_for_upload), Loading.LoadingStatus.SHOW)
        )
        subscribe(vehicleRepository.addImageToVehicle(vehicleId, base64Str), object : DisposableSingleObserver<ArrayList<HiyaImagesModel>>() {
            override fun onSuccess(images: ArrayList<HiyaImagesModel>) {
                hideLoading()
                // The response is a list of images, and getNewImageModel picks the one whose id is
                // not yet on screen.
                val newImageModel = getNewImageModel(images)
                // If no new id is found, the slot still receives a non-empty model with a null id
                // and url.
                val newImage = ImageForScreenModel(
                    id = newImageModel?.id,
                    url = newImageModel?.mediumCropped,
                    currentPosition = currentPosition,
                    isEmpty = false,
                )
                val imageId = newImageModel?.id
                // Slot 0 is made primary before the slot is filled. If setting it as primary
                // fails, the error is logged and the slot is filled anyway.
                if (currentPosition == 0 && imageId != null) {
                    subscribe(vehicleRepository.setPrimaryImageForVehicle(vehicleId, imageId), object : DisposableSingleObserver<List<HiyaImagesModel>>() {
                        override fun onSuccess(t: List<HiyaImagesModel>) = replaceImageInSlot(newImage)

                        override fun onError(e: Throwable) {
                            appLogging.reportException(e)
                            replaceImageInSlot(newImage)
                        }
                    })
                } else {
                    replaceImageInSlot(newImage)
                }
            }

            override fun onError(e: Throwable) {
                appLogging.reportException(e)
                hideLoading()
                showErrorMessagePopup(e, R.string.message_generic_image_upload_error)
            }
        })
    }

    fun removeVehicleImageFromServer(imagePosition: Int) {
        // Nothing happens for an empty slot, for a position past the end of the list, or when
        // vehicleId is missing.
        val imageId = vehicleImagesForScreenList?.getOrNull(imagePosition)?.id ?: return
        val vehicleId = vehicleId ?: return
        // The slot is cleared only after the server confirms. On failure the empty model is not
        // applied, because removeImageFromServer skips empty models on error.
        removeImageFromServer(vehicleId, imageId, ImageForScreenModel(currentPosition = imagePosition, isEmpty = true))
    }

    // ------------------------ Availability ---------------------------------

    fun getCarAvailability() {
        // No loading indicator is shown for this request, and failures go to actionOutcome rather
        // than to a popup.
        val vehicleId = getVehicleIdOrSendError() ?: return
        subscribe(vehicleRepository.getAvailabilityCalendar(vehicleId), object : DisposableSingleObserver<ArrayList<CalendarModel>>() {
            override fun onSuccess(values: ArrayList<CalendarModel>) {
                _carAvailabilityEventLiveData.postValue(Event(values))
            }

            override fun onError(e: Throwable) {
                appLogging.reportException(e)
                sendFailedOutcomeMessage(e, R.string.get_car_availability_error)
            }
        })
    }

    fun updateCarsAvailability(newBlocksList: List<CalendarEventModel>, newlyAvailableDaysList: List<CalendarEventModel>) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        subscribe(
            vehicleRepository.updateAvailabilityCalendar(vehicleId, newBlocksList, newlyAvailableDaysList),
            object : DisposableSingleObserver<ArrayList<CalendarModel>>() {
                // The returned calendar is not used; only a success message is posted.
                override fun onSuccess(values: ArrayList<CalendarModel>) {
                    _actionOutcomeEventLiveData.postValue(
                        Event(ActionOutcome.SuccessfulOutcomeWithMessage(R.string.car_availability_updated_successfully))
                    )
                }

                override fun onError(e: Throwable) {
                    appLogging.reportException(e)
                    sendFailedOutcomeMessage(e, R.string.send_request_error)
                }
            }
        )
    }

    // ------------------------ Location ---------------------------------

    fun fetchOwnersLocationList(showLoading: Boolean) {
        // Passing false lets a background refresh, such as the one after addNewAddress, update the
        // list without showing the indicator.
        if (showLoading) _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        subscribe(hiyaLocationRepository.fetchUsersLocations(), object : DisposableSingleObserver<List<HiyaLocationModel>>() {
            override fun onSuccess(locations: List<HiyaLocationModel>) {
                if (showLoading) hideLoading()
                _ownersLocationListLiveData.postValue(locations)
            }

            // Failures are only logged, and the list keeps its last value.
            override fun onError(e: Throwable) {
                if (showLoading) hideLoading()
                appLogging.reportException(e)
            }
        })
    }

    /**
     * Remembers the choice for the car still to be created; a car that exists is moved there.
     */
    fun updateLocationForCar(locationId: Long?) {
        // selectedLocationId is set even when no car exists yet, so addVehicle can send it later;
        // a null id returns without changing anything.
        selectedLocationId = locationId ?: return
        val vehicleId = vehicleId ?: return
        // No request is sent when the car's current location is unknown or is already the chosen
        // one.
        val previousLocationId = vehicle?.parkingLocationId ?: return
        if (previousLocationId == locationId) return
        // The previous location id is sent with the request, and the server's reply replaces
        // vehicle.
        subscribe(vehicleRepository.changeVehiclesLocation(vehicleId, locationId, previousLocationId), object : DisposableSingleObserver<OwnerVehicleModel>() {
            override fun onSuccess(updatedVehicle: OwnerVehicleModel) = onFreshVehicleDetailsReceived(updatedVehicle)

            override fun onError(e: Throwable) {
                appLogging.reportException(e)
                showErrorMessagePopup(e, R.string.message_update_vehicle_error)
            }
        })
    }

    fun addNewAddress(line1: String?, line2: String?, city: String?, county: String?, postcode: String?) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val request = AddLocationRequestModel(line1 = line1, line2 = line2, city = city, county = county, postcode = postcode)
        subscribe(hiyaLocationRepository.addLocation(request), object : DisposableSingleObserver<HiyaLocationModel>() {
            override fun onSuccess(location: HiyaLocationModel) {
                hideLoading()
                // Refreshes the list without the indicator, then points the car at the new
                // location; the success outcome posted next does not wait for either request.
                fetchOwnersLocationList(false)
                updateLocationForCar(location.id)
                _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
            }

            override fun onError(e: Throwable) {
                hideLoading()
                appLogging.reportException(e)
                sendFailedOutcomeMessage(e, R.string.message_update_vehicle_error)
            }
        })
    }

    // ------------------------ Onboarding call ---------------------------------

    /**
     * Shows the booking link for the onboarding call once one is known.
     */
    fun fetchScheduleCallUrl() {
        // With no URL yet, nothing is posted, so observers keep any earlier value.
        scheduleCallUrl?.let { _scheduleCallUrlLiveData.postValue(it) }
    }

    override fun onCleared() {
        // clear disposes every tracked observer, so callbacks of requests still running are not
        // delivered after the view model is gone.
        disposable.clear()
        super.onCleared()
    }

    // ------------------------ Private ---------------------------------

    private fun <T : Any> subscribe(single: Single<T>, observer: DisposableSingleObserver<T>) {
        // Added to the CompositeDisposable before subscribing, so onCleared can cancel it. A
        // finished observer stays in the set until then.
        disposable.add(observer)
        // Requests run on RxJava's io scheduler and every callback on the Android main thread, so
        // callbacks that change fields such as vehicle or tempFeatures never run at the same time.
        single.subscribeOn(io())
            .observeOn(mainThread())
            .subscribeWith(observer)
    }

    private fun hideLoading() {
        // postValue keeps only the latest pending value, so a SHOW and a HIDE posted in the same
        // main-thread turn can merge into just the HIDE.
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
    }

    /**
     * A null id logs an exception and shows the missing-id popup. Callers then return through ?:
     * return, so no request goes out.
     */
    private fun getVehicleIdOrSendError(): Long? {
        if (vehicleId == null) {
            appLogging.reportException(HiyaExceptionWithMessage("no vehicle id set"))
            showErrorMessagePopup(null, R.string.message_missing_vehicle_id_error)
        }
        return vehicleId
    }

    private fun fetchVehicle(forSetup: Boolean) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        subscribe(vehicleRepository.getOwnersVehicleDetails(vehicleId), object : DisposableSingleObserver<OwnerVehicleModel>() {
            override fun onSuccess(ownerVehicle: OwnerVehicleModel) {
                hideLoading()
                onFreshVehicleDetailsReceived(ownerVehicle)
                // The setup event carries the same model that was just stored in vehicle.
                if (forSetup) _vehicleForSetupEventLiveData.postValue(Event(ownerVehicle))
            }

            override fun onError(e: Throwable) {
                hideLoading()
                appLogging.reportException(e)
                showErrorMessagePopup(e, R.string.message_update_vehicle_error)
            }
        })
    }

    private fun sendVehicleUpdate(saveAndExit: Boolean, request: UpdateVehicleRequestModel) {
        val vehicleId = getVehicleIdOrSendError() ?: return
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        subscribe(vehicleRepository.updateVehicle(vehicleId, request), object : DisposableSingleObserver<OwnerVehicleModel>() {
            override fun onSuccess(updatedVehicle: OwnerVehicleModel) {
                hideLoading()
                // vehicle is replaced before either event is posted, so the exit handler or the
                // next step sees the saved state.
                onFreshVehicleDetailsReceived(updatedVehicle)
                if (saveAndExit) {
                    _exitRegoLiveData.postValue(Event(true))
                } else {
                    _updateVehicleEventLiveData.postValue(Event(updatedVehicle))
                }
            }

            override fun onError(e: Throwable) {
                hideLoading()
                appLogging.reportException(e)
                showErrorMessagePopup(e, R.string.message_update_vehicle_error)
            }
        })
    }

    /**
     * The selection being edited starts from the car's saved features; a later reload of the car
     * (each step asks for it) keeps the ticks made since.
     */
    private fun onFreshVehicleDetailsReceived(ownerVehicle: OwnerVehicleModel) {
        vehicle = ownerVehicle
        // Feature entries with a null id are dropped, and a car with null features starts with an
        // empty selection.
        if (tempFeatures == null) tempFeatures = ownerVehicle.features?.mapNotNull { it.id }?.toMutableSet() ?: mutableSetOf()
        // The checked list is refreshed only once the catalogue is known.
        allPossibleFeatures?.let { postFeaturesWithCheckedStatus(ownerVehicle, it) }
    }

    private fun onOwnerReceived(user: HiyaUserModel) {
        owner = user
        _ownerLiveData.postValue(user)
    }

    private fun fetchAllPossibleVehicleFeatures() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        subscribe(vehicleRepository.getVehicleFeatures(), object : DisposableSingleObserver<List<HiyaVehicleFeaturesItem>>() {
            override fun onSuccess(values: List<HiyaVehicleFeaturesItem>) {
                hideLoading()
                // Stored before the list is posted or the car is fetched, so
                // onFreshVehicleDetailsReceived in that fetch finds the catalogue and posts the
                // list.
                allPossibleFeatures = values
                val vehicle = vehicle
                if (vehicle == null) getOwnersVehicleDetails() else postFeaturesWithCheckedStatus(vehicle, values)
            }

            override fun onError(e: Throwable) {
                hideLoading()
                showErrorMessagePopup(e, R.string.message_generic_features_load_error)
            }
        })
    }

    /**
     * The ticks follow the selection being edited, so a step shown again keeps unsaved choices.
     */
    private fun postFeaturesWithCheckedStatus(vehicle: OwnerVehicleModel, allFeatures: List<HiyaVehicleFeaturesItem>) {
        // Falls back to the whole catalogue when the car gives no filtered list, and to an empty
        // list when it gives no checkable list.
        val potentialFeatures = vehicle.getListOfPotentialFeatures(allFeatures) ?: allFeatures
        val checkable = vehicle.getListOfPotentialFeaturesWithCheckedStatus(potentialFeatures) ?: emptyList()
        // Once a selection exists, the car's saved status is overwritten. Example: selection {2,
        // 5} with items 2, 3 and 5 leaves 2 and 5 checked and 3 unchecked.
        tempFeatures?.let { selected -> checkable.forEach { it.isChecked = it.id in selected } }
        _potentialFeaturesWithCheckedStatusLiveData.postValue(checkable)
    }

    /**
     * afterRemoval is what the slot shows once the old image is gone: an empty slot for a plain
     * removal, or the new image when an upload replaces one.
     */
    private fun removeImageFromServer(vehicleId: Long, imageId: Long, afterRemoval: ImageForScreenModel) {
        _loadingLiveData.postValue(
            Loading(TextToDisplay(messageResourceId = R.string.message_deleting_image), Loading.LoadingStatus.SHOW)
        )
        subscribe(vehicleRepository.removeImageFromVehicle(vehicleId, imageId), object : DisposableSingleObserver<ArrayList<ImagesModel>>() {
            override fun onSuccess(values: ArrayList<ImagesModel>) {
                hideLoading()
                updateImageForScreenList(afterRemoval.currentPosition, afterRemoval)
                _updateImageEventLiveData.postValue(Event(afterRemoval))
            }

            override fun onError(e: Throwable) {
                appLogging.reportException(e)
                hideLoading()
                // On failure, a replacing upload still shows its new image, since that image is
                // already on the server; a plain removal leaves the slot as it was.
                if (!afterRemoval.isEmpty) {
                    updateImageForScreenList(afterRemoval.currentPosition, afterRemoval)
                    _updateImageEventLiveData.postValue(Event(afterRemoval))
                }
                showErrorMessagePopup(e, R.string.something_went_wrong)
            }
        })
    }

    private fun replaceImageInSlot(newImage: ImageForScreenModel) {
        val previous = vehicleImagesForScreenList?.getOrNull(newImage.currentPosition)
        val previousId = previous?.id
        val vehicleId = vehicleId
        // Example: slot 2 holds id 10 and the upload returned id 11. Image 10 is removed first,
        // and the slot shows 11 afterwards. An empty slot, or one holding the same id, is filled
        // straight away.
        if (previousId != null && previousId != newImage.id && vehicleId != null) {
            removeImageFromServer(vehicleId, previousId, newImage)
        } else {
            updateImageForScreenList(newImage.currentPosition, newImage)
            _updateImageEventLiveData.postValue(Event(newImage))
        }
    }

    private fun updateImageForScreenList(pos: Int, newData: ImageForScreenModel) {
        // Creates the slot list if no screen list has been built yet.
        val list = vehicleImagesForScreenList ?: ArrayList<ImageForScreenModel>().also { vehicleImagesForScreenList = it }
        // Pads with default slots up to pos. Example: with size 4 and pos 5, slots 4 and 5 are
        // added, then slot 5 is replaced.
        while (list.size <= pos) list.add(ImageForScreenModel(currentPosition = list.size))
        list[pos] = newData
    }

    /**
     * The uploaded image is the one whose id is not yet on the screen.
     */
    private fun getNewImageModel(newImagesList: List<HiyaImagesModel>): HiyaImagesModel? {
        // Slots with a null id are ignored. Example: with screen ids {10, 11} and a response of
        // [10, 11, 12], the result is 12. If several ids are new, the last one wins; if none is
        // new, the result is null.
        val existingIds = vehicleImagesForScreenList?.mapNotNull { it.id }?.toSet() ?: emptySet()
        return newImagesList.lastOrNull { it.id != null && it.id !in existingIds }
    }

    private fun sendFailedOutcomeMessage(e: Throwable?, @StringRes forResId: Int) {
        // The error's own message and the fallback resource are passed together to TextToDisplay,
        // which decides which one is shown.
        _actionOutcomeEventLiveData.postValue(
            Event(ActionOutcome.FailedOutcomeWithMessage(TextToDisplay(e?.getErrorMessage(), forResId)))
        )
    }

    private fun showErrorMessagePopup(e: Throwable?, @StringRes errorResId: Int) {
        // Same text pair as sendFailedOutcomeMessage, but shown as a popup rather than an outcome.
        _errorMessageLiveData.postValue(
            Event(PopupToDisplay(primaryMessage = TextToDisplay(e?.getErrorMessage(), errorResId)))
        )
    }

    /**
     * Keeps the saved owner, then runs the step's follow-up.
     */
    private inner class OwnerUpdateObserver(private val onSaved: () -> Unit) : DisposableSingleObserver<HiyaUserModel>() {
        /**
         * Declared inner so it can use this view model's hideLoading, onOwnerReceived and
         * appLogging; onSaved runs only on success.
         */
        override fun onSuccess(user: HiyaUserModel) {
            hideLoading()
            onOwnerReceived(user)
            onSaved()
        }

        override fun onError(e: Throwable) {
            hideLoading()
            appLogging.reportException(e)
            showErrorMessagePopup(e, R.string.something_went_wrong)
        }
    }

    companion object {
        /**
         * Passed to getImagesForScreenList when the photo slots are first built.
         */
        const val INITIAL_VEHICLE_IMAGES_COUNT = 4
    }
}
