/*
 * Gson-mapped breakdown cover record: the JSON key "number" fills policyNumber, and each field
 * stays null when missing.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaBreakdownModel (
    @SerializedName("present")
    val present: Boolean? = null,

    @SerializedName("provider")
    val provider: String? = null,

    @SerializedName("number")
    val policyNumber: String? = null
)
