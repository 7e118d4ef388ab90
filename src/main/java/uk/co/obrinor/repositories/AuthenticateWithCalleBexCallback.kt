/*
 * Turns the SDK's authentication callback into a Single<Boolean>. An API error fails the Single
 * with an OtaApiError that carries the HTTP status and API code. Success logs the phone id, marks
 * the repository as authenticated and emits true.
 */
package uk.co.obrinor.repositories

import com.callebex.sdk.service.api.callback.AuthenticateCallback
import com.callebex.sdk.service.api.enumerator.ApiCode
import com.callebex.sdk.service.api.enumerator.HttpStatus

import io.reactivex.SingleEmitter

import uk.co.obrinor.models.exceptions.OtaApiError
import uk.co.obrinor.utilities.MyFunctions

class AuthenticateWithCalleBexCallback (
    private val emitter: SingleEmitter<Boolean>,
    private val phoneId: String,
    private val repository: QuickstartOtaActionsImpl,
): AuthenticateCallback {
    override fun onApiError(status: HttpStatus?, code: ApiCode?){
        emitter.onError(OtaApiError(status, code))
    }

    override fun onAuthenticated() {
        MyFunctions.printLog("QUICKSTART OTA ACTIONS", "OtaSdk is authenticated with phoneId: $phoneId", false)
        // The state is set before onSuccess, so the repository already reads AUTHENTICATED when
        // the Single emits.
        repository.otaSdkState = QuickstartOtaActionsImpl.OtaSdkState.AUTHENTICATED
        emitter.onSuccess(true)
    }
}
