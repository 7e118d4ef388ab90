/*
 * Translates errors raised during document capture into a session status. Both configuration
 * errors are unwrapped to their cause and passed to the injected core mapper. The not-owned and
 * country-not-listed errors become a missing mandatory document status. Every other throwable goes
 * to the core mapper unchanged.
 */
package com.renbelia.mobile.android.documentcapture.domain

import com.renbelia.mobile.android.documentcapture.domain.model.DocumentFeatureError
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import javax.inject.Inject

class DocumentFeatureErrorToSessionStatusTypeMapper @Inject constructor(
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper
) : Mapper<Throwable, SessionStatusType> {

    override fun map(from: Throwable): SessionStatusType = when {
        from is DocumentFeatureError.DocumentResourceConfigError ->
            errorToSessionStatusTypeMapper.map(from.errorCause)
        from is DocumentFeatureError.DocumentScanConfigError ->
            errorToSessionStatusTypeMapper.map(from.errorCause)
        // These use equality rather than type checks, so only those exact instances match.
        from == DocumentFeatureError.DocumentNotOwnedError ||
            from == DocumentFeatureError.DocumentCountryNotListedError -> {
            SessionStatusType.MANDATORY_DOCUMENT_NOT_PROVIDED
        }
        else -> errorToSessionStatusTypeMapper.map(from)
    }
}
