/*
 * Converts booking quotes and their extras between the Hiya-prefixed models and the
 * BookingQuoteModel family, in both directions. The Hiya-to-booking direction copies nullable
 * fields one at a time and converts numbers to Float, and each quote converter hands every extra
 * to the matching extra converter below.
 */
package uk.co.obrinor.mappers

import uk.co.obrinor.models.helpers.BookingQuoteExtrasModel
import uk.co.obrinor.models.helpers.BookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteExtrasModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel

@Suppress("unused")
fun HiyaBookingQuoteModel.convertToBookingQuoteModel(): BookingQuoteModel {
    val model = this
    val bookingQuote = BookingQuoteModel()
    with(bookingQuote) {
        // Each non-null value is converted and assigned, while a null leaves the field at its
        // BookingQuoteModel default, so a rental of 12.5 becomes 12.5f but a missing fee keeps the
        // default.
        model.rental?.toFloat()?.run { rental = this }
        model.fee?.toFloat()?.run { fee = this }
        model.insurance?.toFloat()?.run { insurance = this }
        model.total?.toFloat()?.run { total = this }
        model.isInsuranceEstimate?.run { setIs_insurance_estimate(this) }
        // Unlike the guarded fields, estimate_reason here and error below are assigned even when
        // the source value is null.
        estimate_reason = model.estimateReason
        model.extrasCost?.toFloat()?.run { extras_cost = this }
        // Null elements stay null in the mapped list, which is then copied into a new ArrayList.
        model.extras?.map { it?.convertToBookingQuoteExtraModel() }
            ?.run { extras = ArrayList(this) }
        model.success?.run { success = this }
        error = model.error
    }
    return bookingQuote
}

/**
 * A missing amount becomes 0f, while description is passed through as it is.
 */
@Suppress("unused")
fun HiyaBookingQuoteExtrasModel.convertToBookingQuoteExtraModel(): BookingQuoteExtrasModel =
    BookingQuoteExtrasModel(amount ?: 0f, description)

@Suppress("unused")
fun BookingQuoteModel.convertToHiyaBookingQuoteModel(): HiyaBookingQuoteModel {
    val model = this
    val extras = model.extras.map { it.convertToHiyaBookingQuoteExtraModel() }
    with(model) {
        return HiyaBookingQuoteModel(
            rental = rental,
            fee = fee,
            insurance = insurance,
            isInsuranceEstimate = isIs_insurance_estimate,
            estimateReason = estimate_reason,
            extrasCost = extras_cost,
            extras = extras,
            success = success,
            error = error,
            total = total
        )
    }

}

@Suppress("unused")
fun BookingQuoteExtrasModel.convertToHiyaBookingQuoteExtraModel(): HiyaBookingQuoteExtrasModel =
    HiyaBookingQuoteExtrasModel(amount = amount, description = description)
