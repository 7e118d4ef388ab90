/*
 * Fetches the session configuration, stores its session id and IP-tracking flag as network
 * configuration, then returns whatever the filter processor produces from it. Repository failures
 * are passed on with their original error. Anything thrown along the way, including by the save or
 * the filter, becomes a Failure through ThrowableToYdsErrorMapper, so callers only ever receive an
 * Either.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository
import com.renbelia.mobile.android.remote.configuration.domain.model.NetworkConfigurationEntity
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.shared.ThrowableToYdsErrorMapper
import javax.inject.Inject

class SessionConfigurationUseCase @Inject constructor(
    private val sessionConfigurationRepository: ISessionConfigurationRepository,
    private val networkConfigurationRepository: INetworkConfigurationRepository,
    private val filterProcessor: SessionConfigurationFilterProcessor
) {

    suspend fun getSessionConfiguration(): Either<YotiDocsError, SessionConfigurationEntity> =
        try {
            when (val result = sessionConfigurationRepository.getSessionConfiguration()) {
                is Either.Failure -> Either.Failure(result.failResult)
                is Either.Success -> {
                    val sessionConfigurationEntity: SessionConfigurationEntity = result.successResult
                    // Saving comes before filtering, so the network configuration is taken from
                    // the unfiltered entity; if the save throws, the filter never runs and the
                    // catch returns a Failure instead of a configuration.
                    saveNetworkConfiguration(sessionConfigurationEntity)
                    val filteredConfig = filterProcessor.filter(
                        sessionConfigurationEntity
                    )
                    Either.Success(filteredConfig)
                }
            }
        } catch (throwable: Throwable) {
            Either.Failure(ThrowableToYdsErrorMapper.map(throwable))
        }

    /**
     * Only the session id and IP-tracking flag are copied into the NetworkConfigurationEntity; no
     * other session field is stored by this call.
     */
    private suspend fun saveNetworkConfiguration(entity: SessionConfigurationEntity) {
        val networkConfigurationEntity =
            NetworkConfigurationEntity(entity.sessionId, entity.isIpTrackingEnabled)
        networkConfigurationRepository.saveNetworkConfiguration(networkConfigurationEntity)
    }
}
