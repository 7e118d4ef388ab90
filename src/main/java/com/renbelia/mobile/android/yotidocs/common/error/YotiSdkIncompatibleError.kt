package com.renbelia.mobile.android.yotidocs.common.error

/**
 * Represents an error which occurs when Yoti SDKs are not compatible
 */
data class YotiSdkIncompatibleError(val error: Throwable) : YotiDocsError(error = error)
