/*
 * Suspending IP lookup that yields null when no address could be fetched.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data

interface IIpRemoteDataSource {

    suspend fun getIp(): String?
}
