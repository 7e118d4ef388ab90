/*
 * Room row for one handover photo, keyed by a caller-chosen photoId. Its optional fields link the
 * photo to a local file, a server copy, a URL and a booking.
 */
package uk.co.obrinor.localStorage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vehicle_handover_photos")
data class VehicleHandoverPhoto(

    @PrimaryKey(autoGenerate = false)
    var photoId: Int,

    var isForPickup: Boolean,
    var screenInt: Int,
    var listPosition: Int,

    var fileLocation: String? = null,
    var serverPhotoId: Long? = null,
    var photoUrl: String? = null,
    var bookingRef: String? = null

)
