/*
 * The two biometric consent flow types read by Gson, with no UNKNOWN constant, unlike the sibling
 * enums.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.model

import com.google.gson.annotations.SerializedName

enum class BiometricConsentFlowType {
    @SerializedName("EARLY")
    EARLY,

    @SerializedName("JUST_IN_TIME")
    JUST_IN_TIME
}
