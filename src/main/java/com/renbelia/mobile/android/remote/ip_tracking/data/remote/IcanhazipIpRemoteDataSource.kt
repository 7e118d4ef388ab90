/*
 * Adapts IcanhazipApi to IIpRemoteDataSource by returning the body of a successful response and
 * null for every other case. Callers therefore never handle the NetworkResponse type.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.remote.ip_tracking.data.IIpRemoteDataSource
import javax.inject.Inject

internal class IcanhazipIpRemoteDataSource @Inject constructor(
    private val apiService: IcanhazipApi
) : IIpRemoteDataSource {

    override suspend fun getIp(): String? {
        return when (val networkResponse = apiService.getIp()) {
            is NetworkResponse.Success -> networkResponse.body
            else -> null
        }
    }
}
