/*
 * Declares a contract for Quickstart car operations built on RxJava. Connecting, error handling
 * for connection and virtual key updates return Observables of results. Connection checks, lock,
 * unlock, disconnect, session close and the key-update check emit once as Singles. Mapping errors
 * to a QuickstartErrorToDisplay, retry decisions, verification checks and the setters are
 * synchronous.
 */
package uk.co.obrinor.repositories

import io.reactivex.Observable
import io.reactivex.Single
import mb.CommandResult
import mb.ConnectionResult
import mb.VirtualKeyResult
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay

interface QuickstartKaasActions {

    fun isDeviceConnected(): Single<Boolean>

    fun unlockCar(): Single<CommandResult>

    fun lockCar(): Single<CommandResult>

    /**
     * reconnect defaults to false, so callers may omit it; overriding implementations inherit this
     * default and cannot declare their own.
     */
    fun connectToQuickstart(
        reconnect: Boolean = false
    ): Observable<ConnectionResult>

    fun connectToQuickstartForPickupOnly(): Observable<ConnectionResult>

    fun handleErrorForConnection(throwable: Throwable): Observable<ConnectionResult>

    fun onFaceVerificationPassed()

    fun disconnectFromQuickstart(): Single<Boolean>

    fun updateVirtualKey(): Observable<VirtualKeyResult>

    fun getCommandResultErrorMessage(commandResult: CommandResult): QuickstartErrorToDisplay

    fun shouldRetryConnectionOnCommandResult(result: CommandResult): Boolean

    fun getConnectionResultErrorMessage(connectionResult: ConnectionResult): QuickstartErrorToDisplay

    fun shouldRetryConnectionOnError(throwable: Throwable): Boolean

    fun doesExceptionRequireUserVerification(throwable: Throwable): Boolean

    fun closeSession(): Single<Boolean>

    fun getKaasErrorMessage(throwable: Throwable): QuickstartErrorToDisplay

    fun setHiyaBookingRef(hiyaBookingRef: String)

    fun checkIfVirtualKeyRequiresUpdate(hiyaBookingModel: HiyaBookingModel): Single<Boolean>
}
