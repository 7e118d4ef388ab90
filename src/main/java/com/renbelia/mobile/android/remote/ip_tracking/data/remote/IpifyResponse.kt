/*
 * Gson model of the ipify JSON reply, mapping its "ip" key.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote

import com.google.gson.annotations.SerializedName

internal data class IpifyResponse(
    @SerializedName("ip")
    val ip: String
)
