package uk.co.obrinor.localStorage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2

@Dao
interface HiyaUserDao {

    /**
     * REPLACE removes any row with the same userId before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHiyaUser(refreshDurationDTO: HiyaUser): b_2

    /**
     * The Int is the number of rows removed.
     */
    @Query("DELETE from HiyaUser")
    fun deleteAll(): A_2<Int>

    @Query("SELECT * FROM HiyaUser")
    fun getAllHiyaUsers(): n_2<List<HiyaUser>>

}
