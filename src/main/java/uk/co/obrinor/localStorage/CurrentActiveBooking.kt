/*
 * Stores a booking as a Room table row keyed by bookingRef, with optional end date, quickstart and
 * virtual key details.
 */
package uk.co.obrinor.localStorage

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Every field except bookingRef defaults to null.
 */
@Entity(tableName = "currentActiveBooking")
data class CurrentActiveBooking(
    @PrimaryKey
    var bookingRef: String,
        var endDate: Date? = null,
        var isBookingQs: Boolean? = null,
        var quickstartType: String? = null,
        var virtualKeyId: String? = null,
        var virtualKeyType: String? = null,
        var virtualKeyIsPresent: Boolean?= null
)
