/*
 * Builds the ordered list of steps for a session from its resource requirements, then places
 * biometric consent according to its flow type. The init block copies the resources and either
 * attaches consent to the first liveness step (just-in-time) or inserts consent as a step of its
 * own (early). With no consent requirement or no flow type, the list stays as given. Early consent
 * is placed only when a liveness resource exists, and a single-resource flow falls back to the
 * just-in-time form.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model

import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity.BiometricConsentFlowTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.LivenessResourceConfigEntity

private const val DEFAULT_EARLY_BIOMETRIC_CONSENT_STEP_INDEX = 0

data class SessionFeaturesEntity(
    private val resourceRequirements: List<ResourceConfigurationEntity>,
    val biometricConsentRequirement: BiometricConsentFeatureConfigEntity?
) {
    /**
     * Must stay above init because initializers run in declaration order, and init reads this
     * through addEarlyBiometricConsent; it counts resources only, never the consent step.
     */
    val isSingleStepFlow: Boolean = resourceRequirements.size == 1
    val featureSteps: List<FeatureConfigurationEntity>

    init {
        val featureSteps = mutableListOf<FeatureConfigurationEntity>().apply {
            addAll(resourceRequirements)
        }
        when (biometricConsentRequirement?.flowType) {
            BiometricConsentFlowTypeEntity.JUST_IN_TIME -> addJustInTimeBiometricConsent(
                featureSteps
            )
            BiometricConsentFlowTypeEntity.EARLY -> addEarlyBiometricConsent(featureSteps)
            else -> {}
        }
        this.featureSteps = featureSteps
    }

    private fun addEarlyBiometricConsent(featureSteps: MutableList<FeatureConfigurationEntity>) {
        val biometricConsentRequirement = requireNotNull(biometricConsentRequirement) {
            "Biometric consent is null, this should never happen!"
        }
        val hasLivenessResource =
            resourceRequirements.any { it is LivenessResourceConfigEntity }
        if (hasLivenessResource) {
            if (isSingleStepFlow) {
                addJustInTimeBiometricConsent(featureSteps)
            } else {
                // Keep the consent at the step where it was granted in this launch, otherwise put it first
                val biometricConsentStepIndex =
                    if (biometricConsentRequirement.hasBeenGrantedInCurrentLaunch) {
                        biometricConsentRequirement.hasBeenGrantedAtStepIndex
                    } else {
                        DEFAULT_EARLY_BIOMETRIC_CONSENT_STEP_INDEX
                    }
                // Example: resources [document, liveness] with consent not granted this launch
                // become [consent, document, liveness]; the index must lie within 0..size or add
                // throws.
                featureSteps.add(biometricConsentStepIndex, biometricConsentRequirement)
            }
        }
    }

    private fun addJustInTimeBiometricConsent(featureSteps: MutableList<FeatureConfigurationEntity>) {
        val livenessFeatureStepIndex =
            featureSteps.indexOfFirst { it is LivenessResourceConfigEntity }
        if (livenessFeatureStepIndex >= 0) {
            val livenessResource =
                featureSteps[livenessFeatureStepIndex] as LivenessResourceConfigEntity
            // Only the first liveness step gets the consent, swapped in as a copy; with no
            // liveness step the list is left unchanged.
            featureSteps[livenessFeatureStepIndex] =
                livenessResource.copy(biometricConsentRequirement = biometricConsentRequirement)
        }
    }
}
