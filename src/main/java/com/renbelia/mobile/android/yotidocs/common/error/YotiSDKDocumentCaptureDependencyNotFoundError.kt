package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which occurs when Yoti Document Capture SDK is not available
 */
data class YotiSDKDocumentCaptureDependencyNotFoundError(val error: Throwable) : YotiSDKDependencyNotFoundError(error = error)
