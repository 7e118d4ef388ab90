/*
 * Requires a non-null cause and passes it to YotiDocsError with shouldRetry set to true.
 */
package com.renbelia.mobile.android.yotidocs.common.error

data class YotiDocsNoNetworkError(val error: Throwable) : YotiDocsError(error = error, shouldRetry = true)
