package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.view

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import com.renbelia.mobile.android.yotisdkcore.core.view.BiometricConsentFeatureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput

/**
 * Starts the biometric consent step (found by name by the step tracker).
 */
@Keep
class BiometricConsentLauncher : FeatureLauncher() {
    override fun start(activityLauncher: ActivityResultLauncher<FeatureLauncherInput>, retry: Boolean) {
        configuration = featureConfiguration as BiometricConsentFeatureConfiguration
        activityLauncher.launch(FeatureLauncherInput(BiometricConsentActivity::class))
    }

    companion object {
        /**
         * The step the consent screen shows; the launch input names only the screen.
         */
        internal var configuration: BiometricConsentFeatureConfiguration? = null
    }
}
