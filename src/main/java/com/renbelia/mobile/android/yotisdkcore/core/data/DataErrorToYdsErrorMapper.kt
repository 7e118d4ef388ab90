package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.remote.exception.RemoteError
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import javax.inject.Inject

/**
 * Maps what the data layer throws to the SDK's errors: a RemoteError through the remote mapper, an
 * SDK error as it is, anything else as unexpected.
 */
class DataErrorToYdsErrorMapper @Inject constructor(
    private val remoteErrorMapper: RemoteErrorToYdsErrorMapper
) : Mapper<Throwable, YotiDocsError> {

    override fun map(from: Throwable): YotiDocsError = when (from) {
        is YotiDocsError -> from
        is RemoteError -> remoteErrorMapper.map(from)
        else -> YotiDocsUnexpectedError(from)
    }
}
