/*
 * Objectives a capture may serve, mapped by Gson, where UK_DBS and UK_GDS use the same JSON names
 * as the AssessmentScheme values.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

enum class CaptureObjectiveType {
    @SerializedName("PROOF_OF_ADDRESS")
    PROOF_OF_ADDRESS,

    @SerializedName("PROOF_OF_IDENTITY")
    PROOF_OF_IDENTITY,

    @SerializedName("UK_DBS")
    UK_DBS,

    @SerializedName("UK_GDS")
    UK_GDS,

    UNKNOWN
}
