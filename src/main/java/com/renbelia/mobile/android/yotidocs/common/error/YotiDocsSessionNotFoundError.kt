/*
 * Carries an optional cause, null by default, and leaves YotiDocsError's shouldRetry at its
 * default.
 */
package com.renbelia.mobile.android.yotidocs.common.error

data class YotiDocsSessionNotFoundError(val error: Throwable? = null) : YotiDocsError(error = error)
