/*
 * Holds search query parameters that Gson maps to the keys q, distance and location, each
 * defaulting to null.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class SearchQueryModel(
    @SerializedName("q") val q: String? = null,
    @SerializedName("distance") val distance: Float? = null,
    @SerializedName("location") val location: CoordinatesModel? = null,
)
