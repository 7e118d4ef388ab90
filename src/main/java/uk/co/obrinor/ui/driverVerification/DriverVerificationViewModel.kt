/*
 * Runs the server side of a multi-screen driver verification flow. It loads the user, licence
 * countries and occupations, saves licence, address, occupation and consent answers, uploads
 * licence and selfie photos as base64, and pays the verification fee. It also polls for the face
 * recognition result, for the overall verification result and for the identity session state.
 * Almost every request follows one shape: a DisposableSingleObserver is added to the shared
 * CompositeDisposable, the work runs on the io scheduler, and the result comes back on the main
 * thread. Results reach screens only through read-only LiveData, mostly wrapped in Event. Every
 * fetched user passes through setUserDetails, which keeps user, employmentState and
 * licenceDetailsScreenState consistent with each other.
 */
package uk.co.obrinor.ui.driverVerification

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers.io
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.R
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.mappers.convertToYotiState
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.DriverLicenceType
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.HiyaVerificationModel
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.Success
import uk.co.obrinor.models.helpers.Verification
import uk.co.obrinor.models.helpers.VerificationDocuments
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.YotiSessionOutcome
import uk.co.obrinor.models.helpers.YotiSessionResponse
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.ObrinorVerificationFeeRepository
import uk.co.obrinor.repositories.OccupationsRepository
import uk.co.obrinor.repositories.YotiRepository
import uk.co.obrinor.ui.driverVerification.driverEligibility.DrivingExperienceScreenState
import uk.co.obrinor.ui.driverVerification.driverEligibility.EligibilityChecks
import uk.co.obrinor.ui.driverVerification.driverEligibility.EmploymentState
import uk.co.obrinor.ui.driverVerification.driverEligibility.LicenceDetailsScreenState
import uk.co.obrinor.ui.driverVerificationSharedScreens.IdentityDocumentType
import uk.co.obrinor.utilities.convertToUkZonedDateTime

/**
 * The five injected dependencies are the only sources of remote data here. appLogging receives
 * every reported exception, including one built locally when a document upload fails without a
 * throwable.
 */
class DriverVerificationViewModel @Inject constructor(
    private val userRepository: ObrinorUserRepository,
    private val yotiRepository: YotiRepository,
    private val occupationsRepository: OccupationsRepository,
    private val verificationFeeRepository: ObrinorVerificationFeeRepository,
    private val appLogging: AppLogging
) : ViewModel() {

    /**
     * Every observer and timer is added here before or as it subscribes, so onCleared can cancel
     * in-flight requests and stop every polling loop at once. Once disposed, an RxJava
     * CompositeDisposable disposes anything added to it straight away.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set only by YotiSessionInfoObserver. While it is null, fetchYotiSessionResponse returns
     * without doing anything, so polling must follow a successful fetchYotiSessionInfo.
     */
    private var yotiSessionInfo: YotiSessionInfo? = null
    /**
     * Counts consecutive PENDING replies in one polling run. It is reset to 0 only in
     * pollForYotiSessionResponse.
     */
    private var yotiPendingCount = 0
    /**
     * Stays null until a polling run ends. It becomes true only on a SUCCESS reply; PENDING
     * overflow, FAILED, unknown states and request errors all set false.
     */
    var isYotiSuccessful: Boolean? = null
    /**
     * Filled by LicenceCountriesObserver. While it is null, every country lookup in this class
     * yields null, so the selected and stored countries both read as not allowed.
     */
    var allAllowedLicenceCountries: List<CountryCodeInfo>? = null

    /* Backing LiveData properties for all LiveData on this view model */
    private val _loadingLiveData: MutableLiveData<Loading> = MutableLiveData()
    /**
     * Fed by showErrorMessagePopup for failures in loading or saving user details.
     */
    private val _errorMessageLiveData: MutableLiveData<Event<TextToDisplay>> = MutableLiveData()
    private val _toastMessageLiveData: MutableLiveData<Event<TextToDisplay>> = MutableLiveData()
    /**
     * Carries the payment card outcome and, through sendFailedOutcomeMessage, each document upload
     * failure.
     */
    private val _actionOutcomeEventLiveData: MutableLiveData<Event<ActionOutcome>> =
        MutableLiveData()
    private val _actionOutcomeForDialogsEventLiveData: MutableLiveData<Any> =
        MutableLiveData()
    /**
     * Posted by onPrimaryButtonClick only after the one-second debounce lets a click through.
     */
    private val _primaryButtonEventLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Spinner on the primary button, kept apart from the full-screen loadingLiveData. Consent,
     * occupation and fee requests use it.
     */
    private val _loadingOnPrimaryButtonLiveData = MutableLiveData<Event<Loading>>()
    private val _secondaryButtonEventLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Posted with true after a save succeeds, to move the flow on. Failures never post false here;
     * they go to the error channels instead.
     */
    private val _nextScreenLiveData = MutableLiveData<Event<Boolean>>()
    private val _userForSetupLiveData = MutableLiveData<Event<HiyaUserModel>>()
    private val _yotiSessionEventLiveData = MutableLiveData<Event<YotiSessionInfo>>()
    private val _yotiFinishedEventLiveData = MutableLiveData<Event<YotiSessionOutcome>>()
    /**
     * Shared by handleLiveVerificationResult and saveLastLiveSelfie, so observers see both camera
     * results and the saved-selfie Success.
     */
    private val _liveSelfieVerificationResultLiveData = MutableLiveData<Event<LiveVerificationResult>>()
    private val _occupationListLiveData = MutableLiveData<List<Occupation>>()
    /**
     * Written only by the chosenOccupation setter.
     */
    private val _occupationLiveData = MutableLiveData<Event<Occupation?>>()
    private val _userSelectsCountryEventLiveData = MutableLiveData<Event<CountryCodeInfo>>()
    /**
     * True when the fee request needs no further card authentication; false when the request
     * fails.
     */
    private val _verificationRequestResponseLiveData: MutableLiveData<Event<Boolean>> =
        MutableLiveData()
    private val _verificationRequestResponseForDialogLiveData: MutableLiveData<Event<Boolean>> =
        MutableLiveData()
    private val _errorForDialogLiveData: MutableLiveData<Event<PopupToDisplay>> = MutableLiveData()
    /**
     * The end point of both the face recognition polling and the overall verification polling.
     */
    private val _userVerificationEventLiveData = MutableLiveData<Event<HiyaUserModel>>()
    /**
     * Carries the payment intent secret when the fee needs extra card authentication before it
     * completes.
     */
    private val _stripeRequiredLiveData: MutableLiveData<Event<StripePaymentInfo>> =
        MutableLiveData()
    private val _stripeRequiredForDialogLiveData: MutableLiveData<Event<StripePaymentInfo>> = MutableLiveData()

    /* Exposed LiveData */
    val loadingLiveData: LiveData<Loading>
        get() = _loadingLiveData

    /**
     * Each public property returns its backing MutableLiveData typed as read-only LiveData, so
     * only this class can post values.
     */
    val errorMessageLiveData: LiveData<Event<TextToDisplay>>
        get() = _errorMessageLiveData

    val toastMessageLiveData: LiveData<Event<TextToDisplay>>
        get() {
            return _toastMessageLiveData
        }

    val actionOutcomeEventLiveData: LiveData<Event<ActionOutcome>>
        get() {
            return _actionOutcomeEventLiveData
        }

    val actionOutcomeForDialogsEventLiveData: LiveData<Any>
        get() = _actionOutcomeForDialogsEventLiveData

    val primaryButtonEventLiveData: LiveData<Event<Boolean>>
        get() = _primaryButtonEventLiveData

    val loadingOnPrimaryButtonLiveData: LiveData<Event<Loading>>
        get() = _loadingOnPrimaryButtonLiveData

    val secondaryButtonEventLiveData: LiveData<Event<Boolean>>
        get() = _secondaryButtonEventLiveData

    val nextScreenLiveData: LiveData<Event<Boolean>>
        get() = _nextScreenLiveData

    val userForSetupLiveData: LiveData<Event<HiyaUserModel>>
        get() = _userForSetupLiveData

    val yotiSessionEventLiveData: LiveData<Event<YotiSessionInfo>>
        get() = _yotiSessionEventLiveData

    val yotiFinishedEventLiveData: LiveData<Event<YotiSessionOutcome>>
        get() = _yotiFinishedEventLiveData

    val liveSelfieVerificationResultLiveData: LiveData<Event<LiveVerificationResult>>
        get() = _liveSelfieVerificationResultLiveData

    val occupationListLiveData: LiveData<List<Occupation>>
        get() = _occupationListLiveData

    val occupationLiveData: LiveData<Event<Occupation?>>
        get() = _occupationLiveData

    val userSelectsCountryEventLiveData: LiveData<Event<CountryCodeInfo>>
        get() {
            return _userSelectsCountryEventLiveData
        }

    /**
     * Replaced by setUserDetails on each successful user fetch, and read by the change checks and
     * by error paths that republish the last known user.
     */
    var user: HiyaUserModel? = null

    /**
     * Rebuilt from the user in setUserDetails. Until a user loads, the Unknown state makes
     * onUpdateOccupationClick report an error without sending anything.
     */
    var employmentState: EmploymentState = EmploymentState.UnknownEmploymentState(false, false)

    // Represents the screen state as a whole, and updates occur asynchronously (after calls to the server).
    var licenceDetailsScreenState: LicenceDetailsScreenState? = null

    /**
     * Replaced as a whole by onUserChoosesDrivingExperience rather than field by field.
     */
    var drivingExperienceScreenState: DrivingExperienceScreenState =
        DrivingExperienceScreenState(null, null, null)

    /**
     * Every assignment is posted, including null and a repeat of the same occupation.
     */
    var chosenOccupation: Occupation? = null
        set(value) {
            field = value
            _occupationLiveData.postValue(Event(value))
        }

    /* State tracked during verification */
    val eligibilityChecks = EligibilityChecks()
    /**
     * Kept alongside the LiveData copy so callers can read the list without observing.
     */
    var occupationList: List<Occupation>? = null
    /**
     * Set by saveLastLiveSelfie and uploaded by processAndUploadSelfieForVerification.
     */
    var selfieForVerificationFile: File? = null
    /**
     * The licence photo files are set by the caller before the camera opens. Each one is cleared
     * to null when its camera closes without success.
     */
    var licenceFrontFile: File? = null
    var licenceBackFile: File? = null
    var licenceSelfieFile: File? = null
    /**
     * Goes up on every selfie upload attempt, even one that then fails because the file is
     * missing.
     */
    var faceRecUploadsCount = 0

    /**
     * Null means either that no country was chosen or that the chosen code is not in the allowed
     * list; isSelectedLicenceCountryAllowed relies on this.
     */
    var selectedLicenceCountry: CountryCodeInfo? = null
    /**
     * Keeps the raw two-letter code even when it did not match an allowed country.
     */
    var selectedLicenceCountryCode: String? = null

    /**
     * SystemClock.elapsedRealtime values in milliseconds. They only move forward when a click is
     * accepted.
     */
    private var lastClickTimePrimary: Long = 0
    private var lastClickTimeSecondary: Long = 0

    val verificationRequestResponseLiveData: LiveData<Event<Boolean>>
        get() = _verificationRequestResponseLiveData

    val errorForDialogLiveData: LiveData<Event<PopupToDisplay>>
        get() = _errorForDialogLiveData

    val userVerificationEventLiveData: LiveData<Event<HiyaUserModel>>
        get() = _userVerificationEventLiveData

    val verificationRequestResponseForDialogLiveData: LiveData<Event<Boolean>>
        get() = _verificationRequestResponseForDialogLiveData

    val stripeRequiredLiveData: LiveData<Event<StripePaymentInfo>>
        get() = _stripeRequiredLiveData

    val stripeRequiredForDialogLiveData: LiveData<Event<StripePaymentInfo>>
        get() = _stripeRequiredForDialogLiveData

    /**
     * Loaded lazily from remote config. It falls back to "9.00" when the config value is blank.
     */
    private var verificationPaymentAmount: String? = null

    /**
     * On error the failure is only logged; allAllowedLicenceCountries keeps its previous value,
     * which may be null.
     */
    private inner class LicenceCountriesObserver : DisposableSingleObserver<List<CountryCodeInfo>>() {

        override fun onSuccess(countryList: List<CountryCodeInfo>) {
            // The raw server list is passed through
            // CountryCodeInfo.prepareAllowedLicenceCountriesList before it is stored.
            allAllowedLicenceCountries = CountryCodeInfo.prepareAllowedLicenceCountriesList(countryList)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    /**
     * Stores the list on the view model first, then posts it, so a reader reacting to the post
     * finds occupationList already set.
     */
    inner class OccupationsListObserver : DisposableSingleObserver<List<Occupation>>() {
        override fun onSuccess(occupationList: List<Occupation>) {
            this@DriverVerificationViewModel.occupationList = occupationList
            _occupationListLiveData.postValue(occupationList)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
        }
    }

    fun fetchOccupationList() {
        val occupationsListObserver = OccupationsListObserver()
        // Added before subscribing so that disposing the composite also cancels this pending
        // request.
        disposable.add(occupationsListObserver)
        occupationsRepository.getOccupationsList().subscribeOn(io()).observeOn(AndroidSchedulers.mainThread()).subscribe(occupationsListObserver)
    }

    fun fetchLicenceCountriesList() {
        val licenceCountriesObserver = LicenceCountriesObserver()
        disposable.add(licenceCountriesObserver)
        userRepository.getLicenceCountries()
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(licenceCountriesObserver)
    }

    /**
     * On success it adopts the returned user and reports a message-free success. On failure it
     * reports the error text, falling back to the save-card message.
     */
    private inner class PaymentCardObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.SuccessfulOutcomeWithNoMessage))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            val textToDisplay = TextToDisplay.getTextToDisplayFromError(e, R.string.msg_unable_to_save_payment_card)
            _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.FailedOutcomeWithMessage(textToDisplay)))
        }
    }

    /**
     * Updates the user's saved payment card.
     */
    fun updatePaymentCard(stripeToken: String?, cardholderName: String?) {
        // A null token or name is passed to the repository unchanged; this method does no
        // checking.
        val paymentCardObserver = PaymentCardObserver()
        disposable.add(paymentCardObserver)
        userRepository.updateUserCardDetails(stripeToken, cardholderName)
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(paymentCardObserver)
    }

    /*
     * Gets the user object used during the setup journey.
     */
    fun getUserDetailsForSetup() {
        // Unlike refreshUserDetails, this also posts the user to userForSetupLiveData.
        val userDetailsForSetupObserver = UserDetailsForSetupObserver()
        fetchUserDetails(userDetailsForSetupObserver)
    }

    private fun checkUserForFaceRec(attemptCount: Int) {
        val verificationObserver = UserForFaceRecObserver(attemptCount)
        fetchUserDetails(verificationObserver)
    }

    /**
     * Single path for user fetches. The observer passed in decides what happens next, which lets
     * the polling loops and setup reuse the same request. subscribeWith returns the observer that
     * was already added.
     */
    private fun fetchUserDetails(disposableObserver: DisposableSingleObserver<HiyaUserModel>) {
        disposable.add(disposableObserver)

        userRepository.getHiyaUserDetails()
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(disposableObserver)
    }

    /**
     * On success it stores the user before posting it, so observers reading user or the derived
     * states see current values.
     */
    private inner class UserDetailsForSetupObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            _userForSetupLiveData.postValue(Event(user))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            showErrorMessagePopup(e, R.string.msg_getting_details_failed)
        }
    }

    /**
     * Ends face recognition polling. Polling starts at attempt 1; while the result is PENDING and
     * attempt is 4 or less, it schedules attempt plus one. Trace: attempts 1 to 4 all PENDING
     * schedule 2 to 5, and attempt 5 publishes whatever state it finds. That makes at most five
     * fetches, with 2 seconds before each.
     */
    inner class UserForFaceRecObserver(private val attemptCount: Int) : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            val maxFaceRecCheckAttempts = 4
            // Reads as: stop when attempts are used up or the result is anything other than
            // PENDING, including a null verification.
            if (!(attemptCount <= maxFaceRecCheckAttempts && user.verification?.faceRecResult == Verification.FaceRecResult.PENDING)) {
                _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                // Face rec is no longer pending (or attempts ran out), so publish the latest user details
                setUserDetails(user)
                _userVerificationEventLiveData.postValue(Event(user))
            } else {
                checkMultipleTimesIfFaceRecognitionHasRun(attemptCount + 1)
            }
        }

        /**
         * On error the spinner is hidden and polling stops. The last stored user is republished if
         * there is one; otherwise nothing is posted.
         */
        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            user?.let {
                _userVerificationEventLiveData.postValue(Event(it))
            }
        }
    }

    /**
     * Shows the full-screen spinner; UserForFaceRecObserver hides it when polling ends.
     */
    fun pollForFaceRecognition() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        checkMultipleTimesIfFaceRecognitionHasRun(1)
    }

    private fun checkMultipleTimesIfFaceRecognitionHasRun(attemptCount: Int) {
        // Every count this class passes starts at 1 and only grows, so these calls wait 2 seconds.
        val timeDelay: Long = if (attemptCount == -2) {
            1
        } else {
            2
        }
        // The timer runs on io. Both completion and error go on to the check, so a timer failure
        // does not break the loop.
        disposable.add(Completable.timer(timeDelay, TimeUnit.SECONDS, io())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    checkUserForFaceRec(attemptCount)
                }

                override fun onError(e: Throwable) {
                    checkUserForFaceRec(attemptCount)
                }
            }))
    }

    /**
     * No attempt limit applies. It checks every 5 seconds until the user is verified, failed or
     * banned, until a fetch fails, or until the view model is cleared.
     */
    fun pollForUserVerification() {
        checkMultipleTimesIfVerificationHasRun()
    }

    private fun checkMultipleTimesIfVerificationHasRun() {
        // Each round adds a new timer and a new observer to the composite; finished ones are not
        // removed, so a long run keeps growing it.
        disposable.add(Completable.timer(5, TimeUnit.SECONDS, io())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    checkUserVerification()
                }

                override fun onError(e: Throwable) {
                    checkUserVerification()
                }
            }))
    }

    private fun checkUserVerification() {
        val verificationObserver = UserVerificationObserver()
        fetchUserDetails(verificationObserver)
    }

    /**
     * This observer never calls setUserDetails, so user and the derived states keep their earlier
     * values while this polling runs.
     */
    inner class UserVerificationObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            // Any one of the three final conditions ends the loop. isBanned must be exactly true;
            // null counts as not banned.
            if (user.isUserVerified() || user.hasUserFailedVerification() || user.isBanned == true) {
                _userVerificationEventLiveData.postValue(Event(user))
            } else {
                checkMultipleTimesIfVerificationHasRun()
            }
        }

        /**
         * On error polling stops, and the last stored user is republished so the screen can still
         * move on.
         */
        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            user?.let {
                _userVerificationEventLiveData.postValue(Event(it))
            }
        }
    }

    /**
     * Updates the stored user quietly. Only a failure shows anything, as an error popup.
     */
    fun refreshUserDetails() {
        val userDetailsObserver = UserDetailsObserver()
        fetchUserDetails(userDetailsObserver)
    }

    private inner class UserDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            showErrorMessagePopup(e, R.string.msg_getting_details_failed)
        }
    }

    /**
     * Ends a successful identity session. Any licence issue location other than EU, null included,
     * gives the UK outcome.
     */
    inner class UserForYotiSuccessObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            val licenceDetails = user.licenceDetails
            if (licenceDetails?.licenceIssueLocation == DriverLicenceType.EU) {
                _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.IS_SUCCESSFUL_EU))
            } else {
                _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.IS_SUCCESSFUL_UK))
            }
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }
    }

    /**
     * The user is stored before the next-screen event, so the next screen reads the updated
     * answers.
     */
    inner class UserEuCitizensObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _nextScreenLiveData.postValue(Event(true))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            showErrorMessagePopup(e, R.string.msg_getting_details_failed)
        }
    }

    /**
     * The returned user is ignored and a separate refresh starts instead. The next-screen event
     * posts before that refresh finishes, so user may briefly still hold the old licence details.
     */
    inner class UpdateLicenceDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            refreshUserDetails()
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _nextScreenLiveData.postValue(Event(true))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            showErrorMessagePopup(e, R.string.msg_unable_to_save_details)
        }
    }

    /**
     * The Boolean reply is not inspected. Any successful response moves to the next screen.
     */
    inner class UpdateDriverCheckConsentObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(isConsentSaved: Boolean) {
            _loadingOnPrimaryButtonLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            _nextScreenLiveData.postValue(Event(true))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingOnPrimaryButtonLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
            showErrorMessagePopup(e, R.string.msg_unable_to_save_details)
        }
    }

    /**
     * Only the first encoded string is used. An empty list or a blank first entry counts as a
     * failure, just like an error.
     */
    inner class Base64ImageObserver(private val identityDocumentType: IdentityDocumentType) : DisposableSingleObserver<ArrayList<String>>() {
        override fun onSuccess(documentList: ArrayList<String>) {
            if (documentList.isNotEmpty() && documentList[0].isNotBlank()) {
                uploadIdentityDocument(documentList[0], identityDocumentType)
            } else {
                onFailedDocumentUpload(errorMessageId = R.string.msg_doc_upload_failed)
            }
        }

        override fun onError(e: Throwable) {
            onFailedDocumentUpload(e, R.string.msg_doc_upload_failed)
        }
    }

    /**
     * The returned documents are ignored. Only a SELFIE upload goes on to face recognition
     * polling, which shows the spinner again right after this hides it.
     */
    inner class IdentityDocumentUploadObserver(private val identityDocumentType: IdentityDocumentType) : DisposableSingleObserver<VerificationDocuments>() {
        override fun onSuccess(documentList: VerificationDocuments) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            if (identityDocumentType == IdentityDocumentType.SELFIE) {
                // Run face recognition after selfie is uploaded
                pollForFaceRecognition()
            }
        }

        override fun onError(e: Throwable) {
            onFailedDocumentUpload(e, R.string.msg_doc_upload_failed)
        }
    }

    /**
     * Like UpdateLicenceDetailsObserver, it ignores the returned user and refreshes separately
     * before advancing.
     */
    private inner class UpdateLicenceObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            refreshUserDetails()
            _nextScreenLiveData.postValue(Event(true))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            showErrorMessagePopup(e, 2132020360)
        }
    }

    /**
     * On success it adopts the returned user directly, so employmentState is rebuilt before the
     * next-screen event goes out.
     */
    inner class UpdateOccupationObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            onFinishOccupationUpdate()
        }

        override fun onError(e: Throwable) {
            onOccupationUpdateError(e)
        }
    }

    /**
     * Success moves the flow to the next screen.
     */
    inner class PrimaryAddressUpdateObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _nextScreenLiveData.postValue(Event(true))
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            showErrorMessagePopup(e, R.string.msg_unable_to_save_details)
        }
    }

    /**
     * Success starts overall verification polling instead of moving to the next screen, so the
     * flow waits for a final verification state.
     */
    inner class SecondaryAddressUpdateObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            pollForUserVerification()
        }

        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            showErrorMessagePopup(e, R.string.msg_unable_to_save_details)
        }
    }

    /**
     * Stores the session before posting it, so a later poll has a sessionId. Errors here are not
     * logged; they end the session as NOT_SUCCESSFUL.
     */
    inner class YotiSessionInfoObserver : DisposableSingleObserver<YotiSessionInfo>() {
        override fun onSuccess(info: YotiSessionInfo) {
            yotiSessionInfo = info
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiSessionEventLiveData.postValue(Event(info))
        }

        override fun onError(e: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }
    }

    inner class YotiSessionPollingResponseObserver : DisposableSingleObserver<YotiSessionResponse>() {
        override fun onSuccess(sessionResponse: YotiSessionResponse) {
            // A null state, or one convertToYotiState does not map to the three known values,
            // falls into the else branch and counts as a failure.
            when (sessionResponse.yotiSessionState?.convertToYotiState()) {
                YotiSessionResponse.YotiSessionState.PENDING -> {
                    // The count is reset only by pollForYotiSessionResponse. A PENDING reply
                    // re-fetches after 2 seconds. Starting from 0, the 11th consecutive
                    // PENDING reply (count 11) ends the session as NOT_SUCCESSFUL.
                    yotiPendingCount++
                    if (yotiPendingCount <= 10) {
                        // The re-fetch runs from a 2-second timer and goes through
                        // fetchYotiSessionResponse, which shows the spinner and subscribes a new
                        // observer.
                        disposable.add(Completable.timer(2L, TimeUnit.SECONDS, io()).subscribe { fetchYotiSessionResponse() })
                    } else {
                        isYotiSuccessful = false
                        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                        _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
                    }
                }
                // The spinner is left showing here; UserForYotiSuccessObserver hides it once the
                // refreshed user arrives.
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
                    // Default case
                    isYotiSuccessful = false
                    _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                    _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
                }
            }
        }

        override fun onError(e: Throwable) {
            isYotiSuccessful = false
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _yotiFinishedEventLiveData.postValue(Event(YotiSessionOutcome.NOT_SUCCESSFUL))
        }
    }

    /**
     * Further card authentication is requested only when pendingAuth is exactly true and a
     * non-blank secret is present. For example, pendingAuth null, or true with an empty secret, is
     * treated as a completed payment.
     */
    private inner class PayVerificationFeeObserver : DisposableSingleObserver<HiyaVerificationModel>() {
        override fun onSuccess(verificationPayment: HiyaVerificationModel) {
            if (verificationPayment.pendingAuth == true && !verificationPayment.intentSecret.isNullOrBlank()) {
                _stripeRequiredLiveData.postValue(Event(StripePaymentInfo(verificationPayment.intentSecret)))
            } else {
                _verificationRequestResponseLiveData.postValue(Event(true))
            }
        }

        /**
         * The error popup and the false response are both posted, so both the popup observer and
         * the request-response observer hear about the failure.
         */
        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            showErrorMessagePopup(e, R.string.stripe_card_problem)
            _verificationRequestResponseLiveData.postValue(Event(false))
        }
    }

    /**
     * On success it uploads whatever licenceFrontFile currently points to. On failure it clears
     * the file so a stale photo cannot be uploaded later.
     */
    fun onFrontOfLicenceCameraClosed(successful: Boolean) {
        if (successful) {
            processAndUploadIdentityDocument(licenceFrontFile, IdentityDocumentType.LICENCE_FRONT, R.string.uploading_id)
        } else {
            licenceFrontFile = null
            onFailedDocumentUpload(errorMessageId = R.string.msg_doc_upload_failed)
        }
    }

    fun onBackOfLicenceCameraClosed(successful: Boolean) {
        if (successful) {
            processAndUploadIdentityDocument(licenceBackFile, IdentityDocumentType.LICENCE_BACK, R.string.uploading_id)
        } else {
            licenceBackFile = null
            onFailedDocumentUpload(errorMessageId = R.string.msg_doc_upload_failed)
        }
    }

    /**
     * The licence selfie is uploaded with the selfie upload message rather than the ID upload
     * message.
     */
    fun onLicenceSelfieCameraClosed(successful: Boolean) {
        if (successful) {
            processAndUploadIdentityDocument(licenceSelfieFile, IdentityDocumentType.LICENCE_SELFIE, R.string.uploading_selfie)
        } else {
            licenceSelfieFile = null
            onFailedDocumentUpload(errorMessageId = R.string.msg_doc_upload_failed)
        }
    }

    /**
     * Drops clicks within one second of the last accepted click. Trace: accepted at 5000 ms, a
     * click at 5600 is dropped, and one at 6100 is accepted, because dropped clicks do not move
     * the timestamp.
     */
    fun onPrimaryButtonClick() {
        val now: Long = SystemClock.elapsedRealtime()
        if (now - lastClickTimePrimary < 1000) {
            return
        }
        lastClickTimePrimary = SystemClock.elapsedRealtime()
        _primaryButtonEventLiveData.postValue(Event(true))
    }

    /**
     * Same one-second debounce as the primary button, with its own timestamp, so the two buttons
     * do not block each other.
     */
    fun onSecondaryButtonClick() {
        val now: Long = SystemClock.elapsedRealtime()
        if (now - lastClickTimeSecondary < 1000) {
            return
        }
        lastClickTimeSecondary = SystemClock.elapsedRealtime()

        _secondaryButtonEventLiveData.postValue(Event(true))
    }

    /**
     * Shows the spinner; YotiSessionInfoObserver hides it on both success and failure.
     */
    fun fetchYotiSessionInfo() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val yotiSessionInfoObserver = YotiSessionInfoObserver()
        disposable.add(yotiSessionInfoObserver)
        yotiRepository.getYotiSessionInfo()
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(yotiSessionInfoObserver)
    }

    /**
     * Every call, including each PENDING retry, shows the spinner again and subscribes a new
     * observer.
     */
    private fun fetchYotiSessionResponse() {
        val clientSessionToken = yotiSessionInfo?.sessionId ?: return
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val sessionResponseObserver = YotiSessionPollingResponseObserver()
        disposable.add(sessionResponseObserver)
        yotiRepository.getYotiSessionResponse(clientSessionToken)
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(sessionResponseObserver)
    }

    /**
     * The entry point for a new polling run. It resets the PENDING counter so that each run gets
     * the full ten retries.
     */
    fun pollForYotiSessionResponse() {
        yotiPendingCount = 0
        fetchYotiSessionResponse()
    }

    /**
     * Success is always forwarded. Among failures, only face detection and camera permission reach
     * observers; the other two reasons are dropped.
     */
    fun handleLiveVerificationResult(result: LiveVerificationResult) {
        when (result) {
            is Success -> {
                _liveSelfieVerificationResultLiveData.postValue((Event(result)))
            }
            is Fail -> {
                when (result.reason) {
                    LiveVerificationFailureReason.FACE_DETECTION_FAILED,
                    LiveVerificationFailureReason.CAMERA_PERMISSION_REQUIRED -> _liveSelfieVerificationResultLiveData.postValue(
                        (Event(
                            result
                        ))
                    )
                    // Unexpected process image result type, so do nothing quietly
                    LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR,
                    LiveVerificationFailureReason.FACE_RECOGNITION_FAILED -> {}
                }
            }
        }
    }

    /**
     * Posts the shared Success object rather than a result carrying the file; observers read the
     * file from selfieForVerificationFile.
     */
    fun saveLastLiveSelfie(imageFile: File) {
        selfieForVerificationFile = imageFile
        _liveSelfieVerificationResultLiveData.postValue(Event(Success))
    }

    /**
     * Returns null until the allowed countries list has loaded, whatever the code.
     */
    private fun getCountryInfoFromIsoFormat(isoString: String): CountryCodeInfo? {
        val allowedCountries = allAllowedLicenceCountries ?: return null
        return CountryCodeInfo.getCountryInfoFromIsoFormat(isoString, allowedCountries)
    }

    /**
     * Worked out from the stored user on every read. A blank or missing issue country gives null
     * without a lookup.
     */
    val countryCodeInfoFromUser: CountryCodeInfo?
        get() {
            val licenceIssueCountry = user?.licenceDetails?.licenceIssueCountry
            return if (!licenceIssueCountry.isNullOrBlank()) {
                getCountryInfoFromIsoFormat(licenceIssueCountry)
            } else {
                null
            }
        }

    /**
     * Depends on setSelectedLicenceCountryFromAlpha2 or onNewLicenceIssueLocationChosen having set
     * the country.
     */
    val isSelectedLicenceCountryAllowed: Boolean
        get() = selectedLicenceCountry != null

    /**
     * Compares the given licence fields to the user details and returns whether any of them have changed.
     * Fields that are null are ignored.
     */
    fun isLicenceDetailsUploadRequired(
        licenceNumber: String?,
        licenceIssueDate: String?,
        licenceExpiryDate: String?
    ): Boolean {
        // A null argument always counts as unchanged. If the user or the stored value is null, any
        // non-null argument counts as changed.
        val isLicenceNumberChanged = licenceNumber != null &&
                licenceNumber != user?.licenceDetails?.licenceNumber
        // Stored dates are converted to UK zoned time and formatted as ddMMyyyy, so input dates
        // must use that form; for example, "05031990" matches a stored 5 March 1990.
        val isLicenceIssueDateChanged = licenceIssueDate != null &&
                licenceIssueDate != user?.licenceDetails?.licenceIssueDate
            ?.convertToUkZonedDateTime()
            ?.format(dateFormatter01)
        val isLicenceExpiryDateChanged = licenceExpiryDate != null &&
                licenceExpiryDate != user?.licenceDetails?.licenceExpiryDate
            ?.convertToUkZonedDateTime()
            ?.format(dateFormatter01)

        // The result is true if at least one of the three fields differs.
        val areAllDateFieldsUnchanged = !isLicenceNumberChanged &&
                !isLicenceIssueDateChanged &&
                !isLicenceExpiryDateChanged

        return !areAllDateFieldsUnchanged
    }

    /**
     * Sends no details of its own; the repository records consent for the current user.
     */
    fun updateDriverCheckConsent() {
        _loadingOnPrimaryButtonLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        val driverCheckConsentObserver = UpdateDriverCheckConsentObserver()
        disposable.add(driverCheckConsentObserver)
        userRepository.updateUserConsentForDriverCheck()
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(driverCheckConsentObserver)
    }

    /**
     * Prefers the country picked in this session and falls back to the one stored on the user. If
     * neither resolves to an allowed country, a popup is shown and no request is sent.
     */
    fun updateLicenceIssueLocation() {
        val countryCode = selectedLicenceCountry?.countryCode ?: countryCodeInfoFromUser?.countryCode

        if (countryCode == null) {
            showErrorMessagePopup(null, R.string.msg_licence_details_not_found)
            return
        }

        val licenceObserver = UpdateLicenceObserver()
        disposable.add(licenceObserver)
        userRepository.updateLicenceIssuingLocation(countryCode).subscribeOn(io()).observeOn(AndroidSchedulers.mainThread()).subscribe(licenceObserver)
    }

    /**
     * Shared by the no-change path and the successful save, so both advance the flow the same way.
     */
    private fun onFinishOccupationUpdate() {
        _nextScreenLiveData.postValue(Event(true))
        _loadingOnPrimaryButtonLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
    }

    /**
     * A null throwable, from the unknown-state path, shows the default save message and skips
     * logging.
     */
    private fun onOccupationUpdateError(e: Throwable?) {
        _loadingOnPrimaryButtonLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.HIDE)))
        showErrorMessagePopup(e, R.string.msg_unable_to_save_details)
        if (e != null) {
            appLogging.reportException(e)
        }
    }

    /**
     * The occupation id is read before the state check but is used only after that check passes.
     */
    fun onUpdateOccupationClick() {
        val occupationId = EmploymentState.getOccupationId(employmentState)
        when (employmentState) {
            is EmploymentState.UnknownEmploymentState,
            is EmploymentState.EmployedButJobUnknown -> {
                onOccupationUpdateError(null)
                return
            }
            else -> {}
        }
        // If the occupation is null or unchanged the employment details have been checked and no update is required.
        if (shouldOccupationBeUploadedToUser(occupationId) && occupationId != null) {
            updateOccupationId(occupationId)
        } else {
            onFinishOccupationUpdate()
        }
    }

    /**
     * Shows the button spinner, which onFinishOccupationUpdate or onOccupationUpdateError later
     * hides.
     */
    private fun updateOccupationId(occupationId: Int) {
        _loadingOnPrimaryButtonLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        val occupationObserver = UpdateOccupationObserver()
        disposable.add(occupationObserver)
        userRepository.updateOccupation(occupationId).subscribeOn(io()).observeOn(AndroidSchedulers.mainThread()).subscribe(occupationObserver)
    }

    /**
     * Returns true when the stored user or occupation is missing, since null never equals a real
     * id.
     */
    private fun shouldOccupationBeUploadedToUser(integer: Int?): Boolean {
        if (integer != null) {
            return integer != user?.occupation?.id
        }
        return false
    }

    /**
     * Both the warning and the not-eligible reason come from the same user and choice, and are
     * stored together. Only the warning is returned to the caller.
     */
    fun onUserChoosesDrivingExperience(
        drivingExperience: DrivingExperienceScreenState.DrivingExperience
    ): DrivingExperienceScreenState.WarningMessage? {
        val warningMessage = DrivingExperienceScreenState.getWarningMessage(user, drivingExperience)
        val reasonToDisplay = DrivingExperienceScreenState.getDrivingExperienceNotEligibleReasonType(user, drivingExperience)
        drivingExperienceScreenState = DrivingExperienceScreenState(
            warningMessage,
            drivingExperience = drivingExperience,
            driverNotEligibleReason = reasonToDisplay,
        )
        return warningMessage
    }

    /**
     * Shows the full-screen spinner; PrimaryAddressUpdateObserver hides it.
     */
    fun updatePrimaryAddress(location: HiyaLocationModel) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val primaryAddressUpdateObserver = PrimaryAddressUpdateObserver()
        disposable.add(primaryAddressUpdateObserver)
        userRepository.updatePrimaryAddress(location)
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(primaryAddressUpdateObserver)
    }

    fun updateSecondaryAddress(location: HiyaLocationModel) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val secondaryAddressUpdateObserver = SecondaryAddressUpdateObserver()
        disposable.add(secondaryAddressUpdateObserver)
        userRepository.updateSecondaryAddress(location)
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(secondaryAddressUpdateObserver)
    }

    /**
     * Null fields are sent as empty strings; callers can use isLicenceDetailsUploadRequired first
     * to skip unneeded saves.
     */
    fun uploadLicenceDetails(
        licenceNumber: String?,
        licenceIssueDate: String?,
        licenceExpiryDate: String?
    ) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val licenceObserver = UpdateLicenceDetailsObserver()
        disposable.add(licenceObserver)
        userRepository.updateLicenceDetails(licenceNumber.orEmpty(), licenceIssueDate.orEmpty(), licenceExpiryDate.orEmpty())
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(licenceObserver)
    }

    /**
     * monthsInUk may be null and is passed on as it is.
     */
    fun uploadEuCitizenQuestions(noClaims: Boolean, noConvictions: Boolean, monthsInUk: Int?) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val euCitizensObserver = UserEuCitizensObserver()
        disposable.add(euCitizensObserver)
        userRepository.updateEuQuestions(noClaims, noConvictions, monthsInUk)
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(euCitizensObserver)
    }

    /**
     * The only writer of user inside this class. Going through here keeps employmentState and
     * licenceDetailsScreenState in step with the stored user.
     */
    private fun setUserDetails(
        user: HiyaUserModel
    ) {
        this.user = user
        employmentState = EmploymentState.getEmploymentState(user)
        licenceDetailsScreenState = LicenceDetailsScreenState.getLicenceDetailsScreenState(user)
    }

    /**
     * Locale turns the two-letter code into the three-letter code used by the allowed list; for
     * example, "GB" gives "GBR". A code with no three-letter form makes isO3Country throw
     * MissingResourceException.
     */
    fun setSelectedLicenceCountryFromAlpha2(alpha2Code: String) {
        val locale = Locale("", alpha2Code)
        selectedLicenceCountryCode = alpha2Code
        // Allowed licence countries are stored with their ISO alpha-3 code
        selectedLicenceCountry = allAllowedLicenceCountries?.find { it.countryCode == locale.isO3Country }
    }

    /**
     * Unlike the alpha-2 path, this does not check the allowed list; the chosen country is trusted
     * to have come from it.
     */
    fun onNewLicenceIssueLocationChosen(info: CountryCodeInfo) {
        selectedLicenceCountry = info
        _userSelectsCountryEventLiveData.postValue(Event(info))
    }

    /**
     * Disposing cancels every pending request and every running polling timer started by this view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * A blank or missing remote config value falls back to "9.00". The value is read on the
     * calling thread, with no fetch of new config here.
     */
    fun fetchVerificationPaymentAmount() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        verificationPaymentAmount = remoteConfig.getString("verification_fee")
        if (verificationPaymentAmount.isNullOrBlank()) {
            verificationPaymentAmount = "9.00"
        }
    }

    /**
     * Loads the amount on first use. The final "9.00" fallback means the result is never null.
     */
    fun getVerificationPaymentAmount(): String {
        if (verificationPaymentAmount.isNullOrBlank()) {
            fetchVerificationPaymentAmount()
        }
        return verificationPaymentAmount ?: "9.00"
    }

    /**
     * Shows the primary-button spinner before the request. PayVerificationFeeObserver posts the
     * outcome.
     */
    fun payVerificationFee() {
        _loadingOnPrimaryButtonLiveData.postValue(Event(Loading(status = Loading.LoadingStatus.SHOW)))
        val payVerificationFeeObserver = PayVerificationFeeObserver()
        disposable.add(payVerificationFeeObserver)
        verificationFeeRepository.createVerificationRequest()
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(payVerificationFeeObserver)
    }

    /**
     * Passes on the stored user, which may be null, together with the chosen issue date.
     */
    fun getLicenceDetailsWarningMessageResId(licenceIssueDate: LocalDate?): Int? {
        return LicenceDetailsScreenState.getWarningMessageResId(user, licenceIssueDate)
    }

    /**
     * Sends error text to the popup channel; sendFailedOutcomeMessage sends it to the action
     * outcome channel instead.
     */
    private fun showErrorMessagePopup(e: Throwable?, defaultTextResId: Int) {
        val textToDisplay = TextToDisplay.getTextToDisplayFromError(
            e,
            defaultTextResId
        )
        _errorMessageLiveData.postValue(Event(textToDisplay))
    }

    private fun sendFailedOutcomeMessage(e: Throwable?, defaultTextResId: Int) {
        val textToDisplay = TextToDisplay.getTextToDisplayFromError(e, defaultTextResId)
        _actionOutcomeEventLiveData.postValue(Event(ActionOutcome.FailedOutcomeWithMessage(textToDisplay)))
    }

    /**
     * Lets screens report exceptions through the same logging dependency.
     */
    fun reportException(exception: Exception) {
        appLogging.reportException(exception)
    }

    /**
     * Upload a base 64 encoded image to the server.
     */
    private fun uploadIdentityDocument(documentB64: String, identityDocumentType: IdentityDocumentType) {
        // The observer keeps the document type, so the reply can decide whether face recognition
        // should follow.
        val identityDocumentUploadObserver = IdentityDocumentUploadObserver(identityDocumentType)
        disposable.add(identityDocumentUploadObserver)
        userRepository.addIdentityDocument(documentB64, identityDocumentType)
            .subscribeOn(io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(identityDocumentUploadObserver)
    }

    /**
     * Orients the image and encodes it to base64 on io, then hands the text to Base64ImageObserver
     * on the main thread. A missing or deleted file fails at once without showing the upload
     * spinner.
     */
    private fun processAndUploadIdentityDocument(documentFile: File?, identityDocumentType: IdentityDocumentType, messageId: Int) {
        if (documentFile != null && documentFile.exists()) {
            _loadingLiveData.postValue(
                Loading(
                    loadingMessage = TextToDisplay(messageResourceId = messageId),
                    status = Loading.LoadingStatus.SHOW
                )
            )
            val base64ImageObserver = Base64ImageObserver(identityDocumentType)
            disposable.add(base64ImageObserver)
            HiyaImageUtils.getBitmapCorrectlyOrientedSingle(documentFile)
                .subscribeOn(io())
                .flatMap {
                    HiyaImageUtils.getBase64FromBitmapSingle(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(base64ImageObserver)
        } else {
            onFailedDocumentUpload(errorMessageId = R.string.msg_doc_upload_failed)
        }
    }

    private fun onFailedDocumentUpload(e: Throwable? = null, errorMessageId: Int) {
        // Something is always logged. Only the original throwable, possibly null, goes to the
        // message, so a missing error shows the given default text.
        val throwableToLog = e ?: HiyaExceptionWithMessage("Upload of document failed")
        appLogging.reportException(throwableToLog)
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
        sendFailedOutcomeMessage(e, errorMessageId)
    }

    /**
     * Uploads whatever selfieForVerificationFile holds. Success leads to face recognition polling
     * through IdentityDocumentUploadObserver.
     */
    fun processAndUploadSelfieForVerification() {
        faceRecUploadsCount += 1
        processAndUploadIdentityDocument(selfieForVerificationFile, IdentityDocumentType.SELFIE, R.string.uploading_selfie)
    }

    companion object {
        /**
         * Day, month and four-digit year with no separators; for example, 5 March 1990 formats as
         * "05031990".
         */
        private val dateFormatter01: DateTimeFormatter = DateTimeFormatter.ofPattern("ddMMyyyy")
    }

}
