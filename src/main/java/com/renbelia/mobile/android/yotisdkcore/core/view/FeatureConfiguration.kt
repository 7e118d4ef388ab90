package com.renbelia.mobile.android.yotisdkcore.core.view

import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import java.io.Serializable

/**
 * What a feature is started with from the step tracker.
 */
abstract class FeatureConfiguration : Serializable {
    abstract val uiSessionConfiguration: UiSessionConfiguration
    abstract val isLastStep: Boolean
}

enum class CaptureObjectiveTypeViewData { PROOF_OF_IDENTITY, PROOF_OF_ADDRESS }
