/*
 * Turns a thrown error into a session status type. Retryable exceptions are handled here, and
 * every other throwable is passed to the inherited mapping.
 */
package com.renbelia.mobile.android.documentcapture.id.adapter

import com.renbelia.mobile.android.documentcapture.id.domain2.RetryableException
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import javax.inject.Inject

internal class SessionStatusErrorMapper @Inject constructor() : ErrorToSessionStatusTypeMapper() {

    override fun map(from: Throwable): SessionStatusType = (from as? RetryableException)?.let {
        // A refused retry becomes a wrong submission, while an allowed retry keeps the default
        // status.
        if (!it.isRetryAllowed) SessionStatusType.USER_WRONG_SUBMISSION else SessionStatusType.default
    } ?: super.map(from)
}
