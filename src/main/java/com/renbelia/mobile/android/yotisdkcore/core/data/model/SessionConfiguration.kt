package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The session configuration the SDK's server gives: what to capture and how.
 */
data class SessionConfiguration(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("capture") val capture: Capture,
    @SerializedName("requested_checks") val requestedChecks: List<CheckType>? = null,
    @SerializedName("biometric_consent") val biometricConsent: BiometricConsentConfiguration? = null,
    @SerializedName("is_ip_tracking_enabled") val isIpTrackingEnabled: Boolean = false
)
