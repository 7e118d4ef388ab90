package com.renbelia.mobile.android.mrtd

import androidx.annotation.Keep
import com.renbelia.mobile.android.mrtd.view.MrtdCaptureActivity
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureLauncher
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import javax.inject.Inject
import launcher.PermissionRequestLauncher

/**
 * Starts the passport chip capture for the document just scanned; the capture's intent names only
 * the screen, so the MRZ data waits here for it.
 */
@Keep
internal class MrtdCaptureLauncher @Inject constructor() : NfcCaptureLauncher {

    override fun start(permissionRequestLauncher: PermissionRequestLauncher, credential: BacCredential) {
        MrtdCaptureLauncher.credential = credential
        permissionRequestLauncher.launch(FeatureLauncherInput(MrtdCaptureActivity::class))
    }

    companion object {
        internal var credential: BacCredential? = null
    }
}
