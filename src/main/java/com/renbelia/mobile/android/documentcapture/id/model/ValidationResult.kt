package com.renbelia.mobile.android.documentcapture.id.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an uploaded page: its checks, each passed or not; a check that failed says
 * why and whether the document may be sent again.
 */
data class ValidationResult(@SerializedName("checks") val checks: List<Check>?) {

    /** The first check that failed, as a document result; null when every check passed. */
    fun failure(): DocumentResult? = checks.orEmpty().firstOrNull { !it.passed }?.let {
        DocumentResult(it.detail?.reason ?: Check.Detail.Reason.OTHER, it.detail?.retryAllowed ?: false)
    }

    data class Check(
        @SerializedName("type") val type: String?,
        @SerializedName("passed") val passed: Boolean,
        @SerializedName("detail") val detail: Detail?
    ) {
        data class Detail(
            @SerializedName("reason") val reason: Reason?,
            @SerializedName("retry_allowed") val retryAllowed: Boolean
        ) {
            enum class Reason {
                MISSING_BACK_PAGE, OUT_OF_BOUNDS, BAD_ANGLE, OUT_OF_FOCUS, LOW_RESOLUTION, WRONG_DOCUMENT_UPLOADED,
                UNSUPPORTED_DOCUMENT, FACE_NOT_FOUND, DOCUMENT_IS_EXPIRED, SCREEN_CAPTURE, NO_DOCUMENT,
                DUPLICATED_DOCUMENT, WRONG_NUMBER_OF_PAGES, GLARE_OBSTRUCTION, NO_COLOR, UNABLE_TO_READ_BARCODE,
                NO_BARCODE, OTHER
            }
        }
    }
}

/** A document the server could not read or take, as the upload throws it. */
class DocumentResult(
    val reason: ValidationResult.Check.Detail.Reason,
    val isRetryable: Boolean
) : Exception("The document was not accepted: $reason")
