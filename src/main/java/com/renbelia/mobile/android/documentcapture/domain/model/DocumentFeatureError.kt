/*
 * Sealed error hierarchy for document capture, so a when over it can cover every case without an
 * else branch.
 */
package com.renbelia.mobile.android.documentcapture.domain.model

import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsFeatureError

sealed class DocumentFeatureError(
    cause: Throwable? = null,
    retryAllowed: Boolean = false
) : YotiDocsFeatureError(cause, retryAllowed) {

    /**
     * Both wrapper cases pass the wrapped error as cause and copy its retry flag.
     */
    data class DocumentScanConfigError(val errorCause: YotiDocsError) : DocumentFeatureError(
        errorCause,
        errorCause.isRetryAllowed
    )

    data class DocumentResourceConfigError(val errorCause: YotiDocsError) : DocumentFeatureError(
        errorCause,
        errorCause.isRetryAllowed
    )

    /**
     * These objects keep the defaults: no cause and retry not allowed.
     */
    object DocumentCountryNotListedError : DocumentFeatureError()
    object DocumentNotOwnedError : DocumentFeatureError()
}
