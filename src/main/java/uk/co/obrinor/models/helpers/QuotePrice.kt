/*
 * Holds a quote price with its Gson-mapped type string, which is turned into a Type on each call.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

/**
 * [QuotePrice] model
 * contains info about Quote Price and Quote Price types
 */
data class QuotePrice(
    @SerializedName("type")
    var typeString: String? = null,
    @SerializedName("price")
    var price: Float? = null
) {
    private var priceType: Type? = null

    enum class Type {
        TOTAL_WITH_INSURANCE,
        TOTAL_WITHOUT_INSURANCE,
        HOURLY
    }
    /**
     * Only "full" and "total" map to a Type; any other or null string yields null.
     */
    fun getPriceType() : Type? = when(typeString){
        "full" -> Type.TOTAL_WITH_INSURANCE
        "total" -> Type.TOTAL_WITHOUT_INSURANCE
        else -> null
    }
}
