/*
 * Holds one session's network configuration, keyed by sessionId, with an IP-tracking flag.
 */
package com.renbelia.mobile.android.remote.configuration.domain.model

data class NetworkConfigurationEntity(
    val sessionId: String,
    val isIpTrackingEnabled: Boolean
)
