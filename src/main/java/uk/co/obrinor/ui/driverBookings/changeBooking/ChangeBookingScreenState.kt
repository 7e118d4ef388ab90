package uk.co.obrinor.ui.driverBookings.changeBooking

import org.threeten.bp.LocalDateTime
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.includes.ButtonState
import uk.co.obrinor.utilities.convertToLocalDateTime

data class ChangeBookingScreenState(
    val warningMessage: TextToDisplay?,
    val primaryButtonState: ButtonState,
    val additionalCost: Float?,
    var hideAdditionalCostSection: Boolean,
    val updateStartDateTime: LocalDateTime?,
    val updateEndDateTime: LocalDateTime?,
    val mileageAllowance: MileageAllowance?,
    val hideMileageAllowanceSection: Boolean
) {

    companion object {

        fun getInitialScreenState(model: HiyaBookingModel?): ChangeBookingScreenState {
            // The start time is only offered for editing while the booking is before its allowable
            // pickup time. Otherwise it is null.
            val updateStartDateTime =
                if (model?.isBeforeAllowablePickupDateTime() == true) model.startsAt?.let {
                    convertToLocalDateTime(
                        it
                    )
                } else null

            val updateEndDateTime = model?.endsAt?.let { convertToLocalDateTime(it) }

            // Hidden only when the flag is explicitly false. A null booking, vehicle or flags
            // leaves the section shown.
            val hideMileageAllowanceSection = model?.vehicle?.featureFlags?.showMileageAllowanceOption == false
            val mileageAllowance = if (hideMileageAllowanceSection == false && model != null) {
                model.mileageAllowance_2
            } else null
            val vehicleBook = model?.vehicle?.instantBook ?: false

            // The button is built with false here. Only a successful quote passes true.
            return ChangeBookingScreenState(
                warningMessage = null,
                primaryButtonState = if (vehicleBook) ButtonState.VisibleButtonState(
                    false,
                    TextToDisplay(messageResourceId = R.string.instant_book)
                ) else ButtonState.VisibleButtonState(
                    false,
                    TextToDisplay(messageResourceId = R.string.request_a_booking)
                ),
                additionalCost = null,
                hideAdditionalCostSection = true,
                updateStartDateTime,
                updateEndDateTime,
                mileageAllowance,
                hideMileageAllowanceSection
            )
        }

        /**
         * Dates the caller already picked are kept. When either is null, the booking's own start
         * or end fills it. Past the allowable pickup time the start is always null, even if one
         * was passed in.
         */
        fun getScreenStateForError(
            error: Throwable,
            model: HiyaBookingModel?,
            updateStartDateTime: LocalDateTime?,
            updateEndDateTime: LocalDateTime?
        ): ChangeBookingScreenState {
            val vehicleBook = model?.vehicle?.instantBook ?: false
            val hideMileageAllowanceSection = model?.vehicle?.featureFlags?.showMileageAllowanceOption == false
            // Mileage allowance and additional cost are always cleared after an error. The mileage
            // section's visibility still follows the vehicle flag.
            return ChangeBookingScreenState(
                warningMessage = TextToDisplay.getTextToDisplayFromError(error, R.string.unable_to_get_update_em_text),
                primaryButtonState = if (vehicleBook) ButtonState.VisibleButtonState(
                    false,
                    TextToDisplay(messageResourceId = R.string.instant_book)
                ) else ButtonState.VisibleButtonState(
                    false,
                    TextToDisplay(messageResourceId = R.string.request_a_booking)
                ),
                additionalCost = null,
                hideAdditionalCostSection = true,
                updateStartDateTime = if (model?.isBeforeAllowablePickupDateTime() == true) updateStartDateTime
                    ?: model.startsAt?.let { convertToLocalDateTime(it) } else null,
                updateEndDateTime = updateEndDateTime
                    ?: model?.endsAt?.let { convertToLocalDateTime(it) },
                mileageAllowance = null,
                hideMileageAllowanceSection
            )
        }

        fun getScreenStateForSuccessfulQuote(
            quote: HiyaBookingQuoteModel,
            user: HiyaUserModel?,
            model: HiyaBookingModel?
        ): ChangeBookingScreenState {
            // A null user keeps the cost section visible.
            val hideAdditionalCostSection = user?.doesUserNotHaveBookingCharges() ?: false
            val additionalCost: Float? = quote.total
            // Dates come from the quote, not the booking. The start is dropped once past the
            // allowable pickup time.
            val updateStartDateTime =
                if (model?.isBeforeAllowablePickupDateTime() == true)
                    quote.startsAt?.let { convertToLocalDateTime(it) } else null
            val updateEndDateTime = quote.endsAt?.let { convertToLocalDateTime(it) }

            val hideMileageAllowanceSection = model?.vehicle?.featureFlags?.showMileageAllowanceOption == false
            // The allowance comes from the quote, not from the booking.
            val mileageAllowance = if (hideMileageAllowanceSection) null else quote.mileageAllowance_2

            val vehicleBook = model?.vehicle?.instantBook ?: false

            return ChangeBookingScreenState(
                warningMessage = null,
                primaryButtonState = if (hideAdditionalCostSection || additionalCost == null) {
                    if (vehicleBook) {
                        ButtonState.VisibleButtonState(
                            true,
                            TextToDisplay(messageResourceId = R.string.instant_book)
                        )
                    } else ButtonState.VisibleButtonState(
                        true,
                        TextToDisplay(messageResourceId = R.string.request_a_booking)
                    )
                } else {
                    if (vehicleBook) {
                        ButtonState.VisibleButtonState(
                            true,
                            TextToDisplay(
                                messageResourceId = R.string.instant_book_with_price,
                                messageArgPounds = additionalCost
                            )
                        )
                    } else ButtonState.VisibleButtonState(
                        true,
                        TextToDisplay(
                            messageResourceId = R.string.request_a_booking_with_price,
                            messageArgPounds = additionalCost
                        )
                    )
                },
                additionalCost = additionalCost,
                hideAdditionalCostSection,
                updateStartDateTime,
                updateEndDateTime,
                mileageAllowance,
                hideMileageAllowanceSection
            )
        }
    }
}
