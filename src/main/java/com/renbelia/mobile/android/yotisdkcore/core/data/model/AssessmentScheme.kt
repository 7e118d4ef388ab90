/*
 * Assessment schemes read from JSON by Gson, plus UNKNOWN, which has no SerializedName.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

enum class AssessmentScheme {
    @SerializedName("UK_DBS")
    UK_DBS,

    @SerializedName("UK_GDS")
    UK_GDS,

    UNKNOWN
}
