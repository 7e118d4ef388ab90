/*
 * Holds one booking as mapped from JSON by Gson, plus checks derived from it. The time checks turn
 * startsAt or endsAt into UK zoned times with convertToUkZonedDateTime and compare them with the
 * current Europe/London time. They return null when a needed date is missing or the conversion
 * gives null. getBookingState folds the numeric BookingState codes into five coarse states, and
 * isBookingInProgress combines the pickup and return flags, the booking time window and that
 * state.
 */
package uk.co.obrinor.models.helpers

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName
import java.util.Date
import uk.co.obrinor.utilities.MileageUtil
import uk.co.obrinor.utilities.convertToUkZonedDateTime

/**
 * Every property is nullable and defaults to null, so each derived method below has to cope with
 * absent values.
 */
data class HiyaBookingModel (
    @SerializedName("ref")     val ref: String? = null,
    @SerializedName("state")  val state: Int? = null,
    @SerializedName("state_string")  val stateString: String? = null,
    @SerializedName("picked_up")  val pickedUp: Boolean? = null,
    @SerializedName("picked_up_at")  val pickedUpAt: String? = null,
    @SerializedName("returned")  val returned: Boolean? = null,
    @SerializedName("returned_at")  val returnedAt: String? = null,
    @SerializedName("skips")   val skipProcess: SkipProcess? = null,
    @SerializedName("superseded_by")   val supersededBy: String? = null,
    @SerializedName("vehicle")  val vehicle: HiyaVehicleModel? = null,
    @SerializedName("driver")   val driver: HiyaOtherUserModel? = null,
    @SerializedName("virtual_key")   val virtualKey: VirtualKeyInfo? = null,
    @SerializedName("location")   val normalLocation: HiyaLocationModel? = null,
    @SerializedName("accurate_location")   val currentLocation: CoordinatesModel? = null,
    @SerializedName("instructions")   val accessInstructions: String? = null,
    @SerializedName("mileage_allowance")   val mileageAllowance: Int? = null,
    @SerializedName("rental_cost")   val rentalCost: Double? = null,
    @SerializedName("fees")   val fees: Double? = null,
    @SerializedName("insurance_cost")   val insuranceCost: Double? = null,
    @SerializedName("owner_earnings")   val ownerEarnings: Double? = null,
    @SerializedName("extras_cost")   val extrasCost: Double? = null,
    @SerializedName("extras") val extras: List<HiyaBookingQuoteExtrasModel>? = null,
    @SerializedName("starts_at")   val startsAt: Date? = null,
    @SerializedName("ends_at")   val endsAt: Date? = null,
    @SerializedName("created_at")   val createdAt: Date? = null,
    @SerializedName("reviewed_by_driver")   val reviewedByDriver: Boolean? = null,
    @SerializedName("reviewed_by_owner")   val reviewedByOwner: Boolean? = null,
    @SerializedName("reviewable")   val reviewable: Boolean? = null,
    @SerializedName("message_thread_id")   val messageThreadId: Long? = null,
    @SerializedName("payment")   val paymentInfo: PaymentInfo? = null,
) {

    // The screens read the state both as getBookingState() and as a property.
    val bookingState: HiyaBookingState? @JvmName("bookingStateProperty") get() = getBookingState()

    data class PaymentInfo (
        @SerializedName("pending_auth")   val pendingAuth: Boolean? = null,
        @SerializedName("intent")   val intentSecret: String? = null,
    )

    // These are coarse groups produced by getBookingState, each covering several detailed
    // BookingState codes.
    enum class HiyaBookingState {
        DECLINED,
        CANCELLED,
        ACCEPTED,
        PENDING,
        EXPIRED
    }

    // Pickup opens ten minutes before the booking start time (UK time)
    private fun getAllowablePickupDateTime(): ZonedDateTime? {
        // For example, a start of 14:00 UK time gives 13:50; a null start or a null conversion
        // result gives null.
        startsAt?.let {
            val zonedDateTime = it.convertToUkZonedDateTime()
            return zonedDateTime?.minusMinutes(10)
        }

        return null
    }

    // True only once the current time is more than 24 hours past the end, so an end of 18:00 on
    // one day becomes true after 18:00 the next day; null without endsAt.
    private fun has24HoursPastBookingEndDateTimeElapsed(): Boolean? {
        endsAt?.let {
            val zonedDateTime = it.convertToUkZonedDateTime()

            return zonedDateTime?.plusHours(24)?.isBefore(ZonedDateTime.now(ZoneId.of("Europe/London")))
        }

        return null
    }

    // True once now is after the start minus 30 minutes, so a 14:00 start becomes true from just
    // after 13:30; null when startsAt is missing or cannot be converted.
    fun hasThirtyMinsBeforePickupTimeElapsed(): Boolean? {
        this.startsAt?.let {
            val zonedDateTime = it.convertToUkZonedDateTime()
            zonedDateTime?.let { time ->
                val dateTime = time.minusMinutes(30)
                dateTime?.let { mins ->
                    return ZonedDateTime.now(
                        ZoneId.of("Europe/London")
                    ).isAfter(mins)
                }
            }

        }
        return null
    }

    // The window runs from pickup opening (start minus 10 minutes) to the end, and both bounds are
    // exclusive; if either date is missing the result is null rather than false.
    fun isDuringBookingDateTime(): Boolean? {
        getAllowablePickupDateTime()?.let { minsBeforePickupDateTime ->
            endsAt?.let {
                val bookingEndDateTime = it.convertToUkZonedDateTime()
                val isDuringBooking = ZonedDateTime.now(
                    ZoneId.of("Europe/London")
                )
                bookingEndDateTime?.let { endTime ->
                    return isDuringBooking.isAfter(minsBeforePickupDateTime) && isDuringBooking.isBefore(endTime)
                }

            }

        }

        return null
    }

    // Negates isBeforeAllowablePickupDateTime and passes its null through, so at the exact instant
    // pickup opens this returns true.
    fun isAfterAllowablePickupDateTime(): Boolean? {
        val isBeforeAllowablePickupDateTime = isBeforeAllowablePickupDateTime()

        return if (isBeforeAllowablePickupDateTime != null) {
            return !isBeforeAllowablePickupDateTime
        } else {
            null
        }
    }

    fun isBeforeAllowablePickupDateTime(): Boolean? {
        val minsBeforePickupDateTime = getAllowablePickupDateTime()

        minsBeforePickupDateTime?.let {
            return ZonedDateTime.now(
                ZoneId.of("Europe/London")
            ).isBefore(it)
        }

        return null
    }

    // Unlike has24HoursPastBookingEndDateTimeElapsed there is no grace period: this is true as
    // soon as the end has passed.
    fun isPastBookingEndDateTime(): Boolean? {
        endsAt?.let {
            val zonedDateTime = it.convertToUkZonedDateTime()
            zonedDateTime?.let { time ->
                return time.isBefore(
                    ZonedDateTime.now(
                        ZoneId.of("Europe/London")
                    )
                )
            }
        }

        return null
    }

    // Each condition must be explicitly true, so a null returned flag or a null time-window result
    // makes this false.
    fun isBookingInProgress(): Boolean {
        return this.pickedUp == true && this.returned == false && isDuringBookingDateTime() == true && getBookingState() == HiyaBookingState.ACCEPTED
    }

    // Missing amounts count as zero, so fees 5.0, no insurance, rental 40.0 and extras 2.5 give
    // 47.5; ownerEarnings is not included.
    val totalCost: Double
        get()  {
            return (fees ?: 0.00).toDouble() + (insuranceCost ?: 0.00)
                .toDouble() + (rentalCost ?:0.00)
                .toDouble() + (extrasCost ?:0.00).toDouble()
        }

    // A null or unlisted code maps to null, and SUPERSEDED_BY_EXTENSION counts as ACCEPTED
    // alongside CONFIRMED.
    fun getBookingState(): HiyaBookingState? {
        return when (state) {
            BookingState.DECLINED_BY_OWNER.code,
            BookingState.DECLINED_OPPORTUNITY.code,
            BookingState.DECLINED_BY_DRIVER.code,
            BookingState.DECLINED_BY_SYSTEM.code,
            BookingState.DECLINED_UNACCEPTABLE.code -> HiyaBookingState.DECLINED
            BookingState.CANCELLED_BY_OWNER.code,
            BookingState.CANCELLED_BY_DRIVER.code,
            BookingState.CANCELLED_BY_SYSTEM.code -> HiyaBookingState.CANCELLED
            BookingState.CONFIRMED.code,
            BookingState.SUPERSEDED_BY_EXTENSION.code -> HiyaBookingState.ACCEPTED
            BookingState.OPPORTUNITY_FOR_OWNER.code,
            BookingState.OFFER_FOR_DRIVER.code,
            BookingState.AWAITING_OWNER_RESPONSE.code -> HiyaBookingState.PENDING
            BookingState.REQUEST_EXPIRED.code,
            BookingState.OPPORTUNITY_EXPIRED.code,
            BookingState.OFFER_EXPIRED.code -> HiyaBookingState.EXPIRED
            else -> null
        }
    }

    // Verification is required unless skipProcess explicitly sets faceLiveness to true, so a null
    // skipProcess means it is required.
    fun isFaceVerificationRequired(): Boolean {
        return !(skipProcess?.faceLiveness == true)
    }

    // The 24-hour check must be explicitly false, so a booking without endsAt (null result) can
    // never be ended here.
    fun isUserAllowedToEndBooking(): Boolean {
        return (pickedUp == true && returned == false) && has24HoursPastBookingEndDateTimeElapsed() == false
    }

    // Passes the possibly null allowance straight to MileageUtil.getMileageAllowance and returns
    // whatever it produces.
    fun mileageAllowanceDetails(): MileageAllowance? {
        return MileageUtil.getMileageAllowance(mileageAllowance)
    }
}
