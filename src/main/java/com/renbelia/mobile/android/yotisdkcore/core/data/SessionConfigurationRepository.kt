package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.data.model.AllowedSource
import com.renbelia.mobile.android.yotisdkcore.core.data.model.BiometricConsentStatus
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SourceType
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SessionConfigurationService
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.GenericResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.ResourceConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionFeaturesEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SourceTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentCache
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.LivenessResourceConfigEntity
import javax.inject.Inject

/**
 * Fetches the session configuration, keeps its resource configurations for the features, and
 * turns it into the step tracker's entity.
 */
internal class SessionConfigurationRepository @Inject constructor(
    private val service: SessionConfigurationService,
    private val cacheDataStore: ISessionConfigurationCacheDataStore,
    private val biometricConsentCache: BiometricConsentCache,
    private val biometricConsentMapper: BiometricConsentConfigurationToEntityMapper,
    private val remoteErrorMapper: RemoteErrorToYdsErrorMapper
) : ISessionConfigurationRepository {

    override suspend fun getSessionConfiguration(): Either<YotiDocsError, SessionConfigurationEntity> =
        when (val result = service.getSessionConfiguration()) {
            is Either.Failure -> Either.Failure(remoteErrorMapper.map(result.failResult))
            is Either.Success -> {
                cacheDataStore.saveConfigurations(result.successResult.capture.resourceConfigs)
                Either.Success(map(result.successResult))
            }
        }

    fun deleteConfigurations() = cacheDataStore.deleteConfigurations()

    private fun map(configuration: SessionConfiguration): SessionConfigurationEntity {
        val resources = configuration.capture.resourceConfigs.mapNotNull { resource ->
            val type = FeatureTypeEntity.values().firstOrNull { it.name == resource.type } ?: return@mapNotNull null
            val sources = (resource.allowedSources ?: listOf(AllowedSource(SourceType.END_USER))).map { it.sourceType.toEntity() }
            val completed = resource.state == "COMPLETE"
            if (type == FeatureTypeEntity.LIVENESS) {
                LivenessResourceConfigEntity(resource.requirementId, sources, completed)
            } else {
                GenericResourceConfigEntity(type, resource.requirementId, sources, completed)
            }
        }
        val consent = configuration.biometricConsent
            ?.takeIf { configuration.capture.biometricConsentStatus != BiometricConsentStatus.NOT_REQUIRED }
            ?.let {
                biometricConsentMapper.map(
                    BiometricConsentConfigurationToEntityMapper.MapperParams(
                        biometricConsentConfiguration = it,
                        biometricConsentGrantedStepIndex = biometricConsentCache.getBiometricConsentGrantedStepIndex(),
                        isIdDocumentRequirementPending = resources.any { r: ResourceConfigurationEntity ->
                            r.featureType == FeatureTypeEntity.ID_DOCUMENT && !r.isCompleted()
                        }
                    )
                )
            }
        return SessionConfigurationEntity(
            sessionId = configuration.sessionId,
            isIpTrackingEnabled = configuration.isIpTrackingEnabled,
            features = SessionFeaturesEntity(resources, consent)
        )
    }

    private fun SourceType.toEntity() = when (this) {
        SourceType.END_USER -> SourceTypeEntity.END_USER
        SourceType.RELYING_BUSINESS -> SourceTypeEntity.RELYING_BUSINESS
        SourceType.IBV -> SourceTypeEntity.IBV
        SourceType.UNKNOWN -> SourceTypeEntity.UNKNOWN
    }
}
