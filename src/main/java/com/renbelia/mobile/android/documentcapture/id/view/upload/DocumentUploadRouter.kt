/*
 * Maps an upload error to the failure the user sees. Only a RetryableException gets a
 * text-extraction failure type; anything else goes to the injected general mapper. The type
 * depends on the exception's failure type, on whether a retry is allowed, and on whether the
 * configured step offers more than one document.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload

import com.renbelia.mobile.android.documentcapture.id.domain2.RetryableException
import com.renbelia.mobile.android.documentcapture.id.domain2.RetryableException.FailureType
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType.DocumentTextExtractionError
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType.NoMoreAttempts
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import javax.inject.Inject

/**
 * The failure a failed upload shows: a document the server did not accept as its text-extraction
 * failure (the texts name a document change only where the step offers more than one document;
 * with no try left, the capture ends), any other error as the SDK's failure.
 */
class DocumentUploadRouter @Inject constructor(
    private val configuration: DocumentCaptureConfiguration,
    private val exceptionToFailureMapper: ExceptionToFailureMapper
) : Mapper<Throwable, YdsFailure> {

    override fun map(from: Throwable): YdsFailure =
        if (from is RetryableException) {
            // The failure keeps the exception's retry flag and the exception itself.
            YdsFailure(failureType(from), from.isRetryAllowed, from)
        } else {
            exceptionToFailureMapper.map(from)
        }

    private fun failureType(error: RetryableException): TextExtractionUploadFailureType {
        // Sums the supported documents over all configured countries. Two countries with one
        // document each give 2, so selectable is true; one country with one document gives false.
        val selectable = configuration.resourceConfiguration.countries.sumOf { it.supportedDocuments.size } > 1
        // With no retry left there are three end screens: reclassification for wrong pages,
        // invalid or duplicated documents; expiration for expired documents; and quality for every
        // other type.
        if (!error.isRetryAllowed) {
            return when (error.failureType) {
                FailureType.WRONG_PAGES, FailureType.INVALID, FailureType.DUPLICATED -> NoMoreAttempts.NoMoreAttemptsReclassification.instance
                FailureType.EXPIRED -> NoMoreAttempts.NoMoreAttemptsExpiration.instance
                else -> NoMoreAttempts.NoMoreAttemptsQuality.instance
            }
        }
        // With a retry allowed, the document-level problems and Generic carry the selectable flag,
        // while the image-quality problems map to fixed singletons.
        return when (error.failureType) {
            FailureType.WRONG_PAGES -> TextExtractionUploadFailureType.WrongNumberOfPages(selectable)
            FailureType.INVALID -> TextExtractionUploadFailureType.InvalidDocument(selectable)
            FailureType.DUPLICATED -> TextExtractionUploadFailureType.DuplicatedDocument(selectable)
            FailureType.EXPIRED -> TextExtractionUploadFailureType.DocumentExpired(selectable)
            FailureType.NO_DOCUMENT -> DocumentTextExtractionError.NoDocument.instance
            FailureType.BLURRY -> DocumentTextExtractionError.Blurry.instance
            FailureType.INCORRECTLY_FRAMED -> DocumentTextExtractionError.IncorrectlyFramed.instance
            FailureType.GLARE_OBSTRUCTION -> DocumentTextExtractionError.GlareObstruction.instance
            // An unreadable barcode and a missing barcode share one failure.
            FailureType.UNABLE_TO_READ_BARCODE, FailureType.NO_BARCODE -> DocumentTextExtractionError.UnableToReadBarcode.instance
            FailureType.SCREEN_CAPTURE -> DocumentTextExtractionError.ScreenCapture.instance
            FailureType.MISSING_BACK_PAGE -> DocumentTextExtractionError.MissingBackPage.instance
            FailureType.NO_COLOR -> DocumentTextExtractionError.NoColor.instance
            FailureType.FACE_NOT_FOUND -> DocumentTextExtractionError.FaceNotFound.instance
            // Used as an expression with no else branch, this when must cover every FailureType,
            // so a new type fails to compile until it is mapped here.
            FailureType.UNKNOWN -> DocumentTextExtractionError.Generic(selectable)
        }
    }
}
