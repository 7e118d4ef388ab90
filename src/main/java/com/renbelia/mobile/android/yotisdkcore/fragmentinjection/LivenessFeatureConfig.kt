/*
 * Builds the tracker step for a liveness feature. The session mapper calls createStep with the
 * feature's 1-based position, and the step records the number label, the UI configuration with the
 * requirement id, a fixed proof-of-identity objective, the launcher name from the feature type and
 * the completion flag.
 */
package com.renbelia.mobile.android.yotisdkcore.fragmentinjection

import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import com.renbelia.mobile.android.remote.model.Session
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.view.CaptureObjectiveTypeViewData
import com.renbelia.mobile.android.yotisdkcore.core.view.GenericFeatureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.UiSessionProperties
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.CaptureCameraProperties
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.LivenessResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.LivenessStepComposition
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.SignpostStep
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.Step
import javax.inject.Inject

/**
 * The tracker's step for a liveness requirement (its feature is not in this build, so starting it
 * ends in the dependency-not-found error).
 */
internal class LivenessFeatureConfig @Inject constructor(
    private val session: Session,
    private val captureCameraProperties: CaptureCameraProperties,
    private val uiSessionProperties: UiSessionProperties
) : FeatureStepFactory<LivenessResourceConfigEntity>() {

    /**
     * The number label is the position as text, so position 2 shows "2". The objective is always
     * PROOF_OF_IDENTITY, so the list adapter's address check, which applies only to document
     * steps, never affects this step. Completion comes from the feature itself, and the mapper
     * passes over completed steps when it picks the next one.
     */
    override fun createStep(
        features: List<FeatureConfigurationEntity>,
        feature: LivenessResourceConfigEntity,
        position: Int,
        isLastStep: Boolean,
        uiSessionConfiguration: UiSessionConfiguration
    ): Step = Step(
        stepData = SignpostStep(stepTypeId = LivenessStepComposition, numberLabel = position.toString()),
        featureData = GenericFeatureConfiguration(uiSessionConfiguration, isLastStep, feature.requirementId),
        featureObjective = CaptureObjectiveTypeViewData.PROOF_OF_IDENTITY,
        featureLauncherType = feature.featureType.launcher,
        isCompleted = feature.isCompleted()
    )
}
