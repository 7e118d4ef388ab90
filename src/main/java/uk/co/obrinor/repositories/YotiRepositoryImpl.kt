/*
 * Fetches Yoti session data from the API service and passes the stored API token with each
 * request. Both methods unwrap the service's response wrapper in the same way. A response flagged
 * successful yields its result, and any other response becomes an ObrinorApiException error in the
 * returned Single.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.YotiSessionResponse
import uk.co.obrinor.retrofit.API

@Singleton
class YotiRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
): YotiRepository {

    override fun getYotiSessionInfo(): Single<YotiSessionInfo> {
        // The token is read when this method is called, so the request carries whichever token was
        // stored at that moment.
        val token = storedLocalValues.obrinorApiToken
        // Only a response flagged successful yields its result; any other throws
        // ObrinorApiException carrying the flag and error, so failures arrive as errors, not
        // values.
        return obrinorApiService.getYotiSessionInfo(token).map {
            when (it.isSuccessful) {
                true -> it.result
                else -> throw ObrinorApiException(it.isSuccessful, it.error)
            }
        }
    }

    override fun getYotiSessionResponse(sessionId: String): Single<YotiSessionResponse> {
        val token = storedLocalValues.obrinorApiToken
        // Uses the same unwrapping as getYotiSessionInfo, with the session id sent alongside the
        // token.
        return obrinorApiService.getYotiSessionResponse(token, sessionId).map {
            when (it.isSuccessful) {
                true -> it.result
                else -> throw ObrinorApiException(it.isSuccessful, it.error)
            }
        }
    }
}
