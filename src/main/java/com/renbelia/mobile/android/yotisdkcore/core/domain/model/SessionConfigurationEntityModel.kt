package com.renbelia.mobile.android.yotisdkcore.core.domain.model

/**
 * The session configuration as the step tracker uses it.
 */
data class SessionConfigurationEntity(
    val sessionId: String,
    val isIpTrackingEnabled: Boolean,
    val features: SessionFeaturesEntity
)
