/*
 * Holds an event's start and end as unparsed JSON strings, both nullable.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class CalendarEventModel(
    @SerializedName("starts_at")
    val startsAt: String? = null,
    @SerializedName("ends_at")
    val endsAt: String? = null
)
