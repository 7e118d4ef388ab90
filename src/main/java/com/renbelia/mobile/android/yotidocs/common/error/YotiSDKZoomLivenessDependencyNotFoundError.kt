package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which occurs when Zoom Liveness SDK is not available
 */
data class YotiSDKZoomLivenessDependencyNotFoundError(val error: Throwable) : YotiSDKDependencyNotFoundError(error = error)
