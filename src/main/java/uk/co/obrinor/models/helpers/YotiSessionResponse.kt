/*
 * Gson model of a session's raw status string and its failure reason.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class YotiSessionResponse(
    @SerializedName("status")
    val yotiSessionState: String? = null,

    @SerializedName("reason")
    val failureReason: String? = null
) {

    /**
     * The expected status values; Gson still stores the status as a plain String, not as this
     * enum.
     */
    enum class YotiSessionState {
        PENDING,
        SUCCESS,
        FAILED
    }
}
