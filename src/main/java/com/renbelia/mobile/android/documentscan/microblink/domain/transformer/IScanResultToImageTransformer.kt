/*
 * Defines how a recognizer result for one page becomes saved images, along with the folder name,
 * file prefixes and separator used to name those saved files.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.transformer

import com.microblink.entities.recognizers.Recognizer
import java.io.IOException

const val SAVED_IMAGE_FOLDER = "docTemp"
const val SAVED_DOCUMENT_IMAGE_PREFIX = "document"
const val SAVED_FACE_IMAGE_PREFIX = "face"
const val SAVED_SAMPLE_PREFIX = "sample"
const val SAVED_FRAME_PREFIX = "frame"
const val SAVED_SAMPLE_PAGE_SEPARATOR = "-"

interface IScanResultToImageTransformer {

    /**
     * Returns a ScanResultImages bundle for the page and may throw IOException.
     */
    @Throws(IOException::class)
    fun transform(pageIndex: Int, result: Recognizer.Result): ScanResultImages

    /**
     * The result is nullable, so callers must handle a missing cropped document image.
     */
    @Throws(IOException::class)
    fun transformDocumentCroppedImage(pageIndex: Int, result: Recognizer.Result): String?
}
