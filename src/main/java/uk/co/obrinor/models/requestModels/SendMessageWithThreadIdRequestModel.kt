/*
 * Message body with thread_id and body, both nullable and defaulting to null; Gson's default
 * output leaves out null fields.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class SendMessageWithThreadIdRequestModel (
    @SerializedName("thread_id")
    val threadId: Long? = null,
    @SerializedName("body")
    val body: String? = null
)
