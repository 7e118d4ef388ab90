/*
 * Builds a BiometricConsentFeatureConfigEntity from the server consent configuration plus two
 * local values: the granted step index and whether an ID document requirement is pending.
 * MapperParams bundles these three inputs so the class fits the single-argument Mapper interface.
 * Status and flow type are translated value by value. A missing time-to-live becomes 0 seconds.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.BiometricConsentConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.model.BiometricConsentFlowType
import com.renbelia.mobile.android.yotisdkcore.core.data.model.BiometricConsentStatus
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity.BiometricConsentFlowTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity.Status
import javax.inject.Inject

class BiometricConsentConfigurationToEntityMapper @Inject constructor() :
    Mapper<BiometricConsentConfigurationToEntityMapper.MapperParams, BiometricConsentFeatureConfigEntity> {

    override fun map(from: MapperParams): BiometricConsentFeatureConfigEntity {
        val biometricConsentConfiguration = from.biometricConsentConfiguration
        val biometricConsentGrantedStepIndex = from.biometricConsentGrantedStepIndex
        val isIdDocumentRequirementPending = from.isIdDocumentRequirementPending
        // A null resourceTtl maps to 0L. For example, an absent TTL gives resourceRetentionSeconds
        // = 0.
        val resourceTtl = biometricConsentConfiguration.resourceTtl ?: 0L

        return BiometricConsentFeatureConfigEntity(
            status = mapBiometricConsentStatus(
                status = biometricConsentConfiguration.status
            ),
            flowType = mapBiometricFlowType(type = biometricConsentConfiguration.flowType),
            resourceRetentionSeconds = resourceTtl,
            hasBeenGrantedAtStepIndex = biometricConsentGrantedStepIndex,
            isIdDocumentCheckPending = isIdDocumentRequirementPending
        )
    }

    /**
     * Only REQUIRED (mapped to Pending) and CAPTURED are accepted. Any other status throws
     * IllegalStateException, so callers must only map configurations in which consent applies.
     */
    private fun mapBiometricConsentStatus(
        status: BiometricConsentStatus
    ): BiometricConsentFeatureConfigEntity.Status =
        when (status) {
            BiometricConsentStatus.REQUIRED -> Status.Pending
            BiometricConsentStatus.CAPTURED -> Status.Captured
            else -> {
                throw IllegalStateException("Biometric consent should be needed when mapping to entity!")
            }
        }

    /**
     * The when has no else branch, so adding a BiometricConsentFlowType value stops this from
     * compiling until the new value is mapped here.
     */
    private fun mapBiometricFlowType(
        type: BiometricConsentFlowType
    ): BiometricConsentFlowTypeEntity =
        when (type) {
            BiometricConsentFlowType.JUST_IN_TIME -> BiometricConsentFlowTypeEntity.JUST_IN_TIME
            BiometricConsentFlowType.EARLY -> BiometricConsentFlowTypeEntity.EARLY
        }

    data class MapperParams(
        val biometricConsentConfiguration: BiometricConsentConfiguration,
        val biometricConsentGrantedStepIndex: Int,
        val isIdDocumentRequirementPending: Boolean
    )
}
