/*
 * Turns the SDK's BLE connection callback into a Single<Boolean> that emits true once connected
 * and fails with OtaBleError on a BLE error.
 */
package uk.co.obrinor.repositories

import com.callebex.sdk.service.ble.callback.BleConnectionCallback
import com.callebex.sdk.service.ble.enumerator.BleError

import io.reactivex.SingleEmitter

import uk.co.obrinor.models.exceptions.OtaBleError
import uk.co.obrinor.utilities.MyFunctions

class MakeConnectionSingleCallback(private val emitter: SingleEmitter<Boolean>): BleConnectionCallback() {
    /**
     * Errors reported after the Single has been disposed are dropped instead of being passed to
     * the emitter.
     */
    override fun onBleError(bleError: BleError){
        if (!emitter.isDisposed) emitter.onError(OtaBleError(bleError))
    }
    override fun onConnected(){
        MyFunctions.printLog("QUICKSTART OTA ACTIONS", "Connection made", false)
        emitter.onSuccess(true)
    }
}
