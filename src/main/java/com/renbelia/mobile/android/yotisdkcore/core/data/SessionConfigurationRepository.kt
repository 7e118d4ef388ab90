/*
 * Loads the session configuration from the service and stores its resource configurations so each
 * feature can later read its own. It then maps the result to the step tracker's entity. Service
 * failures are translated to SDK errors, and nothing is cached for them.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SessionConfigurationService
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentCache
import javax.inject.Inject

/**
 * Fetches the session configuration, keeps its resource configurations for the features, and
 * turns it into the step tracker's entity.
 */
internal class SessionConfigurationRepository @Inject constructor(
    private val service: SessionConfigurationService,
    private val cacheDataStore: ISessionConfigurationCacheDataStore,
    private val biometricConsentCache: BiometricConsentCache,
    private val dataToEntityMapper: SessionConfigurationDataToEntityMapper,
    private val remoteErrorMapper: RemoteErrorToYdsErrorMapper
) : ISessionConfigurationRepository {

    /**
     * Only the service's Either is inspected; exceptions from caching or mapping are not caught
     * here.
     */
    override suspend fun getSessionConfiguration(): Either<YotiDocsError, SessionConfigurationEntity> =
        when (val result = service.getSessionConfiguration()) {
            is Either.Failure -> Either.Failure(remoteErrorMapper.map(result.failResult))
            is Either.Success -> {
                // Written before mapping, so the cache holds the new configurations even when the
                // mapping that follows throws.
                cacheDataStore.saveConfigurations(result.successResult.capture.resourceConfigs)
                // The consent step index is read from the consent cache on each call, so the
                // entity carries the value stored at that moment.
                Either.Success(
                    dataToEntityMapper.map(
                        SessionConfigurationDataToEntityMapper.Params(
                            result.successResult,
                            biometricConsentCache.getBiometricConsentGrantedStepIndex()
                        )
                    )
                )
            }
        }
}
