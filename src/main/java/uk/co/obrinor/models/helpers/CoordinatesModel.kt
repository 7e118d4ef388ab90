/*
 * Holds latitude and longitude read from the JSON keys lat and lng.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class CoordinatesModel(
    @SerializedName("lat")
    val latitude: Double? = null,
    @SerializedName("lng")
    val longitude: Double? = null
)
