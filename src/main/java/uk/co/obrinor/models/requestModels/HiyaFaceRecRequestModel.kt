/*
 * Request body that Gson writes as JSON under the keys booking_ref, action and image, each a
 * required string.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class HiyaFaceRecRequestModel(
    @SerializedName("booking_ref")
    val bookingRef: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("image")
    val image: String,
)
