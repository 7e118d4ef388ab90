/*
 * Picks the transformer for an image format and passes it the same context, frame store and
 * cropper, so the rest of the code only depends on the interface.
 */
package com.renbelia.mobile.android.documentscan.manual.domain.transformer

import android.content.Context
import com.renbelia.mobile.android.documentscan.core.data.PreviewFrameStore
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData
import com.renbelia.mobile.android.documentscan.core.ui.helper.ImageCropper

internal fun MetaData.ImageFormat.getScanResultToImageTransformer(
    context: Context,
    frameStore: PreviewFrameStore,
    imageCropper: ImageCropper
): IScanResultToImageTransformer {
    // This when is an expression with no else branch, so a new format value will not compile until
    // it gets a branch here.
    return when (this) {
        MetaData.ImageFormat.JPEG -> {
            ScanResultToJpegTransformer(context, frameStore, imageCropper)
        }
        MetaData.ImageFormat.YUV -> {
            ScanResultToYuvTransformer(context, frameStore, imageCropper)
        }
    }
}
