/*
 * Turns the SDK's unlock-doors callback into a Single<Boolean>: BLE errors fail it with
 * OtaBleError, and the unlock outcome is logged and emitted.
 */
package uk.co.obrinor.repositories

import com.callebex.sdk.service.ble.callback.BleUnlockDoorsCallback
import com.callebex.sdk.service.ble.enumerator.BleError

import io.reactivex.SingleEmitter

import uk.co.obrinor.models.exceptions.OtaBleError
import uk.co.obrinor.utilities.MyFunctions

class UnlockCarCallback(private val emitter: SingleEmitter<Boolean>): BleUnlockDoorsCallback() {
    override fun onBleError(e: BleError?) {
        emitter.onError(OtaBleError(e))
    }
    override fun onUnlockPerformed(isOk: Boolean) {
        super.onUnlockPerformed(isOk)
        MyFunctions.printLog("QUICKSTART OTA ACTIONS", "onUnlockPerformed: $isOk", false)
        // isOk is emitted as is, so an unlock the car reports as failed is a successful Single
        // carrying false.
        emitter.onSuccess(isOk)
    }
}
