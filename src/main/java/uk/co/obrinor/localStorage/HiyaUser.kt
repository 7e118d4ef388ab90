/*
 * Room row for one user, keyed by a caller-supplied userId, with an optional referral code.
 */
package uk.co.obrinor.localStorage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HiyaUser")
data class HiyaUser(

    @PrimaryKey(autoGenerate = false)
    var userId: Long,

    val referralCode: String?

)
