/*
 * Holds a session response token and a device id read from the JSON keys session_response and
 * device_id.
 */
package uk.co.obrinor.models.responseModels

import com.google.gson.annotations.SerializedName

data class KaasSessionResponseTokenModel(
    @SerializedName("session_response") val sessionResponseToken: String,
    @SerializedName("device_id") val deviceId: String
)
