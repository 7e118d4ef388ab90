/*
 * Adapts IpifyApi to IIpRemoteDataSource by taking the ip field from a successful reply. An error
 * response or a missing body both yield null.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource
import javax.inject.Inject

internal class IpifyIpRemoteDataSource @Inject constructor(
    private val apiService: IpifyApi
) : IIpRemoteDataSource {

    override suspend fun getIp(): String? {
        return when (val networkResponse = apiService.getIp()) {
            is NetworkResponse.Success -> networkResponse.body?.ip
            else -> null
        }
    }
}
