/*
 * Biometric consent states read by Gson, where UNKNOWN is what Capture.biometricConsentStatus
 * returns when the consent field is absent.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

enum class BiometricConsentStatus {

    @SerializedName("REQUIRED")
    REQUIRED,

    @SerializedName("NOT_REQUIRED")
    NOT_REQUIRED,

    @SerializedName("CAPTURED")
    CAPTURED,

    UNKNOWN,
}
