/*
 * Exception carrying an optional BLE error, null by default, plus a fixed key string.
 */
package uk.co.obrinor.models.exceptions

import com.callebex.sdk.service.ble.enumerator.BleError

data class OtaBleError(
    val bleError: BleError? = null
): Exception() {
    companion object {
        const val CRASHLYTICS_OTA_BLE_ERROR_KEY = "ota_ble_error"
    }
}
