/*
 * Stored form of a session's network settings, serialised by Gson as JSON under the snake_case
 * keys below.
 */
package com.renbelia.mobile.android.remote.configuration.data.model

import com.google.gson.annotations.SerializedName

data class NetworkConfiguration(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("is_ip_tracking_enabled")
    val isIpTrackingEnabled: Boolean
)
