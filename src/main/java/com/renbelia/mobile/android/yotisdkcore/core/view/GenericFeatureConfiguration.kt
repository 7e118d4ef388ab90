package com.renbelia.mobile.android.yotisdkcore.core.view

import com.renbelia.mobile.android.commonui.UiSessionConfiguration

/**
 * A step whose feature takes nothing but its place in the flow (liveness).
 */
data class GenericFeatureConfiguration(
    override val uiSessionConfiguration: UiSessionConfiguration,
    override val isLastStep: Boolean,
    val requirementId: String
) : FeatureConfiguration()
