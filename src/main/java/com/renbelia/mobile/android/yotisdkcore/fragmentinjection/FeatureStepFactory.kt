/*
 * Base for the per-feature step builders: the session mapper picks an implementation by the
 * feature's runtime type and passes it the full feature list, the 1-based position, a last-feature
 * flag and the shared UI configuration.
 */
package com.renbelia.mobile.android.yotisdkcore.fragmentinjection

import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.Step

/**
 * Makes the tracker's step for one feature of the session.
 */
internal abstract class FeatureStepFactory<T : FeatureConfigurationEntity> {
    abstract fun createStep(
        features: List<FeatureConfigurationEntity>,
        feature: T,
        position: Int,
        isLastStep: Boolean,
        uiSessionConfiguration: UiSessionConfiguration
    ): Step
}
