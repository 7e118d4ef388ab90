/*
 * Builds the step tracker's session entity from the fetched configuration. Each resource goes to
 * the mapper for its feature. The biometric consent is mapped only when the capture status asks
 * for it, together with a flag that says whether an ID document is still outstanding. The consent
 * mapping reads the resource list, so the resources are mapped first.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.BiometricConsentStatus
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.ResourceConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionFeaturesEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.data.LivenessResourceConfigurationToEntityMapper
import javax.inject.Inject

/**
 * The session configuration as the step tracker's entity: its resources by kind (kinds this SDK
 * has no feature for are left out) and the biometric consent when the session needs it.
 */
internal class SessionConfigurationDataToEntityMapper @Inject constructor(
    private val documentMapper: DocumentResourceConfigurationToEntityMapper,
    private val livenessMapper: LivenessResourceConfigurationToEntityMapper,
    private val biometricConsentMapper: BiometricConsentConfigurationToEntityMapper
) : Mapper<SessionConfigurationDataToEntityMapper.Params, SessionConfigurationEntity> {

    override fun map(from: Params): SessionConfigurationEntity {
        val configuration = from.configuration
        // mapNotNull keeps the server's order and drops each resource whose type has no branch, so
        // an unknown type yields no entity rather than an error.
        val resources: List<ResourceConfigurationEntity> = configuration.capture.resourceConfigs.mapNotNull { resource ->
            when (resource.type) {
                DocumentResourceConfigurationToEntityMapper.ID_DOCUMENT,
                DocumentResourceConfigurationToEntityMapper.SUPPLEMENTARY_DOCUMENT -> documentMapper.map(resource)
                // Liveness is matched by the enum constant's name, so the server string must equal
                // it exactly, case included.
                FeatureTypeEntity.LIVENESS.name -> livenessMapper.map(resource)
                else -> null
            }
        }
        // Consent is left null when the configuration has none, or when the capture status is
        // anything but REQUIRED or CAPTURED.
        val consent = configuration.biometricConsent
            ?.takeIf { configuration.capture.biometricConsentStatus == BiometricConsentStatus.REQUIRED ||
                configuration.capture.biometricConsentStatus == BiometricConsentStatus.CAPTURED }
            ?.let {
                // The copy replaces the consent's own status with the capture's status. The
                // pending flag is true if any mapped ID document is not completed. For example,
                // [ID_DOCUMENT incomplete, LIVENESS] gives true, and [LIVENESS] alone gives false.
                biometricConsentMapper.map(
                    BiometricConsentConfigurationToEntityMapper.MapperParams(
                        biometricConsentConfiguration = it.copy(status = configuration.capture.biometricConsentStatus),
                        biometricConsentGrantedStepIndex = from.biometricConsentGrantedStepIndex,
                        isIdDocumentRequirementPending = resources.any { r ->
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

    /**
     * The consent step index is passed unchanged to the consent mapper.
     */
    data class Params(val configuration: SessionConfiguration, val biometricConsentGrantedStepIndex: Int)
}
