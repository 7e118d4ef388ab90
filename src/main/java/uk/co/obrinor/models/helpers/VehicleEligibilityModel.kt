/*
 * Maps a vehicle eligibility JSON response through Gson: the eligibility status, an optional title
 * and subtitle message, vehicle details and nested suggested prices. Every field is nullable and
 * defaults to null, so a missing key leaves it null. A computed property turns the raw status
 * string into a boolean.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class VehicleEligibilityModel(
    @SerializedName("eligibility")
    val eligibilityString: String? = null,
    @SerializedName("eligibility_message")
    val eligibilityMessage: EligibilityMessage? = null,
    @SerializedName("postcode")
    val postcode: String? = null,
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
) {
    /**
     * True only for the exact, case-sensitive string ELIGIBLE; null or any other value, such as
     * lowercase eligible, gives false.
     */
    val isVehicleEligible: Boolean
        get() = eligibilityString == "ELIGIBLE"

    data class EligibilityMessage(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null
    )
}
