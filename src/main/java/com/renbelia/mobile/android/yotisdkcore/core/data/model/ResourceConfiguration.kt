package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * One resource the session requires (an ID document, a liveness capture...).
 */
data class ResourceConfiguration(
    @SerializedName("id") val requirementId: String,
    @SerializedName("type") val type: String,
    @SerializedName("state") val state: String? = null,
    @SerializedName("allowed_sources") val allowedSources: List<AllowedSource>? = null,
    @SerializedName("objective") val objective: CaptureObjective? = null,
    @SerializedName("supported_countries") val supportedCountries: List<SupportedCountry>? = null,
    @SerializedName("tasks") val tasks: List<Task>? = null
)

/**
 * A country whose documents the requirement accepts.
 */
data class SupportedCountry(
    @SerializedName("code") val code: String,
    @SerializedName("supported_documents") val supportedDocuments: List<Document>? = null
)
