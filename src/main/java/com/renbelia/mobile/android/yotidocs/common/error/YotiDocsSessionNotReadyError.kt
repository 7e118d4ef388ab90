package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which occurs when the session is not ready.
 */
data class YotiDocsSessionNotReadyError(val error: Throwable? = null) : YotiDocsError(error = error)
