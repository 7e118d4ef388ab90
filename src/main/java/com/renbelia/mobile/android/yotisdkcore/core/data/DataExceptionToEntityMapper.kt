package com.renbelia.mobile.android.yotisdkcore.core.data

import com.google.gson.Gson
import com.renbelia.mobile.android.remote.exception.RemoteExceptionToEntityMapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import os.a_2

open class DataExceptionToEntityMapper @a_2 constructor(gson: Gson) : RemoteExceptionToEntityMapper(gson) {
    /**
     * A YotiDocsError is returned unchanged; every other throwable goes to the remote mapper.
     */
    override fun map(from: Throwable): YotiDocsError =
        when (from) {
            is YotiDocsError -> from
            else -> super.map(from)
        }
}
