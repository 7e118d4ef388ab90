/*
 * Bridges the app's user model to the Intercom SDK client. It logs users in as guests or
 * identified users, logs them out, forwards push tokens and sends name or email attributes. SDK
 * results arrive through inner callback classes. Successes record the registration state in
 * AppController's shared intercomStatus, and every failure goes through one helper that logs and
 * reports the error. For identified users the hash is set before login, and attributes are sent
 * only once login succeeds.
 */
package uk.co.obrinor.repositories

import android.app.Application

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient

import javax.inject.Inject
import javax.inject.Singleton

import uk.co.obrinor.AppController
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.IntercomRegoStatus

@Singleton
class IntercomRepositoryImpl
@Inject constructor(
    private val application: Application,
    private val appLogging: AppLogging
) : IntercomRepository {

    // Joins the code and message with a space, then writes that text to the debug log and reports
    // it wrapped in HiyaExceptionWithMessage.
    private fun logIntercomErrorWithCrashlytics(intercomError: IntercomError) {
        val message = "${intercomError.errorCode} ${intercomError.errorMessage}"
        appLogging.debugLog("IntercomRepository", message)
        appLogging.reportException(HiyaExceptionWithMessage(message))
    }

    // Declared inner so each callback can reach appLogging and the shared error helper of this
    // instance.
    private inner class LoginGuestStatusCallback : IntercomStatusCallback {
        override fun onFailure(intercomError: IntercomError) {
            logIntercomErrorWithCrashlytics(intercomError)
        }

        override fun onSuccess() {
            appLogging.debugLog("IntercomRepository", "guest user logged in")
            AppController.getInstance().intercomStatus = IntercomRegoStatus.REGISTERED_AS_GUEST
        }
    }

    private inner class LoginUserStatusCallback(
        private val user: HiyaUserModel
    ) : IntercomStatusCallback {
        override fun onFailure(intercomError: IntercomError) {
            logIntercomErrorWithCrashlytics(intercomError)
        }

        /**
         * Email is always set, and the name is added only when getUsersFullName returns non-null.
         * The status becomes REGISTERED as soon as the update is issued, without waiting for
         * UpdateUserStatusCallback.
         */
        override fun onSuccess() {
            val usersDetails = UserAttributes.Builder()
                .withEmail(user.email)

            user.getUsersFullName()?.let {
                usersDetails.withName(it)
            }

            val userAttributes = usersDetails.build()
            val intercom = Intercom.client()
            intercom.updateUser(userAttributes,  UpdateUserStatusCallback())
            AppController.getInstance().intercomStatus = IntercomRegoStatus.REGISTERED
        }
    }

    private inner class UpdateUserStatusCallback : IntercomStatusCallback {
        override fun onFailure(intercomError: IntercomError) {
            logIntercomErrorWithCrashlytics(intercomError)
        }

        override fun onSuccess() {
            appLogging.debugLog("IntercomRepository", "user details updated")
        }
    }

    override fun loginGuestUserWithIntercom() {
        Intercom.client().loginUnidentifiedUser(
            LoginGuestStatusCallback()
        )
    }

    override fun loginUserWithIntercom(user: HiyaUserModel) {
        // A user without an id is skipped entirely: there is no login call and intercomStatus
        // stays as it was.
        if (user.id == null)
            return
        val intercom = Intercom.client()
        // The hash is set only when both intercomModel and androidHash are present, and it is set
        // before loginIdentifiedUser is called.
        user.intercomModel?.let { intercomModel ->
            intercomModel.androidHash?.let { hash ->
                intercom.setUserHash(hash)
            }
        }
        // The numeric id is sent as its string form, so id 42 registers as "42".
        val registration = Registration.create().withUserId(user.id.toString())
        intercom.loginIdentifiedUser(
            registration,
            LoginUserStatusCallback(user)
        )
    }

    override fun logoutUserFromIntercom() {
        Intercom.client().logout()
        // Logout has no callback, so the status resets to UNREGISTERED right after the call.
        AppController.getInstance().intercomStatus = IntercomRegoStatus.UNREGISTERED
    }

    override fun refreshFcmToken(token: String) {
        // A new push client is made on every call, and the token is sent with the Application.
        val intercomPushClient = IntercomPushClient()
        intercomPushClient.sendTokenToIntercom(application, token)
    }

    override fun updateUserDetails(user: HiyaUserModel) {
        // Only the name is sent. When getUsersFullName returns null, nothing is sent and no
        // callback runs.
        user.getUsersFullName()?.let {
            val userAttributes = UserAttributes.Builder()
                .withName(it)
                .build()
            val intercom = Intercom.client()
            intercom.updateUser(userAttributes,  UpdateUserStatusCallback())
        }
    }
}
