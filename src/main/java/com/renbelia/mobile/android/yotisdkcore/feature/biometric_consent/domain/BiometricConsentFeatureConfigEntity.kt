/*
 * Holds the biometric consent feature's state: whether consent is captured, which flow applies,
 * and the step at which it was granted in this launch. Derived flags separate consent granted in
 * this launch from consent captured earlier, and completion requires a grant in this launch.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity

data class BiometricConsentFeatureConfigEntity(
    val status: Status,
    val flowType: BiometricConsentFlowTypeEntity,
    val privacyPolicyUrl: String = BIOMETRIC_POLICY_URL,
    val resourceRetentionSeconds: Long,
    val hasBeenGrantedAtStepIndex: Int,
    private val isIdDocumentCheckPending: Boolean
) : FeatureConfigurationEntity(
    featureType = FeatureTypeEntity.BIOMETRIC_CONSENT
) {

    val hasBeenGrantedInCurrentLaunch: Boolean
        get() = hasBeenGrantedAtStepIndex != BIOMETRIC_CONSENT_NOT_GRANTED_STEP_INDEX

    /**
     * Captured status with the step index still at -1 means the consent was recorded before this
     * launch.
     */
    val wasPreviouslyCompleted = status is Status.Captured && !hasBeenGrantedInCurrentLaunch

    override fun isCompleted(): Boolean =
        status is Status.Captured && hasBeenGrantedInCurrentLaunch

    /**
     * Only the EARLY flow asks for ID document data, and only while that check is pending.
     */
    val requiresIdDocumentDataCollection =
        flowType == BiometricConsentFlowTypeEntity.EARLY && isIdDocumentCheckPending

    enum class BiometricConsentFlowTypeEntity {
        EARLY, JUST_IN_TIME
    }

    sealed class Status {
        object Captured : Status()

        object Pending : Status()
    }
}
