/*
 * Exchanges a session request token with the backend for a session response token. Each request
 * carries the stored API token, and a response not flagged successful becomes an
 * ObrinorApiException.
 */
package uk.co.obrinor.repositories.quickstart

import javax.inject.Inject

import javax.inject.Singleton

import io.reactivex.Single

import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.requestModels.KaasSessionTokenRequestModel
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel
import uk.co.obrinor.retrofit.API

@Singleton
class QuickstartRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues,
) : QuickstartRepository {

    override fun getKeyCore2SessionResponseToken(sessionRequestToken: String): Single<KaasSessionResponseTokenModel> {
        // The token is read when this method is called, not when the Single is subscribed.
        val token = storedLocalValues.obrinorApiToken
        val body = KaasSessionTokenRequestModel(sessionRequestToken)
        // Maps the API response to its result, failing when the call was not successful
        return obrinorApiService.getKaasSessionResponseToken(token, body)
            .map {
                // A null flag counts as failure, the same as false.
                if (it.isSuccessful != true) {
                    throw ObrinorApiException(it.isSuccessful, it.error)
                }
                it.result
            }
    }
}
