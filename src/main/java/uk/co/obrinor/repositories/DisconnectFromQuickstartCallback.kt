/*
 * Completes a Completable when the SDK reports a BLE disconnection and fails it when a BLE error
 * arrives.
 */
package uk.co.obrinor.repositories

import com.callebex.sdk.service.ble.callback.BleDisconnectionCallback
import com.callebex.sdk.service.ble.enumerator.BleError

import io.reactivex.CompletableEmitter

import uk.co.obrinor.R
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessageId
import uk.co.obrinor.models.exceptions.OtaBleError
import uk.co.obrinor.utilities.MyFunctions

class DisconnectFromQuickstartCallback(private val emitter: CompletableEmitter): BleDisconnectionCallback() {
    override fun onBleError(bleerror: BleError?) {
        // A non-null BleError is wrapped in OtaBleError. A null one falls back to an exception
        // holding the unknown-disconnection string resource, so the emitter always receives a
        // non-null throwable.
        val throwException = bleerror
            ?.let { OtaBleError(it)  }
            ?:HiyaExceptionWithMessageId(R.string.qs_unknown_disconnection_error)
        emitter.onError(throwException)
    }
    override fun onDisconnected(){
        MyFunctions.printLog("QUICKSTART OTA ACTIONS", "onDisconnected", false)
        emitter.onComplete()
    }
}
