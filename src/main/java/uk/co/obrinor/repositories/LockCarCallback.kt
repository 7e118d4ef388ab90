/*
 * Turns the SDK's lock-doors callback into a Single<Boolean> that emits the car's result flag. A
 * false result still arrives as success, so callers must check the value.
 */
package uk.co.obrinor.repositories

import com.callebex.sdk.service.ble.callback.BleLockDoorsCallback
import com.callebex.sdk.service.ble.enumerator.BleError

import io.reactivex.SingleEmitter

import uk.co.obrinor.models.exceptions.OtaBleError
import uk.co.obrinor.utilities.MyFunctions

class LockCarCallback(private val emitter: SingleEmitter<Boolean>): BleLockDoorsCallback() {
    override fun onBleError(e: BleError?) {
        // The disposal check keeps a BLE error that arrives after unsubscription from being passed
        // to the emitter.
        if (!emitter.isDisposed) emitter.onError(OtaBleError(e))
    }
    override fun onLockPerformed(isOk: Boolean) {
        super.onLockPerformed(isOk)
        MyFunctions.printLog("QUICKSTART OTA ACTIONS", "onLockPerformed: $isOk", false)
        emitter.onSuccess(isOk)
    }
}
