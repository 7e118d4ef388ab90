/*
 * Closed set of screen states; because the class is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.renbelia.mobile.android.documentcapture.id.view.verify

import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential

internal sealed class ScreenState {
    data class Upload(
        val documentScanResultViewData: DocumentScanResultViewData
    ) : ScreenState()

    /**
     * Only state that holds a BacCredential.
     */
    data class CaptureNfc(val bacCredential: BacCredential) : ScreenState()

    object Cancel : ScreenState()

    object CaptureDocument : ScreenState()
}
