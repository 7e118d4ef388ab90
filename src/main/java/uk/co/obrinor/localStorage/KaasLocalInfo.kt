/*
 * Room row holding a single phone id string, which also serves as its primary key.
 */
package uk.co.obrinor.localStorage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kaas_local_info")
data class KaasLocalInfo (

    @PrimaryKey(autoGenerate = false)
    var kaasPhoneId: String

)
