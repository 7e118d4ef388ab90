/*
 * Turns a Throwable from the HTTP layer into a YotiDocsError. The class is open so subclasses can
 * add cases, and they can use the protected gson.
 */
package com.renbelia.mobile.android.remote.exception

import com.google.gson.Gson
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNoNetworkError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsServerError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import java.io.IOException

/**
 * Maps an exception of the HTTP layer to the SDK's error.
 */
open class RemoteExceptionToEntityMapper(protected val gson: Gson) : Mapper<Throwable, YotiDocsError> {
    /**
     * Checked top to bottom and the first match wins. A server error keeps the whole exception, a
     * network error passes on its wrapped cause, any other IOException (a timed-out socket, for
     * instance) counts as no network, and everything else is unexpected.
     */
    override fun map(from: Throwable): YotiDocsError = when (from) {
        is RemoteError.ServerError -> YotiDocsServerError(from)
        is RemoteError.NetworkError -> YotiDocsNoNetworkError(from.error)
        is IOException -> YotiDocsNoNetworkError(from)
        else -> YotiDocsUnexpectedError(from)
    }
}
