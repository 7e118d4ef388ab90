package uk.co.obrinor.localStorage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2

@Dao
interface CurrentActiveBookingExtraDetailsDao {



    /**
     * A second insert with the same bookingRef overwrites the earlier row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCurrentActiveBooking(extraDetails: CurrentActiveBookingExtraDetails): b_2

    @Query("Select * From CurrentActiveBookingExtraDetails")
    fun getAllCurrentActiveBookings(): n_2<List<CurrentActiveBookingExtraDetails>>

    @Query(value = "DELETE  FROM CurrentActiveBookingExtraDetails")
    fun deleteAll(): A_2<Int?>

    /**
     * bookingRef is never null, so this count equals the number of rows.
     */
    @Query("SELECT COUNT(bookingRef) as count FROM CurrentActiveBookingExtraDetails") //A way to run a custom comman
    fun getEntryCount(): n_2<Int>
}
