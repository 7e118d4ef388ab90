/*
 * Holds a booking quote decoded by Gson from the JSON keys named in each SerializedName
 * annotation: prices, extras, insurance details, mileage allowance, success or error flags, start
 * and end times, and a validation block. Every property is nullable with a null default, so a key
 * missing from the response leaves its value null. Two helpers derive values from stored fields:
 * one turns the validation ref into an issue enum, and the other passes the mileage number to
 * MileageUtil.
 */
package uk.co.obrinor.models.helpers

import com.google.gson.annotations.SerializedName
import java.util.Date
import uk.co.obrinor.utilities.MileageUtil

data class HiyaBookingQuoteModel(
    @SerializedName("rental")
    val rental: Float? = null,

    @SerializedName("fee")
    val fee: Float? = null,

    @SerializedName("insurance")
    val insurance: Float? = null,

    @SerializedName("excess")
    val excess: Float? = null,

    @SerializedName("total")
    val total: Float? = null,

    @SerializedName("is_insurance_estimate")
    val isInsuranceEstimate: Boolean? = null,

    @SerializedName("estimate_reason")
    val estimateReason: String? = null,

    @SerializedName("extras_cost")
    val extrasCost: Float? = null,

    @SerializedName("extras")
    val extras: List<HiyaBookingQuoteExtrasModel?>? = null,

    @SerializedName("optional_extras")
    val optionalExtras: OptionalExtras? = null,

    @SerializedName("included_with_insurance")
    val includedWithInsurance: List<BreakdownItem?>? = null,

    @SerializedName("insurance_statements")
    val insuranceStatements: List<String?>? = null,

    @SerializedName("mileage_allowance")
    val mileageAllowance: Int? = null,

    // Error reporting
    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("error")
    val error: String? = null,

    @SerializedName("starts")
    val startsAt: Date? = null,

    @SerializedName("ends")
    val endsAt: Date? = null,


    // Booking issues
    @SerializedName("validation")
    val bookingIssueStatus: BookingIssueStatus? = null
) {

    // Maps the server's validation ref to a known issue type, or null if unknown
    fun getBookingIssueType(): BookingIssueType? {
        // Starts as null, so an absent validation block, or one whose ref is null, returns null
        // without reaching the when.
        var type: BookingIssueType? = null
        val bookingIssueTypeString = bookingIssueStatus?.bookingIssueTypeString
        if (bookingIssueTypeString != null) {
            // Matching is exact and case-sensitive: a ref of "NO_LICENCE_SELFIE" gives
            // NO_LICENCE_SELFIE, while "no_licence_selfie" or any unlisted server code falls to
            // else and yields null.
            type = when (bookingIssueTypeString) {
                "PROFILE_INCOMPLETE" -> BookingIssueType.PROFILE_INCOMPLETE
                "NO_LICENCE_IMAGES" -> BookingIssueType.NO_LICENCE_IMAGES
                "NO_LICENCE_SELFIE" -> BookingIssueType.NO_LICENCE_SELFIE
                "MISSING_DRIVER_CONSENT" -> BookingIssueType.MISSING_DRIVER_CONSENT
                "NO_PRIMARY_ADDRESS" -> BookingIssueType.NO_PRIMARY_ADDRESS
                else -> null
            }
        }
        return type
    }

    fun getMileageAllowanceInfo(): MileageAllowance? {
        // Passes the raw mileage_allowance value, which may be null, straight to MileageUtil, so
        // any reading of the number happens there.
        return MileageUtil.getMileageAllowance(mileageAllowance)
    }

    /**
     * Each constant has a matching ref string in getBookingIssueType, so a new constant also needs
     * a branch there or it is never returned.
     */
    enum class BookingIssueType {
        PROFILE_INCOMPLETE,
        NO_LICENCE_SELFIE,
        NO_LICENCE_IMAGES,
        MISSING_DRIVER_CONSENT,
        NO_PRIMARY_ADDRESS
    }

    data class OptionalExtras(
        @SerializedName("carbon_offset")
        val carbonOffset: Float? = null,

        @SerializedName("cdw")
        val cdw: Float? = null,

        @SerializedName("cdw_excess")
        val cdwExcess: Float? = null
    )

    /**
     * Item shape used by includedWithInsurance; its fields are var, so instances can be changed
     * after decoding, unlike the outer quote's val properties.
     */
    data class BreakdownItem(
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("amount")
        var amount: Float? = null,
        @SerializedName("description")
        var description: String? = null,
    )

    /**
     * Decoded from the validation object; its ref string is turned into an enum by
     * getBookingIssueType.
     */
    data class BookingIssueStatus(
        @SerializedName("ref")
        var bookingIssueTypeString: String? = null,
        @SerializedName("message")
        var message: String? = null
    )
}
