/*
 * Wraps an optional breakdown object for Gson parsing, which stays null when the "breakdown" key
 * is absent.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaPolicyModel
    (

        @SerializedName("breakdown")
        val breakdown: HiyaBreakdownModel? = null,

)
