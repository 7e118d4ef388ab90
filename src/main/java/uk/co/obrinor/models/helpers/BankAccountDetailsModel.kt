/*
 * Bank account payload whose fields Gson maps from the snake_case JSON keys. When the model is
 * built in Kotlin without a type, type defaults to "uk-bacs", and every other field defaults to
 * null.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class BankAccountDetailsModel(
    @SerializedName("type") val type: String? = "uk-bacs",
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("account_sort_code") val accountSortCode: String? = null
)
