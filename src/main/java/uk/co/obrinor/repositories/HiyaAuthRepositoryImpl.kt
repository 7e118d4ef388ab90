/*
 * Creates accounts and fetches access tokens by wrapping the credentials in a request model and
 * sending it through the shared API service from AppController. Each reply is mapped inside the
 * returned Single: success yields the token model, and failure throws an ObrinorApiException,
 * which the Single delivers as an error.
 */
package uk.co.obrinor.repositories

import uk.co.obrinor.AppController
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel
import uk.co.obrinor.models.requestModels.ConsentModel
import uk.co.obrinor.models.requestModels.CreateAccountRequestModel
import uk.co.obrinor.models.requestModels.GetTokenRequestModel

import io.reactivex.Single

class HiyaAuthRepositoryImpl : HiyaAuthRepository {

    override fun createNewAccount(email: String, password: String, consent: Boolean): Single<HiyaAccessTokenModel?> {
        val model = CreateAccountRequestModel(email, password, ConsentModel(consent))
        return AppController.getApiService().createAccountSingle(model).map {
            // The comparison with true treats a null flag like false.
            if (it.isSuccessful == true) {
                return@map it.result
            } else {
                throw ObrinorApiException(it.isSuccessful, it.error)
            }
        }
    }

    override fun getHiyaAccessToken(email: String, password: String): Single<HiyaAccessTokenModel?> {
        val model = GetTokenRequestModel(email, password)
        return AppController.getApiService().getTokenSingle(model).map {
            // Success here depends on a non-null access token, not on a flag, so the exception
            // carries null as its success value.
            if (it.accessToken != null) return@map it
            else throw ObrinorApiException(null, it.error)
        }
    }
}
