/*
 * Holds suggested prices read from JSON through Gson's SerializedName keys. Every field is
 * nullable and defaults to null, so a missing key leaves its field null.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class SuggestedPricesModel (

	@SerializedName("hourly") val hourly : Float? = null,
	@SerializedName("daily") val daily : Float? = null,
	@SerializedName("weekly") val weekly : Float? = null,
	@SerializedName("earnings") val earnings : Earnings? = null,
    @SerializedName("market") val marketForDailyPrices : Market? = null

) {
	/**
	 * Market figures: a recommended value plus recommended and limit bounds, each read from its
	 * own snake_case key and null when absent.
	 */
	data class Market(
		@SerializedName("recommended") val recommended : Float? = null,
		@SerializedName("recommended_lower") val recommendedLower : Float? = null,
		@SerializedName("recommended_upper") val recommendedUpper : Float? = null,
		@SerializedName("limit_lower") val limitLower : Float? = null,
		@SerializedName("limit_upper") val limitUpper : Float? = null
	)
}
