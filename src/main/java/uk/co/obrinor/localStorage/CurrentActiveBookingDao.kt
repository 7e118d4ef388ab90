/*
 * Reads and writes the currentActiveBooking table through Room, returning RxJava types.
 */
package uk.co.obrinor.localStorage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface CurrentActiveBookingDao {

    /**
     * A row with the same bookingRef is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentActiveBooking(booking: CurrentActiveBooking): Completable

    /**
     * Emits the number of rows deleted.
     */
    @Query("DELETE from currentActiveBooking")
    fun deleteAll(): Single<Int>

    /**
     * LIMIT 1 means the list holds at most one booking despite the method name.
     */
    @Query("SELECT *  FROM currentActiveBooking LIMIT 1")
    fun getAllCurrentActiveBookings(): Maybe<List<CurrentActiveBooking>>

    @Query("select count(*) from currentActiveBooking")
    fun getEntryCount(): Maybe<Int>

}
