package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity
import java.io.Serializable

/**
 * One step of the tracker: the feature it launches and the configuration it is launched with.
 */
data class Step(
    val type: FeatureTypeEntity,
    val configuration: FeatureConfigurationEntity,
    val isCompleted: Boolean
) : Serializable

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
