/*
 * Gson-mapped quote extra with a mutable, nullable amount and description, both null by default.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaBookingQuoteExtrasModel(
    @SerializedName("amount")
    var amount: Float? = null,
    @SerializedName("description")
    var description: String? = null
)
