/*
 * Gson model of a face recognition response with per-image scores and an override flag, reduced to
 * one proceed decision by canUserProceedPastFaceRecognition.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class FaceRecResult(
    @SerializedName("faces_id") val facesId: Int? = null,
    @SerializedName("isOverride") val isOverride: Boolean? = false,
    @SerializedName("scores") val scores: FaceRecScores? = null
) {
    data class FaceRecScores(
        @SerializedName("licence") val licence: String? = null,
        @SerializedName("profile") val profile: String? = null
    )

    fun canUserProceedPastFaceRecognition(): Boolean {
        /**
         * Any one of these is enough: licence score exactly "pass", profile score exactly "pass",
         * or isOverride true; e.g. licence "fail" with profile "pass" gives true, while null
         * scores or null isOverride count as not passing.
         */
        return if (scores?.licence == "pass" || scores?.profile == "pass" || isOverride == true)
            true
        else false
    }
}
