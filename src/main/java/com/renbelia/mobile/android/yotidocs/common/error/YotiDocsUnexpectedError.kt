package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which is not covered by existing [YotiDocsError].
 */
data class YotiDocsUnexpectedError(val error: Throwable? = null) : YotiDocsError(error = error)
