/*
 * Holds a biometric consent status and flow type, with a nullable resourceTtl.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

data class BiometricConsentConfiguration(
    val status: BiometricConsentStatus,
    val flowType: BiometricConsentFlowType,
    val resourceTtl: Long?
)
