/*
 * Single-field request body whose token Gson writes under the key session_request_token.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class KaasSessionTokenRequestModel(
    @SerializedName("session_request_token")
    val sessionRequestToken: String
)
