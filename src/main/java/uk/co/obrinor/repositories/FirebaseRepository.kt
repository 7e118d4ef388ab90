/*
 * Contract for registering and unregistering a device token for Firebase Cloud Messaging, each
 * returning a general response.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import uk.co.obrinor.models.responseModels.GeneralResponseModel

interface FirebaseRepository {

    fun registerFirebaseCloudMessaging(deviceToken: String): Single<GeneralResponseModel>

    fun unregisterFirebaseCloudMessaging(deviceToken: String): Single<GeneralResponseModel>
}
