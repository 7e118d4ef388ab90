/*
 * Backs the owner-side profile screens by loading and updating the signed-in user's details,
 * address, licence, bank details, profile picture and licence photos through the injected
 * repositories, running an identity check with Yoti, and handling FCM registration and logout.
 * Most requests follow one path: post a SHOW loading state, create an inner observer, add it to
 * the shared CompositeDisposable, subscribe on the io scheduler and observe on the main thread;
 * the observer then replaces `user` and posts results to the LiveData fields. State shared across
 * calls includes `user`, `userId` (kept in SavedStateHandle), the Yoti session and its pending
 * counter. Call order matters in two places: fetchYotiSessionInfo must succeed before
 * pollForYotiSessionResponse can do anything, and logout runs unregisterFcm, then the
 * app-controller reset, then local storage clearing, then Branch logout and the completion event.
 */
package uk.co.obrinor.ui.ownerSide

import javax.inject.Inject

import android.content.ContentResolver
import android.net.Uri
import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.auth0.android.jwt.DecodeException
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.mappers.convertToYotiState
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.helpers.BankAccountDetailsModel
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.DriverLicenceType
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaNotificationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.Occupation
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
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.FirebaseRepository
import uk.co.obrinor.repositories.HiyaLocalUserRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.IntercomRepository
import uk.co.obrinor.repositories.OccupationsRepository
import uk.co.obrinor.repositories.YotiRepository
import uk.co.obrinor.ui.driverVerificationSharedScreens.IdentityDocumentType
import uk.co.obrinor.utilities.isAccessTokenActive

/**
 * Only `userId` is written to savedStateHandle; every other field lives in memory and is lost if
 * the ViewModel is recreated.
 */
class OwnerDetailsViewModel @Inject constructor(
    private val userRepository: ObrinorUserRepository,
    private val occupationsRepository: OccupationsRepository,
    private val firebaseRepository: FirebaseRepository,
    private val localUserRepository: HiyaLocalUserRepository,
    private val yotiRepository: YotiRepository,
    private val storedLocalValues: StoredLocalValues,
    private val intercomRepository: IntercomRepository,
    private val appLogging: AppLogging,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every observer and the Yoti retry timer are added here, so onCleared cancels all in-flight
     * work in one call; anything added after disposal is disposed at once by RxJava.
     */
    private var disposable = CompositeDisposable()

    /**
     * Null until LicenceCountriesObserver succeeds; while null, getCountryInfoFromIsoFormat and
     * therefore getCountryCodeInfoFromUser return null.
     */
    var allowedLicenceCountries: List<CountryCodeInfo>? = null
    /**
     * Assigned before encoding starts, so it keeps the chosen Uri even when encoding or upload
     * later fails.
     */
    var profilePictureUri: Uri? = null
    var selectedLicenceCountry: CountryCodeInfo? = null
    var occupationList: List<Occupation>? = null
    /**
     * The setter posts an event on every assignment, null included, so the reset to null after a
     * profile save also reaches observers; postValue lets this run from any thread.
     */
    var chosenOccupation: Occupation? = null
        set(value) {
            field = value
            _occupationLiveData.postValue(Event(value))
        }
    /**
     * Null until a Yoti poll ends; set true only on a SUCCESS reply and false on every other
     * ending, including request errors and running out of PENDING retries.
     */
    var isYotiSuccessful: Boolean? = null
    var yotiFailCount = 0
    /**
     * Number of PENDING replies since the last pollForYotiSessionResponse call, which resets it to
     * 0.
     */
    private var yotiPendingCount = 0
    /**
     * Expected to be set to the camera's output file before the camera opens; cleared when the
     * camera reports no saved photo.
     */
    var licenceFrontFile: File? = null
    var licenceBackFile: File? = null
    /**
     * Written only by YotiSessionInfoObserver; fetchYotiSessionResponse returns early while this
     * or its sessionId is null.
     */
    private var yotiSessionInfo: YotiSessionInfo? = null
    /**
     * Latest user model from the server; each successful update observer replaces it with the
     * returned model.
     */
    var user: HiyaUserModel? = null

    /**
     * Unlike the other streams this holds a plain state rather than an Event, so a newly attached
     * observer receives the last SHOW or HIDE; each request posts SHOW and its observer posts
     * HIDE.
     */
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
    private val _ownerReviewsEventLiveData = MutableLiveData<Event<List<HiyaUserReviewModel>>>()
    private val _notificationsEventLiveData = MutableLiveData<Event<HiyaNotificationModel>>()
    private val _threadIdEventLiveData = MutableLiveData<Event<Long>>()
    private val _userSelectsCountryEventLiveData = MutableLiveData<Event<CountryCodeInfo>>()
    /**
     * elapsedRealtime of the last accepted save tap; starting at 0 lets the first tap through.
     */
    private var lastClickTimeSave: Long = 0

    /**
     * Stored under the "userId" key so it survives process recreation; UserDetailsObserver sets
     * it, logout clears it, and updateOwnerReviews prefers it over `user?.id`.
     */
    var userId: Long?
        get() = savedStateHandle["userId"]
        set(value) = savedStateHandle.set("userId", value)

    /**
     * Blanks the FCM token, access token and token type in the app singleton; because setupFcm
     * checks these against "", the next login registers its FCM token with the server again.
     */
    private fun clearUserValuesFromAppController() {
        AppController.getInstance().setFCMToken("")
        AppController.getInstance().setAccessToken("")
        AppController.getInstance().setTokenType("")
        AppController.getInstance().setUserID(0L)
        AppController.getInstance().setIsOwnerHub(false)
        AppController.getInstance().setIsUserInRegoFlow(false)
        user = null
        userId = null
    }

    /**
     * Stored values are cleared synchronously, then a null user is written on the io scheduler;
     * ClearUserValuesObserver finishes the logout whether that write completes or fails.
     */
    private fun clearUserValuesFromLocalStorage() {
        storedLocalValues.clearStoredLocalValuesOnLogout()
        val clearUserObserver = ClearUserValuesObserver()
        disposable.add(clearUserObserver)
        localUserRepository.setUserToLocalStorage(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(clearUserObserver)
    }

    /**
     * Shared by getLatestUserDetails, refreshNotifications and the Yoti success path; it posts no
     * loading state itself, so each caller's observer decides what to show and what to store.
     */
    private fun fetchUserDetails(userObserver: DisposableSingleObserver<HiyaUserModel>) {
        disposable.add(userObserver)
        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(userObserver)
    }

    /**
     * Makes one status request for the stored session; with no session id it returns before
     * posting anything, so no loading indicator appears.
     */
    private fun fetchYotiSessionResponse() {
        if (yotiSessionInfo?.sessionId == null) {
            return
        }
        val sessionId = yotiSessionInfo?.sessionId!!
        // Posted again on each poll, including re-requests fired from the io timer, which
        // postValue allows from that thread.
        _loadingLiveData.postValue(
            Loading(
                loadingMessage = TextToDisplay(messageResourceId = R.string.loading_yoti_session),
                status = Loading.LoadingStatus.SHOW
            )
        )
        val sessionResponseObserver = YotiSessionPollingResponseObserver()
        disposable.add(sessionResponseObserver)
        yotiRepository.getYotiSessionResponse(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(sessionResponseObserver)
    }

    /**
     * Returns null while the country list has not loaded; otherwise the lookup is delegated to
     * CountryCodeInfo against the allowed list.
     */
    private fun getCountryInfoFromIsoFormat(isoCountry: String): CountryCodeInfo? {
        if (allowedLicenceCountries == null) {
            return null
        }
        return CountryCodeInfo.getCountryInfoFromIsoFormat(
            isoCountry,
            allowedLicenceCountries!!
        )
    }

    /**
     * Returns true only when the token decodes and is no longer active; a DecodeException or
     * NullPointerException is reported and yields false, so an unreadable token never causes a
     * logout here.
     */
    private fun isNewAccessTokenRequired(accessToken: String): Boolean {
        val isAccessTokenActive = try {
            isAccessTokenActive(accessToken)
        } catch (exception: DecodeException) {
            appLogging.reportException(exception)
            return false
        } catch (exception: NullPointerException) {
            appLogging.reportException(exception)
            return false
        }
        return !isAccessTokenActive
    }

    /**
     * The error is null for local failures such as a missing file, an unsaved photo or an empty
     * encoding; a generic exception is then reported instead, while the original null is passed on
     * so the popup text comes from errorString.
     */
    private fun onFailedDocumentUpload(error: Throwable?, errorString: Int) {
        val exception = error ?: HiyaExceptionWithMessage("Upload of document failed")
        appLogging.reportException(exception)
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        sendErrorMessage(error, errorString)
    }

    /**
     * Licence photo pipeline: check the file, show processText, orient the bitmap, encode it to
     * Base64, hand it to Base64ImageObserver, which calls uploadIdentityDocument, whose
     * IdentityDocumentUploadObserver hides the loading state.
     */
    private fun processAndUploadIdentityDocument(
        file: File?,
        identityDocumentType: IdentityDocumentType,
        processText: Int
    ) {
        // Ends before any SHOW is posted; the HIDE sent by onFailedDocumentUpload just leaves the
        // indicator hidden.
        if (file == null || !file.exists()) {
            onFailedDocumentUpload(null, R.string.could_not_add_identity_document_error)
            return
        }
        _loadingLiveData.postValue(
            Loading(
                loadingMessage = TextToDisplay(messageResourceId = processText),
                status = Loading.LoadingStatus.SHOW
            )
        )
        val base64ObserverObserver = Base64ImageObserver(identityDocumentType)
        disposable.add(base64ObserverObserver)

        // subscribeOn applies to the whole chain, so both the orientation step and the Base64
        // encoding in flatMap run on io; only the result is moved to the main thread.
        HiyaImageUtils.getBitmapCorrectlyOrientedSingle(file).subscribeOn(Schedulers.io())
            .flatMap { bitmap -> HiyaImageUtils.getBase64FromBitmapSingle(bitmap) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(base64ObserverObserver)
    }

    /**
     * The token is saved in AppController only after the server accepts it, so a failed
     * registration leaves the stored token blank and setupFcm tries again next time.
     */
    private fun registerFcmRequestWithServer(fcmToken: String) {
        val registerFcmObserver = FcmRegistrationObserver(fcmToken)
        disposable.add(registerFcmObserver)
        firebaseRepository.registerFirebaseCloudMessaging(fcmToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(registerFcmObserver)
    }

    /**
     * Wraps the text built from the error and resource id in a one-shot popup event.
     */
    private fun sendErrorMessage(error: Throwable?, errorString: Int?) {
        val errorToDisplay = TextToDisplay.getTextToDisplayFromError(error, errorString)
        val errorPopup = PopupToDisplay(primaryMessage = errorToDisplay)
        _errorMessageLiveData.postValue(Event(errorPopup))
    }

    /**
     * First logout step. If the FCM token cannot be read, server unregistration is skipped and the
     * session is cleared straight away; otherwise UnregisterFcmObserver clears it after the server
     * replies, success or failure, so every path ends in clearUserValuesFromLocalStorage.
     */
    private fun unregisterFcm() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task1 ->
                if (!task1.isSuccessful) {
                    intercomRepository.logoutUserFromIntercom()
                    clearUserValuesFromAppController()
                    clearUserValuesFromLocalStorage()
                    return@addOnCompleteListener
                }
                val unregisterFcmObserver = UnregisterFcmObserver()
                disposable.add(unregisterFcmObserver)
                // A successful task is taken to carry a token; a null result would throw here.
                val deviceToken = task1.result!!
                firebaseRepository.unregisterFirebaseCloudMessaging(deviceToken).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribeWith(unregisterFcmObserver)
            }
    }

    /**
     * Sends the Base64 image with its document type; success only hides the loading state and the
     * returned documents are not kept.
     */
    private fun uploadIdentityDocument(
        image: String,
        identityDocumentType: IdentityDocumentType
    ) {
        val uploadLicenceObserver = IdentityDocumentUploadObserver(identityDocumentType)
        disposable.add(uploadLicenceObserver)
        userRepository.addIdentityDocument(image, identityDocumentType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(uploadLicenceObserver)
    }

    /**
     * Reached only with a non-blank encoding from Base64ImageProfilePictureObserver.
     */
    private fun uploadProfilePicture(image: String) {
        val observer = ProfilePictureUploadObserver()
        disposable.add(observer)
        userRepository.updateUserProfileImage(image)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
    }

    val updatedUserLiveData: LiveData<Event<HiyaUserModel>> get() = _updatedUserLiveData
    val errorMessageLiveData: LiveData<Event<PopupToDisplay>> get() = _errorMessageLiveData
    val toastMessageLiveData: LiveData<Event<TextToDisplay>> get() = _toastMessageLiveData
    val loadingLiveData: LiveData<Loading> get() = _loadingLiveData
    val occupationListLiveData: LiveData<Resource<List<Occupation>>> get() = _occupationListLiveData
    val occupationLiveData: LiveData<Event<Occupation?>> get() = _occupationLiveData
    val yotiSessionEventLiveData: LiveData<Event<YotiSessionInfo>> get() = _yotiSessionEventLiveData
    val yotiFinishedEventLiveData: LiveData<Event<YotiSessionOutcome>> get() = _yotiFinishedEventLiveData
    val ownerReviewsEventLiveData: LiveData<Event<List<HiyaUserReviewModel>>> get() = _ownerReviewsEventLiveData
    val notificationsEventLiveData: LiveData<Event<HiyaNotificationModel>> get() = _notificationsEventLiveData
    val threadIdEventLiveData: LiveData<Event<Long>> get() = _threadIdEventLiveData
    val saveButtonEventLiveData: LiveData<Event<Boolean>> get() = _saveButtonEventLiveData
    val saveCompleteEventLiveData: LiveData<Event<Boolean>> get() = _saveCompleteEventLiveData
    val logOutCompleteEventLiveData: LiveData<Event<Boolean>> get() = _logOutCompleteEventLiveData
    val userSelectsCountryEventLiveData: LiveData<Event<CountryCodeInfo>>
        get() = _userSelectsCountryEventLiveData

    /**
     * Logs out only when the token decodes and is inactive; an undecodable token keeps the
     * session.
     */
    fun checkAccessTokenValidity(accessToken: String) {
        if (isNewAccessTokenRequired(accessToken)) {
            logUserOut()
        }
    }

    /**
     * The result is stored in allowedLicenceCountries with no event posted; a failure is only
     * reported, leaving the list null.
     */
    fun fetchLicenceCountriesList() {
        val countriesObserver = LicenceCountriesObserver()
        disposable.add(countriesObserver)
        userRepository.getLicenceCountries()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(countriesObserver)
    }

    /**
     * The list is cached in occupationList and also posted as Resource.Success; errors are
     * reported with nothing posted, so the UI receives no failure state.
     */
    fun fetchOccupationList() {
        val occupationListObserver = OccupationsListObserver()
        disposable.add(occupationListObserver)
        occupationsRepository.getOccupationsList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(occupationListObserver)
    }

    /**
     * First Yoti step: success stores the session and emits it so the UI can open the session; the
     * UI then calls pollForYotiSessionResponse.
     */
    fun fetchYotiSessionInfo() {
        _loadingLiveData.postValue(
            Loading(
                status = Loading.LoadingStatus.SHOW
            )
        )
        val yotiSessionObserver = YotiSessionInfoObserver()
        disposable.add(yotiSessionObserver)
        yotiRepository.getYotiSessionInfo()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(yotiSessionObserver)
    }

    /**
     * A null or blank issue country such as "  " returns null without a lookup; otherwise the ISO
     * code is matched against the allowed list.
     */
    fun getCountryCodeInfoFromUser(): CountryCodeInfo? {
        val isoCountry = user?.licenceDetails?.licenceIssueCountry
        if (isoCountry.isNullOrBlank()) {
            return null
        }
        return getCountryInfoFromIsoFormat(isoCountry)
    }

    /**
     * Full refresh that also writes userId into saved state and posts updatedUserLiveData.
     */
    fun getLatestUserDetails() {
        _loadingLiveData.postValue(
            Loading(
                status = Loading.LoadingStatus.SHOW
            )
        )
        val userObserver = UserDetailsObserver()
        fetchUserDetails(userObserver)
    }

    /**
     * Shows the logging-out message; the matching HIDE comes from ClearUserValuesObserver at the
     * end of the chain started by unregisterFcm.
     */
    fun logUserOut() {
        _loadingLiveData.postValue(
            Loading(
                loadingMessage = TextToDisplay(messageResourceId = R.string.logging_out_message_popup),
                status = Loading.LoadingStatus.SHOW
            )
        )
        unregisterFcm()
    }

    fun notifyNewMessage(threadId: Long) {
        _threadIdEventLiveData.postValue(Event(threadId))
    }

    /**
     * An unsaved photo clears licenceBackFile so a stale file is not uploaded later, then shows
     * the failure; a saved one is processed as LICENCE_BACK.
     */
    fun onBackOfLicenceCameraClosed(isPhotoSaved: Boolean) {
        if (!isPhotoSaved) {
            licenceBackFile = null
            onFailedDocumentUpload(null, R.string.could_not_add_identity_document_error)
            return
        }
        processAndUploadIdentityDocument(
            licenceBackFile,
            IdentityDocumentType.LICENCE_BACK,
            R.string.processing_licence_photo_label
        )
    }

    /**
     * Disposing the composite cancels pending requests and any scheduled Yoti re-request.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Same as the back-of-licence handler but uses licenceFrontFile and LICENCE_FRONT.
     */
    fun onFrontOfLicenceCameraClosed(isPhotoSaved: Boolean) {
        if (!isPhotoSaved) {
            licenceFrontFile = null
            onFailedDocumentUpload(null, R.string.could_not_add_identity_document_error)
            return
        }
        processAndUploadIdentityDocument(
            licenceFrontFile,
            IdentityDocumentType.LICENCE_FRONT,
            R.string.processing_licence_photo_label
        )
    }

    /**
     * The stored choice takes priority over the user's saved country in
     * updateLicenceIssueLocation.
     */
    fun onNewLicenceIssueLocationChosen(country: CountryCodeInfo) {
        selectedLicenceCountry = country
        _userSelectsCountryEventLiveData.postValue(Event(country))
    }

    fun onSaveButtonClick() {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTimeSave < 1000) {
            return
        }
        // Example: a tap at 5000 ms is accepted; one at 5600 ms is dropped because 600 < 1000 and
        // does not move the timestamp; one at 6100 ms is accepted.
        lastClickTimeSave = SystemClock.elapsedRealtime()
        _saveButtonEventLiveData.postValue(Event(true))
    }

    /**
     * Resetting the counter gives each new poll the full PENDING retry budget; without a stored
     * session from fetchYotiSessionInfo nothing is requested.
     */
    fun pollForYotiSessionResponse() {
        yotiPendingCount = 0
        fetchYotiSessionResponse()
    }

    /**
     * Stores the Uri, shows loading, encodes on io, then Base64ImageProfilePictureObserver either
     * uploads or reports a blank result; ProfilePictureUploadObserver hides the loading state.
     */
    fun processAndUploadProfilePicture(uri: Uri, contentResolver: ContentResolver) {
        profilePictureUri = uri
        _loadingLiveData.postValue(
            Loading(
                loadingMessage = TextToDisplay(messageResourceId = R.string.loading_add_profile_picture),
                status = Loading.LoadingStatus.SHOW
            )
        )
        val base64Observer = Base64ImageProfilePictureObserver()
        disposable.add(base64Observer)
        HiyaImageUtils.getBase64FromUriSingle(uri, contentResolver)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(base64Observer)
    }

    /**
     * A silent refresh with no loading state that still replaces `user` and posts notifications
     * when present.
     */
    fun refreshNotifications() {
        val refreshNotificationObserver = NotificationsObserver()
        fetchUserDetails(refreshNotificationObserver)
    }

    fun reportException(exception: Exception) {
        appLogging.reportException(exception)
    }

    /**
     * Registers with the server only when the token is read, is not blank, no token is already
     * stored in AppController, and both token type and access token are non-empty; after a logout
     * the stored token is "", so the next login registers again.
     */
    fun setupFcm() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    appLogging.debugLog("------FCM------", "Unable to get fcmtoken")
                    return@addOnCompleteListener
                }
                val token = task.result!!
                if (AppController.getInstance().getFCMToken() != "" || token.isBlank()) {
                    appLogging.debugLog("------FCM------", "Current token: $token")
                    return@addOnCompleteListener
                }
                if (AppController.getInstance().getTokenType() != "" && AppController.getInstance().getAccessToken() != "") {
                    registerFcmRequestWithServer(token)
                }
            }
    }

    /**
     * Only flips the app-wide flag; no event is posted, so navigation is left to the caller.
     */
    fun switchToDriverSide() {
        AppController.getInstance().setIsOwnerHub(false)
    }

    /**
     * Success shows a toast rather than posting save-complete or updated-user events.
     */
    fun updateBankDetails(bankDetails: BankAccountDetailsModel) {
        _loadingLiveData.postValue(
            Loading(
                loadingMessage = TextToDisplay(messageResourceId = R.string.updating_bank_details_label),
                status = Loading.LoadingStatus.SHOW
            )
        )
        val bankDetailsObserver = BankDetailsObserver()
        disposable.add(bankDetailsObserver)
        userRepository.updateBankDetails(bankDetails)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(bankDetailsObserver)
    }

    /**
     * Uses the country chosen this session, falling back to the saved licence country; if both are
     * missing an error popup is posted and no request is sent. No loading state is shown for this
     * call.
     */
    fun updateLicenceIssueLocation() {
        val countryCodeInfo = selectedLicenceCountry
        val isoCountry = countryCodeInfo?.countryCode ?: getCountryCodeInfoFromUser()?.countryCode
        if (isoCountry == null) {
            sendErrorMessage(null, R.string.could_not_select_licence_country)
            return
        }
        val updateLocationObserver = UpdateLicenceIssuingLocationObserver()
        disposable.add(updateLocationObserver)
        userRepository.updateLicenceIssuingLocation(isoCountry).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(updateLocationObserver)
    }

    /**
     * The observer is registered before the id check; when neither saved-state userId nor user.id
     * exists, no request is made and nothing is posted.
     */
    fun updateOwnerReviews() {
        val ownerReviewsObserver = OwnerReviewsObserver()
        disposable.add(ownerReviewsObserver)
        val userId = userId ?: user?.id
        userId?.let {
            userRepository.getHiyaUserReviews(it)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ownerReviewsObserver)
        }
    }

    /**
     * Success replaces `user` and posts both save-complete and updated-user events.
     */
    fun updatePrimaryAddress(address: HiyaLocationModel) {
        _loadingLiveData.postValue(
            Loading(
                status = Loading.LoadingStatus.SHOW
            )
        )
        val primaryAddressObserver = PrimaryAddressUpdateObserver()
        disposable.add(primaryAddressObserver)
        userRepository.updatePrimaryAddress(address)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(primaryAddressObserver)
    }

    /**
     * occupationId is null when no occupation was chosen in this session;
     * UpdateProfileDetailsObserver clears the choice after a successful save.
     */
    fun updateProfileDetails(firstName: String, lastName: String, contact: String, email: String) {
        _loadingLiveData.postValue(
            Loading(
                status = Loading.LoadingStatus.SHOW
            )
        )
        val profileDetailsObserver = UpdateProfileDetailsObserver()
        disposable.add(profileDetailsObserver)
        userRepository.updateUserProfile(
            firstName,
            lastName,
            phoneNumber = contact,
            email = email,
            occupationId = chosenOccupation?.id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(profileDetailsObserver)
    }

    /**
     * Dates are passed through as strings without checks here.
     */
    fun uploadLicenceDetails(licenceNumber: String, licenceIssueDate: String, expiryDate: String) {
        _loadingLiveData.postValue(
            Loading(
                status = Loading.LoadingStatus.SHOW
            )
        )
        val licenceDetailObserver = UpdateLicenceDetailsObserver()
        disposable.add(licenceDetailObserver)
        userRepository.updateLicenceDetails(
            licenceNumber = licenceNumber,
            issueDate = licenceIssueDate,
            expiryDate = expiryDate
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(licenceDetailObserver)
    }

    // SUBSCRIBERS

    private inner class BankDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(t: HiyaUserModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            user = t
            _toastMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = R.string.bank_details_updated_success)))
        }

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.bank_details_updated_error)
        }
    }

    /**
     * Only the first string in the list is uploaded; an empty list or a blank first entry is
     * treated as a failed upload.
     */
    inner class Base64ImageObserver(private val identityDocumentType: IdentityDocumentType) :
        DisposableSingleObserver<ArrayList<String>>() {
        override fun onSuccess(base64: ArrayList<String>) {
            if (base64.isEmpty() || base64[0].isBlank()) {
                onFailedDocumentUpload(null, R.string.could_not_add_identity_document_error)
                return
            }
            uploadIdentityDocument(base64[0], identityDocumentType)
        }

        override fun onError(e: Throwable) {
            onFailedDocumentUpload(e, R.string.could_not_add_identity_document_error)
        }

    }

    /**
     * Both outcomes are identical, so logout always completes even if clearing the stored user
     * fails: Branch session logout, the completion event, then HIDE for the indicator shown in
     * logUserOut.
     */
    private inner class ClearUserValuesObserver : DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            io.branch.referral.Branch.getInstance().logout()
            _logOutCompleteEventLiveData.postValue(Event(true))
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }

        override fun onComplete() {
            io.branch.referral.Branch.getInstance().logout()
            _logOutCompleteEventLiveData.postValue(Event(true))
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }

    }

    /**
     * Keeps the token it registered so it can store it in AppController and pass it to Intercom
     * after the server confirms.
     */
    private inner class FcmRegistrationObserver(private val fcmToken: String) :
        DisposableSingleObserver<GeneralResponseModel>() {
        override fun onSuccess(t: GeneralResponseModel) {
            appLogging.debugLog("------FCM------", "Registration to server: COMPLETED")
            AppController.getInstance().setFCMToken(fcmToken)
            intercomRepository.refreshFcmToken(fcmToken)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            appLogging.debugLog("------FCM------", "Registration to server: FAILED - Server error")
        }
    }

    private inner class IdentityDocumentUploadObserver(private val identityDocumentType: IdentityDocumentType) :
        DisposableSingleObserver<VerificationDocuments>() {
        override fun onSuccess(documentList: VerificationDocuments) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }

        override fun onError(e: Throwable) {
            onFailedDocumentUpload(e, R.string.could_not_add_identity_document_error)
        }
    }

    /**
     * The server list is passed through CountryCodeInfo.prepareAllowedLicenceCountriesList before
     * being cached.
     */
    private inner class LicenceCountriesObserver : DisposableSingleObserver<List<CountryCodeInfo>>() {
        override fun onSuccess(countries: List<CountryCodeInfo>) {
            allowedLicenceCountries = CountryCodeInfo.prepareAllowedLicenceCountriesList(countries)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    /**
     * Replaces the shared `user` but does not post updatedUserLiveData; a null notifications field
     * posts nothing.
     */
    private inner class NotificationsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@OwnerDetailsViewModel.user = user
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    inner class OccupationsListObserver : DisposableSingleObserver<List<Occupation>>() {
        override fun onSuccess(occupationList: List<Occupation>) {
            this@OwnerDetailsViewModel.occupationList = occupationList
            _occupationListLiveData.postValue(Resource.Success(occupationList))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    /**
     * Failures show a popup as well as being reported; success posts the list as a one-shot event.
     */
    private inner class OwnerReviewsObserver : DisposableSingleObserver<List<HiyaUserReviewModel>>() {

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.owner_reviews_error)
        }

        override fun onSuccess(reviews: List<HiyaUserReviewModel>) {
            _ownerReviewsEventLiveData.postValue(Event(reviews))
        }
    }

    inner class PrimaryAddressUpdateObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(t: HiyaUserModel) {
            user = t
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
            _updatedUserLiveData.postValue(Event(t))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.failed_to_update_address)
        }
    }

    /**
     * Success hides loading and replaces `user` without posting an updated-user event.
     */
    inner class ProfilePictureUploadObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(t: HiyaUserModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            user = t

        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.could_not_add_identity_document_error)
        }
    }

    inner class Base64ImageProfilePictureObserver : DisposableSingleObserver<String>() {

        override fun onSuccess(base64: String) {
            // A blank encoding is reported as a generic ObrinorException, because no throwable
            // exists to report.
            if (!base64.isBlank()) {
                uploadProfilePicture(base64)
                return
            }
            // ObrinorException is created only for reporting; the popup is posted with a plain
            // resource id rather than through sendErrorMessage.
            val exception = ObrinorException()
            appLogging.reportException(exception)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _errorMessageLiveData.postValue(
                Event(
                    PopupToDisplay(
                        primaryMessage = TextToDisplay(
                            messageResourceId = R.string.could_not_add_identity_document_error
                        )
                    )
                )
            )
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.could_not_add_identity_document_error)
        }
    }

    /**
     * The reply is ignored either way, so a failed server call does not block the local logout.
     */
    private inner class UnregisterFcmObserver : DisposableSingleObserver<GeneralResponseModel>() {

        override fun onSuccess(t: GeneralResponseModel) {
            intercomRepository.logoutUserFromIntercom()
            clearUserValuesFromAppController()
            clearUserValuesFromLocalStorage()
        }

        override fun onError(e: Throwable) {
            intercomRepository.logoutUserFromIntercom()
            clearUserValuesFromAppController()
            clearUserValuesFromLocalStorage()
        }

    }

    /**
     * Success replaces `user`, hides loading and posts both save-complete and updated-user events.
     */
    inner class UpdateLicenceDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@OwnerDetailsViewModel.user = user
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
            _updatedUserLiveData.postValue(Event(user))
        }

        override fun onError(error: Throwable) {
            appLogging.reportException(error)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(error, R.string.failed_to_update_address)
        }
    }

    /**
     * No HIDE is posted here, matching updateLicenceIssueLocation, which posts no SHOW.
     */
    private inner class UpdateLicenceIssuingLocationObserver :
        DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(t: HiyaUserModel) {
            user = t
            _updatedUserLiveData.postValue(Event(t))
            _saveCompleteEventLiveData.postValue(Event(true))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.licence_location_update_error)
        }

    }

    /**
     * Setting chosenOccupation to null posts a null occupation event through its setter; the new
     * user is also sent to Intercom. No updated-user event is posted.
     */
    inner class UpdateProfileDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@OwnerDetailsViewModel.user = user
            chosenOccupation = null
            intercomRepository.updateUserDetails(user)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
        }

        override fun onError(error: Throwable) {
            appLogging.reportException(error)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(error, R.string.failed_to_update_address)
        }
    }

    /**
     * Besides replacing `user`, stores its id in saved state so updateOwnerReviews can find it
     * after recreation.
     */
    inner class UserDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(t: HiyaUserModel) {
            user = t
            userId = t.id
            _updatedUserLiveData.postValue(Event(t))
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.could_not_get_user_details_error)
        }
    }

    /**
     * Any issue location other than EU, including missing licence details, yields
     * IS_SUCCESSFUL_UK.
     */
    inner class UserForYotiSuccessObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@OwnerDetailsViewModel.user = user
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            val status = if (user.licenceDetails?.licenceIssueLocation == DriverLicenceType.EU) {
                YotiSessionOutcome.IS_SUCCESSFUL_EU
            } else {
                YotiSessionOutcome.IS_SUCCESSFUL_UK
            }
            _yotiFinishedEventLiveData.postValue(Event(status))
            _updatedUserLiveData.postValue(Event(user))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }

    }

    /**
     * On failure the Yoti flow ends as NOT_SUCCESSFUL without reporting the exception.
     */
    inner class YotiSessionInfoObserver : DisposableSingleObserver<YotiSessionInfo>() {

        override fun onSuccess(yotiSessionInfo: YotiSessionInfo) {
            this@OwnerDetailsViewModel.yotiSessionInfo = yotiSessionInfo
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiSessionEventLiveData.postValue(Event(yotiSessionInfo))
        }

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }

    }

    inner class YotiSessionPollingResponseObserver :
        DisposableSingleObserver<YotiSessionResponse>() {
        override fun onSuccess(sessionResponse: YotiSessionResponse) {
            // A null state skips conversion and falls into the else branch.
            when (sessionResponse.yotiSessionState?.convertToYotiState()) {
                YotiSessionResponse.YotiSessionState.PENDING -> {
                    // Each PENDING reply re-requests after 2 seconds. The counter starts at
                    // 0, so up to 10 further requests follow the first, 11 in all, and the 11th
                    // PENDING reply ends the poll as NOT_SUCCESSFUL.
                    yotiPendingCount++
                    if (yotiPendingCount <= MAX_COUNT_PENDING_ATTEMPTS) {
                        // The timer fires on io and is held in the composite, so onCleared cancels
                        // a pending re-request; fetchYotiSessionResponse only posts values and
                        // subscribes, so it can run from that thread.
                        disposable.add(Completable.timer(2L, TimeUnit.SECONDS, Schedulers.io()).subscribe { fetchYotiSessionResponse() })
                    } else {
                        isYotiSuccessful = false
                        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                        _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
                    }
                }
                // The loading indicator stays shown until UserForYotiSuccessObserver hides it
                // after the user is re-fetched.
                YotiSessionResponse.YotiSessionState.SUCCESS -> {
                    isYotiSuccessful = true
                    val userObserver = UserForYotiSuccessObserver()
                    fetchUserDetails(userObserver)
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

        /**
         * A network or server error ends the whole poll at once, with no retry.
         */
        override fun onError(e: Throwable) {
            isYotiSuccessful = false
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }
    }

    companion object {
        private val euUKLicenceCountries = listOf(
            "AUT",
            "BEL",
            "BGR",
            "HRV",
            "CYP",
            "CZE",
            "DNK",
            "EST",
            "FIN",
            "FRA",
            "DEU",
            "GRC",
            "HUN",
            "IRL",
            "ITA",
            "LVA",
            "LTU",
            "LUX",
            "MLT",
            "NLD",
            "POL",
            "PRT",
            "ROU",
            "SVK",
            "SVN",
            "ESP",
            "SWE",
            "GBR"
        )
        private val otherCountryCodeInfo = CountryCodeInfo("Other", "OTHER", "XX")
        /**
         * Cap on the re-requests allowed after PENDING replies, compared against yotiPendingCount
         * in the polling observer.
         */
        private const val MAX_COUNT_PENDING_ATTEMPTS = 10
    }
}
