/*
 * Gson-mapped response whose JSON "data" array becomes a nullable list of HiyaLocationModel.
 */
package uk.co.obrinor.models.responseModels

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.models.helpers.HiyaLocationModel

data class UserLocationsResponseModel (
        @SerializedName("data")
        val locationList: List<HiyaLocationModel>?
)
