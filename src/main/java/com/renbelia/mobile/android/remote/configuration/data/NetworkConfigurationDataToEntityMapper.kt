/*
 * Converts a stored NetworkConfiguration into the domain NetworkConfigurationEntity by copying the
 * session id and IP tracking flag one to one; it holds no state and is injected without arguments.
 */
package com.renbelia.mobile.android.remote.configuration.data

import com.renbelia.mobile.android.remote.configuration.data.model.NetworkConfiguration
import com.renbelia.mobile.android.remote.configuration.domain.model.NetworkConfigurationEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

class NetworkConfigurationDataToEntityMapper @Inject constructor() :
    Mapper<NetworkConfiguration, NetworkConfigurationEntity> {

    override fun map(from: NetworkConfiguration) =
        NetworkConfigurationEntity(from.sessionId, from.isIpTrackingEnabled)
}
