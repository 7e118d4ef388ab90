/*
 * Runs the login sequence as two chained asynchronous steps and publishes the results as one-shot
 * events for the screen. loginUser requests an access token; its observer stores the token and
 * only then starts the user-details request. That request's observer saves the user locally,
 * registers them through the intercom repository and Branch, and posts a driver or owner success
 * outcome. A failure in either step goes through onLoginError and becomes a FailedLogin outcome.
 * Password resets follow a separate single-step path that posts to actionOutcomeEventLiveData, and
 * onCleared disposes the CompositeDisposable that holds every observer.
 */
package uk.co.obrinor.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.branch.referral.Branch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.HiyaAuthRepository
import uk.co.obrinor.repositories.ObrinorUserRepository
import uk.co.obrinor.repositories.IntercomRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userRepository: ObrinorUserRepository,
    private val authRepository: HiyaAuthRepository,
    private val storedLocalValues: StoredLocalValues,
    private val intercomRepository: IntercomRepository,
    private val appLogging: AppLogging
) : ViewModel() {
    private val _loginActionOutcomeEventLiveData: MutableLiveData<Event<LoginActionOutcome>> =
        MutableLiveData()
    private val _actionOutcomeEventLiveData: MutableLiveData<Event<ActionOutcome>> = MutableLiveData()
    /**
     * Holds every observer started here so onCleared can cancel all of them together.
     */
    private var disposable = CompositeDisposable()
    val loginActionOutcomeEventLiveData: LiveData<Event<LoginActionOutcome>>
        get() = _loginActionOutcomeEventLiveData
    val actionOutcomeEventLiveData: LiveData<Event<ActionOutcome>>
        get() = _actionOutcomeEventLiveData
    /**
     * Read through on every access rather than cached, so it reflects whatever storedLocalValues
     * holds at that moment.
     */
    val lastUsedEmail: String?
        get() = storedLocalValues.userEmail

    private inner class HiyaAccessTokenObserver : DisposableSingleObserver<HiyaAccessTokenModel>() {
        override fun onSuccess(tokenModel: HiyaAccessTokenModel) {
            // The token is saved before fetchUserDetails starts, so the second request begins only
            // after the first succeeded and its result is stored.
            storeAccessTokenInfo(tokenModel)
            fetchUserDetails()
        }
        /**
         * Token failures and user-detail failures share onLoginError, so the screen receives the
         * same FailedLogin outcome whichever step failed.
         */
        override fun onError(ex: Throwable) = onLoginError(ex)
    }

    private inner class UserObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onSuccess(user: HiyaUserModel) {
            saveUserLocalValues(user)
            intercomRepository.loginUserWithIntercom(user)
            setupBranch(user)
            // The success outcome is posted last, after the local save and the intercom and Branch
            // calls have run.
            sendSuccessfulLoginActionOutcome(user)
        }

        override fun onError(ex: Throwable) = onLoginError(ex)
    }

    private inner class ResetPasswordObserver : DisposableSingleObserver<String>() {
        override fun onSuccess(t: String) {
            _actionOutcomeEventLiveData.postValue(
                Event(ActionOutcome.SuccessfulOutcomeWithMessage(R.string.reset_password_sent)))
        }

        override fun onError(ex: Throwable) {
            appLogging.reportException(ex)
            // R.string.error_reset_password is passed as the default text for this failure.
            val textToDisplay = TextToDisplay.getTextToDisplayFromError(ex, R.string.error_reset_password)
            _actionOutcomeEventLiveData.postValue(
                Event(ActionOutcome.FailedOutcomeWithMessage(textToDisplay)))
        }
    }

    fun loginUser(email: String, password: String) {
        val hiyaAccessTokenObserver = HiyaAccessTokenObserver()
        // Added before subscribing so that onCleared disposes the observer even while the request
        // is still running; once disposed, neither callback fires.
        disposable.add(hiyaAccessTokenObserver)
        // The request runs on the io scheduler and its callbacks come back on the main thread.
        authRepository.getHiyaAccessToken(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(hiyaAccessTokenObserver)
    }

    private fun fetchUserDetails() {
        val userObserver = UserObserver()
        disposable.add(userObserver)
        userRepository.getHiyaUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(userObserver)
    }

    private fun onLoginError(ex: Throwable) {
        appLogging.reportException(ex)
        val textToDisplay = TextToDisplay.getTextToDisplayFromError(ex, R.string.login_fail_error_msg)
        _loginActionOutcomeEventLiveData.postValue(
            Event(LoginActionOutcome.FailedLogin(textToDisplay)))
    }

    private fun saveUserLocalValues(user: HiyaUserModel) {
        storedLocalValues.saveUserLocalValues(user)
        // A null id skips setUserID, but the local values above are still saved.
        user.id?.let{
            AppController.getInstance().setUserID(it)
        }
    }

    private fun sendSuccessfulLoginActionOutcome(user: HiyaUserModel) {
        // Every user for whom shouldOpenDriverSideOfApp returns false is routed to the owner side;
        // there is no third outcome.
        val loginOutcome = if (user.shouldOpenDriverSideOfApp()) {
            LoginActionOutcome.SuccessfulLoginAsDriver
        } else {
            LoginActionOutcome.SuccessfulLoginAsOwner
        }
        _loginActionOutcomeEventLiveData.postValue(Event(loginOutcome))
    }

    private fun setupBranch(user: HiyaUserModel) {
        user.id?.let {
            // The id is handed to Branch in its string form; with a null id no identity is set.
            val id = it.toString()
            Branch.getInstance().setIdentity(id)
        }
    }

    private fun storeAccessTokenInfo(tokenModel: HiyaAccessTokenModel) {
        storedLocalValues.accessToken = tokenModel.accessToken
        storedLocalValues.tokenType = tokenModel.tokenType
    }

    fun onResetPassword(email: String) {
        val observer = ResetPasswordObserver()
        disposable.add(observer)
        userRepository.resetPasswordRequest(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, any later add to this CompositeDisposable disposes the new observer at
        // once, so requests started after clearing deliver nothing.
        disposable.dispose()
    }
}
