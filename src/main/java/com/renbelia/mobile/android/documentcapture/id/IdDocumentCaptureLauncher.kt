/*
 * Hands the start of document capture to the object returned by DocumentCaptureFeature.get(). It
 * passes on the inherited featureConfiguration, the activity result launcher and the retry flag
 * unchanged.
 */
package com.renbelia.mobile.android.documentcapture.id

import androidx.annotation.Keep
import com.renbelia.mobile.android.documentcapture.id.di.DocumentCaptureFeature
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher
import androidx.activity.result.ActivityResultLauncher
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput

@Keep
class IdDocumentCaptureLauncher : FeatureLauncher() {

    override fun start(
        activityLauncher: ActivityResultLauncher<FeatureLauncherInput>,
        retry: Boolean
    ) {
        DocumentCaptureFeature.get().start(featureConfiguration, activityLauncher, retry)
    }
}
