/*
 * Turns a session configuration into the tracker's view data. Each feature is dispatched by
 * runtime type to its injected step factory, together with one shared UI configuration that shows
 * the tracker; features of any other type yield no step.
 */
package com.renbelia.mobile.android.yotisdkcore.mapper

import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BiometricConsentFeatureConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.LivenessResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.BiometricConsentStepFactory
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.DocumentFeatureConfig
import com.renbelia.mobile.android.yotisdkcore.fragmentinjection.LivenessFeatureConfig
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.Step
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewData
import javax.inject.Inject

/**
 * The steps in the order the session's features give, each made by its feature's step factory;
 * the next step is the first not done, and once every step is done the session is to be finished.
 */
class SessionConfigurationEntityToViewDataMapper @Inject internal constructor(
    private val documentFeatureConfig: DocumentFeatureConfig,
    private val livenessFeatureConfig: LivenessFeatureConfig,
    private val biometricConsentStepFactory: BiometricConsentStepFactory
) : Mapper<SessionConfigurationEntity, StepTrackerViewData> {

    /**
     * Example: features [document done, liveness, consent] give steps numbered 1 to 3, with only
     * consent marked last. Next is liveness, so isCtaEnabled is true and shouldFinishSession is
     * false. If all three are done, next is null, the button is disabled and the session is to be
     * finished. With no steps, next is also null, but shouldFinishSession stays false.
     */
    override fun map(from: SessionConfigurationEntity): StepTrackerViewData {
        val features = from.features.featureSteps
        val ui = UiSessionConfiguration(isStepTrackerShown = true, isSingleStepFlow = from.features.isSingleStepFlow)
        // Position and the last flag come from the index in the full feature list, so a feature
        // that yields no step still uses up its number: [document, other, liveness] are labelled 1
        // and 3.
        val steps = features.mapIndexedNotNull { index, feature -> step(features, feature, index + 1, index == features.lastIndex, ui) }
        val next = steps.firstOrNull { !it.isCompleted }
        return StepTrackerViewData(
            steps = steps,
            step = next,
            isCtaEnabled = next != null,
            shouldFinishSession = steps.isNotEmpty() && next == null
        )
    }

    /**
     * Returns null for any feature type without a factory, and mapIndexedNotNull then drops it.
     */
    private fun step(
        features: List<FeatureConfigurationEntity>,
        feature: FeatureConfigurationEntity,
        position: Int,
        isLast: Boolean,
        ui: UiSessionConfiguration
    ): Step? = when (feature) {
        is DocumentResourceConfigEntity -> documentFeatureConfig.createStep(features, feature, position, isLast, ui)
        is LivenessResourceConfigEntity -> livenessFeatureConfig.createStep(features, feature, position, isLast, ui)
        is BiometricConsentFeatureConfigEntity -> biometricConsentStepFactory.createStep(features, feature, position, isLast, ui)
        else -> null
    }
}
