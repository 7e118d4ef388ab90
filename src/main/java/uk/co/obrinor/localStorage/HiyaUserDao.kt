/*
 * RxJava-wrapped Room access to the HiyaUser table. Inserting replaces any row with the same
 * userId, deleteAll emits how many rows it removed, and the query returns the whole table.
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
interface HiyaUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHiyaUser(refreshDurationDTO: HiyaUser): Completable

    @Query("DELETE from HiyaUser")
    fun deleteAll(): Single<Int>

    @Query("SELECT * FROM HiyaUser")
    fun getAllHiyaUsers(): Maybe<List<HiyaUser>>

}
