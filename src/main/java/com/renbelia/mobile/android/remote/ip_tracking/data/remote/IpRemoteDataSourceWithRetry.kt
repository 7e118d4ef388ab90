package com.renbelia.mobile.android.remote.ip_tracking.data.remote

import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource
import javax.inject.Inject

internal class IpRemoteDataSourceWithRetry @Inject constructor(
    private val ipRemoteDataSource: IIpRemoteDataSource,
    private val retryCount: Int = DEFAULT_RETRY_COUNT
) : IIpRemoteDataSource {

    // One initial attempt plus up to retryCount retries, stopping at the first non-null IP
    override suspend fun getIp(): String? {
        // A negative count makes no attempt at all.
        if (retryCount < 0) return null
        // The range is inclusive: retryCount 1 gives attempts 0 and 1. Attempts run back to back
        // with no delay.
        for (attempt in 0..retryCount) {
            val ip = ipRemoteDataSource.getIp()
            if (ip != null) {
                return ip
            }
        }
        return null
    }
}
