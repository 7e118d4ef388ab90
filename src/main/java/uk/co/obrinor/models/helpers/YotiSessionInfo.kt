/*
 * Gson model of a session id, a client session token and that token's lifetime in seconds; keys
 * that are missing stay null.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class YotiSessionInfo(
    @SerializedName("client_session_token_ttl")
    val tokenTimeToLiveInSecs: Float? = null,

    @SerializedName("session_id")
    val sessionId: String? = null,

    @SerializedName("client_session_token")
    val sessionToken: String? = null
)
