/*
 * Gathers inputs for a booking quote, which Gson writes under snake_case keys. Only vehicleId is
 * required, and the two flags default to false instead of null. Every property is var, so callers
 * can fill the model step by step before sending it.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class BookingQuoteRequestModel (
    @SerializedName(value = "vehicle_id")
    var vehicleId: Long,

    @SerializedName(value = "location_id")
    var locationId: Long? = null,

    @SerializedName(value = "start_at")
    var startDate: String? = null,

    @SerializedName(value = "end_at")
    var endDate: String? = null,

    @SerializedName(value = "voucher")
    var voucher: String? = null,

    @SerializedName(value = "additional_driver_id")
    var additionalDriverId: Long? = null,

    @SerializedName(value = "cdw")
    var wantsCdw: Boolean = false,

    @SerializedName(value = "carbon_offset")
    var carbonOffset: Boolean = false,
)
