/*
 * Carries vehicle handover readings and images, which Gson writes under the listed JSON keys.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.models.helpers.HiyaBookingImage

/**
 * Every field defaults to null, so a request can be built with any subset of them.
 */
data class VehicleHandoverRequestModel(
    @SerializedName("miles") val miles:Int? = null,
    @SerializedName("fuel") val fuel:Int? = null,
    @SerializedName("condition") val String:Int? = null,
    @SerializedName("images") val images: List<HiyaBookingImage>? = null,
)
