package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A piece of work the server does on a resource (text extraction, face match...) and its state.
 */
data class Task(
    @SerializedName("type") val type: String,
    @SerializedName("state") val state: StateType? = StateType.UNKNOWN
)

enum class StateType {
    @SerializedName("CREATED") CREATED,
    @SerializedName("PENDING") PENDING,
    @SerializedName("DONE") DONE,
    UNKNOWN
}
