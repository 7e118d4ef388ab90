package com.renbelia.mobile.android.documentcapture.id.injection.scan

import com.renbelia.mobile.android.documentcapture.id.domain2.ScanError
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureException
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

/**
 * A scan's failure as the capture's error: a result that could not be turned into pages cannot be
 * retried, any other failure (camera, recogniser) can.
 */
class ScanErrorToEntityMapper @Inject constructor() : Mapper<Throwable, ScanError> {
    override fun map(from: Throwable): ScanError = when (from) {
        is DocumentCaptureException.ScanResultConversionException -> ScanError.ScanResultConversionError(from)
        else -> ScanError.UnexpectedScanError(from)
    }
}
