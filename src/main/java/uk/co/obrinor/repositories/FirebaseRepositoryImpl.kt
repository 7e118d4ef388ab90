/*
 * Registers and unregisters this device's Firebase Cloud Messaging token with the API. Both
 * methods build an authorization header from the app-wide token type and access token joined by
 * one space. They wrap the token in a RegisterFCMRequestModel and return the API's Single
 * unchanged, leaving response and error handling to the subscriber.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import uk.co.obrinor.AppController
import uk.co.obrinor.models.requestModels.RegisterFCMRequestModel
import uk.co.obrinor.models.responseModels.GeneralResponseModel
import uk.co.obrinor.retrofit.API

@Singleton
class FirebaseRepositoryImpl @Inject constructor(private val obrinorApiService: API) : FirebaseRepository {

    override fun registerFirebaseCloudMessaging(deviceToken: String): Single<GeneralResponseModel> {

        // The header is built when this method is called, not on subscription, so a
        // later-refreshed token is not picked up by this Single.
        val authorization = "${AppController.getInstance().tokenType} ${AppController.getInstance().accessToken}"

        val requestModel = RegisterFCMRequestModel()
        requestModel.setDevice_token(deviceToken)

        return obrinorApiService.registerFCMSingle(authorization, requestModel)
    }


    override fun unregisterFirebaseCloudMessaging(deviceToken: String): Single<GeneralResponseModel> {

        val authorization = AppController.getInstance().tokenType + " " + AppController.getInstance().accessToken

        val requestModel = RegisterFCMRequestModel()
        requestModel.setDevice_token(deviceToken)

        return obrinorApiService.unregisterFCM(authorization, requestModel)
    }
}
