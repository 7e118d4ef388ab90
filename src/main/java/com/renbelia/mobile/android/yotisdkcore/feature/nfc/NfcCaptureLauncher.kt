/*
 * Declares one operation that starts NFC capture from a permission request launcher and a
 * BacCredential.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.nfc

import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import launcher.PermissionRequestLauncher

internal interface NfcCaptureLauncher {
    fun start(permissionRequestLauncher: PermissionRequestLauncher, credential: BacCredential)
}
