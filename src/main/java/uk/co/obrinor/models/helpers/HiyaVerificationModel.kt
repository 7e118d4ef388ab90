/*
 * Gson model carrying the "intent" secret and whether authentication is still pending.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaVerificationModel(
    @SerializedName("intent")
    val intentSecret: String? = null,
    @SerializedName("pending_auth")
    val pendingAuth: Boolean? = null,
)
