/*
 * Gson model that maps the JSON key "available" onto isAvailable.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class EmailAvailability(
    @SerializedName("available") val isAvailable: Boolean? = null,
)
