/*
 * Gson maps the JSON field device_token to this nullable phone token.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class OtaPhoneTokenModel(
    @SerializedName("device_token")
    val otaPhoneToken: String? = null
)
