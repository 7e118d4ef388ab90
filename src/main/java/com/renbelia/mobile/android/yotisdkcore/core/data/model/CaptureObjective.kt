/*
 * Gson model for a capture objective, where type stays nullable despite its UNKNOWN default, so
 * callers must still handle null.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

data class CaptureObjective(
    @SerializedName("type")
    val type: CaptureObjectiveType? = CaptureObjectiveType.UNKNOWN
)
