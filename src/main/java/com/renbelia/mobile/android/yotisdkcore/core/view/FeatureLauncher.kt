package com.renbelia.mobile.android.yotisdkcore.core.view

import androidx.activity.result.ActivityResultLauncher
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput

/**
 * Starts one feature (a step) of the session; configure gives it the step's configuration first.
 */
abstract class FeatureLauncher {

    lateinit var featureConfiguration: FeatureConfiguration
        private set

    fun configure(configuration: FeatureConfiguration) {
        featureConfiguration = configuration
    }

    abstract fun start(activityLauncher: ActivityResultLauncher<FeatureLauncherInput>, retry: Boolean)
}
