/*
 * Turns the SDK's get-key callback into a Single<OtaKey>. API errors fail it with OtaApiError
 * carrying the status and code. A returned key is logged by its extId and otaId, then emitted.
 */
package uk.co.obrinor.repositories

import com.callebex.sdk.service.api.callback.GetKeyCallback
import com.callebex.sdk.service.api.enumerator.ApiCode
import com.callebex.sdk.service.api.enumerator.HttpStatus
import com.callebex.sdk.service.`object`.response.OtaKey

import io.reactivex.SingleEmitter

import uk.co.obrinor.models.exceptions.OtaApiError
import uk.co.obrinor.models.exceptions.OtaNoKeyException
import uk.co.obrinor.utilities.MyFunctions

class GetOtaKeyCallback(private val emitter: SingleEmitter<OtaKey>): GetKeyCallback {
    override fun onApiError(status: HttpStatus?, code: ApiCode?){
        emitter.onError(OtaApiError(status, code))
    }
    override fun onGetKey(key: OtaKey?){
        key?.let {
            MyFunctions.printLog("QUICKSTART OTA ACTIONS", "Key obtained with extId: ${it.extId} & otaId: ${it.otaId}", false)
            emitter.onSuccess(it)
        }?:run{
            emitter.onError(OtaNoKeyException())
        }
    }
}
