package com.renbelia.mobile.android.documentcapture.id.domain2

import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsFeatureError

/**
 * An uploaded document the server could not take: what was wrong with it, whether another try is
 * allowed, and the server's verdict as the cause.
 */
class RetryableException(
    val failureType: FailureType,
    retryAllowed: Boolean,
    cause: Throwable? = null
) : YotiDocsFeatureError(cause, retryAllowed) {

    enum class FailureType {
        MISSING_BACK_PAGE, INCORRECTLY_FRAMED, BLURRY, INVALID, FACE_NOT_FOUND, EXPIRED, SCREEN_CAPTURE,
        NO_DOCUMENT, DUPLICATED, WRONG_PAGES, GLARE_OBSTRUCTION, NO_COLOR, UNABLE_TO_READ_BARCODE, NO_BARCODE,
        UNKNOWN
    }
}
