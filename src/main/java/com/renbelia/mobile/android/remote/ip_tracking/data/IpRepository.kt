package com.renbelia.mobile.android.remote.ip_tracking.data

import com.renbelia.mobile.android.remote.di.ForRemoteDataSource
import com.renbelia.mobile.android.remote.ip_tracking.domain.IIpRepository
import com.renbelia.mobile.android.yotidocs.common.di.FeatureSessionScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class IpRepository @Inject constructor(
    @ForRemoteDataSource private val remoteDataSource: IIpRemoteDataSource,
    private val cacheDataSource: IIpCacheDataSource,
    @FeatureSessionScope private val coroutineScope: CoroutineScope
) : IIpRepository {

    /**
     * Holds the latest fetch so repeated cache misses don't launch parallel fetches.
     */
    private var refreshJob: Job? = null

    // Starts a background fetch unless one is already running
    private fun refreshIp() {
        // A finished or cancelled job is inactive, so a later miss starts a new fetch.
        if (refreshJob == null || !refreshJob!!.isActive) {
            refreshJob = coroutineScope.launch {
                // A null result leaves the cache empty, so the next getIp tries again.
                remoteDataSource.getIp()?.let { ip ->
                    cacheDataSource.setIp(ip)
                }
            }
        }
    }

    // Returns the cached IP; when none is cached yet, triggers a fetch and returns null
    override fun getIp(): String? = cacheDataSource.getIp()
        .also {
            // Only a miss fetches; once set, the cached IP is never refreshed here.
            if (it == null) {
                refreshIp()
            }
        }
}
