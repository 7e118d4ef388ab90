/*
 * Error body that Gson fills from the server's code and message fields.
 */
package com.renbelia.mobile.android.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The body of an error answer of the SDK's server.
 */
data class ErrorResponse(
    @SerializedName("code") val code: ErrorResponseCode?,
    @SerializedName("message") val message: String? = null,
)

/**
 * The server's code string must match a constant's name exactly. Gson gives null for any name not
 * listed here, which is why code is nullable.
 */
enum class ErrorResponseCode {
    MESSAGE_SIGNING, BAD_TOKEN, BAD_SDK_ID, MALFORMED_REQUEST, AUTHENTICATION_NOT_ALLOWED,
    SESSION_LOCKED, SESSION_COMPLETED, SESSION_EXPIRED, SESSION_NOT_FOUND, SESSION_NOT_READY,
    SERVER_ERROR, TEMPORARILY_UNAVAILABLE, RESOURCE_LOCKED, UNPROCESSABLE_MEDIA, APP_NOT_FOUND,
    MEDIA_CONTENT_NOT_FOUND, TASK_NOT_FOUND, PAGE_INDEX_NOT_FOUND, CHECK_NOT_FOUND, INCOMPLETE,
    REPORT_EXISTS, UNSUPPORTED_TYPE
}
