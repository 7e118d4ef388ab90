package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Base of the SDK's errors; isRetryAllowed tells the screens whether to offer a retry.
 */
open class YotiDocsError(error: Throwable? = null, shouldRetry: Boolean = false) : Exception(error) {
    val isRetryAllowed: Boolean = shouldRetry
}
