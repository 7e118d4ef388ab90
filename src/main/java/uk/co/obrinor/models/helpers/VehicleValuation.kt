/*
 * Holds vehicle details and suggested prices that Gson reads from snake_case JSON keys such as
 * engine_cc and suggested_prices.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing JSON key leaves it null; year is the only numeric
 * field, while engine size and seats stay strings.
 */
data class VehicleValuation (
    @SerializedName("make")
    val make: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("engine_cc")
    val engineCc: String? = null,
    @SerializedName("transmission")
    val transmission: String? = null,
    @SerializedName("fuel")
    val fuel: String? = null,
    @SerializedName("colour")
    val colour: String? = null,
    @SerializedName("body_type")
    val bodyType: String? = null,
    @SerializedName("year")
    val year: Int? = null,
    @SerializedName("seats")
    val seats: String? = null,
    @SerializedName("suggested_prices")
    val suggestedPricesModel: SuggestedPricesModel? = null
)
