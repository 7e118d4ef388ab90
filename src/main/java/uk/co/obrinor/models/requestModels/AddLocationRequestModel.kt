/*
 * Holds nullable address fields for adding a location, which Gson writes under the annotated keys.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class AddLocationRequestModel(
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("postcode")
    val postcode: String? = null
)
