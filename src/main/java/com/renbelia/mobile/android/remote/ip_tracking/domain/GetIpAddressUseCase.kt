package com.renbelia.mobile.android.remote.ip_tracking.domain

import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository
import javax.inject.Inject

/**
 * The device's public IP, only for a session whose configuration turned IP tracking on.
 */
class GetIpAddressUseCase @Inject constructor(
    private val ipRepository: IIpRepository,
    private val networkConfigurationRepository: INetworkConfigurationRepository
) {
    suspend operator fun invoke(sessionId: String): String? =
        if (networkConfigurationRepository.getNetworkConfiguration(sessionId)?.isIpTrackingEnabled == true) {
            ipRepository.getIp()
        } else {
            null
        }
}
