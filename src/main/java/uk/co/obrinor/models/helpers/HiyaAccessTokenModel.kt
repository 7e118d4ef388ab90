/*
 * Holds a Gson-mapped access-token response; every field is nullable and defaults to null, so
 * token or error fields may be missing.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaAccessTokenModel(
    @SerializedName("access_token")
    val accessToken:String? = null,
    @SerializedName("token_type")
    val tokenType:String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("details")
    val details: String? = null
)
