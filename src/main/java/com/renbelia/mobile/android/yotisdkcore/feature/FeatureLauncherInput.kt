package com.renbelia.mobile.android.yotisdkcore.feature

import android.app.Activity
import kotlin.reflect.KClass

/**
 * What the step tracker hands to the activity-result launcher: the feature's activity.
 */
data class FeatureLauncherInput(val activityClass: KClass<out Activity>)
