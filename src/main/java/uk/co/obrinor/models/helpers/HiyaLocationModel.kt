/*
 * Holds an address decoded by Gson from snake_case JSON keys, with every field nullable so a
 * missing key leaves null. It can render the non-blank parts as one line and judge whether the
 * address counts as complete.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaLocationModel(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("postcode_prefix")
    val postcodePrefix: String? = null,
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("postcode")
    val postcode: String? = null,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null
) {
    /**
     * Adds line1, line2, city, county and postcode in that order, skipping null or blank parts;
     * for example line1 "1 High St", city "Leeds" and postcode "LS1" give "1 High St, Leeds, LS1".
     * Returns null rather than an empty string when no part remains.
     */
    fun getFullAddressString(): String? {
        val fullAddress = mutableListOf<String>()
        if (!line1.isNullOrBlank()) fullAddress.add(line1)
        if (!line2.isNullOrBlank()) fullAddress.add(line2)
        if (!city.isNullOrBlank()) fullAddress.add(city)
        if (!county.isNullOrBlank()) fullAddress.add(county)
        if (!postcode.isNullOrBlank()) fullAddress.add(postcode)

        if (fullAddress.isEmpty()) return null
        return fullAddress.joinToString(", ")
    }

    /**
     * True only with a non-blank city plus at least one non-blank street line; county and postcode
     * are not checked.
     */
    fun isThisAFullLocation() : Boolean {
        if (city.isNullOrBlank()) return false
        if (line1.isNullOrBlank() && line2.isNullOrBlank()) return false
        return true
    }

}
