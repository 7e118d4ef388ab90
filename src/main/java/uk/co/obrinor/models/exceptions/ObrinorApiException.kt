/*
 * Gson binds the JSON keys success and error here; error never becomes the exception message.
 */
package uk.co.obrinor.models.exceptions

import com.google.gson.annotations.SerializedName

class ObrinorApiException(
    @SerializedName("success") val isSuccess: Boolean? = null,
    @SerializedName("error") val error: String? = null
) : Exception()
