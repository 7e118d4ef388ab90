/*
 * Chooses where the app goes after the splash screen and publishes that choice once through
 * navigationLiveData. findOutNavigationLocation starts a 3-second timer and, when an access token
 * exists, a user-details request. Whichever observer reaches sendNavigationOption first sets the
 * destination, and later calls are dropped. A successful fetch picks the chat, owner, registration
 * or registered-driver screen from the extras, the stored flags and the profile fields. Errors and
 * the timer fall back to the owner or registered-driver screen, and onCleared disposes both
 * observers through one CompositeDisposable.
 */
package uk.co.obrinor.ui.splashScreen

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import uk.co.obrinor.AppController
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.repositories.AppLogging
import uk.co.obrinor.repositories.ObrinorUserRepository

class SplashScreenViewModel @Inject constructor(
    private val userRepository: ObrinorUserRepository,
    private val storedLocalValues: StoredLocalValues,
    private val appLogging: AppLogging
) : ViewModel() {

    @Suppress("ClassName")
    inner class TimerFinishObserver : DisposableCompletableObserver() {
        /**
         * Fires on the io scheduler 3000 ms after findOutNavigationLocation; if the user request
         * has already navigated, sendNavigationOption ignores this default.
         */
        override fun onComplete() {
            // when timer finished
            defaultNavigationOnFetchingUserInfoIssue()
        }

        /**
         * A timer failure is logged and then handled like expiry, so the splash screen still moves
         * on.
         */
        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            defaultNavigationOnFetchingUserInfoIssue()
        }
    }

    @Suppress("ClassName")
    inner class UserObserver(
        private val extras: Bundle?
    ) : DisposableSingleObserver<HiyaUserModel>() {

        /**
         * Both keys must be present; a null bundle or a missing key gives false.
         */
        private fun isAppOpenedFromChatNotification(bundle: Bundle?) = bundle?.let {
            it.containsKey("open_messaging_from_notification")
                    && it.containsKey("thread_id")
        } ?: false


        override fun onError(e: Throwable) {
            appLogging.reportException(e)
            defaultNavigationOnFetchingUserInfoIssue()
        }

        override fun onSuccess(t: HiyaUserModel) {

            val isUserOwner = storedLocalValues.isUserOwner

            // A launch from a chat notification overrides every other rule, and only isUserOwner
            // decides which chat option is used.
            val navigationOption = if(isAppOpenedFromChatNotification(extras)){
                // user wants to navigate to chat screen

                if(isUserOwner){
                    NavigationOption.OWNER_CHAT_MESSAGE
                } else {
                    NavigationOption.DRIVER_CHAT_MESSAGE
                }

            }  else {
                // Driver example: isUserInRegoFlow true and dateOfBirth null gives
                // DRIVER_REGISTRATION_FLOW, while isUserInRegoFlow false gives DRIVER_REGISTERED
                // even when profile fields are missing.
                if(isUserOwner){
                    // User is an owner so navigate to owner
                    NavigationOption.OWNER
                } else {
                    // User is a driver
                    if(storedLocalValues.isUserInRegoFlow && doesUserNeedToAddMoreRegoInformation(t)){
                        // send navigation request to registration screen
                        NavigationOption.DRIVER_REGISTRATION_FLOW
                    } else {
                        // user doesn't need to add more
                        NavigationOption.DRIVER_REGISTERED
                    }
                }
            }

            sendNavigationOption(navigationOption)
        }
    }

    /**
     * Each value is handled by one branch of the when in IntroActivity.handleNavigationEvent.
     */
    enum class NavigationOption {
        DRIVER_REGISTERED,
        DRIVER_REGISTRATION_FLOW,
        DRIVER_CHAT_MESSAGE,
        OWNER_CHAT_MESSAGE,
        OWNER,
        LOGIN
    }

    /**
     * One-shot guard: reset to false by each findOutNavigationLocation and set to true once a
     * destination has been posted.
     */
    private var hasNavigationOccurred = false
    private val _navigationLiveData = MutableLiveData<Event<NavigationOption>>()

    val navigationLiveData: LiveData<Event<NavigationOption>> = _navigationLiveData

    private val disposable = CompositeDisposable()

    /**
     * Synchronized because the timer observer runs on an io thread and the user observer on the
     * main thread, so both can arrive at once; postValue is used because callers may be off the
     * main thread.
     */
    @Synchronized
    private fun sendNavigationOption(option: NavigationOption) {
        if (hasNavigationOccurred) return
        hasNavigationOccurred = true
        _navigationLiveData.postValue(Event(option))
    }

    private fun defaultNavigationOnFetchingUserInfoIssue() {
        // Without a user profile the registration check cannot run, so every driver is sent to
        // DRIVER_REGISTERED.
        val navigationOption = if (storedLocalValues.isUserOwner){
            NavigationOption.OWNER
        } else {
            NavigationOption.DRIVER_REGISTERED
        }

        sendNavigationOption(navigationOption)
    }

    /**
     * True when any check fails, and isEmailVerified == true treats null as unverified; a verified
     * user whose phoneNumber is "  " still needs more information because the blank number fails.
     */
    private fun doesUserNeedToAddMoreRegoInformation(hiyaUserModel: HiyaUserModel): Boolean = !(
            hiyaUserModel.isEmailVerified == true &&
                    !hiyaUserModel.phoneNumber.isNullOrBlank() &&
                    !hiyaUserModel.firstName.isNullOrBlank() &&
                    !hiyaUserModel.lastName.isNullOrBlank() &&
                    hiyaUserModel.dateOfBirth != null

            )

    fun findOutNavigationLocation(extras: Bundle?) {

        hasNavigationOccurred = false

        // The timer starts before the token check, so it also runs on the LOGIN path, where its
        // later default is dropped because LOGIN has already set the flag.
        val timerObserver = TimerFinishObserver()
        disposable.add(timerObserver)
        Completable.timer(3000L, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(timerObserver)

        // An empty token sends LOGIN at once, and no network request is made.
        if (AppController.getInstance().getAccessToken() == "") {
            sendNavigationOption(NavigationOption.LOGIN)
        } else {
            // start API request
            val userObserver = UserObserver(extras)
            disposable.add(userObserver)
            // The request runs on io and its result arrives on the main thread; because the
            // observer was added to disposable, onCleared can cancel it.
            userRepository.getHiyaUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userObserver)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending timer or request so that no observer posts after the view model is
        // gone; once disposed, the composite cannot be reused.
        disposable.dispose()
    }
}
