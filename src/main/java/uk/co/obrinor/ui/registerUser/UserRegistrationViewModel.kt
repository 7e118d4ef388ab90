/*
 * Drives a multi-screen registration flow: account creation, email availability checks, email
 * verification polling, profile picture upload, and updates to profile details and marketing
 * consent. Most actions show loading, run a repository Single on the io scheduler and hand the
 * result to an inner DisposableSingleObserver on the main thread. These observers store results in
 * fields, hide loading and publish errors, toasts and navigation through LiveData. Account
 * creation is chained: the token from CreateAccountObserver is saved, then a user fetch finishes
 * the step. Every observer is added to one CompositeDisposable, which is disposed in onCleared.
 */
package uk.co.obrinor.ui.registerUser

import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import android.content.ContentResolver
import android.net.Uri
import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.EmailAvailability
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.EmailRepository
import uk.co.obrinor.repositories.HiyaAuthRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.IntercomRepository
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.getErrorMessage
import uk.co.obrinor.utilities.isValidEmail

/**
 * The constructor is injected. storedLocalValues is the only collaborator this class writes state
 * into (token, token type, user values and the rego-flow and owner flags); the other state lives
 * in this instance's fields.
 */
class UserRegistrationViewModel @Inject constructor(
    private val hiyaAuthRepository: HiyaAuthRepository,
    private val emailRepository: EmailRepository,
    private val userRepository: ObrinorUserRepository,
    private val storedLocalValues: StoredLocalValues,
    private val intercomRepository: IntercomRepository,
    private val appLogging: AppLogging
) : ViewModel() {

    /**
     * Every observer and polling timer is added here and none is removed, so disposing it in
     * onCleared stops all callbacks still pending, including a polling round in progress.
     */
    private val disposable = CompositeDisposable()

    /**
     * This flag is read only at the start of pollingForEmailVerification, so a timer or user fetch
     * already in flight still finishes after cancelPolling; if that fetch finds the email
     * verified, it still posts nextScreen.
     */
    private var cancelPolling = false

    private val _loadingLiveData = MutableLiveData<Loading>()
    val loadingLiveData: LiveData<Loading> get() = _loadingLiveData

    private val _errorMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    val errorMessageLiveData: LiveData<Event<TextToDisplay>> get() = _errorMessageLiveData

    private val _toastMessageLiveData = MutableLiveData<Event<TextToDisplay>>()
    val toastMessageLiveData: LiveData<Event<TextToDisplay>> get() = _toastMessageLiveData

    private val _nextScreenLiveData = MutableLiveData<Event<Boolean>>()
    val nextScreenLiveData: LiveData<Event<Boolean>> get() = _nextScreenLiveData

    private val _emailAvailabilityLiveData = MutableLiveData<Resource<EmailAvailability>>()
    val emailAvailabilityLiveData: LiveData<Resource<EmailAvailability>> get() = _emailAvailabilityLiveData

    private val _updatedUserLiveData = MutableLiveData<Resource<HiyaUserModel>>()
    val updatedUserLiveData: LiveData<Resource<HiyaUserModel>> get() = _updatedUserLiveData

    private val _userForSetupEventLiveData = MutableLiveData<Event<HiyaUserModel>>()
    val userForSetupEventLiveData: LiveData<Event<HiyaUserModel>>
        get() = _userForSetupEventLiveData

    /**
     * This holds the elapsedRealtime of the last accepted primary click and starts at 0, so the
     * first click is accepted once the device has been up longer than one second.
     */
    private var lastClickTimePrimary: Long = 0
    private val _primaryButtonEventLiveData = MutableLiveData<Event<Boolean>>()
    val primaryButtonEventLiveData: LiveData<Event<Boolean>>
        get() = _primaryButtonEventLiveData

    private var lastClickTimeSecondary: Long = 0
    private val _secondaryButtonEventLiveData = MutableLiveData<Event<Boolean>>()
    val secondaryButtonEventLiveData: LiveData<Event<Boolean>>
        get() = _secondaryButtonEventLiveData

    /**
     * This starts as United Kingdom with phone code 44 until updateCountryCodeInfo posts another
     * value.
     */
    private val _countryCodeInfoLiveData = MutableLiveData<CountryCodeInfo>(
        CountryCodeInfo(
            countryName = "United Kingdom",
            countryCode = "gb",
            phoneCode = "44"
        )
    )
    val countryCodeInfoLiveData: LiveData<CountryCodeInfo>
        get() = _countryCodeInfoLiveData

    private var localNumber: String? = null

    /**
     * This is the user returned by the latest fetch or update; updateProfileDetails reads its
     * email, and it is null until one of those succeeds or setUser is called.
     */
    private var user: HiyaUserModel? = null

    /**
     * processAndUploadProfilePicture sets this before encoding starts, so it keeps the new Uri
     * even if encoding or upload fails.
     */
    private var profilePictureUri: Uri? = null

    /**
     * EmailAvailabilityObserver sets this from the server response and treats a null isAvailable
     * as false; the setter can also overwrite it directly.
     */
    private var isEmailAvailable = false
    private var isPasswordOkay = false

    private var isOwnerType: Boolean? = null

    private var occupationList: List<Occupation>? = null

    private var countryCodeList: List<CountryCodeInfo>? = null

    private var fromCompleteProfileScreen = false

    /**
     * Marketing emails are always declined here and set later through updateMarketingConsent.
     * Loading stays visible after the token arrives, because only the chained user fetch hides it.
     */
    fun createUserAccount(email: String, password: String) {
        val observer = CreateAccountObserver()
        disposable.add(observer)
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        hiyaAuthRepository.createNewAccount(
            emailAddress = email,
            confirmPassword = password,
            receiveMarketingEmails = false
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * For an address that fails isValidEmail, nothing happens: there is no loading, no LiveData
     * post, and isEmailAvailable keeps its previous value.
     */
    fun checkEmail(email: String) {
        if (email.isValidEmail()) {
            checkEmailAvailability(email)
        }
    }

    /**
     * The string is parsed as dd-MM-yyyy, and the age is the whole years of the Period up to
     * today. For example, "15-06-2000" on 14 June 2024 gives 23 years, 11 months and 30 days, so
     * the result is 23. Unparsable or short input returns null.
     */
    fun getUsersAgeFromString(birthDateString: String): Int? {
        if (birthDateString.isBlank()) return null

        val currentDate = LocalDate.now()
        val birthDate = convertStringToLocalDate(birthDateString)
        val period = birthDate?.let { Period.between(it, currentDate) }
        return period?.years
    }

    fun getLocalNumber(): String? {
        return localNumber
    }

    fun setLocalNumber(localNumber: String?) {
        this.localNumber = localNumber
    }

    /**
     * Encoding to Base64 runs on io, then Base64ImageProfilePictureObserver starts the upload.
     * Loading is shown once here and hidden by whichever callback ends the chain.
     */
    fun processAndUploadProfilePicture(uri: Uri, contentResolver: ContentResolver) {
        this.profilePictureUri = uri
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val observer = Base64ImageProfilePictureObserver()
        disposable.add(observer)
        HiyaImageUtils.getBase64FromUriSingle(uri, contentResolver)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * A message taken from the throwable wins. Only when there is none is the resource id posted,
     * and that id may itself be null.
     */
    private fun sendErrorMessage(throwable: Throwable, stringResId: Int?) {
        val errorMessageFromResponse = throwable.getErrorMessage()
        if (errorMessageFromResponse == null) {
            _errorMessageLiveData.postValue(Event(TextToDisplay(messageResourceId = stringResId)))
        } else {
            _errorMessageLiveData.postValue(
                Event(
                    TextToDisplay(
                        message = errorMessageFromResponse
                    )
                )
            )
        }
    }

    private fun checkEmailAvailability(emailAddress: String) {
        val observer = EmailAvailabilityObserver()
        disposable.add(observer)

        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        emailRepository.checkEmailAvailability(emailAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * On error, isEmailAvailable is left unchanged and Resource.Error is posted with no details.
     */
    inner class EmailAvailabilityObserver : DisposableSingleObserver<EmailAvailability>() {
        override fun onSuccess(emailAvailability: EmailAvailability) {
            isEmailAvailable = emailAvailability.isAvailable ?: false
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _emailAvailabilityLiveData.postValue(Resource.Success(emailAvailability))
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _emailAvailabilityLiveData.postValue(Resource.Error())
        }
    }

    /**
     * On success, loading is not hidden here. The token and its type are stored before the user
     * fetch starts, and UserForAccountCreationObserver hides loading later.
     */
    inner class CreateAccountObserver : DisposableSingleObserver<HiyaAccessTokenModel>() {
        override fun onSuccess(accessToken: HiyaAccessTokenModel) {
            // If successful -> set the token and details in local storage
            storedLocalValues.accessToken = accessToken.accessToken
            storedLocalValues.tokenType = accessToken.tokenType

            fetchUserDetails(UserForAccountCreationObserver())
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable, R.string.create_account_error)
        }
    }

    /**
     * The caller's observer decides what the fetched user is used for. This method adds the
     * observer to the composite but does not show loading; callers that need it post SHOW
     * themselves.
     */
    fun fetchUserDetails(observer: DisposableSingleObserver<HiyaUserModel>) {
        disposable.add(observer)

        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun setUserDetails(user: HiyaUserModel) {
        this.user = user
    }

    fun getUser(): HiyaUserModel? {
        return user
    }

    fun setUser(user: HiyaUserModel?) {
        this.user = user
    }

    /**
     * An empty or whitespace-only Base64 string is treated as a failure. With no throwable
     * available, a new ObrinorException is reported in its place.
     */
    inner class Base64ImageProfilePictureObserver : DisposableSingleObserver<String>() {
        override fun onSuccess(profilePictureBase64: String) {
            if (profilePictureBase64.isNotBlank()) {
                uploadProfilePicture(profilePictureBase64)
            } else {
                appLogging.reportException(ObrinorException())

                // error has happened hide loading and show error
                _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
                _errorMessageLiveData.postValue(
                    Event(TextToDisplay(messageResourceId = R.string.generic_profile_picture_error))
                )
            }
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            // error has happened hide loading and show error
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable, R.string.generic_profile_picture_error)
        }
    }

    private fun uploadProfilePicture(profilePictureBase64: String) {
        val observer = ProfilePictureUploadObserver()
        disposable.add(observer)

        userRepository.updateUserProfileImage(profileImageBase64 = profilePictureBase64)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * On success, the returned user is only stored and loading is hidden; no other LiveData tells
     * the screen that the upload finished.
     */
    inner class ProfilePictureUploadObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            setUserDetails(user)
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable, R.string.generic_profile_picture_error)
        }
    }

    /**
     * On success, ResendEmailObserver posts the resent_code toast. On failure, it posts the
     * resend_error fallback message.
     */
    fun resendEmail() {
        val observer = ResendEmailObserver()
        disposable.add(observer)

        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        userRepository.resendEmailVerification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This clears a previous cancellation so polling can restart. The first check runs after a
     * zero-second timer, and later checks wait 4 seconds each.
     */
    fun pollForEmailVerification() {
        cancelPolling = false
        pollingForEmailVerification(0)
    }

    inner class ResendEmailObserver : DisposableSingleObserver<ObrinorApiActionResponse>() {
        override fun onSuccess(actionResponse: ObrinorApiActionResponse) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _toastMessageLiveData.postValue(
                Event(
                    TextToDisplay(
                        messageResourceId = R.string.resent_code
                    )
                )
            )
        }

        override fun onError(throwable: Throwable) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable, R.string.resend_error)
        }

    }

    /**
     * The timer fires on the io scheduler, so the user fetch is subscribed from that thread. Each
     * round adds both the timer observer and a new EmailVerificationObserver to the composite.
     */
    private fun pollingForEmailVerification(delaySeconds: Long) {
        if (cancelPolling) return

        val pollingCompletable = Completable.timer(
            delaySeconds,
            TimeUnit.SECONDS,
            Schedulers.io()
        )

        disposable.add(pollingCompletable.subscribeWith(object : DisposableCompletableObserver() {
            override fun onComplete() {
                val observer = EmailVerificationObserver()
                fetchUserDetails(observer)
            }

            override fun onError(throwable: Throwable) {
                appLogging.reportException(throwable)
            }
        }))
    }

    /**
     * Only an explicit false schedules another round. For example, isEmailVerified == null fails
     * the == false test, so it navigates just as true does. A fetch error is only logged, which
     * ends polling with no retry and no message.
     */
    inner class EmailVerificationObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            if (user.isEmailVerified == false) {
                pollingForEmailVerification(4)
            } else {
                _nextScreenLiveData.postValue(Event(true))
            }
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
        }
    }

    fun cancelPolling() {
        this.cancelPolling = true
    }

    fun isEmailAvailable(): Boolean {
        return isEmailAvailable
    }

    fun setEmailAvailable(emailAvailable: Boolean) {
        this.isEmailAvailable = emailAvailable
    }

    fun isPasswordOkay(): Boolean {
        return isPasswordOkay
    }

    fun setPasswordOkay(passwordOkay: Boolean) {
        this.isPasswordOkay = passwordOkay
    }

    fun setOccupationList(occupationList: List<Occupation>?) {
        this.occupationList = occupationList
    }

    fun getOccupationList(): List<Occupation>? {
        return occupationList
    }

    /**
     * Clicks less than 1000 ms apart are dropped. For example, after a click accepted at 5000 ms,
     * a click at 5800 is ignored (800 < 1000) and a click at 6000 is accepted. Only accepted
     * clicks reset the timestamp.
     */
    fun onPrimaryButtonClick() {
        if (SystemClock.elapsedRealtime() - lastClickTimePrimary < 1_000) {
            return
        }
        lastClickTimePrimary = SystemClock.elapsedRealtime()

        _primaryButtonEventLiveData.postValue(Event(true))
    }

    /**
     * This uses the same 1000 ms rule as the primary button, with its own timestamp, so the two
     * buttons never block each other.
     */
    fun onSecondaryButtonClick() {
        if (SystemClock.elapsedRealtime() - lastClickTimeSecondary < 1_000) {
            return
        }
        lastClickTimeSecondary = SystemClock.elapsedRealtime()

        _secondaryButtonEventLiveData.postValue(Event(true))
    }

    fun setCountryCodeList(countryCodeList: List<CountryCodeInfo>?) {
        this.countryCodeList = countryCodeList
    }

    fun getCountryCodeList(): List<CountryCodeInfo>? {
        return countryCodeList
    }

    /**
     * postValue hands the change to the main thread, so observers see it there, and only the last
     * of several quick posts is delivered.
     */
    fun updateCountryCodeInfo(countryCodeInfo: CountryCodeInfo) {
        _countryCodeInfoLiveData.postValue(countryCodeInfo)
    }

    fun getProfilePictureUri(): Uri? {
        return profilePictureUri
    }

    fun setProfilePictureUri(uri: Uri?) {
        profilePictureUri = uri
    }

    /**
     * Null names are sent as empty strings. The email comes from the cached user, or is empty if
     * none has been stored yet. A blank postcode sends no address at all rather than a location
     * with an empty postcode, and the phone number and birth date are passed through unchanged.
     */
    fun updateProfileDetails(
        firstName: String?,
        lastName: String?,
        birthString: String?,
        phoneNumber: String?,
        postcode: String?,
    ) {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))

        val observer = UpdateProfileDetailsObserver()
        disposable.add(observer)

        userRepository.updateUserProfile(firstName = firstName ?: "", lastName = lastName ?: "", email = user?.email ?: "", phoneNumber = phoneNumber,
            dateOfBirth = birthString, primaryAddress = postcode?.takeIf { it.isNotBlank() }?.let { HiyaLocationModel(postcode = it) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * On success, this stores the user, pushes it to Intercom, hides loading, and then posts both
     * navigation and the updated user.
     */
    inner class UpdateProfileDetailsObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            intercomRepository.updateUserDetails(user)

            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _nextScreenLiveData.postValue(Event(true))
            _updatedUserLiveData.postValue(Resource.Success(user))
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable, R.string.generic_create_profile_error)
        }
    }

    fun setOwnerType(isOwnerType: Boolean?) {
        this.isOwnerType = isOwnerType
    }

    fun isOwnerType(): Boolean? {
        return this.isOwnerType
    }

    fun isUserInRegoFlow(): Boolean {
        return storedLocalValues.isUserInRegoFlow
    }

    fun isUserOwner(): Boolean {
        return storedLocalValues.isUserOwner
    }

    /**
     * Only the rego-flow flag is cleared here; the stored owner flag is left as it was.
     */
    fun markUserFinishedWithRegoFlow() {
        storedLocalValues.isUserInRegoFlow = false
    }

    /**
     * This clears the rego-flow flag and also records the user as an owner in local storage.
     */
    fun markOwnerFinishedWithRegoFlow() {
        storedLocalValues.isUserInRegoFlow = false
        storedLocalValues.isUserOwner = true
    }

    fun updateMarketingConsent(consentGiven: Boolean) {
        val observer = UpdateMarketingConsentObserver()
        disposable.add(observer)
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))

        userRepository.updateMarketingConsent(consentGiven)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * On success, only loading is hidden and navigation posted. Failures reuse the generic
     * create-profile error text.
     */
    inner class UpdateMarketingConsentObserver :
        DisposableSingleObserver<ObrinorApiActionResponse>() {
        override fun onSuccess(response: ObrinorApiActionResponse) {
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _nextScreenLiveData.postValue(Event(true))
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable, R.string.generic_create_profile_error)
        }

    }

    fun getFromCompleteProfileScreen(): Boolean {
        return fromCompleteProfileScreen
    }

    fun setFromCompleteProfileScreen(fromCompleteProfileScreen: Boolean) {
        this.fromCompleteProfileScreen = fromCompleteProfileScreen
    }

    /**
     * The date is converted to UK time and formatted as ddMMyyyy with no separators. For example,
     * 3 March 2024 becomes "03032024". A null date returns null.
     */
    fun formatDateToDisplay(date: Date?): String? {
        val zonedDateTime = date?.convertToUkZonedDateTime()
        return zonedDateTime?.let {
            val pattern = dateFormatter02
            pattern?.format(it)
        }
    }

    /**
     * Loading is shown here because fetchUserDetails does not show it itself.
     */
    fun fetchUserForSetup() {
        _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.SHOW))
        val observer = UserForActivitySetupObserver()
        fetchUserDetails(observer)
    }

    /**
     * The user is posted twice: once as a one-shot Event and once as a Resource, which keeps its
     * last value for later observers.
     */
    inner class UserForActivitySetupObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            setUserDetails(user)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _userForSetupEventLiveData.postValue(Event(user))
            _updatedUserLiveData.postValue(Resource.Success(user))
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable, R.string.generic_create_account_error)
        }
    }

    /**
     * This runs after the token is stored. It caches the user, sets the app-wide user id when id
     * is present, saves the local values, marks the user as in the rego flow, and navigates. The
     * Intercom login runs after the navigation post.
     */
    inner class UserForAccountCreationObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(hiyaUser: HiyaUserModel) {
            setUserDetails(hiyaUser)
            // Logged in user
            hiyaUser.id?.let {
                AppController.getInstance().setUserID(it.toLong())
            }

            storedLocalValues.saveUserLocalValues(hiyaUser)

            storedLocalValues.isUserInRegoFlow = true

            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            _nextScreenLiveData.postValue(Event(true))

            intercomRepository.loginUserWithIntercom(hiyaUser)
        }

        override fun onError(throwable: Throwable) {
            appLogging.reportException(throwable)
            _loadingLiveData.postValue(Loading(status = Loading.LoadingStatus.HIDE))
            sendErrorMessage(throwable, R.string.generic_create_account_error)
        }
    }

    /**
     * Input shorter than 4 characters returns null without any report. Otherwise the dd-MM-yyyy
     * pattern needs two-digit day and month, so "01-02-2000" parses, while "1-2-2000" throws, is
     * reported, and returns null.
     */
    private fun convertStringToLocalDate(localDateString: String): LocalDate? {
        return if (localDateString.isBlank() || localDateString.length < 4) {
            null
        } else {
            try {
                LocalDate.parse(localDateString, dateFormatter01)
            } catch (exception: Exception) {
                appLogging.reportException(exception)
                null
            }
        }
    }

    /**
     * dateFormatter01 parses the user's typed birth dates and dateFormatter02 formats dates for
     * display. DateTimeFormatter is immutable, so one shared instance per pattern is enough.
     */
    companion object {
        private val dateFormatter01 = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        private val dateFormatter02 = DateTimeFormatter.ofPattern("ddMMyyyy")
    }

    /**
     * Disposing the composite stops every pending callback, so none posts to LiveData or storage
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }
}
