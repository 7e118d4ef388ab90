/*
 * Builds the tracker step for a biometric consent feature. The step pairs a numbered signpost with
 * a feature configuration that bundles the injected session, UI settings, privacy policy URL,
 * retention period and document-data flag. It also marks the step as proof of identity and sets
 * the consent launcher type. The same injected session goes into every configuration this factory
 * builds.
 */
package com.renbelia.mobile.android.yotisdkcore.fragmentinjection

import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.yotisdkcore.R
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.view.BiometricConsentFeatureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.CaptureObjectiveTypeViewData
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.BiometricConsentStepComposition
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.SignpostStep
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.Step
import javax.inject.Inject

internal class BiometricConsentStepFactory @Inject constructor(
    private val session: Session
) : FeatureStepFactory<BiometricConsentFeatureConfigEntity>() {

    /**
     * Two positions are used. The signpost label is the position argument as text, for example 3
     * gives "3". The configuration's position is the feature's index in features, found with
     * equals, so it is -1 when the feature is not in the list.
     */
    override fun createStep(
        features: List<FeatureConfigurationEntity>,
        feature: BiometricConsentFeatureConfigEntity,
        position: Int,
        isLastStep: Boolean,
        uiSessionConfiguration: UiSessionConfiguration
    ): Step =
        Step(
            stepData = SignpostStep(
                stepTypeId = BiometricConsentStepComposition,
                numberLabel = position.toString(),
                stepDescription = if (feature.wasPreviouslyCompleted) {
                    // A consent that was previously completed gets the multi-flow description.
                    // Otherwise the signpost has no description.
                    R.string.yds_verification_context_multi_flow_consent_description
                } else null
            ),
            featureData = BiometricConsentFeatureConfiguration(
                uiSessionConfiguration = uiSessionConfiguration,
                session = session,
                position = features.indexOf(feature),
                privacyPolicyUrl = feature.privacyPolicyUrl,
                isLastStep = isLastStep,
                isVisibleInTracker = true,
                resourceRetentionPeriod = feature.resourceRetentionSeconds,
                requiresIdDocumentDataCollection = feature.requiresIdDocumentDataCollection
            ),
            featureObjective = CaptureObjectiveTypeViewData.PROOF_OF_IDENTITY,
            featureLauncherType = FeatureTypeEntity.BIOMETRIC_CONSENT.launcher,
            isCompleted = feature.isCompleted()
        )
}
