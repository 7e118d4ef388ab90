package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which occurs when a Yoti SDK is not available
 */
abstract class YotiSDKDependencyNotFoundError(error: Throwable) : YotiDocsError(error = error)
