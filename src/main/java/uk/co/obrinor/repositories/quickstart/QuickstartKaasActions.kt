/*
 * Declares the operations for a Quickstart car session: set the booking reference, connect, check
 * and refresh the virtual key, lock or unlock, disconnect and close, plus helpers that map errors
 * and results to messages to display and decide on retries. Connection state, connection attempts
 * and key updates come back as Flowables that may emit several values, while checks and commands
 * come back as Singles.
 */
package uk.co.obrinor.repositories.quickstart

import app.status.CommandResult
import app.status.OperationResult
import app.status.VirtualKey

import io.reactivex.Single
import io.reactivex.Flowable

import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.QuickstartConnectionState
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay

interface QuickstartKaasActions {
    fun setHiyaBookingRef(hiyaBookingRef: String)
    fun observeConnectionStatus(): Flowable<QuickstartConnectionState>

    /**
     * Callers may omit the flag, which then defaults to false; an overriding implementation cannot
     * declare its own default, so this one always applies.
     */
    fun connectToQuickstart(forceDevicePickerForAndroid12: Boolean = false): Flowable<OperationResult>
    fun connectToQuickstartForPickupOnly(): Flowable<OperationResult>
    fun isDeviceConnected(): Single<Boolean>

    fun disconnectFromQuickstart(): Single<Boolean>

    fun closeSession(): Single<Boolean>

    fun checkIfVirtualKeyRequiresUpdate(hiyaBookingModel: HiyaBookingModel): Single<Boolean>

    fun updateVirtualKey(): Flowable<VirtualKey>
    fun lockCar(): Single<CommandResult>

    fun unlockCar(): Single<CommandResult>

    fun doesExceptionRequireUserVerification(throwable: Throwable?): Boolean

    fun getKaasErrorMessage(error: Throwable): QuickstartErrorToDisplay

    /**
     * The nullable return leaves room for results that map to no message.
     */
    fun getCommandResultErrorMessage(commandResult: CommandResult): QuickstartErrorToDisplay?

    fun getConnectionResultErrorMessage(operationResult: OperationResult): QuickstartErrorToDisplay?
    fun onFaceVerificationPassed()

    fun handleErrorForConnection(throwable: Throwable?): Flowable<OperationResult>

    fun shouldRetryConnectionOnError(throwable: Throwable?): Boolean

    fun shouldRetryConnectionOnCommandResult(commandResult: CommandResult): Boolean
}
