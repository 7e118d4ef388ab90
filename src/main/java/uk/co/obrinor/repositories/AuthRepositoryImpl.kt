/*
 * Turns account creation and token requests into Single streams of HiyaAccessTokenModel through
 * the injected API, mapping failed responses into ObrinorApiException.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import uk.co.obrinor.AppController
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel
import uk.co.obrinor.models.requestModels.CreateHiyaAccountRequestModel
import uk.co.obrinor.models.requestModels.GetTokenRequestModel
import uk.co.obrinor.retrofit.API

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val obrinorApiService: API
    ) : HiyaAuthRepository {

    override fun createNewAccount(
        email: String,
        password: String,
        isTAndCsAccepted: Boolean
    ): Single<HiyaAccessTokenModel?> {
        val requestObject = CreateHiyaAccountRequestModel(email, password,
                AppController.CLIENT_ID
        )

        return obrinorApiService.createHiyaAccountSingle(requestObject)
            .map { response ->
                if (response.isSuccessful == true) {                  // Account created
                    response.result                                        // [HiyaAccessTokenModel]
                } else {
                    throw ObrinorApiException(response.isSuccessful, response.error)
                }
            }
    }

    override fun getHiyaAccessToken(email: String, password: String): Single<HiyaAccessTokenModel?> {
        val requestObject = GetTokenRequestModel(
                email,
                password
        )

        return obrinorApiService.getTokenSingle(requestObject)
            .map {
                // Success is judged only by a non-null accessToken. The whole response is passed
                // on as the token model; otherwise its error text goes into the exception with a
                // null success value.
                if (it.accessToken != null) {                   // Successful login
                    it                                          // [HiyaAccessTokenModel]
                } else {
                    throw ObrinorApiException(null, it.error)   // Failed login
                }
            }
    }
}
