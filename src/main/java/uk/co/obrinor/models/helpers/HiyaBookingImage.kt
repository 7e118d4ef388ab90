/*
 * Describes a booking image as Gson-mapped id, type and data strings, all nullable; the type is a
 * plain string, not BookingImageType.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaBookingImage(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val bookingImageType: String? = null,
    @SerializedName("data")
    val data: String? = null
) {
    enum class BookingImageType {
        FRONT,
        REAR,
        LEFT,
        RIGHT,
        INTERIOR,
        FUEL,
        DETAIL
    }

}
