package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which occurs when Yoti Face Capture SDK is not available
 */
data class YotiSDKFaceCaptureDependencyNotFoundError(val error: Throwable) : YotiSDKDependencyNotFoundError(error = error)
