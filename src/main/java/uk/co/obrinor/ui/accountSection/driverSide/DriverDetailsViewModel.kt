/*
 * Holds the driver's account state for the account, profile and verification screens, and talks to
 * the back end through injected repositories, using RxJava for the work and LiveData to report
 * back. Most public actions post a Loading value and subscribe a request on the io scheduler with
 * its result observed on the main thread. Each result goes to a dedicated inner observer, which
 * stores the returned user in user, hides the loading state and posts one-shot Event values for
 * the screen. Every observer added to the shared CompositeDisposable is disposed in onCleared.
 * Longer flows chain observers: identity uploads go file to base64 to upload to face-recognition
 * polling, Yoti selfies go session info to response polling to a user refresh, and logout runs a
 * fixed sequence that closes the vehicle key session, then clears the stored booking, the push
 * token and all stored user values.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import org.threeten.bp.LocalTime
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
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.ops.VehicleKeyService
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.mappers.convertToYotiState
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.exceptions.UserContactsLiveChatException
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.DriverLicenceType
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaNotificationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.Success
import uk.co.obrinor.models.helpers.Verification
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
import uk.co.obrinor.repositories.CurrentActiveBookingRepository
import uk.co.obrinor.repositories.FirebaseRepository
import uk.co.obrinor.repositories.HiyaLocalUserRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.IntercomRepository
import uk.co.obrinor.repositories.KaasRepository
import uk.co.obrinor.repositories.OccupationsRepository
import uk.co.obrinor.repositories.YotiRepository
import uk.co.obrinor.ui.driverVerificationSharedScreens.IdentityDocumentType
import uk.co.obrinor.utilities.BookingRequestDateTimeUtil
import uk.co.obrinor.utilities.isAccessTokenActive

/**
 * The fields user and userId stand for the signed-in user here: most successful observers
 * overwrite user with the model the server returned, and logout sets both to null. Screens read
 * state through the read-only LiveData getters, while the mutable backing fields stay private so
 * only this class posts to them. Every post uses postValue, which LiveData accepts from any
 * thread, because some follow-up calls run on the io scheduler after a timer.
 */
class DriverDetailsViewModel @Inject constructor(
    private val userRepository: ObrinorUserRepository,
    private val occupationsRepository: OccupationsRepository,
    private val firebaseRepository: FirebaseRepository,
    private val currentActiveBookingRepository: CurrentActiveBookingRepository,
    private val localUserRepository: HiyaLocalUserRepository,
    private val yotiRepository: YotiRepository,
    private val kaasRepository: KaasRepository,
    private val storedLocalValues: StoredLocalValues,
    private val intercomRepository: IntercomRepository,
    private val appLogging: AppLogging
) : ViewModel() {
    /**
     * Owns the observers of most requests started here. onCleared disposes it, and by RxJava's
     * rules anything added to a disposed CompositeDisposable is disposed at once, so late
     * callbacks stop reaching the LiveData.
     */
    private var disposable = CompositeDisposable()
    /**
     * Drives the progress overlay. Each SHOW posted by an action is paired with a HIDE in the
     * matching observer's success or error path, except where a follow-up step keeps the overlay
     * up.
     */
    private val _loadingLiveData = MutableLiveData<Loading>()
    private val _errorMessageLiveData = MutableLiveData<Event<PopupToDisplay>>()
    private val _actionOutcomeEventLiveData = MutableLiveData<Event<ActionOutcome>>()
    /**
     * Elapsed-realtime timestamp of the last accepted save click, used by onSaveButtonClick to
     * drop clicks that arrive within 1000 ms of it.
     */
    private var lastClickTimeSave: Long = 0

    /**
     * Most recent user returned by the server; null before the first fetch and after logout.
     * Several getters below fall back to false, or pass null on, when it is absent.
     */
    var user: HiyaUserModel? = null
    var userId: Long? = null //To be used when we have a userId but not necessarily a full User object
    var accountType = AccountType.REGISTERED
    private val _updatedUserLiveData = MutableLiveData<Event<HiyaUserModel>>()

    /**
     * Each assignment, including null, is mirrored to occupationLiveData.
     * UpdateProfileDetailsObserver resets it to null after a successful save, so observers also
     * receive an Event carrying null at that point.
     */
    var chosenOccupation: Occupation? = null
        set(value) {
            field = value
            _occupationLiveData.postValue(Event(value))
        }
    /**
     * Cached list from OccupationsListObserver; it stays null if the fetch fails, since that
     * observer only logs the error.
     */
    var occupationList: List<Occupation>? = null
    private val _occupationListLiveData = MutableLiveData<Resource<List<Occupation>>>()
    private val _occupationLiveData = MutableLiveData<Event<Occupation?>>()

    // Yoti Live Selfie - LiveData
    private val _yotiSessionEventLiveData = MutableLiveData<Event<YotiSessionInfo>>()
    /**
     * Receives the end result of a Yoti run: NOT_SUCCESSFUL from any failure point, or
     * IS_SUCCESSFUL_EU or IS_SUCCESSFUL_UK from UserForYotiSuccessObserver.
     */
    private val _yotiFinishedEventLiveData = MutableLiveData<Event<YotiSessionOutcome>>()
    /**
     * Shared outcome stream for selfie and photo checks. It is fed by face-recognition polling, by
     * document-upload failures for the selfie-like types, and by handleLiveVerificationResult.
     */
    private val _liveSelfieVerificationResultLiveData = MutableLiveData<Event<LiveVerificationResult>>()

    // Yoti Live Selfie - Helper Variables
    private var yotiSessionInfo: YotiSessionInfo? = null
    /**
     * Counts PENDING replies in the current Yoti poll run; pollForYotiSessionResponse resets it to
     * 0, and it is compared against MAX_COUNT_PENDING_ATTEMPTS.
     */
    private var yotiPendingCount = 0
    /**
     * Null until a Yoti poll run ends. It becomes true only after a SUCCESS reply, and false after
     * too many PENDING replies, any other state, or a request error.
     */
    var isYotiSuccessful: Boolean? = null

    /**
     * Fires only for save clicks that pass the 1000 ms debounce in onSaveButtonClick.
     */
    private val _saveButtonEventLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Posted after each successful save-type request: profile, driver-check consent, address, EU
     * questions, licence details and licence issue location.
     */
    private val _saveCompleteEventLiveData = MutableLiveData<Event<Boolean>>()
    private val _logOutCompleteEventLiveData = MutableLiveData<Event<Boolean>>()
    private val _driverReviewsEventLiveData = MutableLiveData<Event<List<HiyaUserReviewModel>>>()
    private val _notificationsEventLiveData = MutableLiveData<Event<HiyaNotificationModel>>()
    private val _threadIdEventLiveData = MutableLiveData<Event<Long>>()
    private val _openCurrentActiveBookingLiveData = MutableLiveData<Event<String>>()
    private val _paymentCardLiveData =
        MutableLiveData<Any>()
    /**
     * Remembers the last picture passed to processAndUploadProfilePicture. It is stored before the
     * upload starts, so it holds the chosen image even when the upload later fails.
     */
    var profilePictureUri: Uri? = null


    // Document Verification
    private val _documentUploadedEventLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * The screens set these image files. The upload helpers treat a null or missing file as a
     * failed upload rather than throwing.
     */
    var licenceFrontFile: File? = null
    var licenceBackFile: File? = null
    var licenceSelfieFile: File? = null
    /**
     * Also set by handleSelfieForVerification just before that file is uploaded.
     */
    var selfieForVerificationFile: File? = null
    var passportPhotoFile: File? = null

    // Selection of Licence Countries: all allowed ones, and the Non-EU UK ones plus 'OTHER'.
    var allowedLicenceCountries: List<CountryCodeInfo>? = null
    /**
     * Filled by LicenceCountriesObserver with the fetched countries whose code is not in
     * euUKLicenceCountries, sorted by name, with the Other entry appended last; null until that
     * fetch succeeds.
     */
    var nonEuUkLicenceCountries: List<CountryCodeInfo>? = null

    // License Issue Location
    private val _userSelectsCountryEventLiveData = MutableLiveData<Event<CountryCodeInfo>>()
    /**
     * Set through onNewLicenceIssueLocationChosen; updateLicenceIssueLocation prefers it over the
     * country stored on user.
     */
    var selectedLicenceCountry: CountryCodeInfo? = null // The variable availble to select a Licence Issue Location from the dropdown.

    // Screen State Management
    private val _accountScreenStateLiveData = MutableLiveData<Event<DriverAccountScreenState>>()
    private val _verifyAccountMenuScreenStateLiveData = MutableLiveData<Event<VerifyAccountMenuScreenState>>()
    var accountScreenState: DriverAccountScreenState? = null
    var verifyAccountMenuScreenState: VerifyAccountMenuScreenState? = null

    /**
     * First postcode read from storedLocalValues, cached so storage is read only once.
     * storeVerifiedAddressPostcode compares server postcodes against it, and a write to storage
     * does not update it.
     */
    private var currentStoredPostcode: String? = null

    // Yoti Live Selfie Failure Count
    /**
     * This is a counter for when a user fails a Yoti Live Selfie Session.*/
    var yotiFailCount = 0

    val loadingLiveData: LiveData<Loading>
        get() = _loadingLiveData

    val actionOutcomeEventLiveData: LiveData<Event<ActionOutcome>>
        get() = _actionOutcomeEventLiveData

    val errorMessageLiveData: LiveData<Event<PopupToDisplay>>
        get() = _errorMessageLiveData

    val saveButtonEventLiveData: LiveData<Event<Boolean>>
        get() = _saveButtonEventLiveData

    val saveCompleteEventLiveData: LiveData<Event<Boolean>>
        get() = _saveCompleteEventLiveData

    val logOutCompleteEventLiveData: LiveData<Event<Boolean>>
        get() = _logOutCompleteEventLiveData

    val openCurrentActiveBookingLiveData: LiveData<Event<String>>
        get() = _openCurrentActiveBookingLiveData

    val notificationsEventLiveData: LiveData<Event<HiyaNotificationModel>>
        get() = _notificationsEventLiveData

    val driverReviewsEventLiveData: LiveData<Event<List<HiyaUserReviewModel>>>
        get() = _driverReviewsEventLiveData

    val updatedUserLiveData: LiveData<Event<HiyaUserModel>>
        get() = _updatedUserLiveData

    val occupationListLiveData: LiveData<Resource<List<Occupation>>>
        get() = _occupationListLiveData

    val occupationLiveData: LiveData<Event<Occupation?>>
        get() = _occupationLiveData

    val yotiSessionEventLiveData: LiveData<Event<YotiSessionInfo>>
        get() = _yotiSessionEventLiveData

    val yotiFinishedEventLiveData: LiveData<Event<YotiSessionOutcome>>
        get() = _yotiFinishedEventLiveData

    /**
     * Loads the stored active booking and, when its vehicle tracker type equals the OTA-ACCM
     * string, reports a UserContactsLiveChatException to the logs; nothing is shown to the user.
     * With no active booking, no read is made.
     */
    fun reportAccmLogsIfActiveAccmBooking() {
        fetchCurrentActiveBooking(CurrentActiveBookingForAccmCheckObserver())
    }

    /**
     * Posts the stored active booking's ref to openCurrentActiveBookingLiveData so the screen can
     * open it. A missing booking or a null ref posts nothing.
     */
    fun openCurrentActiveBookingIfExists() {
        fetchCurrentActiveBooking(OpenCurrentActiveBookingObserver())
    }

    /**
     * Maybe observer: onSuccess runs for a stored booking and onComplete for none, and errors are
     * only logged.
     */
    private inner class CurrentActiveBookingForAccmCheckObserver : DisposableMaybeObserver<HiyaBookingModel>() {
        override fun onSuccess(booking: HiyaBookingModel) {
            if (booking.vehicle?.tracker?.type == "OTA-ACCM") {
                appLogging.reportException(UserContactsLiveChatException())
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }

        override fun onComplete() {}
    }

    /**
     * Result handler for updatePaymentCard. It reports through actionOutcomeEventLiveData instead
     * of the loading and popup streams, and passes R.string.bank_details_error_message as the
     * fallback to getTextToDisplayFromError.
     */
    private inner class PaymentCardObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
            _updatedUserLiveData.postValue(Event(user))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _actionOutcomeEventLiveData.postValue(
                Event(
                    ActionOutcome.FailedOutcomeWithMessage(
                        TextToDisplay.getTextToDisplayFromError(e,
                            R.string.bank_details_error_message)
                    )
                )
            )
        }

    }

    val paymentCardLiveData: LiveData<Any>
        get() = _paymentCardLiveData
    val documentUploadedEventLiveData: LiveData<Event<Boolean>> get() = _documentUploadedEventLiveData
    val liveSelfieVerificationResultLiveData: LiveData<Event<LiveVerificationResult>> get() = _liveSelfieVerificationResultLiveData
    val threadIdEventLiveData: LiveData<Event<Long>>
        get() = _threadIdEventLiveData
    val userSelectsCountryEventLiveData: LiveData<Event<CountryCodeInfo>>
        get() = _userSelectsCountryEventLiveData
    val accountScreenStateLiveData: LiveData<Event<DriverAccountScreenState>>
        get() = _accountScreenStateLiveData
    val verifyAccountMenuScreenStateLiveData: LiveData<Event<VerifyAccountMenuScreenState>>
        get() = _verifyAccountMenuScreenStateLiveData

    /**
     * Shared entry point for every user refresh. The observer passed in decides what the result
     * means, so the same request serves plain refreshes, notifications, face-recognition checks
     * and Yoti outcomes. The observer is added to the disposable before subscribing.
     */
    private fun fetchUserDetails(userObserver: DisposableSingleObserver<HiyaUserModel>) {
        disposable.add(userObserver)
        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(userObserver)
    }

    /**
     * Reads the booking from local storage, not the server, and only when the repository says one
     * exists. Otherwise the observer is never subscribed and none of its callbacks run.
     */
    private fun fetchCurrentActiveBooking(bookingObserver: DisposableMaybeObserver<HiyaBookingModel>) {
        if (currentActiveBookingRepository.doesUserHaveCurrentActiveBooking()) {
            disposable.add(bookingObserver)
            currentActiveBookingRepository.getCurrentActiveBookingFromLocalStorage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(bookingObserver)
        }
    }

    /**
     * No loading overlay is posted here; the screen learns the result only from
     * actionOutcomeEventLiveData. Both arguments are passed through as given, nulls included.
     */
    fun updatePaymentCard(stripeToken: String?, cardholderName: String?) {
        val paymentCardObserver = PaymentCardObserver()
        disposable.add(paymentCardObserver)
        userRepository.updateUserCardDetails(cardToken = stripeToken, cardholderName = cardholderName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(paymentCardObserver)
    }

    /**
     * Uploads licenceSelfieFile as LICENCE_SELFIE; on success the upload observer moves on to
     * face-recognition polling.
     */
    fun processAndUploadLicenceSelfie() {
        processAndUploadIdentityDocument(
            licenceSelfieFile,
            IdentityDocumentType.LICENCE_SELFIE,
            R.string.uploadDriverLicenceSelfieMessage
        )
    }

    /**
     * Uploads passportPhotoFile as PASSPORT_PHOTO, which also leads into face-recognition polling
     * on success.
     */
    fun processAndUploadPassportPhoto() {
        processAndUploadIdentityDocument(
            passportPhotoFile,
            IdentityDocumentType.PASSPORT_PHOTO,
            R.string.postUrgencyInfo4Desc
        )
    }

    /**
     * Profile pictures take a separate path from identity documents. The image is read from the
     * content Uri straight to one base64 string, with no orientation step, and
     * Base64ImageProfilePictureObserver then hands it to uploadProfilePicture.
     */
    fun processAndUploadProfilePicture(uri: Uri, contentResolver: ContentResolver) {
        this.profilePictureUri = uri
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(messageResourceId = R.string.uploadingPhoto),
                Loading.LoadingStatus.SHOW
            )
        )
        val base64ImageProfilePictureObserver = Base64ImageProfilePictureObserver()
        disposable.add(base64ImageProfilePictureObserver)
        HiyaImageUtils.getBase64FromUriSingle(uri, contentResolver)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(base64ImageProfilePictureObserver)
    }

    /**
     * Shows loading and refetches the user. Passing false keeps failures silent for the user,
     * while still reporting them and hiding the overlay.
     */
    fun getLatestUserDetails(shouldShowErrorWithReason: Boolean = true) {
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.SHOW))
        fetchUserDetails(UserDetailsObserver(shouldShowErrorWithReason))
    }

    /**
     * Like getLatestUserDetails, but the observer also recomputes the account and verify-account
     * menu states, and may start the licence country fetch.
     */
    fun getUserDetailsForAccountScreens() {
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.SHOW))
        fetchUserDetails(UserDetailsForAccountScreensObserver())
    }

    /**
     * Registers the device's push token with the server only when no token is stored yet, the new
     * token is not blank, and a token type and access token are present. When no token is stored
     * but either of the last two is empty, it returns without logging; any other successful fetch
     * just logs the current token. The token is stored only after the server accepts it, in
     * FcmRegistrationObserver, so a failed registration is tried again on the next call.
     */
    fun setupFcm() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val ourToken = task.result
                if (
                    AppController.getInstance().getFCMToken() == ""
                    && !ourToken!!.isBlank()
                ) {
                    if (AppController.getInstance().getTokenType() != "" &&
                        AppController.getInstance().getAccessToken() != ""
                    ) {
                        registerFcmRequestWithServer(ourToken)
                    }
                    return@addOnCompleteListener
                }
                appLogging.debugLog(
                    "------FCM------",
                    "Current token: $ourToken"
                )
            } else {
                appLogging.debugLog(
                    "------FCM------",
                    "Unable to retrieve token"
                )
            }
        }
    }

    /**
     * Called only from setupFcm. The observer keeps the token so it can store it and pass it to
     * Intercom once the server confirms.
     */
    private fun registerFcmRequestWithServer(fcmToken: String) {
        val fcmRegObserver = FcmRegistrationObserver(fcmToken)
        disposable.add(fcmRegObserver)
        firebaseRepository.registerFirebaseCloudMessaging(fcmToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(fcmRegObserver)
    }

    fun debugLog(tag: String, message: String) {
        appLogging.debugLog(tag, message)
    }

    fun reportException(exception: Exception) {
        appLogging.reportException(exception)
    }

    fun loginGuestWithIntercom() {
        intercomRepository.loginGuestUserWithIntercom()
    }

    /**
     * Refetches the user without a loading overlay, and only updates user and the notifications
     * stream; errors are logged, not shown.
     */
    fun refreshNotifications() {
        fetchUserDetails(NotificationsObserver())
    }

    fun notifyNewMessage(threadId: Long) {
        _threadIdEventLiveData.postValue(Event(threadId))
    }

    /**
     * Uses userId when set, otherwise user's id. When both are null no request is made and no
     * event is posted, though the observer is still added to the disposable.
     */
    fun updateDriverReviews() {
        val hiyaUserReviewModelListObserver = DriverReviewsObserver()
        disposable.add(hiyaUserReviewModelListObserver)
        val userId: Long? = this.userId ?: user?.id
        if (userId != null) {
            userRepository.getHiyaUserReviews(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(hiyaUserReviewModelListObserver)
        }
    }

    /**
     * Callers must pass all three values non-null, as each is unwrapped with !! before the request
     * is built.
     */
    fun uploadLicenceDetails(
        licenceNumber: String?,
        expiryDate: String?,
        issueDate: String?
    ) {
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.SHOW))
        val updateLicenceDetailsObserver = UpdateLicenceDetailsObserver()
        disposable.add(updateLicenceDetailsObserver)
        userRepository.updateLicenceDetails(licenceNumber!!, expiryDate = expiryDate!!, issueDate = issueDate!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(updateLicenceDetailsObserver)
    }

    /**
     * Debounces the save button by 1000 ms of elapsed realtime. Example: for clicks at 5000, 5600
     * and 6100 ms, the first is accepted and stored, 5600 is dropped (600 ms later), and 6100 is
     * accepted (1100 ms after 5000). Dropped clicks do not move the stored time. elapsedRealtime
     * counts from boot, so the initial 0 lets the first click through unless it lands in the first
     * second after boot.
     */
    fun onSaveButtonClick() {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTimeSave < 1000) {
            return
        }
        lastClickTimeSave = currentTime
        _saveButtonEventLiveData.postValue(Event(true))
    }

    /**
     * Disposes the composite, which cancels every observer that was added to it.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * firstname and lastname must be non-null. A null email is sent as an empty string, phone is
     * passed through as is, and the occupation id comes from chosenOccupation, so it is null when
     * none was picked since the last successful save.
     */
    fun updateProfileDetails(
        firstname: String?,
        lastname: String?,
        phone: String?,
        email: String?
    ) {
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.SHOW))
        val updatedProfileDetailsObserver = UpdateProfileDetailsObserver()
        disposable.add(updatedProfileDetailsObserver)
        userRepository.updateUserProfile(
            firstname!!,
            lastname!!,
            email = email.orEmpty(),
            phoneNumber = phone,
            occupationId = chosenOccupation?.id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(updatedProfileDetailsObserver)
    }

    /**
     * Sends the new primary address. The postcode kept in local storage is not changed here, only
     * on a later user fetch through storeVerifiedAddressPostcode.
     */
    fun updatePrimaryAddress(hiyaLocationModel: HiyaLocationModel) {
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.SHOW))
        val primaryAddressUpdateObserver = PrimaryAddressUpdateObserver()
        disposable.add(primaryAddressUpdateObserver)
        userRepository.updatePrimaryAddress(hiyaLocationModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(primaryAddressUpdateObserver)
    }

    /**
     * No loading overlay. Results land in occupationList and occupationListLiveData; failures are
     * only logged, so list observers receive nothing then.
     */
    fun fetchOccupationList() {
        val occupationsListObserver = OccupationsListObserver()
        disposable.add(occupationsListObserver)
        occupationsRepository.getOccupationsList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(occupationsListObserver)
    }

    /**
     * First step of a Yoti live-selfie run. The returned session info is kept in yotiSessionInfo
     * and posted for the screen; pollForYotiSessionResponse depends on it. A failure here ends the
     * run straight away with NOT_SUCCESSFUL.
     */
    fun fetchYotiSessionInfo() {
        _loadingLiveData.postValue(
            Loading(null, Loading.LoadingStatus.SHOW)
        )
        val yotiSessionInfoObserver = YotiSessionInfoObserver()
        disposable.add(yotiSessionInfoObserver)
        yotiRepository.getYotiSessionInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(yotiSessionInfoObserver)
    }

    /**This function will attempt to fetch the info about a successful Yoti Live Selfie session (once it has been completed).
    This function uses recursion*/
    fun pollForYotiSessionResponse() {
        // Resetting the counter gives this run a fresh budget of pending replies. The recursion is
        // indirect: the timer in YotiSessionPollingResponseObserver calls fetchYotiSessionResponse
        // again.
        yotiPendingCount = 0
        fetchYotiSessionResponse()
    }

    /**
     * Does nothing, not even show loading, when no session info has been fetched yet, so
     * fetchYotiSessionInfo must have succeeded first. Each call posts the loading overlay again,
     * and it stays up across the whole polling run until a final observer hides it.
     */
    private fun fetchYotiSessionResponse() {
        val sessionId = yotiSessionInfo?.sessionId ?: return

        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(messageResourceId = R.string.loadingGeneric),
                Loading.LoadingStatus.SHOW
            )
        )
        val yotiSessionResponseObserver = YotiSessionPollingResponseObserver()
        disposable.add(yotiSessionResponseObserver)
        yotiRepository.getYotiSessionResponse(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(yotiSessionResponseObserver)
    }

    /**
     * Stores the token in AppController, and refreshes it with Intercom, only after the server
     * accepts it. On failure nothing is stored, so AppController's token stays empty and setupFcm
     * will try again.
     */
    private inner class FcmRegistrationObserver(private val fcmToken: String) :
        DisposableSingleObserver<GeneralResponseModel>() {

        override fun onSuccess(response: GeneralResponseModel) {
            appLogging.debugLog(
                "------FCM------",
                "Registration to server: COMPLETED"
            )
            AppController.getInstance()
                .setFCMToken(fcmToken)
            intercomRepository.refreshFcmToken(fcmToken)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            appLogging.debugLog(
                "------FCM------",
                "Registration to server: FAILED - Server error"
            )
        }
    }

    /**
     * monthsInUk may be null and is passed on unchanged; the result handler posts the updated user
     * and a save-complete event.
     */
    fun uploadEuCitizenQuestions(
        noClaims: Boolean,
        noConvictions: Boolean,
        monthsInUk: Int?
    ) {
        _loadingLiveData.postValue(
            Loading(
                null,
                Loading.LoadingStatus.SHOW
            )
        )
        val userEuCitizensObserver = UserEuCitizensObserver()
        disposable.add(userEuCitizensObserver)
        userRepository.updateEuQuestions(
            noClaims,
            noConvictions,
            monthsInUk
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(userEuCitizensObserver)
    }

    /**
     * Starts the logout chain, where each step moves on after both success and error. The order
     * is: close the vehicle key session, clear the stored active booking, unregister the push
     * token with the server, log out of Intercom, reset AppController values and the user fields,
     * clear stored local values, clear the stored user and KaaS info, then log out of Branch and
     * post logOutCompleteEventLiveData. The loading overlay shown here is hidden only at that last
     * step.
     */
    fun logUserOut() {
        _loadingLiveData.postValue(
            Loading(
                TextToDisplay(messageResourceId = R.string.loggingOut),
                Loading.LoadingStatus.SHOW
            )
        )
        val closeKaasSessionObserver = CloseKaasSessionObserver()
        closeKaasSessionSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(closeKaasSessionObserver)
    }

    /**
     * Yields a Single so the logout chain has the same shape either way: the real close when
     * VehicleKeyService's shared session is open, otherwise an immediate true.
     */
    private fun closeKaasSessionSingle(): Single<Boolean> {
        val shared = VehicleKeyService.shared
        return if (shared.isSessionOpened()) {
            shared.closeSession().executeAsync()!!
        } else {
            Single.just(true)
        }
    }

    /**
     * Lets a screen push a result it produced itself into the same stream that face-recognition
     * polling uses.
     */
    fun handleLiveVerificationResult(liveVerificationResult: LiveVerificationResult) {
        _liveSelfieVerificationResultLiveData.postValue(Event(liveVerificationResult))
    }

    /**
     * False when no user is loaded yet.
     */
    fun isNoChargeForBooking(): Boolean {
        return user?.doesUserNotHaveBookingCharges() ?: false
    }

    /**
     * Delegates to BookingRequestDateTimeUtil with the current user, which may be null before the
     * first fetch.
     */
    fun getBusinessHoursStartTime(): LocalTime? {
        return BookingRequestDateTimeUtil.getBusinessHoursStartTime(user)
    }

    fun getBusinessHoursEndTime(): LocalTime? {
        return BookingRequestDateTimeUtil.getBusinessHoursEndTime(user)
    }

    /**
     * On success the observer refetches the user for the account screens, so the loading overlay
     * is hidden and then shown again for that second request.
     */
    fun updateDriverCheckConsent() {
        val updateDriverCheckObserver = UpdateDriverCheckConsentObserver()
        disposable.add(updateDriverCheckObserver)
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.SHOW))
        userRepository.updateUserConsentForDriverCheck()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(updateDriverCheckObserver)
    }

    /**
     * Keeps the file in selfieForVerificationFile before starting the SELFIE upload, which leads
     * into face-recognition polling on success.
     */
    fun handleSelfieForVerification(imageFile: File) {
        selfieForVerificationFile = imageFile
        processAndUploadIdentityDocument(
            imageFile,
            IdentityDocumentType.SELFIE,
            R.string.uploadSelfieMessage
        )
    }

    /**
     * Logs the user out only when the token is no longer active and no active booking is stored. A
     * token that cannot be decoded counts as not needing renewal, so no logout happens then.
     */
    fun checkAccessTokenValidity(accessToken: String) {
        if (isNewAccessTokenRequired(accessToken) &&
            currentActiveBookingRepository.doesUserHaveCurrentActiveBooking().not()
        ) {
            logUserOut()
        }
    }

    /**
     * A false hasValidLicenceFile clears the stored front file and goes straight to the failure
     * path, which reports a generic exception and shows the generic error popup.
     */
    fun onFrontOfLicenceCameraClosed(hasValidLicenceFile: Boolean) {
        if (hasValidLicenceFile) {
            processAndUploadIdentityDocument(
                licenceFrontFile,
                IdentityDocumentType.LICENCE_FRONT,
                R.string.uploadDriverLicenceMessage
            )
        } else {
            licenceFrontFile = null
            onFailedDocumentUpload(null, IdentityDocumentType.LICENCE_FRONT)
        }
    }

    /**
     * Same as the front-of-licence handler, for licenceBackFile and LICENCE_BACK.
     */
    fun onBackOfLicenceCameraClosed(hasValidLicenceFile: Boolean) {
        if (hasValidLicenceFile) {
            processAndUploadIdentityDocument(
                licenceBackFile,
                IdentityDocumentType.LICENCE_BACK,
                R.string.uploadDriverLicenceMessage
            )
        } else {
            licenceBackFile = null
            onFailedDocumentUpload(null, IdentityDocumentType.LICENCE_BACK)
        }
    }

    /**This function gets the Licence Countries the user can select from when updating their Licence Issue Location.*/
    fun fetchLicenceCountriesList() {
        // No loading overlay. LicenceCountriesObserver fills both country lists, and a failure
        // only logs, leaving them null, so updateVerifyAccountScreen asks again on the next
        // account-screen refresh.
        val licenceCountriesObserver = LicenceCountriesObserver()
        disposable.add(licenceCountriesObserver)
        userRepository.getLicenceCountries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(licenceCountriesObserver)
    }

    /**This function updates the Licence Issue Location in the Hiya Back End.
     * If there is no item chosen from the Licence Issue Location Spinner, it will default back
     * to the value current stored in the User object.*/
    fun updateLicenceIssueLocation() {
        // Fallback example: with no spinner choice and the user's stored code present in
        // allowedLicenceCountries, that code is sent again. If the user has no stored code, or
        // allowedLicenceCountries is still null, the missing-country popup is posted and no
        // request is made.
        var countryCodeToUpload = selectedLicenceCountry?.countryCode
        if (countryCodeToUpload == null) { // If the user never clicked on the Spinner
            countryCodeToUpload = getCountryCodeInfoFromUser()?.countryCode
        }

        if (countryCodeToUpload != null) {
            val updateLicenceIssuingLocationObserver = UpdateLicenceIssuingLocationObserver()
            disposable.add(updateLicenceIssuingLocationObserver)
            userRepository.updateLicenceIssuingLocation(licenceIssueCountry = countryCodeToUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(updateLicenceIssuingLocationObserver)
        } else {
            _errorMessageLiveData.postValue(
                Event(
                    PopupToDisplay(
                        null,
                        TextToDisplay(messageResourceId = R.string.licenceIssueCountryMissingMessage)
                    )
                )
            )
        }
    }

    /**This is a function to get the User's CountryCodeInfo item (from an [HiyaUserModel] item)*/
    fun getCountryCodeInfoFromUser(): CountryCodeInfo? {
        // Turns the user's stored issue-country code into the matching entry of
        // allowedLicenceCountries. Returns null when there is no user, the code is null or blank,
        // or the allowed list has not been fetched.
        val isoCountryCode = user?.licenceDetails?.licenceIssueCountry
        return if (!isoCountryCode.isNullOrBlank()) {
            getCountryInfoFromIsoFormat(isoCountryCode)
        } else {
            null
        }
    }

    /**
     * Records the spinner choice so updateLicenceIssueLocation sends it, and echoes it to the
     * screen.
     */
    fun onNewLicenceIssueLocationChosen(chosenCountry: CountryCodeInfo) {
        selectedLicenceCountry = chosenCountry
        _userSelectsCountryEventLiveData.postValue(Event(chosenCountry))
    }

    /**
     * False when no user is loaded.
     */
    fun shouldWeAskUserForAPlayStoreReview(): Boolean = user?.shouldWeAskUserForAPlayStoreReview() ?: false

    /**
     * Matches on countryCode against the code stored on the user; while allowedLicenceCountries is
     * null, the safe call yields null.
     */
    private fun getCountryInfoFromIsoFormat(isoCountryCode: String): CountryCodeInfo? = allowedLicenceCountries?.first { countryInfo ->
        countryInfo.countryCode == isoCountryCode
    }

    /**
     * Common path for identity images. A null or missing file fails at once. Otherwise the file is
     * decoded to a correctly oriented bitmap and encoded to base64, both on the io scheduler since
     * flatMap runs before observeOn, and Base64ImageObserver uploads the first string.
     * effectMessageStringId only sets the loading text shown meanwhile.
     */
    private fun processAndUploadIdentityDocument(
        identityDocFile: File?,
        type: IdentityDocumentType,
        effectMessageStringId: Int?
    ) {
        if (identityDocFile == null || !identityDocFile.exists()) {
            onFailedDocumentUpload(null, type)
        } else {
            _loadingLiveData.postValue(
                Loading(
                    TextToDisplay(messageResourceId = effectMessageStringId),
                    Loading.LoadingStatus.SHOW
                )
            )
            val base64ImageObserver = Base64ImageObserver(type)
            disposable.add(base64ImageObserver)
            HiyaImageUtils.getBitmapCorrectlyOrientedSingle(identityDocFile)
                .subscribeOn(Schedulers.io())
                .flatMap { identityDocumentBitmap ->
                    HiyaImageUtils.getBase64FromBitmapSingle(identityDocumentBitmap)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(base64ImageObserver)
        }
    }

    /**
     * The type selects both the document kind sent to the server and what the upload observer does
     * next.
     */
    private fun uploadIdentityDocument(docImageBase64: String, type: IdentityDocumentType) {
        val identityDocumentUploadObserver = IdentityDocumentUploadObserver(type)
        disposable.add(identityDocumentUploadObserver)
        userRepository.addIdentityDocument(docImageBase64, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(identityDocumentUploadObserver)
    }

    /**
     * Second step of the profile picture path; the returned user replaces user and is posted along
     * with any notifications.
     */
    private fun uploadProfilePicture(profilePictureBase64: String) {
        val profilePictureUploadObserver = ProfilePictureUploadObserver()
        disposable.add(profilePictureUploadObserver)
        userRepository.updateUserProfileImage(profilePictureBase64)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(profilePictureUploadObserver)
    }

    /**
     * The local named selfieBase64Observer only holds the loading text. Polling starts at attempt
     * 1, so the first check runs after the 2 second wait.
     */
    fun pollForFaceRecognition() {
        val selfieBase64Observer = TextToDisplay(messageResourceId = R.string.processingFaceRecognition)
        _loadingLiveData.postValue(Loading(selfieBase64Observer, Loading.LoadingStatus.SHOW))
        checkMultipleTimesIfFaceRecognitionHasRun(1)
    }

    /**
     * Waits (1 second when attemptCount is -2, otherwise 2 seconds) and then fetches the user
     * to check the face recognition result.*/
    private fun checkMultipleTimesIfFaceRecognitionHasRun(attemptCount: Int) {
        // Example run: attempts 1 to 4 that see PENDING each schedule the next one, and attempt 5
        // stops whatever it sees, so there are at most five user fetches, each preceded by a 2
        // second wait. The timer fires on the io scheduler, and the fetch still subscribes on io
        // and delivers on the main thread. A timer error still triggers the check, so the run
        // carries on.
        disposable.add(Completable.timer(
            if (attemptCount == -2) 1L else 2L,
            TimeUnit.SECONDS,
            Schedulers.io()
        ).subscribeWith(object : DisposableCompletableObserver() {
            override fun onComplete() {
                checkUserForFaceRec(attemptCount)
            }

            override fun onError(e: Throwable) {
                checkUserForFaceRec(attemptCount)
            }
        }))
    }

    /**
     * Each attempt gets its own observer carrying the attempt number.
     */
    private fun checkUserForFaceRec(attemptCount: Int) {
        fetchUserDetails(UserForFaceRecObserver(attemptCount))
    }

    /**
     * True only when isAccessTokenActive reports false. A DecodeException or NullPointerException
     * while checking is reported and treated as not needing a new token.
     */
    private fun isNewAccessTokenRequired(accessToken: String): Boolean {
        return try {
            isAccessTokenActive(accessToken) == false
        } catch (e: DecodeException) {
            appLogging.reportException(e)
            false
        } catch (e: NullPointerException) {
            appLogging.reportException(e)
            false
        }
    }

    /**
     * Clears chosenOccupation after the save, so the next profile save sends no occupation unless
     * one is chosen again; also pushes the new details to Intercom.
     */
    inner class UpdateProfileDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            chosenOccupation = null
            intercomRepository.updateUserDetails(user)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.details_update_error_message)
        }
    }

    /**
     * The consent call returns only a Boolean, so success is followed by a full account-screen
     * refresh to pick up the changed user.
     */
    inner class UpdateDriverCheckConsentObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
            getUserDetailsForAccountScreens()
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.details_update_error_message)
        }
    }

    /**
     * Last link of the logout chain. Success and error do the same thing, so the screen gets
     * logOutCompleteEventLiveData and the overlay is hidden even when clearing local storage
     * fails.
     */
    private inner class ClearUserValuesObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            Branch.getInstance().logout()
            _logOutCompleteEventLiveData.postValue(Event(true))
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
        }

        override fun onError(e: Throwable) {
            Branch.getInstance().logout()
            _logOutCompleteEventLiveData.postValue(Event(true))
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
        }

    }

    /**
     * Moves the logout chain on to unregisterFcm whether or not clearing the stored booking
     * succeeded.
     */
    private inner class ClearCurrentActiveBookingObserver : DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            unregisterFcm()
        }

        override fun onComplete() {
            unregisterFcm()
        }
    }

    /**
     * Whether or not the server accepted the unregister, the user is logged out of Intercom and
     * the AppController and local values are cleared.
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
     * Either result of closing the key session moves on to clearing the stored active booking.
     */
    private inner class CloseKaasSessionObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
            clearCurrentActiveBooking()
        }

        override fun onError(e: Throwable) {
            clearCurrentActiveBooking()
        }
    }

    /**
     * No loading overlay was shown for this request, so neither path hides one; the error path
     * posts the issue-location error popup.
     */
    private inner class UpdateLicenceIssuingLocationObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            _updatedUserLiveData.postValue(Event(user))
            _saveCompleteEventLiveData.postValue(Event(true))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.licenceIssueLocationErrorMessage)
        }
    }

    /**
     * Final step of the profile picture path; it hides the overlay that
     * processAndUploadProfilePicture showed.
     */
    inner class ProfilePictureUploadObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            this@DriverDetailsViewModel.user = user
            _updatedUserLiveData.postValue(Event(user))
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.genericErrorMessage)
        }
    }

    /**
     * Stores user first, then derives both menu states from the same model, updates the stored
     * postcode, and posts notifications if present.
     */
    inner class UserDetailsForAccountScreensObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _updatedUserLiveData.postValue(Event(user))
            updateDriverAccountScreen(user)
            updateVerifyAccountScreen(user) // Verify Account menu
            storeVerifiedAddressPostcode(user)
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.errLoadFilterOption)
        }
    }

    /**
     * Example: fetched entries FRA/France, USA/United States and AUS/Australia give an
     * allowedLicenceCountries with all three, and a nonEuUkLicenceCountries of Australia, United
     * States, Other. FRA is dropped because it is in euUKLicenceCountries; the rest are sorted by
     * countryName before Other is appended.
     */
    private inner class LicenceCountriesObserver : DisposableSingleObserver<List<CountryCodeInfo>>() {
        override fun onSuccess(allCountries: List<CountryCodeInfo>) {
            allowedLicenceCountries = allCountries

            //We only place the countries not listed in euUKLicenceCountries into the nonEUList
            val nonEUList: MutableList<CountryCodeInfo> = mutableListOf()
            allCountries.forEach { country ->
                if (!euUKLicenceCountries.contains(country.countryCode)) {
                    nonEUList.add(country)
                }
            }

            val nonEUListSorted: MutableList<CountryCodeInfo> =
                nonEUList.sortedWith(compareBy<CountryCodeInfo> { it.countryName }) //Sort by country name
                    .toMutableList()
            // Other is added after sorting, so it always sits last.
            nonEUListSorted.add(otherCountryCodeInfo)
            nonEuUkLicenceCountries = nonEUListSorted
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    /**
     * attemptCount is the 1-based number of this check; checkMultipleTimesIfFaceRecognitionHasRun
     * sets the spacing between checks.
     */
    inner class UserForFaceRecObserver(private val attemptCount: Int) : DisposableSingleObserver<HiyaUserModel>() {

        override fun onSuccess(userDetails: HiyaUserModel) {
            // Limit retries to 4
            if (attemptCount <= MAX_COUNT_FACE_REC_POLL_ATTEMPTS && userDetails.verification?.faceRecResult == Verification.FaceRecResult.PENDING) {
                checkMultipleTimesIfFaceRecognitionHasRun(attemptCount + 1)
                return
            }
            // Reached on a result that is not PENDING, or once attempt 5 is done. Anything but
            // PASS, including a result still PENDING at that point or a null verification, is
            // reported as FACE_RECOGNITION_FAILED.
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            this@DriverDetailsViewModel.user = userDetails
            _updatedUserLiveData.postValue(Event(userDetails))
            if (userDetails.verification?.faceRecResult == Verification.FaceRecResult.PASS) {
                _liveSelfieVerificationResultLiveData.postValue(Event(Success))
            } else {
                _liveSelfieVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.FACE_RECOGNITION_FAILED)))
            }
        }

        /**
         * A failed fetch ends the run at once with IMAGE_PROCESSING_ERROR and a popup; no further
         * attempt is scheduled.
         */
        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.genericErrorMessage)
            _liveSelfieVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR)))
        }
    }

    /**
     * Posts the list as returned; errors show the reviews error popup.
     */
    private inner class DriverReviewsObserver : DisposableSingleObserver<List<HiyaUserReviewModel>>() {
        override fun onSuccess(hiyaUserReviewModelList: List<HiyaUserReviewModel>) {
            _driverReviewsEventLiveData.postValue(Event(hiyaUserReviewModelList))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            sendErrorMessage(e, R.string.reviewsErrorMessage)
        }
    }

    /**
     * showUserErrorMessage only controls the popup; the error is reported and the overlay hidden
     * either way. Success also updates the stored postcode.
     */
    inner class UserDetailsObserver(private val showUserErrorMessage: Boolean) :
        DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _updatedUserLiveData.postValue(Event(user))
            storeVerifiedAddressPostcode(user)
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            if (showUserErrorMessage) {
                sendErrorMessage(e, R.string.errLoadFilterOption)
            }
        }
    }

    /**
     * The base64 helper yields a list. Only the first entry is uploaded, and an empty list or a
     * blank first entry counts as a failed upload with no exception.
     */
    inner class Base64ImageObserver(private val identityDocumentType: IdentityDocumentType) :
        DisposableSingleObserver<ArrayList<String>>() {
        override fun onSuccess(imageStringList: ArrayList<String>) {
            if (imageStringList.isNotEmpty() && !imageStringList[0].isBlank()) {
                uploadIdentityDocument(imageStringList[0], identityDocumentType)
            } else {
                onFailedDocumentUpload(null, identityDocumentType)
            }
        }

        override fun onError(e: Throwable) {
            onFailedDocumentUpload(e, identityDocumentType)
        }
    }

    /**
     * Handles the base64 result of the profile picture Uri. A non-blank string moves on to
     * uploadProfilePicture, which keeps the loading overlay up until the upload ends.
     */
    inner class Base64ImageProfilePictureObserver : DisposableSingleObserver<String>() {
        override fun onSuccess(imageString: String) {
            // A blank string is reported as a generic ObrinorException, since no exception exists
            // for it.
            if (!imageString.isBlank()) {
                uploadProfilePicture(imageString)
            } else {
                appLogging.reportException(ObrinorException())
                _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
                _errorMessageLiveData.postValue(
                    Event(
                        PopupToDisplay(
                            null,
                            TextToDisplay(messageResourceId = R.string.genericErrorMessage)
                        )
                    )
                )
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.genericErrorMessage)
        }
    }

    private inner class OpenCurrentActiveBookingObserver : DisposableMaybeObserver<HiyaBookingModel>() {
        override fun onSuccess(booking: HiyaBookingModel) {
            val ref = booking.ref
            if (ref != null) {
                _openCurrentActiveBookingLiveData.postValue(Event(ref))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }

        override fun onComplete() {}
    }

    /**
     * Selfie-like types keep the loading overlay and switch to face-recognition polling, which
     * later posts to liveSelfieVerificationResultLiveData. Every other type, such as the licence
     * sides, hides the overlay and posts documentUploadedEventLiveData. Upload errors go through
     * onFailedDocumentUpload.
     */
    inner class IdentityDocumentUploadObserver(private val identityDocumentType: IdentityDocumentType) :
        DisposableSingleObserver<VerificationDocuments>() {
        override fun onSuccess(documentList: VerificationDocuments) {
            when (identityDocumentType) {
                IdentityDocumentType.LICENCE_SELFIE, IdentityDocumentType.SELFIE, IdentityDocumentType.PASSPORT_PHOTO -> {
                    pollForFaceRecognition()
                }
                else -> {
                    _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
                    _documentUploadedEventLiveData.postValue(Event(true))
                }
            }
        }

        override fun onError(e: Throwable) {
            onFailedDocumentUpload(e, identityDocumentType)
        }
    }

    /**
     * Silent refresh: no overlay and no popup, only user and the notifications stream change.
     */
    private inner class NotificationsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    inner class PrimaryAddressUpdateObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
            _updatedUserLiveData.postValue(Event(user))
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.details_update_error_message)
        }
    }

    inner class UserEuCitizensObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _updatedUserLiveData.postValue(Event(user))
            _saveCompleteEventLiveData.postValue(Event(true))
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.details_update_error_message)
        }
    }

    inner class UpdateLicenceDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            this@DriverDetailsViewModel.user = user
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _saveCompleteEventLiveData.postValue(Event(true))
            _updatedUserLiveData.postValue(Event(user))
            val notifications = user.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            sendErrorMessage(e, R.string.details_update_error_message)
        }
    }

    inner class OccupationsListObserver : DisposableSingleObserver<List<Occupation>>() {
        override fun onSuccess(occupations: List<Occupation>) {
            occupationList = occupations
            _occupationListLiveData.postValue(Resource.Success(occupations))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    /**
     * Keeps the session info for the polling step. Unlike most observers here, its error path does
     * not report to appLogging.
     */
    inner class YotiSessionInfoObserver : DisposableSingleObserver<YotiSessionInfo>() {
        override fun onSuccess(sessionInfo: YotiSessionInfo) {
            yotiSessionInfo = sessionInfo
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _yotiSessionEventLiveData.postValue(Event(sessionInfo))
        }

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }
    }

    /**
     * The state string is mapped with convertToYotiState. A null state, or any state other than
     * PENDING and SUCCESS, falls into the else branch and ends the run as a failure. Every ending
     * fetches the user again, so the screen gets the latest user before the outcome is posted.
     */
    inner class YotiSessionPollingResponseObserver : DisposableSingleObserver<YotiSessionResponse>() {
        override fun onSuccess(yotiSessionResponse: YotiSessionResponse) {
            when (yotiSessionResponse.yotiSessionState?.convertToYotiState()) {
                YotiSessionResponse.YotiSessionState.PENDING -> {
                    // Pre-increment, then compare. pollForYotiSessionResponse resets the count to
                    // 0, and MAX_COUNT_PENDING_ATTEMPTS is 10. So the eleventh PENDING reply ends
                    // polling as a failure, which caps a run at eleven requests. Each new request
                    // goes out 2 seconds after the previous reply arrives.
                    if (++yotiPendingCount <= MAX_COUNT_PENDING_ATTEMPTS) {
                        // The timer fires on the io scheduler, so the next
                        // fetchYotiSessionResponse runs there; it only uses postValue and
                        // subscribes with its own schedulers.
                        disposable.add(Completable.timer(2L, TimeUnit.SECONDS, Schedulers.io()).subscribe { fetchYotiSessionResponse() })
                    } else {
                        isYotiSuccessful = false
                        fetchUserDetails(UserForYotiFailObserver())
                    }
                }
                YotiSessionResponse.YotiSessionState.SUCCESS -> {
                    isYotiSuccessful = true
                    fetchUserDetails(UserForYotiSuccessObserver())
                }
                else -> { //Error
                    isYotiSuccessful = false
                    fetchUserDetails(UserForYotiFailObserver())
                }
            }
        }

        override fun onError(e: Throwable) {
            isYotiSuccessful = false
            fetchUserDetails(UserForYotiFailObserver())
        }
    }

    /**
     * A licence issue location of EU gives IS_SUCCESSFUL_EU; any other value, null included, gives
     * IS_SUCCESSFUL_UK. The outcome is posted before the updated user.
     */
    inner class UserForYotiSuccessObserver : DisposableSingleObserver<HiyaUserModel>() {

        override fun onSuccess(userDetails: HiyaUserModel) {
            user = userDetails
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))

            if (userDetails.licenceDetails?.licenceIssueLocation == DriverLicenceType.EU) {
                _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.IS_SUCCESSFUL_EU))
            } else {
                _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.IS_SUCCESSFUL_UK))
            }

            _updatedUserLiveData.postValue(Event(userDetails))
            val notifications = userDetails.notifications
            if (notifications != null) {
                _notificationsEventLiveData.postValue(Event(notifications))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }
    }

    /**
     * Posts the refreshed user but, unlike the success path, does not store it in user. The
     * outcome is NOT_SUCCESSFUL whether or not the refresh worked.
     */
    inner class UserForYotiFailObserver : DisposableSingleObserver<HiyaUserModel>() {

        override fun onSuccess(userDetails: HiyaUserModel) {
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _updatedUserLiveData.postValue(Event(userDetails))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }
    }

    /**
     * Resets the signed-in values held by AppController, including the owner-hub and
     * registration-flow flags, and forgets the user in this view model. With the access token
     * empty, setupFcm does not register again until the next login.
     */
    private fun clearUserValuesFromAppController() {
        AppController.getInstance().setFCMToken("")
        AppController.getInstance().setAccessToken("")
        AppController.getInstance().setTokenType("")
        AppController.getInstance().setUserID(0)
        AppController.getInstance().setIsOwnerHub(false)
        AppController.getInstance().setIsUserInRegoFlow(false)
        user = null
        userId = null
    }

    /**
     * Stored values are cleared right away. The stored user and the KaaS info are then cleared in
     * sequence with andThen, so an error clearing the user skips the KaaS step;
     * ClearUserValuesObserver finishes the logout the same way in both cases.
     */
    private fun clearUserValuesFromLocalStorage() {
        storedLocalValues.clearStoredLocalValuesOnLogout()
        val clearUserValuesObserver = ClearUserValuesObserver()
        disposable.add(clearUserValuesObserver)
        localUserRepository.setUserToLocalStorage(null)
            .andThen(kaasRepository.clearKaasLocalInfo())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(clearUserValuesObserver)
    }

    /**
     * Fetches the current push token so the server can drop it. If the token cannot be fetched,
     * the same three clearing steps run directly, so logout still completes.
     */
    private fun unregisterFcm() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val unregisterFcmObserver = UnregisterFcmObserver()
                disposable.add(unregisterFcmObserver)
                val token = task.result!!
                firebaseRepository.unregisterFirebaseCloudMessaging(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(unregisterFcmObserver)
            } else {
                intercomRepository.logoutUserFromIntercom()
                clearUserValuesFromAppController()
                clearUserValuesFromLocalStorage()
            }
        }
    }

    /**
     * Writes null as the stored active booking; ClearCurrentActiveBookingObserver continues to
     * unregisterFcm whatever the result.
     */
    private fun clearCurrentActiveBooking() {
        val clearCurrentActiveBookingObserver = ClearCurrentActiveBookingObserver()
        currentActiveBookingRepository.setCurrentActiveBookingToLocalStorage(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(clearCurrentActiveBookingObserver)
    }

    /**
     * Only sets the AppController flag; logout resets it to false.
     */
    fun switchToOwnerSide() {
        AppController.getInstance().setIsOwnerHub(true)
    }

    /**
     * Central failure path for identity uploads. It reports the given exception, or a
     * HiyaExceptionWithMessage when there is none, hides the overlay, and posts a popup with the
     * generic fallback. For SELFIE, LICENCE_SELFIE and PASSPORT_PHOTO it also posts
     * IMAGE_PROCESSING_ERROR to the verification result stream.
     */
    private fun onFailedDocumentUpload(exception: Throwable?, documentType: IdentityDocumentType) {
        appLogging.reportException(
            exception ?: HiyaExceptionWithMessage("Upload of document failed")
        )
        _loadingLiveData.postValue(Loading(null, Loading.LoadingStatus.HIDE))
        sendErrorMessage(exception, R.string.genericErrorMessage)
        if (documentType == IdentityDocumentType.SELFIE ||
            documentType == IdentityDocumentType.LICENCE_SELFIE ||
            documentType == IdentityDocumentType.PASSPORT_PHOTO
        ) {
            _liveSelfieVerificationResultLiveData.postValue(Event(Fail(LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR)))
        }
    }

    /**
     * Builds the popup text from the exception, with the given string id as fallback, and posts it
     * as a popup event.
     */
    private fun sendErrorMessage(
        exception: Throwable?,
        messageResourceIdFallback: Int?
    ) {
        val error = TextToDisplay.getTextToDisplayFromError(exception, messageResourceIdFallback)
        _errorMessageLiveData.postValue(Event(PopupToDisplay(null, error)))
    }

    /**
     * A null user returns without posting; otherwise DriverAccountScreenState computes the state
     * from the user.
     */
    private fun updateDriverAccountScreen(user: HiyaUserModel?) { //Helper function to select the appropriate sub-menu on the Account Screen.
        user ?: return
        val accountMenuScreenState =
            DriverAccountScreenState.getDriverAccountScreenState(user)
        _accountScreenStateLiveData.postValue(Event(accountMenuScreenState))
    }

    /**
     * Posts the verify-menu state. When the user still needs licence details and the allowed
     * countries are not cached, it also fetches them so the licence screens have the list.
     */
    private fun updateVerifyAccountScreen(user: HiyaUserModel) { //Helper function to provide Verify Account menu with information on whick menu to display.
        val needsToAddLicenceDetails = user.doesTheUserNeedToAddLicenceDetails()

        val verifyAccountMenuScreenState = VerifyAccountMenuScreenState.getVerifyAccountMenuScreenState(user)
        _verifyAccountMenuScreenStateLiveData.postValue(Event(verifyAccountMenuScreenState))

        if (needsToAddLicenceDetails && allowedLicenceCountries == null) {
            fetchLicenceCountriesList()
        }
    }

    /**
     * Example: the cache is empty and storage holds P1. A server postcode of P1 is left alone,
     * while P2 is written to storage. A null server postcode never overwrites storage. Because the
     * cache is not updated after a write, comparisons stay against the first value read.
     */
    private fun storeVerifiedAddressPostcode(user: HiyaUserModel) {
        if (currentStoredPostcode == null){
            currentStoredPostcode = storedLocalValues.usersPostcode
        }
        val primaryLocationPostcode : String? = user.primaryLocation?.postcode
        if (primaryLocationPostcode != null && !currentStoredPostcode.equals(primaryLocationPostcode)) {
            storedLocalValues.usersPostcode = primaryLocationPostcode
        }
    }

    companion object {
        /**
         * Face-recognition checks past attempt 4 stop scheduling more, so a run makes at most five
         * fetches.
         */
        private const val MAX_COUNT_FACE_REC_POLL_ATTEMPTS = 4
        private const val MAX_COUNT_PENDING_ATTEMPTS = 10

        /**
         * Twenty-eight three-letter codes matched against CountryCodeInfo.countryCode. Countries
         * listed here are left out of nonEuUkLicenceCountries but stay in allowedLicenceCountries.
         */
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

        /**
         * Appended last to nonEuUkLicenceCountries after sorting, and never added to
         * allowedLicenceCountries.
         */
        private val otherCountryCodeInfo = CountryCodeInfo("Other", "OTHER", "XX")
    }
}
