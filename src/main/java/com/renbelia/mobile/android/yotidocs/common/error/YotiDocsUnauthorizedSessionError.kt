package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which occurs when there is an authorization issue with the session.
 */
data class YotiDocsUnauthorizedSessionError(val error: Throwable? = null) : YotiDocsError(error = error)
