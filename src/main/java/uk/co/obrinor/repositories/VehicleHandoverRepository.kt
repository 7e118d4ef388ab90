package uk.co.obrinor.repositories

import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2
import uk.co.obrinor.localStorage.VehicleHandoverPhoto

interface VehicleHandoverRepository {
    /**
     * Photos are kept apart per booking and per side of the handover, pickup or not.
     */
    fun getVehicleHandoverPhotosFromLocalStorage(
        bookingRef: String,
        isForPickup: Boolean
    ): n_2<List<VehicleHandoverPhoto>>

    fun saveVehicleHandoverPhotoToLocalStorage(vehicleHandoverPhoto: VehicleHandoverPhoto): b_2

    /**
     * This clears the stored photos of every booking, not one.
     */
    fun clearAllVehicleHandoverPhotosFromLocalStorage(): A_2<Int>

    fun requestLockActionSms(bookingId: Long): b_2
}
