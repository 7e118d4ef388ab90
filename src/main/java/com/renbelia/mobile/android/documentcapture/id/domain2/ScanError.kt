/*
 * Scan failures as a closed set of feature errors, each with its cause and a fixed retry flag.
 */
package com.renbelia.mobile.android.documentcapture.id.domain2

import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsFeatureError

sealed class ScanError(cause: Throwable, isRetryAllowed: Boolean) : YotiDocsFeatureError(cause, isRetryAllowed) {

    /**
     * Passes false, so a failed result conversion is never retryable.
     */
    data class ScanResultConversionError(
            val throwable: Throwable
    ) : ScanError(
            throwable,
            false
    )

    /**
     * Passes true, so callers may offer a retry.
     */
    data class UnexpectedScanError(
            val throwable: Throwable
    ) : ScanError(
            throwable,
            true
    )
}
