package com.renbelia.mobile.android.yotidocs.common.error

data class YotiDocsExpiredSessionError(val error: Throwable? = null) : YotiDocsError(error = error)

data class YotiDocsNetworkError(val error: Throwable? = null) : YotiDocsError(error = error, shouldRetry = true)

/**
 * The resource was already received by the server.
 */
data class YotiSdkResourceLockedError(val error: Throwable? = null) : YotiDocsError(error = error)
