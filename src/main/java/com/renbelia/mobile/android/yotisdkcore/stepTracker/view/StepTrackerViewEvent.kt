/*
 * View events flow from the tracker fragment to its view model, and navigation events flow back.
 * The fragment sends Error with the state's tag when retry is allowed and ErrorDismissed when it
 * is not; it replays Next navigation as CtaClicked.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher

sealed class StepTrackerViewEvent {
    object Close : StepTrackerViewEvent()
    object FinishStateChanged : StepTrackerViewEvent()
    object Next : StepTrackerViewEvent()
    object CtaClicked : StepTrackerViewEvent()
    object Retry : StepTrackerViewEvent()
    data class Error(val tag: String) : StepTrackerViewEvent()
    data class ErrorDismissed(val tag: String) : StepTrackerViewEvent()
}

sealed class StepTrackerNavigation {
    object Next : StepTrackerNavigation()
    object Close : StepTrackerNavigation()
    object Error : StepTrackerNavigation()
    data class Launch(val featureLauncher: FeatureLauncher) : StepTrackerNavigation()
}
