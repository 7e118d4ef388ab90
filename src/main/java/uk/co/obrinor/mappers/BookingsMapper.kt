/*
 * Builds a BookingModel from a HiyaBookingModel and converts BookingImageType values to and from
 * lowercase string names. The booking converter sets one target field per source field, renaming
 * several and converting numbers to Int, Double or Long, and hands the vehicle, driver and
 * location parts to other converters.
 */
package uk.co.obrinor.mappers

import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.BookingModel
import uk.co.obrinor.models.helpers.HiyaBookingModel

@Suppress("unused")
fun HiyaBookingModel.convertToBookingModel(): BookingModel {
    val model = this
    val booking = BookingModel()
    with(booking) {
        // A null source value leaves the target field at its BookingModel default instead of
        // overwriting it.
        model.ref?.run { ref = this }
        model.state?.toInt()?.run { state = this }
        model.stateString?.run { state_string = this }
        model.pickedUp?.run { isPicked_up = this }
        model.pickedUpAt?.run { picked_up_at = this }
        model.returned?.run { isReturned = this }
        model.returnedAt?.run { returned_at = this }
        model.skipProcess?.run { skips = this }
        // The nested run sets vehicle only when the source is present and its converter returns
        // non-null.
        model.vehicle?.run { convertToVehicleModel()?.run { vehicle = this } }
        // driver is assigned directly, so a null source or a null conversion result clears it.
        driver = model.driver?.convertToUserModel()
        model.virtualKey?.run { virtual_key = this }
        model.normalLocation?.run { convertToLocationModel()?.run { location = this } }
        model.currentLocation?.run { accurate_location = this }
        model.accessInstructions?.run { instructions = this }
        model.rentalCost?.toDouble()?.run { rental_cost = this }
        model.fees?.toDouble()?.run { fees = this }
        model.insuranceCost?.toDouble()?.run { insurance_cost = this }
        model.ownerEarnings?.toDouble()?.run { owner_earnings = this }
        model.extrasCost?.toDouble()?.run { extras_cost = this }
        model.startsAt?.run { starts_at = this }
        model.endsAt?.run { ends_at = this }
        model.createdAt?.run { created_at = this }
        model.reviewedByDriver?.run { isReviewed_by_driver = this }
        model.reviewedByOwner?.run { isReviewed_by_owner = this }
        model.reviewable?.run { isReviewable = this }
        model.messageThreadId?.toLong()?.run { message_thread_id = this }
    }
    return booking
}

/**
 * Every constant other than the six named ones, DETAIL included, maps to "detail".
 */
fun BookingImageType.convertToBookingImageTypeString() =
    when(this) {
    BookingImageType.FRONT -> "front"
    BookingImageType.REAR -> "rear"
    BookingImageType.LEFT -> "left"
    BookingImageType.RIGHT -> "right"
    BookingImageType.INTERIOR -> "interior"
    BookingImageType.FUEL -> "fuel"
    else -> "detail"
}

/**
 * Matching is exact and case-sensitive, so "front" gives FRONT but "Front" or any unknown name
 * falls back to DETAIL.
 */
fun String.convertToBookingImageType() =
    when(this) {
        "front" -> BookingImageType.FRONT
        "rear" -> BookingImageType.REAR
        "left" -> BookingImageType.LEFT
        "right" -> BookingImageType.RIGHT
        "interior" -> BookingImageType.INTERIOR
        "fuel" -> BookingImageType.FUEL
    else -> BookingImageType.DETAIL
}
