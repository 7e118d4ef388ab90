package com.renbelia.mobile.android.yotisdkcore.core.domain.model

/**
 * How the session stands when the SDK hands back to the app.
 */
enum class SessionStatusType {
    SUCCESS,
    SESSION_ERROR,
    NETWORK_ERROR,
    UNAUTHORIZED,
    MANDATORY_DOCUMENT_NOT_PROVIDED,
    USER_WRONG_SUBMISSION,
    UNEXPECTED_ERROR;

    companion object {
        @JvmStatic
        val default: SessionStatusType = SUCCESS
    }
}
