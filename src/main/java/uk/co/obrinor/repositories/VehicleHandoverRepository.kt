/*
 * Declares local storage for vehicle handover photos, grouped by booking reference and by whether
 * they belong to pickup, plus a remote lock request. Reads emit a Maybe, and writes and the lock
 * request emit a Completable.
 */
package uk.co.obrinor.repositories

import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe
import uk.co.obrinor.localStorage.VehicleHandoverPhoto

interface VehicleHandoverRepository {
    fun getVehicleHandoverPhotosFromLocalStorage(
        bookingRef: String,
        isForPickup: Boolean
    ): Maybe<List<VehicleHandoverPhoto>>

    fun saveVehicleHandoverPhotoToLocalStorage(vehicleHandoverPhoto: VehicleHandoverPhoto): Completable

    fun clearAllVehicleHandoverPhotosFromLocalStorage(): Single<Int>

    fun requestLockActionSms(bookingId: Long): Completable
}
