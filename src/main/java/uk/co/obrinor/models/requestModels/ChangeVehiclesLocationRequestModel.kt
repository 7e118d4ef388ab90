/*
 * Request body with two required location ids; Gson writes currentLocationId under the plain
 * location_id key.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class ChangeVehiclesLocationRequestModel (

    @SerializedName("new_location_id")
    var newLocationId: Long,

    @SerializedName("location_id")
    var currentLocationId: Long
)
