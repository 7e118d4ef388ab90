/*
 * Vehicle-creation request body whose fields all default to null, letting callers set only some;
 * Gson drops null fields by default.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class CreateVehicleRequestModel(
    @SerializedName("identifier")
    val identifier:  String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("engagement")
    val engagement: String? = null,

    @SerializedName("miles_per_day")
    val milesPerDay: Int? = null,

    @SerializedName("price_hourly")
    val priceHourly: Int? = null,

    @SerializedName("price_daily")
    val priceDaily: Int? = null,

    @SerializedName("price_weekly")
    val priceWeekly: Int? = null,

    @SerializedName("features")
    val features: List<Int>? = null,

    @SerializedName("location_id")
    val locationId: Long? = null
)
