/*
 * Room data-access interface for the vehicle_handover_photos table, whose implementation Room
 * generates at compile time. The insert, the bulk delete and both reads return RxJava types that
 * do their work when subscribed, while delete and updateVehicleHandoverPhotos return nothing and
 * run on the calling thread.
 */
package uk.co.obrinor.localStorage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface VehicleHandoverPhotosDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVehicleHandoverPhoto(vehicleHandoverPhoto: VehicleHandoverPhoto): Completable

    @Delete
    fun delete(photo: VehicleHandoverPhoto)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateVehicleHandoverPhotos(vararg photos: VehicleHandoverPhoto)

    @Query("SELECT * FROM vehicle_handover_photos")
    fun getAllVehicleHandoverPhotos(): Maybe<List<VehicleHandoverPhoto>>

    @Query("DELETE FROM vehicle_handover_photos")
    fun deleteAll(): Single<Int>

    @Query("SELECT COUNT(*) FROM vehicle_handover_photos")
    fun getEntryCount(): Maybe<Int>
}
