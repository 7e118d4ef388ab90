package com.renbelia.mobile.android.yotisdkcore.mapper

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.Step
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewData
import javax.inject.Inject

/**
 * The steps in the order the session's features give; the next step is the first not done, and
 * once every step is done the session is to be finished.
 */
class SessionConfigurationEntityToViewDataMapper @Inject constructor() :
    Mapper<SessionConfigurationEntity, StepTrackerViewData> {

    override fun map(from: SessionConfigurationEntity): StepTrackerViewData {
        val steps = from.features.featureSteps.map { Step(it.featureType, it, it.isCompleted()) }
        val next = steps.firstOrNull { !it.isCompleted }
        return StepTrackerViewData(
            steps = steps,
            step = next,
            isCtaEnabled = next != null,
            shouldFinishSession = steps.isNotEmpty() && next == null
        )
    }
}
