/*
 * Holds a required intent key, sent as for, and an optional value.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class UserIntentRequestModel(
    @SerializedName("for")
    val intentKey : String,
    @SerializedName("value")
    val intentValue : String? = null
)
