package com.renbelia.mobile.android.documentcapture.view

import com.renbelia.mobile.android.documentcapture.domain.model.DocumentFeatureError
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import javax.inject.Inject

/**
 * A capture failure for its error screen: a configuration error shows as the SDK error it wraps
 * (keeping the wrapper as the failure's cause).
 */
class DocumentFeatureErrorToFailureMapper @Inject constructor(
    private val exceptionToFailureMapper: ExceptionToFailureMapper
) : Mapper<Throwable, YdsFailure> {
    override fun map(from: Throwable): YdsFailure {
        val cause = when (from) {
            is DocumentFeatureError.DocumentScanConfigError -> from.errorCause
            is DocumentFeatureError.DocumentResourceConfigError -> from.errorCause
            else -> from
        }
        return exceptionToFailureMapper.map(cause).copy(throwable = from)
    }
}
