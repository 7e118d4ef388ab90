/*
 * Holds message and booking counts decoded from JSON; either may be null.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class HiyaNotificationModel(
    @SerializedName("messages")
    val messages: Int? = null,
    @SerializedName("bookings")
    val bookings: Int? = null
)
