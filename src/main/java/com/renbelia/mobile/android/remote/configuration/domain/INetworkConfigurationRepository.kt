/*
 * Contract for storing, reading back by session id, and clearing network configuration entries; a
 * lookup returns null when nothing matches.
 */
package com.renbelia.mobile.android.remote.configuration.domain

import com.renbelia.mobile.android.remote.configuration.domain.model.NetworkConfigurationEntity

interface INetworkConfigurationRepository {

    suspend fun getNetworkConfiguration(
        sessionId: String
    ): NetworkConfigurationEntity?

    suspend fun saveNetworkConfiguration(
        entity: NetworkConfigurationEntity
    )

    suspend fun clearNetworkConfigurations()
}
