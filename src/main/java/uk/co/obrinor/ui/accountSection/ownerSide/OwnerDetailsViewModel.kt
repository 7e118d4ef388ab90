/*
 * Backs the owner's account screens. It loads and updates the signed-in user's profile, address,
 * bank and licence details, and it fetches vehicles, reviews, occupations and licence countries.
 * It also runs the Yoti identity check, uploads images, and handles FCM registration and logout.
 * Each request follows the same shape: an observer is added to the shared CompositeDisposable, the
 * repository call runs on the io scheduler, and the observer handles the result on the main thread
 * by updating cached fields such as user and posting to one of the private MutableLiveData streams
 * that the screen reads through the getters near the end. Most user-facing calls show a loading
 * state first, and the matching observer hides it on both success and error. Polling reads the
 * stored session id, so pollForYotiSessionResponse must follow a successful fetchYotiSessionInfo,
 * and logout runs as a chain: FCM unregistration, then clearing app-wide and local values, then
 * the log-out-complete event.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.content.ContentResolver
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.auth0.android.jwt.DecodeException
import com.google.firebase.messaging.FirebaseMessaging
import io.branch.referral.Branch
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.mappers.convertToYotiState
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.DriverLicenceType
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaNotificationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.VerificationDocuments
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.YotiSessionOutcome
import uk.co.obrinor.models.helpers.YotiSessionResponse
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.responseModels.GeneralResponseModel
import uk.co.obrinor.repositories.FirebaseRepository
import uk.co.obrinor.repositories.HiyaLocalUserRepository
import uk.co.obrinor.repositories.HiyaVehicleRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.IntercomRepository
import uk.co.obrinor.repositories.OccupationsRepository
import uk.co.obrinor.repositories.YotiRepository
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.isAccessTokenActive
import uk.co.obrinor.utilities.reportException

/**
 * All collaborators are injected. The repositories do the actual work, and this class only chains
 * their Singles and Completables and turns the results into LiveData events.
 */
class OwnerDetailsViewModel @Inject constructor(
    private val userRepository: ObrinorUserRepository,
    private val occupationsRepository: OccupationsRepository,
    private val firebaseRepository: FirebaseRepository,
    private val localUserRepository: HiyaLocalUserRepository,
    private val yotiRepository: YotiRepository,
    private val vehicleRepository: HiyaVehicleRepository,
    private val storedLocalValues: StoredLocalValues,
    private val intercomRepository: IntercomRepository
) : ViewModel() {

    companion object {
        /**
         * Limit on PENDING answers while polling Yoti. The count is checked after incrementing, so
         * with 10 the 11th PENDING answer ends polling as not successful.
         */
        private const val MAX_COUNT_PENDING_ATTEMPTS = 10
        /**
         * Log tag for FCM registration messages written through MyFunctions.printLog.
         */
        private const val TAG = "------FCM------"

        /**
         * Three-letter ISO country codes whose licences are kept out of nonEuUkLicenceCountries.
         * Matching is an exact comparison on countryCode, so codes returned in any other form are
         * not filtered out.
         */
        private val euUKLicenceCountries = listOf(
            "AUT","BEL","BGR","HRV","CYP","CZE","DNK","EST","FIN","FRA","DEU","GRC",
            "HUN","IRL","ITA","LVA","LTU","LUX","MLT","NLD","POL","PRT","ROU","SVK","SVN",
            "ESP","SWE","GBR"
        )
        /**
         * Extra choice appended after sorting, so it is always the last entry of
         * nonEuUkLicenceCountries; it is never added to allowedLicenceCountries.
         */
        private val otherCountryCodeInfo = CountryCodeInfo("Other", "OTHER", "XX")
    }

    /**
     * Full server list of licence countries, null until LicenceCountriesObserver succeeds.
     * getCountryInfoFromIsoFormat searches this list, so lookups return null before it is loaded.
     */
    var allowedLicenceCountries: List<CountryCodeInfo>? = null
    /**
     * Every assignment, including null, posts a new Event to the occupation stream, so resetting
     * it after a profile save also notifies the screen.
     */
    var chosenOccupation: Occupation? = null
        set(value) {
            field = value
            _occupationLiveData.postValue(Event(value))
        }
    /**
     * Holds every observer and polling timer started here so that onCleared can dispose them
     * together. Observers are added before subscribing, and once the composite is disposed, any
     * later add disposes the new item at once, so late callbacks cannot start fresh work.
     */
    private val disposable = CompositeDisposable()
    /**
     * Elapsed-realtime of the last accepted save click; onSaveButtonClick compares against it to
     * drop clicks within one second.
     */
    private var lastClickTimeSave = 0L
    /**
     * Set by YotiSessionInfoObserver. fetchYotiSessionResponse reads its sessionId and does
     * nothing while this or the id is null.
     */
    private var yotiSessionInfo: YotiSessionInfo? = null

    private val _loadingLiveData = MutableLiveData<Loading>()
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    private val _updatedUserLiveData = MutableLiveData<Event<HiyaUserModel>>()
    private val _occupationListLiveData = MutableLiveData<Resource<List<Occupation>>>()
    private val _occupationLiveData = MutableLiveData<Event<Occupation?>>()
    private val _yotiSessionEventLiveData = MutableLiveData<Event<YotiSessionInfo>>()
    private val _yotiFinishedEventLiveData = MutableLiveData<Event<YotiSessionOutcome>>()
    private val _saveButtonEventLiveData = MutableLiveData<Event<Boolean>>()
    private val _saveCompleteEventLiveData = MutableLiveData<Event<Boolean>>()
    private val _logOutCompleteEventLiveData = MutableLiveData<Event<Boolean>>()
    private val _vehicleListEventLiveData = MutableLiveData<Event<List<OwnerVehicleModel>>>()
    private val _ownerReviewsEventLiveData = MutableLiveData<Event<List<HiyaUserReviewModel>>>()
    private val _notificationsEventLiveData = MutableLiveData<Event<HiyaNotificationModel>>()
    private val _threadIdEventLiveData = MutableLiveData<Event<Long>>()
    private val _userSelectsCountryEventLiveData = MutableLiveData<Event<CountryCodeInfo>>()

    /**
     * Licence country picked on screen; updateLicenceIssueLocation prefers it over the country
     * already stored on the user.
     */
    var selectedLicenceCountry: CountryCodeInfo? = null
    var occupationList: List<Occupation>? = null
    /**
     * Cached copy of the signed-in user. It is replaced by each successful call that returns a
     * HiyaUserModel and cleared at logout.
     */
    var user: HiyaUserModel? = null
    /**
     * Set only by UserDetailsObserver and UserForVehicleListObserver and cleared at logout.
     * Vehicle and review requests use it before falling back to user?.id.
     */
    var userId: Long? = null
    var yotiFailCount: Int = 0
    /**
     * Null until Yoti polling ends. It becomes true only when the session reaches SUCCESS, and
     * false for every other ending, including errors and running out of attempts.
     */
    var isYotiSuccessful: Boolean? = null
    /**
     * Stored as soon as processAndUploadProfilePicture is called, so it keeps the last picked
     * picture even if the conversion or upload fails.
     */
    var profilePictureUri: Uri? = null
    var vehicleList: List<OwnerVehicleModel>? = null
    /**
     * Licence image files set by the caller before processAndUploadLicenceFront or
     * processAndUploadLicenceBack; a null or missing file produces the upload error popup.
     */
    var licenceFrontFile: File? = null
    var licenceBackFile: File? = null
    /**
     * allowedLicenceCountries minus the EU and UK codes, sorted by countryName, with the Other
     * entry last.
     */
    var nonEuUkLicenceCountries: List<CountryCodeInfo>? = null
    /**
     * Counts PENDING answers in the current polling run; pollForYotiSessionResponse resets it to
     * zero.
     */
    private var yotiPendingCount: Int = 0


    /**
     * Resets the app-wide session: the otaSdk session is closed; the FCM token, access token,
     * token type, user id and flow flags are emptied; and the cached user and id are forgotten.
     * The user and vehicle repository token updates come after the access token and token type are
     * emptied.
     */
    private fun clearUserValuesFromAppController() {
        AppController.getInstance().otaSdk.core.closeSession()
        AppController.getInstance().setFCMToken("")
        AppController.getInstance().setAccessToken("")
        AppController.getInstance().setTokenType("")
        AppController.getInstance().setUserID(0L)
        AppController.getInstance().setIsOwnerHub(false)
        AppController.getInstance().setIsUserInRegoFlow(false)
        userRepository.updateAccessToken()
        vehicleRepository.updateToken()
        user = null
        userId = null
    }

    /**
     * Clears the stored postcode, business hours and user id synchronously, then removes the
     * stored user on the io scheduler. ClearUserValuesObserver finishes the logout whether that
     * removal completes or fails.
     */
    private fun clearUserValuesFromLocalStorage() {
        storedLocalValues.setUsersPostcode("")
        storedLocalValues.setBusinessHoursStartTimeInMinutes(null)
        storedLocalValues.setBusinessHoursEndTimeInMinutes(null)
        storedLocalValues.setUserId(0L)
        val observer = ClearUserValuesObserver()
        disposable.add(observer)
        localUserRepository.setUserToLocalStorage(null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
    }

    /**
     * Loads the vehicles for a known owner id; VehicleListObserver stores the result in
     * vehicleList and posts it to the vehicle-list stream.
     */
    private fun fetchOwnersVehicleList(ownerId: Long) {
        val observer = VehicleListObserver()
        disposable.add(observer)
        vehicleRepository.getOwnersVehicleList(ownerId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
    }

    /**
     * Shared user fetch. The caller passes the observer, which decides what the result means, for
     * example UserDetailsObserver for the profile screen or UserForYotiSuccessObserver after a
     * verified Yoti session.
     */
    private fun fetchUserDetails(observer: DisposableSingleObserver<HiyaUserModel>) {
        disposable.add(observer)
        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
    }

    /**
     * One polling request. Without a stored session id nothing is sent and no event is posted, so
     * the screen gets neither a loading state nor an outcome. Each call shows the Yoti loading
     * message again, which keeps it on screen for the whole polling run.
     */
    private fun fetchYotiSessionResponse() {
        yotiSessionInfo?.sessionId?.let { sessionId ->
            _loadingLiveData.postValue(Loading(TextToDisplay(null, R.string.yoti_screen_loading_message), Loading.LoadingStatus.SHOW))
            val observer = YotiSessionPollingResponseObserver()
            disposable.add(observer)
            yotiRepository.getYotiSessionResponse(sessionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
        }
    }

    /**
     * Maps a country code stored on the user's licence to its entry in allowedLicenceCountries;
     * returns null while that list has not been loaded.
     */
    private fun getCountryInfoFromIsoFormat(isoCountryCode: String): CountryCodeInfo? =
        allowedLicenceCountries?.first { it.countryCode == isoCountryCode }

    /**
     * Returns true only when isAccessTokenActive reports the token inactive. If decoding throws
     * DecodeException or NullPointerException, the error is reported and the method returns false,
     * so checkAccessTokenValidity does not log out in those cases.
     */
    private fun isNewAccessTokenRequired(accessToken: String?): Boolean {
        var tokenUpdateRequired = false
        try {
            tokenUpdateRequired = !isAccessTokenActive(accessToken)
        } catch (e: DecodeException) {
            reportException(e)
        } catch (e: NullPointerException) {
            reportException(e)
        }
        return tokenUpdateRequired
    }

    /**
     * Sends the device token to the server. FcmRegistrationObserver stores the token in
     * AppController only on success, so a failed attempt leaves the stored token empty and a later
     * setupFcm call tries again.
     */
    private fun registerFcmRequestWithServer(fcmToken: String) {
        val registerFirebaseCloudMessagingObserver = FcmRegistrationObserver(fcmToken)
        disposable.add(registerFirebaseCloudMessagingObserver)
        firebaseRepository.registerFirebaseCloudMessaging(fcmToken)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(registerFirebaseCloudMessagingObserver)
    }

    /**
     * Prefers the message that getErrorMessage extracts from the error. When it finds none, the
     * popup falls back to the given string resource.
     */
    private fun sendErrorMessage(e: Throwable, errorMessageStringId: Int?) {
        val errorMessage = getErrorMessage(e)
        if (errorMessage == null) {
            _errorMessageLiveData.postValue(Event(PopupToDisplay(primaryMessage = TextToDisplay(null, errorMessageStringId))))
        } else {
            _errorMessageLiveData.postValue(Event(PopupToDisplay(primaryMessage = TextToDisplay(errorMessage))))
        }
    }

    /**
     * Second stage of a licence upload: it sends the base64 image with its type label.
     * IdentityDocumentUploadObserver then hides the loading state that
     * processAndUploadLicenceFront or processAndUploadLicenceBack showed.
     */
    private fun uploadIdentityDocument(base64Image: String, type: String) {
        val uploadIdentityDocumentObserver = IdentityDocumentUploadObserver(type)
        disposable.add(uploadIdentityDocumentObserver)
        userRepository.addIdentityDocument(base64Image, type)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(uploadIdentityDocumentObserver)
    }

    /**
     * Second stage of the profile picture upload. The loading state shown by
     * processAndUploadProfilePicture stays up until ProfilePictureUploadObserver hides it.
     */
    private fun uploadProfilePicture(base64: String) {
        val uploadProfilePictureObserver = ProfilePictureUploadObserver()
        disposable.add(uploadProfilePictureObserver)
        userRepository.updateUserProfileImage(base64)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(uploadProfilePictureObserver)
    }

    /**
     * Logs the user out when the token is no longer active; isNewAccessTokenRequired defines which
     * cases count as still valid.
     */
    fun checkAccessTokenValidity(accessToken: String) {
        if (isNewAccessTokenRequired(accessToken)) logUserOut()
    }

    /**
     * Loads the licence country list. Failures are only reported, which leaves
     * allowedLicenceCountries and nonEuUkLicenceCountries as they were.
     */
    fun fetchLicenceCountriesList() {
        val licenceCountriesObserver = LicenceCountriesObserver()
        disposable.add(licenceCountriesObserver)
        userRepository.getLicenceCountries()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(licenceCountriesObserver)
    }

    /**
     * Loads occupations into occupationList and posts them as Resource.Success. Errors are only
     * reported, so this class posts no failure Resource.
     */
    fun fetchOccupationList() {
        val fetchOccupationsObserver = OccupationsListObserver()
        disposable.add(fetchOccupationsObserver)
        occupationsRepository.getOccupationsList()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(fetchOccupationsObserver)
    }

    /**
     * Starts the Yoti flow by requesting a session. On success the session is stored and sent to
     * the screen; polling should only start after that, because it needs the stored session id.
     */
    fun fetchYotiSessionInfo() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val yotiSessionInfoObserver = YotiSessionInfoObserver()
        disposable.add(yotiSessionInfoObserver)
        yotiRepository.getYotiSessionInfo()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(yotiSessionInfoObserver)
    }

    /**
     * Looks up the CountryCodeInfo for the licence country on the cached user. A null or blank
     * value gives null without any lookup.
     */
    fun getCountryCodeInfoFromUser(): CountryCodeInfo? = user?.licenceDetails?.licenceIssueCountry.
        let { if (it.isNullOrBlank()) null else getCountryInfoFromIsoFormat(it) }

    /**
     * Refreshes the cached user behind a loading state. UserDetailsObserver also sets userId,
     * which later vehicle and review requests rely on.
     */
    fun getLatestUserDetails() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        fetchUserDetails(UserDetailsObserver())
    }

    /**
     * Starts the logout chain. The loading message stays up until ClearUserValuesObserver hides it
     * at the end.
     */
    fun logUserOut() {
        _loadingLiveData.postValue(Loading(TextToDisplay(null, R.string.account_menu_log_out_loading_message), Loading.LoadingStatus.SHOW))
        unregisterFcm()
    }

    /**
     * Disposes every pending request and polling timer so that no observer posts after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Records the picked country for updateLicenceIssueLocation and echoes it to the screen.
     */
    fun onNewLicenceIssueLocationChosen(locationItem: CountryCodeInfo) {
        selectedLicenceCountry = locationItem
        _userSelectsCountryEventLiveData.postValue(Event(locationItem))
    }

    /**
     * Drops clicks that come less than 1000 ms after the last accepted one; dropped clicks do not
     * move the window. For example, with clicks at 5000, 5600 and 6100 ms of elapsed time, the
     * second is 600 ms after the first and is dropped, while the third is 1100 ms after the first
     * and is accepted.
     */
    fun onSaveButtonClick() {
        if (SystemClock.elapsedRealtime() - lastClickTimeSave < 1000L) return
        lastClickTimeSave = SystemClock.elapsedRealtime()
        _saveButtonEventLiveData.postValue(Event(true))
    }

    /**
     * Starts a fresh polling run with the pending counter at zero, so a retry gets the full number
     * of attempts again.
     */
    fun pollForYotiSessionResponse() {
        yotiPendingCount = 0
        fetchYotiSessionResponse()
    }

    fun processAndUploadLicenceBack() {
        val licenceBackFile = licenceBackFile
        // A null or missing file is reported with a generic exception and shown as the upload
        // error popup; no conversion or upload starts.
        if (licenceBackFile == null || !licenceBackFile.exists()) {
            reportException(ObrinorException())
            _errorMessageLiveData.postValue(
                Event(PopupToDisplay(primaryMessage = TextToDisplay(null, R.string.user_verification_error_uploading_image)))
            )
        } else if (licenceBackFile != null) {
            _loadingLiveData.postValue(
                Loading(
                    loadingMessage = TextToDisplay(null, R.string.user_verification_licence_image_uploading),
                    status = Loading.LoadingStatus.SHOW
                )
            )
            // Orientation correction and base64 conversion both run on the io scheduler, because
            // subscribeOn applies to the whole chain before observeOn; only the result arrives on
            // the main thread. Base64ImageObserver then uploads it with the licence-back label.
            val observer = Base64ImageObserver("licence-back")
            disposable.add(observer)
            HiyaImageUtils.getBitmapCorrectlyOrientedSingle(licenceBackFile)
                .subscribeOn(Schedulers.io()).flatMap { HiyaImageUtils.getBase64FromBitmapSingle(it) }
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
        }
    }

    /**
     * Same steps as processAndUploadLicenceBack, applied to the front image and uploaded with the
     * licence-front label.
     */
    fun processAndUploadLicenceFront() {
        val licenceFrontFile = licenceFrontFile
        if (licenceFrontFile == null || !licenceFrontFile.exists()) {
            reportException(ObrinorException())
            _errorMessageLiveData.postValue(
                Event(PopupToDisplay(primaryMessage = TextToDisplay(null, R.string.user_verification_error_uploading_image)))
            )
        } else if (licenceFrontFile != null) {
            _loadingLiveData.postValue(
                Loading(
                    loadingMessage = TextToDisplay(null, R.string.user_verification_licence_image_uploading),
                    status = Loading.LoadingStatus.SHOW
                )
            )
            val observer = Base64ImageObserver("licence-front")
            disposable.add(observer)
            HiyaImageUtils.getBitmapCorrectlyOrientedSingle(licenceFrontFile)
                .subscribeOn(Schedulers.io()).flatMap { HiyaImageUtils.getBase64FromBitmapSingle(it) }
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
        }
    }

    /**
     * Converts the picked image to base64 off the main thread and hands it to
     * Base64ImageProfilePictureObserver, which starts the upload. The loading message stays up
     * until that upload finishes or any step fails.
     */
    fun processAndUploadProfilePicture(uri: Uri, contentResolver: ContentResolver) {
        profilePictureUri = uri
        _loadingLiveData.postValue(
            Loading(
                loadingMessage = TextToDisplay(null, R.string.create_profile_profile_picture_uploading),
                status = Loading.LoadingStatus.SHOW
            )
        )
        val observer = Base64ImageProfilePictureObserver()
        disposable.add(observer)
        HiyaImageUtils.getBase64FromUriSingle(uri, contentResolver)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
    }

    /**
     * Silent refresh without a loading state, used to pick up notifications; errors are only
     * reported.
     */
    fun refreshNotifications() {
        fetchUserDetails(NotificationsObserver())
    }

    /**
     * Asks the user, Firebase, Yoti and vehicle repositories to update their tokens; the intercom
     * and occupations repositories are not called.
     */
    fun updateAuthTokens() {
        userRepository.updateAccessToken()
        firebaseRepository.updateAccessToken()
        yotiRepository.updateToken()
        vehicleRepository.updateToken()
    }

    /**
     * Sends the bank details. On success the cached user is replaced and a changes-saved toast is
     * shown, rather than a save-complete event.
     */
    fun updateBankDetails(bankDetailsModel: BankAccountDetailsModel) {
        _loadingLiveData.postValue(
            Loading(
                loadingMessage = TextToDisplay(null, R.string.account_updating_account_details_loading_message),
                status = Loading.LoadingStatus.SHOW
            )
        )
        val observer = BankDetailsObserver()
        disposable.add(observer)
        userRepository.updateBankDetails(bankDetailsModel)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
    }

    /**
     * Uses the on-screen pick first, then the country on the cached user. With neither, an error
     * popup is shown and no request is made. No loading state is used here, and the observer does
     * not touch one.
     */
    fun updateLicenceIssueLocation() {
        val locationRequired = selectedLicenceCountry?.countryCode ?: getCountryCodeInfoFromUser()?.countryCode
        if (locationRequired == null) {
            _errorMessageLiveData.postValue(
                Event(PopupToDisplay(primaryMessage = TextToDisplay(null, R.string.user_verification_no_country_error)))
            )
        } else {
            val observer = UpdateLicenceIssuingLocationObserver()
            disposable.add(observer)
            userRepository.updateLicenceIssuingLocation(locationRequired)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
        }
    }

    /**
     * Fetches reviews for userId, or for the cached user's id when userId is null. With neither id
     * no request is made, and the observer already added to the composite is never subscribed.
     */
    fun updateOwnerReviews() {
        val ownerReviewsObserver = OwnerReviewsObserver()
        disposable.add(ownerReviewsObserver)
        userId?.let {
            userRepository.getHiyaUserReviews(it)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(ownerReviewsObserver)
        } ?: run {
            userId ?: user?.id?.let {
                userRepository.getHiyaUserReviews(it)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(ownerReviewsObserver)
            }
        }
    }

    /**
     * When no owner id is known yet, the user is fetched first and UserForVehicleListObserver
     * chains the vehicle request; otherwise the list is fetched directly.
     */
    fun updateOwnersVehicleList() {
        val ownerId = userId ?: user?.id
        if (ownerId == null) fetchUserDetails(UserForVehicleListObserver()) else fetchOwnersVehicleList(ownerId)
    }

    /**
     * Saves the address. On success the cached user is replaced, and the save-complete event and
     * the updated user are posted.
     */
    fun updatePrimaryAddress(userLocation: HiyaLocationModel) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val observer = PrimaryAddressUpdateObserver()
        disposable.add(observer)
        userRepository.updatePrimaryAddress(userLocation)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
    }

    /**
     * Sends the profile fields along with the chosen occupation's id, which is null when none was
     * chosen. UpdateProfileDetailsObserver clears the choice after a successful save.
     */
    fun updateProfileDetails(firstName: String?, lastName: String?, emailAddress: String?, phoneNumber: String?) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val updateProfileDetailsObserver = UpdateProfileDetailsObserver()
        disposable.add(updateProfileDetailsObserver)
        userRepository.updateUserProfile(firstName, lastName, emailAddress, phoneNumber, occupationId = chosenOccupation?.id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(updateProfileDetailsObserver)
    }

    /**
     * Passes the licence fields through unchanged. On success the updated user and save-complete
     * events are posted.
     */
    fun uploadLicenceDetails(licenceNumber: String?, licenceIssueCountry: String?, licenceExpiryDate: String?) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val uploadLicenceDetailsObserver = UpdateLicenceDetailsObserver()
        disposable.add(uploadLicenceDetailsObserver)
        userRepository.updateLicenceDetails(licenceNumber, licenceIssueCountry, licenceExpiryDate)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(uploadLicenceDetailsObserver)
    }

    /**
     * Reads the current FCM token and asks the server to unregister it. The local cleanup runs in
     * either case: directly here when the token cannot be read, otherwise in UnregisterFcmObserver
     * on both success and error. Logout therefore goes on whether or not unregistration works.
     */
    private fun unregisterFcm() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                val unregisterFirebaseCloudMessagingObserver = UnregisterFcmObserver()
                disposable.add(unregisterFirebaseCloudMessagingObserver)
                firebaseRepository.unregisterFirebaseCloudMessaging(it.result)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(unregisterFirebaseCloudMessagingObserver)
            } else {
                intercomRepository.logoutUserFromIntercom()
                clearUserValuesFromAppController()
                clearUserValuesFromLocalStorage()
            }
        }
    }

    /**
     * Bank details result. Unlike most observers here, it posts a toast on success instead of a
     * save-complete event.
     */
    private inner class BankDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            reportException(e)
            sendErrorMessage(e, R.string.error_update_info)
        }

        override fun onSuccess(response: HiyaUserModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            user = response
            _toastMessageLiveData.postValue(Event(TextToDisplay(null, R.string.toast_changes_saved)))
        }
    }

    /**
     * Receives the base64 strings for a licence image and uploads only the first one. An empty
     * list or a blank first string ends the flow with the upload error popup.
     */
    inner class Base64ImageObserver(private val type: String) : DisposableSingleObserver<ArrayList<String>>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.user_verification_error_uploading_image)
        }

        override fun onSuccess(base64ImageList: ArrayList<String>) {
            if (base64ImageList.isEmpty() || base64ImageList[0].isBlank()) {
                reportException(ObrinorException())
                _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                _errorMessageLiveData.postValue(
                    Event(PopupToDisplay(primaryMessage = TextToDisplay(null, R.string.user_verification_error_uploading_image)))
                )
            } else {
                uploadIdentityDocument(base64ImageList[0], type)
            }
        }
    }

    /**
     * Profile picture counterpart. A blank base64 string is treated as a failed conversion; any
     * other string is uploaded.
     */
    inner class Base64ImageProfilePictureObserver : DisposableSingleObserver<String>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.user_verification_error_uploading_image)
        }

        override fun onSuccess(base64ImageList: String) {
            if (base64ImageList.isBlank()) {
                reportException(ObrinorException())
                _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                _errorMessageLiveData.postValue(
                    Event(PopupToDisplay(primaryMessage = TextToDisplay(null, R.string.user_verification_error_uploading_image)))
                )
            } else {
                uploadProfilePicture(base64ImageList)
            }
        }
    }

    /**
     * Last step of logout. Both callbacks do the same thing, so the Branch logout and the
     * log-out-complete event happen whether clearing the stored user completes or fails.
     */
    private inner class ClearUserValuesObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            Branch.getInstance().logout()
            _logOutCompleteEventLiveData.postValue(Event(true))
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }

        override fun onError(e: Throwable) {
            Branch.getInstance().logout()
            _logOutCompleteEventLiveData.postValue(Event(true))
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }
    }

    /**
     * Stores the token in AppController and passes it to intercom only after the server accepts
     * it. On failure the stored token stays as it was.
     */
    private inner class FcmRegistrationObserver(private val fcmToken: String) : DisposableSingleObserver<GeneralResponseModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            MyFunctions.printLog(TAG, "Registration to server: FAILED - Server error", true)
        }

        override fun onSuccess(generalResponse: GeneralResponseModel) {
            MyFunctions.printLog(TAG, "Registration to server: COMPLETED", false)
            AppController.getInstance().setFCMToken(fcmToken)
            intercomRepository.refreshFcmToken(fcmToken)
        }
    }

    /**
     * On success it only hides the loading state; the returned documents are not kept.
     */
    inner class IdentityDocumentUploadObserver(private val type: String) : DisposableSingleObserver<VerificationDocuments>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.user_verification_error_uploading_image)
        }

        override fun onSuccess(userVerificationResponseModel: VerificationDocuments) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }
    }

    /**
     * Builds both country lists from one response. For example, codes FRA, USA and AUS named
     * France, United States and Australia give an allowedLicenceCountries of all three, and a
     * nonEuUkLicenceCountries of Australia, United States, then the Other entry.
     */
    internal inner class LicenceCountriesObserver : DisposableSingleObserver<List<CountryCodeInfo>>() {
        override fun onError(e: Throwable) {
            reportException(e)
        }

        override fun onSuccess(countryCodeInfoList: List<CountryCodeInfo>) {
            allowedLicenceCountries = countryCodeInfoList
            nonEuUkLicenceCountries = countryCodeInfoList.filter {
                !euUKLicenceCountries.contains(it.countryCode)
            }.sortedBy { it.countryName }.toMutableList().apply {
                this.add(otherCountryCodeInfo)
            }
        }
    }

    /**
     * Background refresh. It updates the cached user and posts notifications only when the
     * response has them; errors are reported without a popup.
     */
    private inner class NotificationsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
        }

        override fun onSuccess(response: HiyaUserModel) {
            user = response
            response.notifications?.let { notificationsList ->
                _notificationsEventLiveData.postValue(Event(notificationsList))
            }
        }
    }

    /**
     * Writes through the outer reference because the parameter shadows the ViewModel property of
     * the same name.
     */
    inner class OccupationsListObserver : DisposableSingleObserver<List<Occupation>>() {
        override fun onError(e: Throwable) {
            reportException(e)
        }

        override fun onSuccess(occupationList: List<Occupation>) {
            this@OwnerDetailsViewModel.occupationList = occupationList
            _occupationListLiveData.postValue(Resource.Success(occupationList))
        }
    }

    /**
     * Reviews are posted but not cached; a failure shows the reviews error popup.
     */
    private inner class OwnerReviewsObserver : DisposableSingleObserver<List<HiyaUserReviewModel>>() {
        override fun onError(e: Throwable) {
            reportException(e)
            sendErrorMessage(e, R.string.reviews_error_fetching_message)
        }

        override fun onSuccess(ownerReviewsList: List<HiyaUserReviewModel>) {
            _ownerReviewsEventLiveData.postValue(Event(ownerReviewsList))
        }
    }

    /**
     * Uses this@OwnerDetailsViewModel because the parameter named user shadows the property.
     */
    inner class PrimaryAddressUpdateObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.user_registration_error_updating_user)
        }

        override fun onSuccess(user: HiyaUserModel) {
            this@OwnerDetailsViewModel.user = user
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
            _updatedUserLiveData.postValue(Event(user))
        }
    }

    /**
     * Updates the cached user but posts no updated-user or save-complete event.
     */
    inner class ProfilePictureUploadObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.user_verification_error_uploading_image)
        }

        override fun onSuccess(userAccountModel: HiyaUserModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            this@OwnerDetailsViewModel.user = userAccountModel
        }
    }

    /**
     * Cleanup is identical on both paths, so a failed server unregistration does not stop logout.
     */
    private inner class UnregisterFcmObserver : DisposableSingleObserver<GeneralResponseModel>() {
        override fun onError(e: Throwable) {
            intercomRepository.logoutUserFromIntercom()
            clearUserValuesFromAppController()
            clearUserValuesFromLocalStorage()
        }

        override fun onSuccess(response: GeneralResponseModel) {
            intercomRepository.logoutUserFromIntercom()
            clearUserValuesFromAppController()
            clearUserValuesFromLocalStorage()
        }
    }

    /**
     * Same result handling as PrimaryAddressUpdateObserver: the cached user is replaced, loading
     * is hidden, and the save-complete event and updated user are posted.
     */
    inner class UpdateLicenceDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.user_registration_error_updating_user)
        }

        override fun onSuccess(userAccountModel: HiyaUserModel) {
            user = userAccountModel
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
            _updatedUserLiveData.postValue(Event(userAccountModel))
        }
    }

    /**
     * No loading state was shown for this request, so neither path hides one.
     */
    private inner class UpdateLicenceIssuingLocationObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            sendErrorMessage(e, R.string.user_verification_country_update_error)
        }

        override fun onSuccess(userAccountModel: HiyaUserModel) {
            user = userAccountModel
            _updatedUserLiveData.postValue(Event(userAccountModel))
            _saveCompleteEventLiveData.postValue(Event(true))
        }
    }

    /**
     * Besides caching the user, it clears chosenOccupation, whose setter posts Event(null), and
     * passes the updated user to intercom.
     */
    inner class UpdateProfileDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.user_registration_error_updating_user)
        }

        override fun onSuccess(userAccountModel: HiyaUserModel) {
            user = userAccountModel
            chosenOccupation = null
            intercomRepository.updateUserDetails(userAccountModel)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
        }
    }

    /**
     * Along with UserForVehicleListObserver, one of only two places that set userId.
     */
    inner class UserDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.user_registration_error_fetching_user)
        }

        override fun onSuccess(response: HiyaUserModel) {
            user = response
            userId = response.id
            _updatedUserLiveData.postValue(Event(response))
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }
    }

    /**
     * Caches the user and id, then chains the vehicle request. If the response has no id, no
     * vehicle request starts and nothing is posted.
     */
    private inner class UserForVehicleListObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            sendErrorMessage(e, R.string.owners_hub_vehicle_list_fetch_error)
        }

        override fun onSuccess(response: HiyaUserModel) {
            user = response
            userId = response.id
            val observer = VehicleListObserver()
            disposable.add(observer)
            response.id?.let {
                vehicleRepository.getOwnersVehicleList(it)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
            }
        }
    }

    /**
     * Final step of a successful Yoti check. The refreshed licence details decide the outcome: EU
     * gives IS_SUCCESSFUL_EU, and any other value, including missing licence details, gives
     * IS_SUCCESSFUL_UK. If the user fetch fails, the outcome is NOT_SUCCESSFUL even though
     * isYotiSuccessful is already true.
     */
    inner class UserForYotiSuccessObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }

        override fun onSuccess(userAccountModel: HiyaUserModel) {
            user = userAccountModel
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            if (userAccountModel.licenceDetails?.licenceIssueLocation == DriverLicenceType.EU) {
                _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.IS_SUCCESSFUL_EU))
            } else {
                _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.IS_SUCCESSFUL_UK))
            }
            _updatedUserLiveData.postValue(Event(userAccountModel))
        }
    }

    /**
     * Shared by the direct vehicle fetch and the user-first vehicle fetch; it stores the list and
     * posts it.
     */
    private inner class VehicleListObserver : DisposableSingleObserver<List<OwnerVehicleModel>>() {
        override fun onError(e: Throwable) {
            reportException(e)
            sendErrorMessage(e, R.string.owners_hub_vehicle_list_fetch_error)
        }

        override fun onSuccess(ownerVehicleList: List<OwnerVehicleModel>) {
            vehicleList = ownerVehicleList
            _vehicleListEventLiveData.postValue(Event(ownerVehicleList))
        }
    }

    /**
     * A failed session request ends the flow as NOT_SUCCESSFUL, and the error is not reported.
     */
    inner class YotiSessionInfoObserver : DisposableSingleObserver<YotiSessionInfo>() {
        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }

        override fun onSuccess(yotiSessionInfo: YotiSessionInfo) {
            this@OwnerDetailsViewModel.yotiSessionInfo = yotiSessionInfo
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiSessionEventLiveData.postValue(Event(yotiSessionInfo))
        }
    }

    /**
     * Handles one polling answer. The response's state string is converted first; a null state
     * skips conversion and, like any state that is not PENDING, SUCCESS or FAILED, ends the flow
     * the same way as FAILED.
     */
    inner class YotiSessionPollingResponseObserver : DisposableSingleObserver<YotiSessionResponse>() {
        override fun onError(e: Throwable) {
            isYotiSuccessful = false
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }

        override fun onSuccess(yotiSessionResponse: YotiSessionResponse) {
            when (yotiSessionResponse.yotiSessionState?.convertToYotiState()) {
                YotiSessionResponse.YotiSessionState.PENDING -> {
                    // Keep polling, 2 seconds apart, until the session resolves or the attempt limit is reached
                    yotiPendingCount++
                    if (yotiPendingCount <= MAX_COUNT_PENDING_ATTEMPTS) {
                        // The timer fires on an io thread. fetchYotiSessionResponse only uses
                        // postValue there and delivers its result on the main thread. Trace: the
                        // counter starts at 0 and each PENDING adds one; PENDING answers 1 to 10
                        // each schedule another request, and the 11th PENDING ends polling. That
                        // makes at most 11 requests, with about 20 seconds of waiting in total.
                        disposable.add(Completable.timer(2L, TimeUnit.SECONDS, Schedulers.io()).subscribe { fetchYotiSessionResponse() })
                    } else {
                        isYotiSuccessful = false
                        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                        _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
                    }
                }
                // Loading stays on screen here; UserForYotiSuccessObserver hides it once the user
                // has been refreshed.
                YotiSessionResponse.YotiSessionState.SUCCESS -> {
                    isYotiSuccessful = true
                    fetchUserDetails(UserForYotiSuccessObserver())
                }
                YotiSessionResponse.YotiSessionState.FAILED -> {
                    isYotiSuccessful = false
                    _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                    _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
                }
                else -> {
                    isYotiSuccessful = false
                    _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                    _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
                }
            }
        }
    }

    /**
     * Read-only views of the private streams, so that only this class can post to them.
     */
    fun getLoadingLiveData(): LiveData<Loading> = _loadingLiveData
    fun getErrorMessageLiveData(): LiveData<Event<PopupToDisplay>> = _errorMessageLiveData
    fun getToastMessageLiveData(): LiveData<Event<TextToDisplay>> = _toastMessageLiveData
    fun getUpdatedUserLiveData(): LiveData<Event<HiyaUserModel>> = _updatedUserLiveData
    fun getOccupationListLiveData(): LiveData<Resource<List<Occupation>>> = _occupationListLiveData
    fun getOccupationLiveData(): LiveData<Event<Occupation?>> = _occupationLiveData
    fun getYotiSessionEventLiveData(): LiveData<Event<YotiSessionInfo>> = _yotiSessionEventLiveData
    fun getYotiFinishedEventLiveData(): LiveData<Event<YotiSessionOutcome>> = _yotiFinishedEventLiveData
    fun getSaveButtonEventLiveData(): LiveData<Event<Boolean>> = _saveButtonEventLiveData
    fun getSaveCompleteEventLiveData(): LiveData<Event<Boolean>> = _saveCompleteEventLiveData
    fun getLogOutCompleteEventLiveData(): LiveData<Event<Boolean>> = _logOutCompleteEventLiveData
    fun getVehicleListEventLiveData(): LiveData<Event<List<OwnerVehicleModel>>> = _vehicleListEventLiveData
    fun getOwnerReviewsEventLiveData(): LiveData<Event<List<HiyaUserReviewModel>>> = _ownerReviewsEventLiveData
    fun getNotificationsEventLiveData(): LiveData<Event<HiyaNotificationModel>> = _notificationsEventLiveData
    fun getThreadIdEventLiveData(): LiveData<Event<Long>> = _threadIdEventLiveData
    fun getUserSelectsCountryEventLiveData(): LiveData<Event<CountryCodeInfo>> = _userSelectsCountryEventLiveData

    /**
     * Posts the id of a thread with a new message for the screen to react to.
     */
    fun notifyNewMessage(threadId: Long) { _threadIdEventLiveData.postValue(Event(threadId)) }

    /**
     * Registers the device token only when AppController has none stored, the new token is not
     * blank, and the user is logged in, meaning both the token type and the access token are
     * non-empty. When a token is already stored, or the new one is blank, the current token is
     * only logged; with no stored token and no login, nothing happens.
     */
    fun setupFcm() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                MyFunctions.printLog(TAG, "Unable to get fcmtoken", false)
                return@addOnCompleteListener
            }
            val fcmToken = it.result
            if (AppController.getInstance().getFCMToken() == "" && !fcmToken.isNullOrBlank()) {
                if (AppController.getInstance().getTokenType() != "" && AppController.getInstance().getAccessToken() != "") {
                    registerFcmRequestWithServer(fcmToken)
                }
            } else MyFunctions.printLog(TAG, "Current token: $fcmToken", false)
        }
    }

    /**
     * Only clears the owner-hub flag; no navigation or data change happens here.
     */
    fun switchToDriverSide() {
        AppController.getInstance().setIsOwnerHub(false)
    }
}
