package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

/**
 * A model that describes all the properties associated with a single vehicle search result
 */
data class HiyaSearchResult(
    @SerializedName("distance") var distance: HiyaDistanceModel? = null,
    @SerializedName("location") var location: HiyaLocationModel? = null,
    @SerializedName("vehicle") var vehicle: HiyaVehicleModel? = null,
    @SerializedName("price") val quotePrice: QuotePrice? = null
)
