/*
 * Loads an owner's vehicles from the repository, tracks which one is selected, and publishes list,
 * title, selected-vehicle, daily-price and availability state through LiveData. Every repository
 * call runs on the io scheduler and delivers to the main thread into an inner observer that is
 * added to the shared CompositeDisposable first, so onCleared cancels whatever is still in flight.
 * The user id and selected position live in the SavedStateHandle, while the vehicle list and
 * selected vehicle are held only in memory and rebuilt by the next list fetch. A list fetch ends
 * in selectVehicleFromList, which posts the selected vehicle and its daily-price state, and every
 * successful detail update triggers another fetch.
 */
package uk.co.obrinor.ui.ownerSide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.CalendarEventModel
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.HiyaVehicleRepository
import uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice.DailyPriceScreenState
import uk.co.obrinor.ui.ownerHub.vehicleList.OwnerVehicleListItemState
import uk.co.obrinor.utilities.getErrorMessage

/**
 * Outcome messages go to one of two event channels: the dialog channel when an update came from a
 * dialog, the screen channel otherwise.
 */
class OwnerVehiclesViewModel @Inject constructor(
    private val vehicleRepository: HiyaVehicleRepository,
    private val appLogging: AppLogging,
    private val savedStateHandle: SavedStateHandle,
    private val storedLocalValues: StoredLocalValues,
) : ViewModel() {
    /**
     * In-memory copy of the chosen vehicle, returned first by getSelectedVehicle;
     * selectVehicleFromList replaces it with the matching object from each newly fetched list.
     */
    private var selectedVehicle: OwnerVehicleModel? = null

    /**
     * Kept under the "userId" key in the SavedStateHandle; null until set here or filled in by
     * getUserIdOrShowError.
     */
    var userId: Long?
        set(value) {
            savedStateHandle["userId"] = value
        }
        get() = savedStateHandle["userId"]

    /**
     * Index into vehicleList, kept in the SavedStateHandle; it can point past the end of the list,
     * in which case lookups return null.
     */
    var selectedVehiclePosition: Int?
        set(value) {
            savedStateHandle["selectedVehiclePosition"] = value
        }
        get() = savedStateHandle["selectedVehiclePosition"]

    /**
     * Written only by VehicleListObserver on success, so it is null before the first fetch
     * completes and every selected-vehicle lookup returns null until then.
     */
    var vehicleList: List<OwnerVehicleModel>? = null

    /**
     * Screen-level outcomes; updates whose observer has isForDialog set post to the dialog channel
     * below instead.
     */
    private val _actionOutcomeEventLiveData = MutableLiveData<Event<ActionOutcome>>()
    val actionOutcomeEventLiveData: LiveData<Event<ActionOutcome>> =
        _actionOutcomeEventLiveData

    private val _dialogActionOutcomeEventLiveData = MutableLiveData<Event<ActionOutcome>>()
    val dialogActionOutcomeEventLiveData: LiveData<Event<ActionOutcome>> =
        _dialogActionOutcomeEventLiveData

    /**
     * One item per vehicle, in list order.
     */
    private val _ownerVehicleListScreenStateLiveData =
        MutableLiveData<List<OwnerVehicleListItemState>>()
    val ownerVehicleListScreenStateLiveData: LiveData<List<OwnerVehicleListItemState>> =
        _ownerVehicleListScreenStateLiveData

    private val _carTitleListLiveData = MutableLiveData<List<String>>()
    val carTitleListLiveData: LiveData<List<String>> = _carTitleListLiveData

    private val _selectedVehicleLiveData = MutableLiveData<OwnerVehicleModel>()
    val selectedVehicleLiveData: LiveData<OwnerVehicleModel> = _selectedVehicleLiveData

    private val _carAvailabilityEventLiveData = MutableLiveData<Event<List<CalendarModel>>>()
    val carAvailabilityEventLiveData: LiveData<Event<List<CalendarModel>>> =
        _carAvailabilityEventLiveData

    private val _dailyPriceScreenStateLiveData = MutableLiveData<DailyPriceScreenState>()
    val dailyPriceScreenStateLiveData: LiveData<DailyPriceScreenState> =
        _dailyPriceScreenStateLiveData

    /**
     * Each observer is added here before it subscribes.
     */
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        // Disposing cancels pending requests so their observers no longer post to this ViewModel's
        // LiveData.
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Reloads the list first, which reselects the vehicle at the saved position and reposts its
     * daily-price state with the updated values, then posts the success message on the chosen
     * channel.
     */
    private fun onSuccessfulVehicleUpdate(isForDialog: Boolean) {
        updateOwnersVehicleList()
        val actionOutcome =
            ActionOutcome.SuccessfulOutcomeWithMessage(R.string.success_updating_car)
        if (isForDialog) {
            _dialogActionOutcomeEventLiveData.postValue(Event(actionOutcome))
        } else {
            _actionOutcomeEventLiveData.postValue(Event(actionOutcome))
        }
    }

    /**
     * Reports the error, then shows its message or the generic technical-error text.
     */
    private fun onVehicleDetailUpdateError(error: Throwable, isForDialog: Boolean) {
        appLogging.reportException(error)
        sendFailedOutcomeMessage(
            error,
            R.string.uncommon_technical_error,
            isForDialog
        )
    }

    /**
     * The text comes from the error's own message when one exists; otherwise, and always when
     * error is null, the fallback string resource is used. Defaults to the screen channel.
     */
    private fun sendFailedOutcomeMessage(
        error: Throwable?,
        fallbackResId: Int,
        isForDialog: Boolean = false,
    ) {
        val text = error?.getErrorMessage()
            ?.let { TextToDisplay(message = it) }
            ?: TextToDisplay(messageResourceId = fallbackResId)

        val actionOutcome = ActionOutcome.FailedOutcomeWithMessage(text)
        if (isForDialog) {
            _dialogActionOutcomeEventLiveData.postValue(Event(actionOutcome))
        } else {
            _actionOutcomeEventLiveData.postValue(Event(actionOutcome))
        }
    }

    /**
     * The image is the small version of the primary image, or null when the vehicle has none.
     */
    private fun sendOwnerVehicleListScreenState(vehicleList: List<OwnerVehicleModel>) {
        val screenStateList = vehicleList
            .map {
                OwnerVehicleListItemState(
                    it.id,
                    it.vrm,
                    it.listingStatus,
                    it.primaryImage?.small
                )
            }

        _ownerVehicleListScreenStateLiveData.postValue(screenStateList)
    }

    /**
     * Titles keep the order of vehicleList, so an index picked from this list can be passed
     * straight to selectVehicleFromList.
     */
    private fun sendVehicleTitleList(vehicleList: List<OwnerVehicleModel>) {
        _carTitleListLiveData.postValue(vehicleList.map { getVehicleTitleWithVrm(it) })
    }

    /**
     * Prices and market suggestions are rounded with roundToInt, so a stored 42.5 becomes 43; any
     * missing link in a chain leaves that field null. The save button starts enabled or disabled
     * according to whether the existing price can be saved.
     */
    private fun updateDailyPriceScreenState(selectedVehicle: OwnerVehicleModel) {
        val existingDailyPrice = selectedVehicle.prices?.daily?.let { it.roundToInt() }
        val screenState = DailyPriceScreenState(
            suggestedMinimum = selectedVehicle.suggestedPrices?.marketForDailyPrices?.recommendedLower
                ?.let { it.roundToInt() },
            suggestedMaximum = selectedVehicle.suggestedPrices?.marketForDailyPrices
                ?.recommendedUpper
                ?.let { it.roundToInt() },
            suggestedAverage = selectedVehicle.suggestedPrices?.marketForDailyPrices?.recommended
                ?.let { it.roundToInt() },
            optionSelected = DailyPriceScreenState.getOptionSelected(selectedVehicle),
            warningMessage = DailyPriceScreenState.getDailyPriceWarningMessage(
                selectedVehicle,
                existingDailyPrice
            ),
            isSaveButtonEnabled = selectedVehicle.canUserSaveDailyPriceAmount(
                existingDailyPrice
            )
        )
        _dailyPriceScreenStateLiveData.postValue(screenState)
    }

    /**
     * The observer is added before subscribing so the subscription is disposed with the ViewModel
     * even if it is still running.
     */
    private fun updateVehicle(
        detailUpdateSingle: Single<OwnerVehicleModel>,
        observer: DisposableSingleObserver<OwnerVehicleModel>,
    ) {
        disposable.add(observer)

        detailUpdateSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * False when no vehicle can be selected.
     */
    fun canUserSaveDailyPriceAmountForSelectedVehicle(newDailyPriceValue: Int?): Boolean =
        getSelectedVehicle()?.canUserSaveDailyPriceAmount(newDailyPriceValue) ?: false

    /**
     * The daily-price state is only posted after a list loads and a valid vehicle is selected, so
     * this fetches on first use and again whenever an earlier load failed or chose no vehicle.
     */
    fun fetchDetailsForScreenStateIfRequired() {
        if (dailyPriceScreenStateLiveData.value == null) {
            updateOwnersVehicleList()
        }
    }

    /**
     * The calendar is posted as an Event; a failure logs and shows an error on the screen channel.
     */
    fun getCarAvailability(carId: Long) {
        val observer = CarAvailabilityObserver()
        disposable.add(observer)

        vehicleRepository.getAvailabilityCalendar(carId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    fun getDailyPriceFromOptionSelectedForSelectedVehicle(
        optionSelected: DailyPriceScreenState.OptionSelected?,
    ): Int? {
        // The elvis return makes the whole method return null without calling the helper when no
        // vehicle is selected.
        return DailyPriceScreenState.getDailyPriceFromOptionSelected(
            getSelectedVehicle() ?: return null,
            optionSelected
        )
    }

    /**
     * Passes the selected vehicle even when it is null, leaving that case to the helper.
     */
    fun getDailyPriceWarningMessageForSelectedVehicle(
        dailyPriceValue: Int?,
    ): DailyPriceScreenState.WarningMessage? =
        DailyPriceScreenState.getDailyPriceWarningMessage(
            getSelectedVehicle(),
            dailyPriceValue
        )

    /**
     * Order of lookup: cached vehicle, then the saved position, then position 0. For example, with
     * a saved position of 2 and three vehicles the third is returned; with only two vehicles the
     * result is null and the position stays 2.
     */
    fun getSelectedVehicle(): OwnerVehicleModel? {
        // Checking if there's selected car in memory for quick retrieval
        selectedVehicle?.let {
            return it
        }

        // Checking if the user has selected car to retrieve it from cache and post to liveData
        // or return the first item from the car list if exists.
        if (selectedVehiclePosition != null) {
            selectedVehicle = vehicleList?.getOrNull(
                selectedVehiclePosition!!
            )

        } else {
            // Saving 0 here means later calls and list refreshes keep choosing the first vehicle
            // even if the list was still null.
            selectedVehiclePosition = 0
            selectedVehicle = vehicleList?.getOrNull(
                0
            )
        }
        // Posted only when a vehicle was found, so observers never receive null from this method.
        selectedVehicle?.let { _selectedVehicleLiveData.postValue(it) }
        return selectedVehicle
    }

    /**
     * Combines title and registration: "Blue hatchback" and "XY1" give "Blue hatchback (XY1)"; a
     * blank title gives "XY1"; a blank registration gives the title alone; both blank give an
     * empty string.
     */
    fun getVehicleTitleWithVrm(vehicle: OwnerVehicleModel): String =
        vehicle.run {
            if (title.isNullOrBlank()) {
                if (vrm.isNullOrBlank()) {
                    ""
                } else {
                    vrm!!
                }
            } else {
                if (vrm.isNullOrBlank()) {
                    title!!
                } else {
                    "$title ($vrm)"
                }
            }
        }

    /**
     * Reads the LiveData's current value rather than calling getSelectedVehicle, so it is null
     * until a vehicle has been posted, and because postValue is asynchronous a value posted
     * moments earlier may not be visible yet.
     */
    fun getVehicleTitleWithVrmForSelectedVehicle(): String? =
        selectedVehicleLiveData.value?.let { getVehicleTitleWithVrm(it) }

    /**
     * The result is judged by the permission status that comes back, not just by the call
     * succeeding.
     */
    fun requestInstantBookUpdatePermissionForSelectedVehicle(
    ) {
        getSelectedVehicleIdOrShowError()?.let {

            updateVehicle(
                detailUpdateSingle = vehicleRepository.updateVehicle(
                    it,
                    requestInstantBookUpdate = true
                ),
                observer = RequestInstantBookObserver()
            )
        }
    }

    /**
     * Success depends on the returned vehicle reporting a quickstart request.
     */
    fun requestQuickstartForSelectedVehicle(
    ) {
        getSelectedVehicleIdOrShowError()?.let {

            updateVehicle(
                detailUpdateSingle = vehicleRepository.updateVehicle(
                    it,
                    requestQuickstartUpdate = true
                ),
                observer = UpdateQuickstartObserver()
            )
        }
    }

    /**
     * Each setting is sent only when it differs from the cached vehicle and is passed as null
     * otherwise. With a stored minimum of 2 and a stored maximum of 12, entering 2 and 24 sends a
     * null minimum and a maximum of 24.
     */
    fun saveSettingsForSelectedVehicle(
        minDurationHoursValue: Int?,
        maxDurationHoursValue: Int?,
        noticePeriodValue: Int?,
    ) {
        // This call also fills the selectedVehicle cache that the comparisons below read.
        getSelectedVehicleIdOrShowError()?.let {

            updateVehicle(
                detailUpdateSingle = vehicleRepository.updateVehicle(
                    it,
                    minDurationHours = minDurationHoursValue.takeIf {
                        minDurationHoursValue != selectedVehicle?.minDurationHours
                    },
                    maxDurationHours = maxDurationHoursValue.takeIf {
                        maxDurationHoursValue != selectedVehicle?.maxDurationHours
                    },
                    noticePeriodHours = noticePeriodValue.takeIf {
                        noticePeriodValue != selectedVehicle?.noticePeriodHours
                    },
                ),
                observer = VehicleDetailUpdateObserver()
            )
        }
    }

    /**
     * The position is saved even when it is out of range; then the cached vehicle becomes null, a
     * does-not-exist message is shown, and no vehicle or daily-price state is posted.
     */
    fun selectVehicleFromList(position: Int) {
        selectedVehiclePosition = position
        vehicleList?.getOrNull(position).also { selectedVehicleModel ->
            selectedVehicle = selectedVehicleModel

            if (selectedVehicleModel == null) {
                sendFailedOutcomeMessage(null, R.string.vehicle_does_not_exist)
            }
            selectedVehicleModel?.let {
                _selectedVehicleLiveData.postValue(it)
                updateDailyPriceScreenState(it)
            }
        }
    }

    /**
     * Newly blocked days are sent as events and newly available days as removed events; success
     * shows a message on the screen channel.
     */
    fun updateCarsAvailability(
        carId: Long,
        newBlocksList: List<CalendarEventModel>,
        newlyAvailableDaysList: List<CalendarEventModel>,
    ) {
        val observer = CarAvailabilityUpdateObserver()
        disposable.add(observer)

        vehicleRepository.updateAvailabilityCalendar(
            vehicleId = carId,
            events = newBlocksList,
            removedEvents = newlyAvailableDaysList
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * When no vehicle can be selected nothing is posted at all, because getSelectedVehicle reports
     * no error. A null price shows the update error on the dialog channel without calling the
     * repository.
     */
    fun updateDailyPriceForSelectedVehicle(
        newDailyPriceValue: Int?,
    ) {
        getSelectedVehicle()?.id?.let { carID ->
            newDailyPriceValue?.let {
                updateVehicle(
                    detailUpdateSingle = vehicleRepository.updateVehicle(
                        carID,
                        dailyPriceAmount = newDailyPriceValue
                    ),
                    observer = VehicleDetailUpdateObserver(isForDialog = true)
                )
            } ?: sendFailedOutcomeMessage(
                error = null,
                fallbackResId = R.string.error_updating_car,
                isForDialog = true
            )
        }
    }

    /**
     * Outcomes go to the dialog channel.
     */
    fun updateMileageAllowanceForSelectedVehicle(
        newMileageAllowanceValue: Int,
    ) {
        getSelectedVehicleIdOrShowError()?.let {

            updateVehicle(
                detailUpdateSingle = vehicleRepository.updateVehicle(
                    it,
                    weeklyMileageAllowance = newMileageAllowanceValue
                ),
                observer = VehicleDetailUpdateObserver(isForDialog = true)
            )
        }
    }

    /**
     * When no user id is found, getUserIdOrShowError has already posted an error and no fetch
     * starts.
     */
    fun updateOwnersVehicleList() {
        getUserIdOrShowError()?.let { fetchOwnersVehicleList(it) }
    }

    private fun fetchOwnersVehicleList(userId: Long) {
        val observer = VehicleListObserver()
        disposable.add(observer)

        vehicleRepository.getOwnersVehicleList(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Returns the selected vehicle's id, or logs an exception, shows an error on the screen
     * channel and returns null.
     */
    private fun getSelectedVehicleIdOrShowError() = getSelectedVehicle()?.id ?: run {
        appLogging.reportException(
            HiyaExceptionWithMessage("Unable to retrieve the selected vehicle.")
        )
        sendFailedOutcomeMessage(null, R.string.error_finding_selected_vehicle)
        null
    }

    /**
     * A stored id of 0 counts as absent. Once a stored id is found it is written to the state
     * handle, so later calls do not read local storage again.
     */
    private fun getUserIdOrShowError(): Long? {
        // Falls back to the locally stored user id when none is saved in the state handle
        if (userId == null) {
            storedLocalValues.userId.takeIf { it != 0L }?.let { userId = it }
        }
        if (userId == null) {
            sendFailedOutcomeMessage(null, R.string.unable_to_retrieve_logged_in_user_details)
        }
        return userId
    }

    // Observers

    inner class RequestInstantBookObserver : DisposableSingleObserver<OwnerVehicleModel>() {
        /**
         * Failures go to the screen channel with the generic technical-error fallback.
         */
        override fun onError(exception: Throwable) {
            onVehicleDetailUpdateError(exception, isForDialog = false)
        }

        /**
         * CONFIRMED and REQUESTED both count as success with no message; any other status,
         * including null, shows the generic technical error. Unlike detail updates, this does not
         * reload the vehicle list.
         */
        override fun onSuccess(vehicle: OwnerVehicleModel) {
            when (vehicle.instantBookPermissionStatus) {
                OwnerVehicleModel.InstantBookPermissionStatus.CONFIRMED,
                OwnerVehicleModel.InstantBookPermissionStatus.REQUESTED -> {
                    _actionOutcomeEventLiveData.postValue(
                        Event(ActionOutcome.SuccessfulOutcomeWithNoMessage)
                    )
                }
                else -> {
                    sendFailedOutcomeMessage(
                        error = null,
                        fallbackResId = R.string.uncommon_technical_error
                    )
                }
            }
        }
    }

    inner class UpdateQuickstartObserver : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onError(exception: Throwable) {
            onVehicleDetailUpdateError(exception, isForDialog = false)
        }

        override fun onSuccess(vehicle: OwnerVehicleModel) {
            // Only an explicit true counts; false or null shows the generic technical error.
            if (vehicle.quickstartRequested == true) {
                _actionOutcomeEventLiveData.postValue(
                    Event(ActionOutcome.SuccessfulOutcomeWithNoMessage)
                )
            } else {
                sendFailedOutcomeMessage(
                    error = null,
                    fallbackResId = R.string.uncommon_technical_error
                )
            }
        }
    }

    private inner class CarAvailabilityObserver : DisposableSingleObserver<List<CalendarModel>>() {
        override fun onError(exception: Throwable) {
            appLogging.reportException(exception)
            sendFailedOutcomeMessage(exception, R.string.error_fetching_car_availability)
        }

        /**
         * Each result is wrapped in a new Event.
         */
        override fun onSuccess(availabilityCalendar: List<CalendarModel>) {
            _carAvailabilityEventLiveData.postValue(Event(availabilityCalendar))
        }
    }

    private inner class CarAvailabilityUpdateObserver : DisposableSingleObserver<List<CalendarModel>>() {
        override fun onError(exception: Throwable) {
            appLogging.reportException(exception)
            sendFailedOutcomeMessage(exception, R.string.uncommon_technical_error)
        }

        /**
         * The returned calendar is not used; only the success message is posted.
         */
        override fun onSuccess(calendarEvents: List<CalendarModel>) {
            _actionOutcomeEventLiveData.postValue(
                Event(
                    ActionOutcome.SuccessfulOutcomeWithMessage(R.string.success_updating_car_availability)
                )
            )
        }
    }

    /**
     * isForDialog chooses the channel for both the success and the failure outcomes.
     */
    private inner class VehicleDetailUpdateObserver(
        val isForDialog: Boolean = false,
    ) : DisposableSingleObserver<OwnerVehicleModel>() {
        override fun onError(exception: Throwable) {
            onVehicleDetailUpdateError(exception, isForDialog)
        }

        override fun onSuccess(vehicle: OwnerVehicleModel) {
            onSuccessfulVehicleUpdate(isForDialog)
        }
    }

    private inner class VehicleListObserver : DisposableSingleObserver<List<OwnerVehicleModel>>() {
        override fun onError(exception: Throwable) {
            appLogging.reportException(exception)
            sendFailedOutcomeMessage(exception, R.string.failed_fetching_owner_vehicle_list)
        }

        override fun onSuccess(vehicleList: List<OwnerVehicleModel>) {
            // Must be stored before selectVehicleFromList runs, since that method looks the
            // position up in this list.
            this@OwnerVehiclesViewModel.vehicleList = vehicleList

            sendOwnerVehicleListScreenState(vehicleList)
            sendVehicleTitleList(vehicleList)
            // Reselects the saved index so the same slot stays chosen after a refresh; if the list
            // has shrunk below that index, the does-not-exist message is shown.
            selectVehicleFromList(selectedVehiclePosition ?: 0)
        }
    }
}
