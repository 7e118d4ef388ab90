/*
 * Request body with two non-null lists of calendar events, one sent under block and one under
 * clear; an empty list goes out as an empty array.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName
import uk.co.obrinor.models.helpers.CalendarEventModel

data class UpdateCalendarRequestModel(
    @SerializedName("block")
    var blockList: List<CalendarEventModel>,
    @SerializedName("clear")
    var clearBlockList: List<CalendarEventModel>
)
