/*
 * Follows the same steps as the JPEG transformer, but each frame buffer is stored by FileManager's
 * serialization under the docTemp name, with the YUV extension. transform saves the uncropped last
 * valid frame, then every sampled frame, then a cropped copy of the last valid frame, and returns
 * the strings FileManager gives back. A missing last valid frame raises IllegalArgumentException
 * at the first step, before any file is written.
 */
package com.renbelia.mobile.android.documentscan.manual.domain.transformer

import android.content.Context
import com.renbelia.mobile.android.commons.image.DirectBuffer
import com.renbelia.mobile.android.commons.util.FileManager
import com.renbelia.mobile.android.documentscan.core.data.PreviewFrameStore
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData
import com.renbelia.mobile.android.documentscan.core.ui.helper.ImageCropper

internal class ScanResultToYuvTransformer(
    private val context: Context,
    private val frameStore: PreviewFrameStore,
    private val imageCropper: ImageCropper
) : IScanResultToImageTransformer {

    private fun saveDocumentImage(index: Int): String {
        // requireNotNull throws IllegalArgumentException with this message when the store has no
        // valid frame.
        val lastValidFrame = requireNotNull(frameStore.getLastValidFrame()) {
            "Main image has not been captured"
        }

        val croppedImage = imageCropper.crop(lastValidFrame)

        return saveBufferToFile(
            "document" + index + MetaData.ImageFormat.YUV.getFileExtension(),
            croppedImage
        )
    }

    /**
     * Every write in this class goes through this helper, which passes the same docTemp directory
     * name as the JPEG writer.
     */
    private fun saveBufferToFile(filename: String, buffer: DirectBuffer): String {
        return FileManager.saveSerializedToFile(context, buffer, "docTemp", filename)
    }

    private fun saveSampledImages(index: Int): List<String> {
        // With index 3 the names run sample3-0, sample3-1 and so on, and an empty sample list
        // gives an empty list.
        return frameStore.getSampledFrameImages().mapIndexed { position, frame ->
            // The first sample is stored uncropped, the others are cropped to the document
            val documentFrame = if (position != 0) {
                imageCropper.crop(frame)
            } else {
                frame
            }
            saveBufferToFile(
                filename = "sample$index-$position" + MetaData.ImageFormat.YUV.getFileExtension(),
                buffer = documentFrame
            )
        }
    }

    private fun saveFrameImage(index: Int): String {
        val lastValidFrame = requireNotNull(frameStore.getLastValidFrame()) {
            "Main image has not been captured"
        }

        return saveBufferToFile(
            "frame" + index + MetaData.ImageFormat.YUV.getFileExtension(),
            lastValidFrame
        )
    }

    /**
     * No method in this class declares IOException, so Java callers see no checked exception here,
     * unlike with the JPEG writer.
     */
    override fun transform(index: Int): ScanResultImages {
        return ScanResultImages(
            saveFrameImage(index),
            saveSampledImages(index),
            saveDocumentImage(index),
            null,
            MetaData.ImageFormat.YUV
        )
    }
}
