package uk.co.obrinor.repositories

import javax.inject.Inject as a_2
import javax.inject.Singleton
import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2
import uk.co.obrinor.localStorage.StoredLocalValues
import uk.co.obrinor.localStorage.VehicleHandoverPhoto
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao
import uk.co.obrinor.models.requestModels.QuickstartActionRequestModel
import uk.co.obrinor.retrofit.API

@Singleton
class VehicleHandoverRepositoryImpl @a_2 constructor(
    private val vehicleHandoverPhotosDao: VehicleHandoverPhotosDao,
    private val obrinorApiService: API,
    private val storedLocalValues: StoredLocalValues
): VehicleHandoverRepository {
    override fun getVehicleHandoverPhotosFromLocalStorage(
        bookingRef: String,
        isForPickup: Boolean
    ): n_2<List<VehicleHandoverPhoto>> {
        // All stored photos are read, then filtered here. The booking ref and isForPickup must
        // both match exactly.
        return vehicleHandoverPhotosDao.getAllVehicleHandoverPhotos()
            .map { photos ->
                photos.filter { vehicleHandoverPhoto ->
                    vehicleHandoverPhoto.bookingRef == bookingRef && vehicleHandoverPhoto.isForPickup == isForPickup
                }
            }
    }

    override fun saveVehicleHandoverPhotoToLocalStorage(vehicleHandoverPhoto: VehicleHandoverPhoto): b_2 {
        return vehicleHandoverPhotosDao.insertVehicleHandoverPhoto(vehicleHandoverPhoto)
    }

    override fun clearAllVehicleHandoverPhotosFromLocalStorage(): A_2<Int> {
        // Every stored photo is removed, whatever its booking.
        return vehicleHandoverPhotosDao.deleteAll()
    }

    override fun requestLockActionSms(bookingId: Long): b_2 {
        // The token is read again on each call, so a token stored since the last call is the one
        // sent.
        val requestToken = storedLocalValues.obrinorApiToken
        // The action is named "lock"; the booking id goes as a separate argument.
        val requestParams = QuickstartActionRequestModel("lock")
        return obrinorApiService.requestQuickstartAction(requestToken, bookingId, requestParams)
    }

}
