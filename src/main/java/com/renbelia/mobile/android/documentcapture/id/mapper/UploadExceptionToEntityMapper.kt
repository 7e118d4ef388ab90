package com.renbelia.mobile.android.documentcapture.id.mapper

import com.renbelia.mobile.android.documentcapture.id.model.DocumentResult
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper
import javax.inject.Inject

/**
 * What a failed upload throws: a document the server did not accept as its retryable failure,
 * anything else as the SDK's error.
 */
class UploadExceptionToEntityMapper @Inject constructor(
    private val exceptionMapper: DocumentResultMapper,
    private val errorMapper: DataErrorToYdsErrorMapper
) : Mapper<Throwable, Throwable> {

    override fun map(from: Throwable): Throwable =
        if (from is DocumentResult) exceptionMapper.map(from) else errorMapper.map(from)
}
