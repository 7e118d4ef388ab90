/*
 * Holds one IP in a process-wide field that all callers share.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.cache

import com.renbelia.mobile.android.remote.ip_tracking.data.IIpCacheDataSource

internal object IpCacheDataSource : IIpCacheDataSource {

    private var cachedIp: String? = null

    /**
     * Uses the same field as getIp and setIp, but this setter also accepts null, which clears it.
     */
    var ipAddress
        get() = cachedIp
        set(value) {
            cachedIp = value
        }

    override fun getIp(): String? = cachedIp

    override fun setIp(ip: String) {
        cachedIp = ip
    }
}
