/*
 * Assessment states read from JSON by Gson, plus UNKNOWN, which has no SerializedName.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

enum class AssessmentState {
    @SerializedName("COMPLETE")
    COMPLETE,

    @SerializedName("REQUIRED")
    REQUIRED,

    UNKNOWN
}
