/*
 * Fetches two kinds of token from the Obrinor API and unwraps the response envelope that the API
 * returns around each one. Each method reads the stored API token, builds a request model and
 * chains a map onto the returned Single. The map passes on the result only when the success flag
 * is true; in every other case it throws ObrinorApiException carrying the flag and the error. The
 * token is read when the method is called, not when the Single is subscribed to.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.OtaPhoneTokenModel
import uk.co.obrinor.models.requestModels.GetOtaPhoneTokenRequestModel
import uk.co.obrinor.models.requestModels.KaasSessionTokenRequestModel
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel
import uk.co.obrinor.retrofit.API

@Singleton
class QuickstartRepositoryImpl @Inject constructor(
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
) : QuickstartRepository
{
    companion object{
        /**
         * Passed only to the OTA phone token call; the session token call takes no accept value.
         */
        private const val ACCEPT_TYPE: String = "application/json"
    }

    // Only an explicit true success flag yields the result. False or null throws
    // ObrinorApiException inside map, so subscribers get it through onError.
    override fun getKeyCore2SessionResponseToken(sessionRequestToken:String): Single<KaasSessionResponseTokenModel>
    {
        // Read once while the Single is being built, so a token stored after this call but before
        // subscription is not used.
        val obrinorApiToken = storedLocalValues.obrinorApiToken

        return obrinorApiService.getKaasSessionResponseToken(
            obrinorApiToken,
            KaasSessionTokenRequestModel(sessionRequestToken))
            .map { hiyaApiResponse ->
                when (hiyaApiResponse?.isSuccessful){
                    true -> hiyaApiResponse.result
                    else -> throw ObrinorApiException(hiyaApiResponse.isSuccessful, hiyaApiResponse.error)
                }
            }
    }

    override fun getOtaPhoneTokenSingle(accessDeviceToken: String): Single<OtaPhoneTokenModel>
    {
        val obrinorApiToken = storedLocalValues.obrinorApiToken
        return obrinorApiService.getOtaPhoneTokenSingle(
            obrinorApiToken,
            ACCEPT_TYPE,
            GetOtaPhoneTokenRequestModel().also {
                // The request model is built empty and then gets its device token set, because the
                // constructor takes no arguments.
                it.ota_device_token = accessDeviceToken
            }
        )
        .map { hiyaApiOtaTokenResponse ->
            when (hiyaApiOtaTokenResponse?.isSuccessful){
                // Mirrors the session call: any flag other than true becomes an error for the
                // subscriber.
                true -> hiyaApiOtaTokenResponse.result
                else -> throw ObrinorApiException(hiyaApiOtaTokenResponse.isSuccessful, hiyaApiOtaTokenResponse.error)
            }
        }
    }
}
