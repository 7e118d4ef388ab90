package com.renbelia.mobile.android.yotisdkcore.shared

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError

/**
 * SDK errors pass through; anything else becomes an unexpected error.
 */
object ThrowableToYdsErrorMapper : Mapper<Throwable, YotiDocsError> {
    override fun map(from: Throwable): YotiDocsError = from as? YotiDocsError ?: YotiDocsUnexpectedError(from)
}
