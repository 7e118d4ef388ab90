/*
 * Writes the frames held in the preview frame store as JPEG files in the app-private docTemp
 * directory and returns their absolute paths. transform first saves the last valid frame as it is,
 * then each sampled frame, then a cropped copy of the last valid frame. Each step reads the frame
 * store again, so the store must already hold a last valid frame before transform is called. File
 * names embed the index, and FileOutputStream truncates an existing file, so reusing an index
 * overwrites that index's earlier files.
 */
package com.renbelia.mobile.android.documentscan.manual.domain.transformer

import android.content.Context
import android.graphics.Bitmap
import com.renbelia.mobile.android.commons.image.BufferHelper
import com.renbelia.mobile.android.commons.image.DirectBuffer
import com.renbelia.mobile.android.documentscan.core.data.PreviewFrameStore
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData
import com.renbelia.mobile.android.documentscan.core.ui.helper.ImageCropper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class ScanResultToJpegTransformer(
    private val context: Context,
    private val frameStore: PreviewFrameStore,
    private val imageCropper: ImageCropper
) : IScanResultToImageTransformer {

    @Throws(IOException::class)
    private fun saveDocumentImage(index: Int): String {
        // requireNotNull throws IllegalArgumentException with this message, not IOException, when
        // the store has no valid frame.
        val lastValidFrame = requireNotNull(frameStore.getLastValidFrame()) {
            "Main image has not been captured"
        }

        val croppedImage = imageCropper.crop(lastValidFrame)

        // The name is built from document, the index and the format's extension, so index 2 gives
        // document2 followed by that extension.
        return croppedImage.saveToJpegFile(
            "document" + index + MetaData.ImageFormat.JPEG.getFileExtension()
        )
    }

    @Throws(IOException::class)
    private fun saveSampledImages(index: Int): List<String> {
        // This returns one path per sampled frame, in store order, and an empty sample list gives
        // an empty list; with index 1 the names run sample1-0, sample1-1 and so on, each with the
        // extension added.
        return frameStore.getSampledFrameImages().mapIndexed { position, frame ->
            // The first sample is stored uncropped, the others are cropped to the document
            val documentFrame = if (position != 0) {
                imageCropper.crop(frame)
            } else {
                frame
            }
            documentFrame.saveToJpegFile(
                filePath = "sample$index-$position" + MetaData.ImageFormat.JPEG.getFileExtension()
            )
        }
    }

    @Throws(IOException::class)
    private fun saveFrameImage(index: Int): String {
        val lastValidFrame = requireNotNull(frameStore.getLastValidFrame()) {
            "Main image has not been captured"
        }
        return lastValidFrame.saveToJpegFile(
            "frame" + index + MetaData.ImageFormat.JPEG.getFileExtension()
        )
    }

    /**
     * context.getDir creates the docTemp directory if it does not exist, and the other helpers
     * call this on frames directly as an extension.
     */
    @Throws(IOException::class)
    fun DirectBuffer.saveToJpegFile(filePath: String): String {
        val dir = context.getDir("docTemp", Context.MODE_PRIVATE)
        val file = File(dir, filePath)
        val fos = FileOutputStream(file)
        // use closes the stream even when conversion or compression throws.
        fos.use {
            // If toBitmapFast returns null, compress is skipped, but the file has already been
            // created, so an empty file's path is still returned.
            BufferHelper.toBitmapFast(this, context)
                ?.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
        }
        return file.absolutePath
    }

    @Throws(IOException::class)
    override fun transform(index: Int): ScanResultImages {
        // The arguments are positional: the frame fills mainImage, the samples fill holograms, the
        // cropped frame fills croppedDocumentImage, and there is no face crop.
        return ScanResultImages(
            saveFrameImage(index),
            saveSampledImages(index),
            saveDocumentImage(index),
            null,
            MetaData.ImageFormat.JPEG
        )
    }
}
