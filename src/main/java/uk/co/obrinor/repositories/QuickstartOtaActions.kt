/*
 * Declares a second car-operation contract that reports outcomes as Boolean Singles rather than
 * result objects, with a Completable disconnect. The car-connected check and the virtual key
 * update check are synchronous here. The connect methods take retryActionWithUser, which the retry
 * handler also receives.
 */
package uk.co.obrinor.repositories

import io.reactivex.Completable
import io.reactivex.Single
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay

interface QuickstartOtaActions {

    fun unlockCar(): Single<Boolean>

    fun lockCar(): Single<Boolean>

    fun isCarConnected(): Boolean

    /**
     * Only reconnect has a default, so every caller must pass retryActionWithUser.
     */
    fun connectToQuickstart(reconnect: Boolean = false, retryActionWithUser: Boolean): Single<Boolean>

    fun connectToQuickstartForPickupOnly(reconnect: Boolean = false, retryActionWithUser: Boolean): Single<Boolean>

    fun handleRetryConnectionForException(throwable: Throwable, retryActionWithUser: Boolean): Single<Boolean>

    fun onFaceVerificationPassed()

    fun disconnectFromQuickstart(): Completable

    fun updateVirtualKeyForNewBooking(hiyaBookingModel: HiyaBookingModel): Single<Boolean>

    fun getConnectionExceptionMessage(throwable: Throwable): QuickstartErrorToDisplay

    fun shouldRetryConnectionOnException(throwable: Throwable): Boolean

    fun doesExceptionRequireUserVerification(throwable: Throwable): Boolean

    fun setHiyaBookingRef(hiyaBookingRef: String)

    fun checkIfVirtualKeyRequiresUpdate(hiyaBookingModel: HiyaBookingModel): Boolean
}
