/*
 * Gson-mapped vehicle feature that renames the JSON id and title keys; both fields may be null.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class VehicleFeatureModel(
    @SerializedName("id")
    val featureId: Int?,
    @SerializedName("title")
    val featureTitle: String?
)
