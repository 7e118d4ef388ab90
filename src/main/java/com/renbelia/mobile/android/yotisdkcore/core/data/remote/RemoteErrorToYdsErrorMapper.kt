/*
 * Turns failures from the remote layer into the SDK's YotiDocsError types. map picks a branch by
 * RemoteError subtype. Server errors go to mapServerError, which chooses by the error code in the
 * response body. Network errors are sorted by their underlying cause, and unknown errors by their
 * HTTP code. The class keeps no state, so one injected instance can map any number of errors.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.remote

import javax.inject.Inject
import com.renbelia.mobile.android.remote.HTTP_CLIENT_CLOSED_REQUEST
import com.renbelia.mobile.android.remote.exception.RemoteError
import com.renbelia.mobile.android.remote.exception.SigningInterceptorException
import com.renbelia.mobile.android.remote.model.ErrorResponseCode.*
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsExpiredSessionError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNetworkError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNetworkRequestTimeoutError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsNoNetworkError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsServerError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsSessionNotFoundError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsSessionNotReadyError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnauthorizedSessionError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnexpectedError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsUnprocessableMediaError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSdkResourceLockedError

import java.net.SocketTimeoutException

class RemoteErrorToYdsErrorMapper @Inject constructor() :
    Mapper<RemoteError, YotiDocsError> {
    /**
     * The when has no else branch, so it compiles only while these three subtypes cover every
     * RemoteError; a new subtype needs its own branch here.
     */
    override fun map(from: RemoteError): YotiDocsError {
        // For network errors, a signing failure counts as an unauthorized session and a socket
        // timeout as a request timeout; every other cause becomes no-network, built from
        // from.error rather than from the cause.
        return when (from) {
            is RemoteError.ServerError -> mapServerError(from)
            is RemoteError.NetworkError -> when (from.cause) {
                is SigningInterceptorException -> YotiDocsUnauthorizedSessionError(from.cause)
                is SocketTimeoutException -> YotiDocsNetworkRequestTimeoutError(from.cause)
                else -> YotiDocsNoNetworkError(from.error)
            }
            is RemoteError.UnknownError -> when {
                // 499: the client closed the request before the server answered
                from.code == HTTP_CLIENT_CLOSED_REQUEST -> YotiDocsNetworkRequestTimeoutError(from.error)
                else -> YotiDocsUnexpectedError(from.error)
            }
        }
    }

    private fun mapServerError(e: RemoteError.ServerError): YotiDocsError {
        // The code is read through a nullable response, so a ServerError with no parsed body, or
        // any code not listed below, falls to the else branch and becomes YotiDocsNetworkError.
        return when (e.response?.code) {
            // Signing, token and session-state codes all end as an unauthorized session; for
            // example, a SESSION_COMPLETED response gives YotiDocsUnauthorizedSessionError
            // wrapping the whole ServerError.
            MESSAGE_SIGNING,
            BAD_TOKEN,
            BAD_SDK_ID,
            MALFORMED_REQUEST,
            AUTHENTICATION_NOT_ALLOWED,
            SESSION_LOCKED,
            SESSION_COMPLETED -> YotiDocsUnauthorizedSessionError(e)

            SESSION_EXPIRED -> YotiDocsExpiredSessionError(e)

            SESSION_NOT_FOUND -> YotiDocsSessionNotFoundError(e)

            SESSION_NOT_READY -> YotiDocsSessionNotReadyError(e)

            SERVER_ERROR,
            TEMPORARILY_UNAVAILABLE -> YotiDocsServerError(e)

            RESOURCE_LOCKED -> YotiSdkResourceLockedError(e)

            UNPROCESSABLE_MEDIA -> YotiDocsUnprocessableMediaError(e)

            // Lookup and state codes map to unexpected errors, not network errors.
            APP_NOT_FOUND,
            MEDIA_CONTENT_NOT_FOUND,
            TASK_NOT_FOUND,
            PAGE_INDEX_NOT_FOUND,
            CHECK_NOT_FOUND,
            INCOMPLETE,
            REPORT_EXISTS,
            UNSUPPORTED_TYPE -> YotiDocsUnexpectedError(e)

            else -> YotiDocsNetworkError(e)
        }
    }
}
