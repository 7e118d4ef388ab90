package com.renbelia.mobile.android.remote.ip_tracking.data.remote

import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource

/**
 * Asks the primary source first and the fallback only when the primary gives no IP.
 */
internal class IpRemoteDataSourceWithFallback(
    private val primary: IIpRemoteDataSource,
    private val fallback: IIpRemoteDataSource
) : IIpRemoteDataSource {
    override suspend fun getIp(): String? = primary.getIp()?.trim()?.takeIf { it.isNotEmpty() } ?: fallback.getIp()
}
