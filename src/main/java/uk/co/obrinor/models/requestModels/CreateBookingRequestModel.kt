/*
 * Booking-creation request body: only vehicleId is required, the rest default to null or false,
 * and Gson leaves null fields out of the JSON by default.
 */
package uk.co.obrinor.models.requestModels

import com.google.gson.annotations.SerializedName

data class CreateBookingRequestModel(
    @SerializedName("vehicle_id")
    var vehicleId: Long,

    @SerializedName("location_id")
    var locationId: Long? = null,

    @SerializedName("start_at")
    var startDate: String? = null,

    @SerializedName("end_at")
    var endDate: String? = null,

    @SerializedName("stripe_token")
    var stripeToken: String? = null,

    @SerializedName("cardholder_name")
    var cardholderName: String? = null,

    @SerializedName("additional_driver_id")
    var additionalDriverId: Long? = null,

    @SerializedName("voucher")
    var voucher: String? = null,

    @SerializedName("cdw")
    var wantsCdw: Boolean = false,

    @SerializedName("carbon_offset")
    var carbonOffset: Boolean = false,

    @SerializedName("message")
    var messageForOwner: String? = null

)
