/*
 * Decides which session status an error leaves behind. The when tests only the thrown object's own
 * class, never its cause, and takes the first branch that matches.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsExpiredSessionError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNetworkError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNetworkRequestTimeoutError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNoNetworkError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsSessionNotFoundError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnauthorizedSessionError
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import javax.inject.Inject

/**
 * The session status an error leaves behind.
 */
open class ErrorToSessionStatusTypeMapper @Inject constructor() : Mapper<Throwable, SessionStatusType> {
    /**
     * The three network classes share NETWORK_ERROR, and the expired and not-found session errors
     * share SESSION_ERROR. Any other class falls to UNEXPECTED_ERROR, whether it is
     * YotiSdkResourceLockedError or a plain IllegalStateException. A YotiDocsFeatureError wrapping
     * a network error is also UNEXPECTED_ERROR, because the cause is not looked at.
     */
    override fun map(from: Throwable): SessionStatusType = when (from) {
        is YotiDocsNoNetworkError, is YotiDocsNetworkError, is YotiDocsNetworkRequestTimeoutError -> SessionStatusType.NETWORK_ERROR
        is YotiDocsUnauthorizedSessionError -> SessionStatusType.UNAUTHORIZED
        is YotiDocsExpiredSessionError, is YotiDocsSessionNotFoundError -> SessionStatusType.SESSION_ERROR
        else -> SessionStatusType.UNEXPECTED_ERROR
    }
}
