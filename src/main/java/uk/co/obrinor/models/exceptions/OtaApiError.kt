/*
 * Exception carrying an optional HTTP status and API code, each null by default, compared by value
 * as a data class.
 */
package uk.co.obrinor.models.exceptions

import com.callebex.sdk.service.api.enumerator.ApiCode
import com.callebex.sdk.service.api.enumerator.HttpStatus

data class OtaApiError(
    val httpStatus: HttpStatus? = null,
    val apiCode: ApiCode? = null
): Exception() {
    companion object {
        const val CRASHLYTICS_OTA_API_ERROR_KEY = "ota_api_error"
    }
}
