/*
 * Converts a domain NetworkConfigurationEntity back into the stored NetworkConfiguration by
 * copying the session id and IP tracking flag; the repository runs it before every save.
 */
package com.renbelia.mobile.android.remote.configuration.data

import com.renbelia.mobile.android.remote.configuration.data.model.NetworkConfiguration
import com.renbelia.mobile.android.remote.configuration.domain.model.NetworkConfigurationEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

class NetworkConfigurationEntityToDataMapper @Inject constructor() :
    Mapper<NetworkConfigurationEntity, NetworkConfiguration> {

    override fun map(from: NetworkConfigurationEntity) =
        NetworkConfiguration(from.sessionId, from.isIpTrackingEnabled)
}
