/*
 * Groups remote call failures into a sealed hierarchy, so a when over RemoteError can cover every
 * case.
 */
package com.renbelia.mobile.android.remote.exception

import com.renbelia.mobile.android.remote.model.ErrorResponse
import java.io.IOException

sealed class RemoteError(cause: Throwable? = null) : Exception(cause) {
    data class NetworkError(val error: IOException) : RemoteError(error)
    /**
     * Carries no cause, and the HTTP code may be null.
     */
    data class ServerError(val code: Int?, val response: ErrorResponse? = null) : RemoteError()
    data class UnknownError(val error: Throwable, val code: Int? = null) : RemoteError(error)
}
