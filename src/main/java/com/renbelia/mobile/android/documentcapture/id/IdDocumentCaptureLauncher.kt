package com.renbelia.mobile.android.documentcapture.id

import androidx.annotation.Keep
import com.renbelia.mobile.android.documentcapture.id.di.DocumentCaptureFeature
import com.renbelia.mobile.android.yotisdkcore.core.view.FeatureLauncher
import f.c_2

@Keep
class IdDocumentCaptureLauncher : FeatureLauncher() {

    override fun start(
        activityLauncher: c_2,
        retry: Boolean
    ) {
        // Passes the inherited featureConfiguration and the caller's retry flag straight to the
        // feature singleton.
        DocumentCaptureFeature.get().start(featureConfiguration, activityLauncher, retry)
    }
}
