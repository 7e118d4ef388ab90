/*
 * Generic reply envelope that places a result of type T beside the success flag and the error, all
 * of them nullable.
 */
package uk.co.obrinor.models.responseModels

import com.google.gson.annotations.SerializedName

/**
 * Gson needs the full parameterized type to build T; given only the raw class, result comes back
 * as a generic map or list.
 */
data class ObrinorApiBaseResponse<T>(
    @SerializedName("result") val result: T? = null,
    @SerializedName("success") val isSuccessful: Boolean? = null,
    @SerializedName("error") val error: String? = null,
)
