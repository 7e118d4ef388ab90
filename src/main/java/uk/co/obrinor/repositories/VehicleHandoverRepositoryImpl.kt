/*
 * Backs vehicle handover calls with a photo DAO for local storage and the API service for the lock
 * request. The three storage methods pass straight through to the DAO. The only processing is an
 * in-memory filter when reading. The lock request reads the stored API token when it is called and
 * sends a fixed action name for the given booking.
 */
package uk.co.obrinor.repositories

import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.localStorage.VehicleHandoverPhoto
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao
import uk.co.obrinor.models.requestModels.QuickstartActionRequestModel
import uk.co.obrinor.retrofit.API

@Singleton
class VehicleHandoverRepositoryImpl @Inject constructor(
    private val vehicleHandoverPhotosDao: VehicleHandoverPhotosDao,
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
): VehicleHandoverRepository {
    override fun getVehicleHandoverPhotosFromLocalStorage(
        bookingRef: String,
        isForPickup: Boolean
    ): Maybe<List<VehicleHandoverPhoto>> {
        // All stored photos are read, then filtered here. The booking ref and isForPickup must
        // both match exactly.
        return vehicleHandoverPhotosDao.getAllVehicleHandoverPhotos()
            .map { photos ->
                photos.filter { vehicleHandoverPhoto ->
                    vehicleHandoverPhoto.bookingRef == bookingRef && vehicleHandoverPhoto.isForPickup == isForPickup
                }
            }
    }

    override fun saveVehicleHandoverPhotoToLocalStorage(vehicleHandoverPhoto: VehicleHandoverPhoto): Completable {
        // The DAO's Completable is returned unchanged, and the photo is not checked here.
        return vehicleHandoverPhotosDao.insertVehicleHandoverPhoto(vehicleHandoverPhoto)
    }

    override fun clearAllVehicleHandoverPhotosFromLocalStorage(): Single<Int> {
        // Emits the DAO's Int result directly, and the delete is not limited to one booking or to
        // pickup photos.
        return vehicleHandoverPhotosDao.deleteAll()
    }

    override fun requestLockActionSms(bookingId: Long): Completable {
        // The token is read once, when this method is called and not when the Completable is
        // subscribed, so a token stored in between is not used.
        val requestToken = storedLocalValues.obrinorApiToken
        // The action name is always lock, and only bookingId varies between requests.
        val requestParams = QuickstartActionRequestModel("lock")
        return obrinorApiService.requestQuickstartAction(requestToken, bookingId, requestParams)
    }

}
