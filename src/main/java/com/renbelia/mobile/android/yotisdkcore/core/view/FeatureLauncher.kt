package com.renbelia.mobile.android.yotisdkcore.core.view

import androidx.activity.result.ActivityResultLauncher
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput

/**
 * Starts one feature (a step) of the session; configure gives it the step's configuration first.
 */
abstract class FeatureLauncher {

    lateinit var featureConfiguration: FeatureConfigurationEntity
        private set

    fun configure(configuration: FeatureConfigurationEntity) {
        featureConfiguration = configuration
    }

    abstract fun start(activityLauncher: ActivityResultLauncher<FeatureLauncherInput>, retry: Boolean)
}
