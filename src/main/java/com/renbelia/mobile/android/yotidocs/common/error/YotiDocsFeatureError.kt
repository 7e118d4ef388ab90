package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Base of a feature's own errors (document capture...), with the cause and whether a retry is offered.
 */
open class YotiDocsFeatureError(cause: Throwable? = null, retryAllowed: Boolean = false) :
    YotiDocsError(cause, retryAllowed)
