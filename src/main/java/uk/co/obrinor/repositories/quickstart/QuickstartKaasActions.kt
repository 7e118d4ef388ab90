package uk.co.obrinor.repositories.quickstart

import app.status.CommandResult as d_2
import app.status.OperationResult as e_2
import app.status.VirtualKey as w_2

import io.reactivex.Single as A_2
import io.reactivex.Flowable as i_2

import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.QuickstartConnectionState
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay

/**
 * Contract for the Quickstart session: connecting, sending lock and unlock commands, and turning
 * errors and results into messages to display.
 */
interface QuickstartKaasActions {
    fun setHiyaBookingRef(hiyaBookingRef: String)
    fun observeConnectionStatus(): i_2<QuickstartConnectionState>

    /**
     * Callers that omit the flag pass false, so the device picker is forced only when asked for.
     */
    fun connectToQuickstart(forceDevicePickerForAndroid12: Boolean = false): i_2<e_2>
    fun connectToQuickstartForPickupOnly(): i_2<e_2>
    fun isDeviceConnected(): A_2<Boolean>

    fun disconnectFromQuickstart(): A_2<Boolean>

    fun closeSession(): A_2<Boolean>

    fun checkIfVirtualKeyRequiresUpdate(hiyaBookingModel: HiyaBookingModel): A_2<Boolean>

    fun updateVirtualKey(): i_2<w_2>
    fun lockCar(): A_2<d_2>

    fun unlockCar(): A_2<d_2>

    /**
     * Tells callers whether an error should send the user through verification instead of being
     * shown.
     */
    fun doesExceptionRequireUserVerification(throwable: Throwable?): Boolean

    fun getKaasErrorMessage(error: Throwable): QuickstartErrorToDisplay

    fun getCommandResultErrorMessage(commandResult: d_2): QuickstartErrorToDisplay?

    fun getConnectionResultErrorMessage(operationResult: e_2): QuickstartErrorToDisplay?
    fun onFaceVerificationPassed()

    fun handleErrorForConnection(throwable: Throwable?): i_2<e_2>

    fun shouldRetryConnectionOnError(throwable: Throwable?): Boolean

    fun shouldRetryConnectionOnCommandResult(commandResult: d_2): Boolean
}
