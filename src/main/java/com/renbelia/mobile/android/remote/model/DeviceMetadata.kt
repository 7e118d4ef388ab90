/*
 * Describes the device for the server: OS, OS version, manufacturer and model, and the IP when
 * tracking is on. The Factory builds an instance and toBase64 encodes it as a single header value.
 */
package com.renbelia.mobile.android.remote.model

import android.os.Build
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.remote.ip_tracking.domain.GetIpAddressUseCase
import javax.inject.Inject

/**
 * What the SDK tells its server about the device on each call (the X-Yoti-Device-Meta header).
 */
data class DeviceMetadata(
    @SerializedName("os") val os: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("device") val device: String,
    @SerializedName("ip_address") val ipAddress: String?,
) {
    /**
     * Default Gson leaves out null fields, so with IP tracking off the JSON has no ip_address key
     * at all. NO_WRAP keeps the Base64 on one line, as a header value needs.
     */
    fun toBase64(): String = Base64.encodeToString(Gson().toJson(this).toByteArray(), Base64.NO_WRAP)

    class Factory @Inject constructor(
        private val session: Session,
        private val getIpAddressUseCase: GetIpAddressUseCase
    ) {
        // Suspends while the IP is looked up. It reads Session.id at call time, and the IP stays
        // null unless that session's configuration turns tracking on. A null OS release becomes an
        // empty string.
        suspend fun create(): DeviceMetadata = DeviceMetadata(
            os = "ANDROID",
            osVersion = Build.VERSION.RELEASE ?: "",
            device = "${Build.MANUFACTURER} ${Build.MODEL}",
            ipAddress = getIpAddressUseCase(session.id),
        )
    }
}
