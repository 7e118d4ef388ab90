/*
 * Implements the domain repository on top of the local SharedPreferences source, using the two
 * mappers to convert between the stored NetworkConfiguration and the domain
 * NetworkConfigurationEntity. Reads map data to entity, saves map entity to data, and clearing
 * passes straight through.
 */
package com.renbelia.mobile.android.remote.configuration.data

import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository
import com.renbelia.mobile.android.remote.configuration.domain.model.NetworkConfigurationEntity
import javax.inject.Inject

class NetworkConfigurationRepository @Inject constructor(
    private val localDataSource: NetworkConfigurationLocalDataSource,
    private val dataToEntityMapper: NetworkConfigurationDataToEntityMapper,
    private val entityToDataMapper: NetworkConfigurationEntityToDataMapper
) : INetworkConfigurationRepository {

    override suspend fun clearNetworkConfigurations() {
        localDataSource.clearNetworkConfigurations()
    }

    /**
     * Returns null without calling the mapper when no configuration is stored for the session id.
     */
    override suspend fun getNetworkConfiguration(sessionId: String) =
        localDataSource.getNetworkConfiguration(sessionId)?.let { dataToEntityMapper.map(it) }

    override suspend fun saveNetworkConfiguration(entity: NetworkConfigurationEntity) {
        localDataSource.saveNetworkConfiguration(entityToDataMapper.map(entity))
    }
}
