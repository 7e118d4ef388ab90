package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which occurs when Yoti Supplementary Document Capture SDK is not available
 */
data class YotiSDKSupplementaryDocumentCaptureDependencyNotFoundError(val error: Throwable) : YotiSDKDependencyNotFoundError(error = error)
