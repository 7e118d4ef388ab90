/*
 * Declares an interface annotated @Singleton that extends FeatureComponent and adds one method
 * injecting dependencies into a StepTrackerLauncher.
 */
package com.renbelia.mobile.android.yotisdkcore.membersinjection

import com.renbelia.mobile.android.yotisdkcore.feature.FeatureComponent
import com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di.StepTrackerLauncher
import javax.inject.Singleton

@Singleton
internal interface StepTrackerComponent : FeatureComponent {
    fun inject(target: StepTrackerLauncher)
}
