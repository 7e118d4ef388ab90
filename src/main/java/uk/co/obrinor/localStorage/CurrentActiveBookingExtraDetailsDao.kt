/*
 * Room DAO over the booking snapshot table, returning RxJava types so the database work runs on
 * subscription. Inserting replaces any row with the same bookingRef.
 */
package uk.co.obrinor.localStorage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface CurrentActiveBookingExtraDetailsDao {



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentActiveBooking(extraDetails: CurrentActiveBookingExtraDetails): Completable

    @Query("Select * From CurrentActiveBookingExtraDetails")
    fun getAllCurrentActiveBookings(): Maybe<List<CurrentActiveBookingExtraDetails>>

    /**
     * The Single emits how many rows were removed, which is zero on an empty table.
     */
    @Query(value = "DELETE  FROM CurrentActiveBookingExtraDetails")
    fun deleteAll(): Single<Int?>

    /**
     * bookingRef is the primary key, so this count equals the number of stored rows.
     */
    @Query("SELECT COUNT(bookingRef) as count FROM CurrentActiveBookingExtraDetails") //A way to run a custom comman
    fun getEntryCount(): Maybe<Int>
}
