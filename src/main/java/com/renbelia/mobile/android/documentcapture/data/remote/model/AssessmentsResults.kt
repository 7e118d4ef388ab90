/*
 * Gson wrapper that reads the JSON "results" array into AssessmentResult entries.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.model

import com.google.gson.annotations.SerializedName

data class AssessmentsResults(
    @SerializedName("results")
    val results: List<AssessmentResult>
)
