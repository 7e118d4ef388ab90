/*
 * Works out which action buttons a driver sees on a booking. The companion factory first switches
 * on the booking state. Inside ACCEPTED it checks the pickup and return timing and the pickup and
 * return flags, in a fixed order. Each result pairs a primary and a secondary ButtonState with an
 * action enum that the UI can dispatch on; a hidden button always carries a null action. It also
 * sets whether the quickstart buttons show and whether the buttons heading is hidden.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingModel.HiyaBookingState
import uk.co.obrinor.ui.includes.ButtonState

data class DriverBookingActionButtonsState (
    val primaryActionButtonState : ButtonState,
    val primaryAction: PrimaryAction?,
    val secondaryActionButtonState : ButtonState,
    val secondaryAction: SecondaryAction?,
    val areQuickstartButtonsVisible: Boolean,
    val hideActionButtonsHeading: Boolean
) {

    /**
     * DROP_OFF_FLOW and EXTEND_BOOKING_TIME appear in both enums because either button slot can
     * carry them, depending on where the booking is in its lifecycle.
     */
    enum class PrimaryAction() { ACCEPT_OFFER, CONTACT_OWNER, AMEND_BOOKING_PRE_PICKUP, PICKUP_FLOW, EXTEND_BOOKING_TIME, DROP_OFF_FLOW, LEAVE_A_REVIEW }
    enum class SecondaryAction() { DECLINE_OFFER, CANCEL_PENDING_BOOKING, OPEN_CAR_INSTRUCTIONS, DROP_OFF_FLOW, EXTEND_BOOKING_TIME, CANT_EXTEND_BOOKING_POPUP }

    companion object {
        /**
         * The factory is a pure mapping from the booking's fields and time checks to a new state.
         * It stores nothing, so it can be called again whenever the booking changes.
         */
        fun getDriverBookingActionButtonsState(booking: HiyaBookingModel) : DriverBookingActionButtonsState {
            return when(booking.bookingState)
            {
                // Cancelled and declined bookings show no buttons at all, which gives the same
                // result as the fallback branch.
                HiyaBookingState.CANCELLED -> DriverBookingActionButtonsState(
                    ButtonState.HiddenButtonState,
                    null,
                    ButtonState.HiddenButtonState,
                    null,
                    areQuickstartButtonsVisible = false,
                    hideActionButtonsHeading = false
                )

                HiyaBookingState.DECLINED -> DriverBookingActionButtonsState(
                    ButtonState.HiddenButtonState,
                    null,
                    ButtonState.HiddenButtonState,
                    null,
                    areQuickstartButtonsVisible = false,
                    hideActionButtonsHeading = false
                )

                HiyaBookingState.PENDING ->  {
                     // This compares the raw state code rather than bookingState. A pending offer
                     // made to the driver gets Accept and Decline with the heading hidden; any
                     // other pending code gets Contact owner and Cancel.
                     if (booking.state == BookingState.OFFER_FOR_DRIVER.code) {
                        DriverBookingActionButtonsState(
                             ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.accept),
                             PrimaryAction.ACCEPT_OFFER,
                             ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.decline),
                             SecondaryAction.DECLINE_OFFER,
                             areQuickstartButtonsVisible = false,
                             hideActionButtonsHeading = true
                         )
                     } else {
                         DriverBookingActionButtonsState(
                             ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.booking_details_driver_contact_owner),
                             PrimaryAction.CONTACT_OWNER,
                             ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.btn_cancel),
                             SecondaryAction.CANCEL_PENDING_BOOKING,
                             areQuickstartButtonsVisible = false,
                             hideActionButtonsHeading = false
                         )
                     }
                 }


                HiyaBookingState.ACCEPTED -> {
                    // The order of these checks decides the result. For example, a booking that is
                    // both returned and still inside its booking window takes the returned branch
                    // and shows the review button. Each check uses == true, so a null answer
                    // counts as false and falls through to the next check.
                    if (booking.isBeforeAllowablePickupDateTime() == true)
                    {
                        DriverBookingActionButtonsState(
                            ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.booking_amendment_title),
                            PrimaryAction.AMEND_BOOKING_PRE_PICKUP,
                            ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.car_instructions_title),
                            SecondaryAction.OPEN_CAR_INSTRUCTIONS,
                            areQuickstartButtonsVisible = false,
                            hideActionButtonsHeading = false
                        )
                    }
                    else if (booking.returned == true) {
                        // This returns straight from the function, giving the same value the when
                        // expression would have produced.
                        return if (booking.reviewedByDriver == true) {
                            // Once the driver has reviewed, the primary button stays visible but
                            // disabled with the reviewed label. Its null action leaves the UI
                            // nothing to dispatch.
                            DriverBookingActionButtonsState(
                                ButtonState.VisibleButtonState(isEnabled = false,fieldLabelRes = R.string.booking_details_driver_leave_reviewed),
                                null,
                                ButtonState.HiddenButtonState,
                                null,
                                areQuickstartButtonsVisible = false,
                                hideActionButtonsHeading = false
                            )
                        } else {
                            DriverBookingActionButtonsState(
                                ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.booking_details_driver_leave_review),
                                PrimaryAction.LEAVE_A_REVIEW,
                                ButtonState.HiddenButtonState,
                                null,
                                areQuickstartButtonsVisible = false,
                                hideActionButtonsHeading = false
                            )
                        }
                    }
                    else if (booking.isDuringBookingDateTime() == true)
                    {
                        // A null pickedUp counts as not picked up, so the driver sees Pickup and
                        // Car instructions.
                        if (booking.pickedUp == true) {
                            // This is the only branch that can show the quickstart buttons. It
                            // needs a non-null vehicle that reports quickstart support; a null
                            // vehicle gives false. The extend action reuses the amendment title as
                            // its label.
                            DriverBookingActionButtonsState(
                                ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.booking_amendment_title),
                                PrimaryAction.EXTEND_BOOKING_TIME,
                                ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.end),
                                SecondaryAction.DROP_OFF_FLOW,
                                areQuickstartButtonsVisible = booking.vehicle?.isVehicleQuickstart() ?: false,
                                hideActionButtonsHeading = false
                            )
                        } else {
                            DriverBookingActionButtonsState(
                                ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.pickup),
                                PrimaryAction.PICKUP_FLOW,
                                ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.car_instructions_title),
                                SecondaryAction.OPEN_CAR_INSTRUCTIONS,
                                areQuickstartButtonsVisible = false,
                                hideActionButtonsHeading = false
                            )
                        }
                    }
                    else if (booking.isPastBookingEndDateTime() == true && booking.returned == false)
                    {
                        // A booking past its end that the user may not end shows no buttons
                        // either.
                        if (booking.isUserAllowedToEndBooking()) {
                            // The Extend button is wired to CANT_EXTEND_BOOKING_POPUP rather than
                            // EXTEND_BOOKING_TIME, so once the end time has passed the extend
                            // button leads to the popup.
                            DriverBookingActionButtonsState(
                                ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.end),
                                PrimaryAction.DROP_OFF_FLOW,
                                ButtonState.VisibleButtonState(isEnabled = true,fieldLabelRes = R.string.extend),
                                SecondaryAction.CANT_EXTEND_BOOKING_POPUP,
                                areQuickstartButtonsVisible = false,
                                hideActionButtonsHeading = false
                            )
                        }
                        else {
                            DriverBookingActionButtonsState(
                                ButtonState.HiddenButtonState,
                                null,
                                ButtonState.HiddenButtonState,
                                null,
                                areQuickstartButtonsVisible = false,
                                hideActionButtonsHeading = false
                            )
                        }
                    }
                    else {
                        // Reached when an accepted booking matches none of the time windows, for
                        // example when every time check returns null or false.
                        DriverBookingActionButtonsState(
                            ButtonState.HiddenButtonState,
                            null,
                            ButtonState.HiddenButtonState,
                            null,
                            areQuickstartButtonsVisible = false,
                            hideActionButtonsHeading = false
                        )
                    }
                }
                else -> DriverBookingActionButtonsState(
                    ButtonState.HiddenButtonState,
                    null,
                    ButtonState.HiddenButtonState,
                    null,
                    areQuickstartButtonsVisible = false,
                    hideActionButtonsHeading = false
                )
            }
        }
    }
}
