/*
 * Gson model of a capture, holding the "required_resources" configurations and the
 * "biometric_consent" status.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

data class Capture(
    @SerializedName("required_resources")
    val resourceConfigs: List<ResourceConfiguration>,
    @SerializedName("biometric_consent")
    private val _biometricConsentStatus: BiometricConsentStatus? = null
) {

    /**
     * A null backing value reads as UNKNOWN, so callers of this property never see null.
     */
    val biometricConsentStatus: BiometricConsentStatus
        get() = _biometricConsentStatus ?: BiometricConsentStatus.UNKNOWN
}
