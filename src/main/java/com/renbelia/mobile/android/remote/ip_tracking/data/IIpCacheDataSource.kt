/*
 * Synchronous store for the last known IP; getIp gives null until one is set.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data

interface IIpCacheDataSource {

    fun getIp(): String?

    fun setIp(ip: String)
}
