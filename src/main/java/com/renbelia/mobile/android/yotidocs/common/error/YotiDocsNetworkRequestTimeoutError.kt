/*
 * Carries an optional cause, null by default, and passes it to YotiDocsError with shouldRetry set
 * to true.
 */
package com.renbelia.mobile.android.yotidocs.common.error

data class YotiDocsNetworkRequestTimeoutError(val error: Throwable? = null) : YotiDocsError(error = error, shouldRetry = true)
