package com.renbelia.mobile.android.remote

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.remote.exception.RemoteError
import com.renbelia.mobile.android.remote.model.ErrorResponse

/**
 * Get body or throw [RemoteError] where exception error field contains mapped
 * value of [NetworkResponse.Error].
 */
@Suppress("UNCHECKED_CAST")
fun <SuccessType : Any> NetworkResponse<SuccessType, ErrorResponse>.getBodyOrThrowRemoteError(): SuccessType {
    return when (this) {
        is NetworkResponse.Success -> body
        is NetworkResponse.Error -> throw toRemoteError()
    }
}

/**
 * Throw [RemoteError] where exception error field contains mapped
 * value of [NetworkResponse.Error].
 */
@Suppress("UNCHECKED_CAST")
fun <SuccessType : Any> NetworkResponse<SuccessType, ErrorResponse>.onFailureThrowRemoteError() {
    // The success body is discarded, so only the error path has an effect.
    getBodyOrThrowRemoteError()
}

/**
 * Get [Either] instance where left contains [RemoteError] and right contains
 * result from server.
 */
@Suppress("UNCHECKED_CAST")
fun <SuccessType : Any> NetworkResponse<SuccessType, ErrorResponse>.toEither(): Either<RemoteError, SuccessType> {
    // Never throws for an error response; the failure is returned as the left side instead.
    return when (this) {
        is NetworkResponse.Error -> {
            Either.Failure(toRemoteError())
        }
        is NetworkResponse.Success -> {
            Either.Success(body)
        }
    }
}

/**
 * Each error kind maps one to one: network failures keep their exception, server errors keep
 * status code and parsed body, and unknown errors keep both exception and code.
 */
private fun NetworkResponse.Error<out Any, ErrorResponse>.toRemoteError(): RemoteError {
    return when (this) {
        is NetworkResponse.NetworkError -> RemoteError.NetworkError(error)
        is NetworkResponse.ServerError -> RemoteError.ServerError(code, body)
        is NetworkResponse.UnknownError -> RemoteError.UnknownError(error, code)
    }
}
