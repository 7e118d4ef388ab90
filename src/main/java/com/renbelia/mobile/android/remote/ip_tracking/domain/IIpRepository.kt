/*
 * Supplies the device IP that GetIpAddressUseCase returns; the result may be null.
 */
package com.renbelia.mobile.android.remote.ip_tracking.domain

interface IIpRepository {
    fun getIp(): String?
}
