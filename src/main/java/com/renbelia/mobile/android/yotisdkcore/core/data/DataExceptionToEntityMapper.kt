/*
 * Maps any throwable to a YotiDocsError. Errors that are already YotiDocsError pass through
 * unchanged; every other throwable is handled by the parent remote mapper, which is built with the
 * injected Gson.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.google.gson.Gson
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import javax.inject.Inject
open class DataExceptionToEntityMapper @Inject constructor(gson: Gson) : RemoteExceptionToEntityMapper(gson) {
    override fun map(from: Throwable): YotiDocsError =
        when (from) {
            is YotiDocsError -> from
            else -> super.map(from)
        }
}
