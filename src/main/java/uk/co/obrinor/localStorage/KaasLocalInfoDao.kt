/*
 * Reactive Room access to kaas_local_info. Insert replaces a row with the same kaasPhoneId, so
 * saving one id twice leaves a single row. deleteAll emits the number of rows removed, and the
 * count query checks for entries without loading them.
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
interface KaasLocalInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKaasLocalInfo(kaasLocalInfo: KaasLocalInfo): Completable

    @Query("DELETE from kaas_local_info")
    fun deleteAll(): Single<Int>

    @Query("SELECT * FROM kaas_local_info")
    fun getAllKaasLocalInfo(): Maybe<List<KaasLocalInfo>>

    @Query("SELECT COUNT(*) FROM kaas_local_info")
    fun getEntryCount(): Maybe<Int>


}
