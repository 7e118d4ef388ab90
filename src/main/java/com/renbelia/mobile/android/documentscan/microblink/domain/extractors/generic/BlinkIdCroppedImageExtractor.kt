/*
 * Pulls a cropped document page or a face image out of a recognizer result, checking which
 * image-result interfaces that result implements. Each method first converts the raw image to a
 * YUV buffer through BlinkImageConverter. If no raw image is found, it falls back to the encoded
 * JPEG. A null result, or one that implements none of the checked interfaces, gives null.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.extractors.generic

import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
import com.renbelia.mobile.android.commons.image.DirectBuffer
import com.renbelia.mobile.android.documentscan.microblink.domain.BlinkImageConverter

/**
 * Side 0 means the front page, and any other side number is treated as the back.
 */
private const val DOCUMENT_FRONT_PAGE = 0

class BlinkIdCroppedImageExtractor(
    private val blinkImageConverter: BlinkImageConverter = BlinkImageConverter()
) {

    fun getCroppedDocumentImage(side: Int, result: Recognizer.Result?): DirectBuffer? {
        val fullDocumentImage = when {
            // Combined results carry both pages, so side 1 (or 2, or -1) picks
            // fullDocumentBackImage and side 0 picks the front.
            result is CombinedFullDocumentImageResult -> when (side) {
                DOCUMENT_FRONT_PAGE -> result.fullDocumentFrontImage
                else -> result.fullDocumentBackImage
            }
            // Single-page results expose only a front image, so asking for the back here gives
            // null.
            result is FullDocumentImageResult && side == DOCUMENT_FRONT_PAGE -> result.fullDocumentImage
            else -> null
        }
        var croppedDocument = if (fullDocumentImage != null) {
            blinkImageConverter.convertBlinkImageToYuvBuffer(fullDocumentImage)
        } else {
            null
        }
        // Fall back to the encoded JPEG, which is only available for the front page
        if (croppedDocument == null && side == DOCUMENT_FRONT_PAGE && result is EncodedFullDocumentImageResult) {
            result.encodedFullDocumentImage?.let {
                croppedDocument = blinkImageConverter.convertBlinkJpegToYuvBuffer(it)
            }
        }
        // The DirectBuffer conversion happens once at the end, shared by the raw path and the JPEG
        // path, and a null value stays null.
        return croppedDocument?.let { DirectBuffer.convert(it) }
    }

    fun getCroppedFaceImage(result: Recognizer.Result?): DirectBuffer? {
        val faceImage = if (result is FaceImageResult) result.faceImage else null
        var croppedFace = if (faceImage != null) {
            blinkImageConverter.convertBlinkImageToYuvBuffer(faceImage)
        } else {
            null
        }
        // Unlike the document path, this fallback does not depend on a side.
        if (croppedFace == null && result is EncodedFaceImageResult) {
            result.encodedFaceImage?.let {
                croppedFace = blinkImageConverter.convertBlinkJpegToYuvBuffer(it)
            }
        }
        // Returned as the converter gives it, without the DirectBuffer.convert step used in
        // getCroppedDocumentImage.
        return croppedFace
    }
}
