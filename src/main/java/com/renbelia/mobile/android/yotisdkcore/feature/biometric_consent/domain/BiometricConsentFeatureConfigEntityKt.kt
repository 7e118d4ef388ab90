/*
 * Shared constants: the sentinel step index for consent not granted, and the default privacy
 * policy address.
 */
@file:JvmName("BiometricConsentFeatureConfigEntityKt")

package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain

const val BIOMETRIC_CONSENT_NOT_GRANTED_STEP_INDEX = -1

const val BIOMETRIC_POLICY_URL = "https://docs-vendor.example/terms/biometrics-policy-us/"
