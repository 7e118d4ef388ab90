package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

/**
 * [Occupation]
 * contains info about occupation
 */
data class Occupation (
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("insurable") val insurable: Boolean? = null
)
