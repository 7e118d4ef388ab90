/*
 * Gson-mapped distance whose mutable miles field reads the "miles" JSON key.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaDistanceModel (
    @SerializedName("miles") var miles: Double? = null
)
