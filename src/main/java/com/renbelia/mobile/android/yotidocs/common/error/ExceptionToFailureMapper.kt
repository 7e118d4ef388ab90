package com.renbelia.mobile.android.yotidocs.common.error

import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

/**
 * Turns an SDK error into the failure an error screen shows; anything that is not an SDK error is
 * unexpected and may be retried.
 */
open class ExceptionToFailureMapper @Inject constructor() : Mapper<Throwable, YdsFailure> {
    override fun map(from: Throwable): YdsFailure {
        val type = when (from) {
            is YotiDocsNoNetworkError, is YotiDocsNetworkError, is YotiDocsNetworkRequestTimeoutError -> YdsFailureType.NoNetwork
            is YotiDocsExpiredSessionError -> YdsFailureType.SessionExpired
            is YotiDocsUnauthorizedSessionError, is YotiDocsSessionNotFoundError -> YdsFailureType.SessionUnauthorized
            is YotiDocsServerError -> YdsFailureType.ServerError
            else -> YdsFailureType.Unexpected
        }
        val retry = if (from is YotiDocsError) from.isRetryAllowed else true
        return YdsFailure(type, retry, from)
    }
}
