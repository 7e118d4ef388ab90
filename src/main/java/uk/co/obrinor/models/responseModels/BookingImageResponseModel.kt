/*
 * Decodes the reply to a booking image upload: a success flag, an optional result holding an id,
 * or an error string.
 */
package uk.co.obrinor.models.responseModels

import com.google.gson.annotations.SerializedName

data class BookingImageResponseModel(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("result") val result: Result? = null,
    @SerializedName("error") val error: String? = null
) {
    data class Result(val id: String? = null)
}
