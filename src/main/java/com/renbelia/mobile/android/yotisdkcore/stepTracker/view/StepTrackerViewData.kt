package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import androidx.annotation.StringRes
import com.renbelia.mobile.android.yotisdkcore.core.view.CaptureObjectiveTypeViewData
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureConfiguration
import java.io.Serializable

/**
 * How a step is drawn in the tracker.
 */
sealed class StepComposition : Serializable
object BiometricConsentStepComposition : StepComposition()
object DocumentStepComposition : StepComposition()
object LivenessStepComposition : StepComposition()

data class SignpostStep(
    val stepTypeId: StepComposition,
    val numberLabel: String,
    @StringRes val stepDescription: Int? = null
) : Serializable

/**
 * One step of the tracker: how it is drawn, what its feature is started with and by which launcher.
 */
data class Step(
    val stepData: SignpostStep,
    val featureData: FeatureConfiguration,
    val featureObjective: CaptureObjectiveTypeViewData,
    val featureLauncherType: String?,
    val isCompleted: Boolean
) : Serializable {
    val type: String?
        get() = featureLauncherType
    val configuration: FeatureConfiguration
        get() = featureData
}

/**
 * What the tracker shows: every step, the next one to do (step), whether its button is enabled
 * and whether the session is done.
 */
data class StepTrackerViewData(
    val steps: List<Step>,
    val step: Step?,
    val isCtaEnabled: Boolean,
    val shouldFinishSession: Boolean
) : Serializable
