/*
 * Picks a session status by unwrapping the capture's ScanError to the throwable it carries and
 * letting the base ErrorToSessionStatusTypeMapper judge that throwable.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.scan

import com.renbelia.mobile.android.documentcapture.id.domain2.ScanError
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import javax.inject.Inject

/**
 * The session status a scan's failure leaves: the error it wraps decides.
 */
class ScanErrorToSessionStatusTypeMapper @Inject constructor() : ErrorToSessionStatusTypeMapper() {
    /**
     * Both ScanError cases pass their wrapped throwable to the base mapper, and any other
     * throwable goes to it unchanged.
     */
    override fun map(from: Throwable): SessionStatusType = when (from) {
        is ScanError.ScanResultConversionError -> super.map(from.throwable)
        is ScanError.UnexpectedScanError -> super.map(from.throwable)
        else -> super.map(from)
    }
}
