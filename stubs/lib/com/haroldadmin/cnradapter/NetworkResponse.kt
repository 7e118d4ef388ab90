// Stand-in for the NetworkResponseAdapter library (com.haroldadmin.cnradapter), which no registry
// here serves: the result type of the identity SDK's suspend Retrofit calls. Only what the SDK uses.
package com.haroldadmin.cnradapter

import java.io.IOException

sealed class NetworkResponse<out S : Any, out E : Any> {

    data class Success<S : Any>(val body: S, val code: Int? = null) : NetworkResponse<S, Nothing>()

    sealed class Error<out S : Any, out E : Any> : NetworkResponse<S, E>()

    /** The server answered with an error status; body is its error body, read as E when it could be. */
    data class ServerError<E : Any>(val body: E?, val code: Int?) : Error<Nothing, E>()

    /** The request never got an answer (no connection, timeout). */
    data class NetworkError(val error: IOException) : Error<Nothing, Nothing>()

    /** Anything else, such as a body that could not be read. */
    data class UnknownError(val error: Throwable, val code: Int? = null) : Error<Nothing, Nothing>()
}
