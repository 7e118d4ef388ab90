/*
 * Gson model for a calendar event that keeps its start, end and type as raw, unparsed strings.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName

data class ObrinorCalendarEventModel(
    @SerializedName("starts_at") val startsAt: String? = null,
    @SerializedName("ends_at") val endsAt: String? = null,
    @SerializedName("type") val type: String? = null
)
