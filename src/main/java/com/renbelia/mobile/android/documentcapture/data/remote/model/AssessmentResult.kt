/*
 * Gson model pairing an assessment type with its outcome; each outcome constant reads from the
 * upper-case JSON string of the same name.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.model

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.AssessmentType

data class AssessmentResult(
    @SerializedName("type")
    val type: AssessmentType,
    @SerializedName("result")
    val result: ResultType
) {
    enum class ResultType {
        @SerializedName("PASS")
        PASS,

        @SerializedName("FAIL")
        FAIL
    }
}
