/*
 * Decodes a reply that carries no payload, only a success flag and an optional error message.
 */
package uk.co.obrinor.models.responseModels

import com.google.gson.annotations.SerializedName

data class ObrinorApiActionResponse(
    @SerializedName("success") val isSuccessful: Boolean? = null,
    @SerializedName("error") val error: String? = null,
)
