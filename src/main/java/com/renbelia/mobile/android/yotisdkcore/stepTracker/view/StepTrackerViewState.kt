/*
 * The screen states are loaded view data, an error tagged with the operation that failed, or one
 * of two empty states, Initial and Cleared.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure

sealed class StepTrackerViewState {

    data class ShowStepTracker(
        val stepTrackerViewData: StepTrackerViewData,
        val delayHideProgress: Boolean,
    ) : StepTrackerViewState()

    data class ShowError(val failure: YdsFailure, val tag: String) : StepTrackerViewState()

    sealed class Empty : StepTrackerViewState() {
        object Initial : Empty()
        object Cleared : Empty()
    }
}
