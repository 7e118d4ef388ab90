package uk.co.obrinor.localStorage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2

@Dao
interface KaasLocalInfoDao {

    /**
     * Inserting an existing kaasPhoneId overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKaasLocalInfo(kaasLocalInfo: KaasLocalInfo): b_2

    @Query("DELETE from kaas_local_info")
    fun deleteAll(): A_2<Int>

    @Query("SELECT * FROM kaas_local_info")
    fun getAllKaasLocalInfo(): n_2<List<KaasLocalInfo>>

    /**
     * A count of 0 means no phone id is stored.
     */
    @Query("SELECT COUNT(*) FROM kaas_local_info")
    fun getEntryCount(): n_2<Int>


}
