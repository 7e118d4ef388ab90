/*
 * Turns a DocumentResult into a RetryableException. The exception carries a coarse failure
 * category, the result's retry flag and the original result. toFailureType works out the category
 * by folding each detailed check reason into FailureType, and some FailureType values cover more
 * than one reason.
 */
package com.renbelia.mobile.android.documentcapture.id.mapper

import com.renbelia.mobile.android.documentcapture.id.model.DocumentResult
import com.renbelia.mobile.android.documentcapture.id.model.ValidationResult.Check
import com.renbelia.mobile.android.documentcapture.id.domain2.RetryableException
import com.renbelia.mobile.android.documentcapture.id.domain2.RetryableException.FailureType
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

class DocumentResultMapper @Inject constructor() : Mapper<DocumentResult, RetryableException> {

    /**
     * The whole DocumentResult goes in as the third argument, so code that handles the exception
     * can still reach the exact reason behind a grouped FailureType.
     */
    override fun map(from: DocumentResult): RetryableException =
        RetryableException(
            toFailureType(from.reason),
            from.isRetryable,
            from
        )

    private fun toFailureType(reason: Check.Detail.Reason): FailureType {
        // A reason with no case here falls to the else branch and yields FailureType.UNKNOWN; this
        // includes any value later added to Check.Detail.Reason, which compiles but is reported as
        // unknown.
        return when (reason) {
            Check.Detail.Reason.MISSING_BACK_PAGE -> FailureType.MISSING_BACK_PAGE
            // Several pairs share a type: framing problems become INCORRECTLY_FRAMED, focus and
            // resolution become BLURRY, and a wrong or unsupported document becomes INVALID.
            Check.Detail.Reason.OUT_OF_BOUNDS,
            Check.Detail.Reason.BAD_ANGLE -> FailureType.INCORRECTLY_FRAMED
            Check.Detail.Reason.OUT_OF_FOCUS,
            Check.Detail.Reason.LOW_RESOLUTION -> FailureType.BLURRY
            Check.Detail.Reason.WRONG_DOCUMENT_UPLOADED,
            Check.Detail.Reason.UNSUPPORTED_DOCUMENT -> FailureType.INVALID
            Check.Detail.Reason.FACE_NOT_FOUND -> FailureType.FACE_NOT_FOUND
            Check.Detail.Reason.DOCUMENT_IS_EXPIRED -> FailureType.EXPIRED
            Check.Detail.Reason.SCREEN_CAPTURE -> FailureType.SCREEN_CAPTURE
            Check.Detail.Reason.NO_DOCUMENT -> FailureType.NO_DOCUMENT
            Check.Detail.Reason.DUPLICATED_DOCUMENT -> FailureType.DUPLICATED
            Check.Detail.Reason.WRONG_NUMBER_OF_PAGES -> FailureType.WRONG_PAGES
            Check.Detail.Reason.GLARE_OBSTRUCTION -> FailureType.GLARE_OBSTRUCTION
            Check.Detail.Reason.NO_COLOR -> FailureType.NO_COLOR
            Check.Detail.Reason.UNABLE_TO_READ_BARCODE -> FailureType.UNABLE_TO_READ_BARCODE
            Check.Detail.Reason.NO_BARCODE -> FailureType.NO_BARCODE
            else -> FailureType.UNKNOWN
        }
    }
}
