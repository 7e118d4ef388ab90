package uk.co.obrinor.ui.driverBookings.bookingScreen

import org.threeten.bp.ZonedDateTime
import uk.co.obrinor.R
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.includes.ButtonState
import uk.co.obrinor.utilities.convertToUkZonedDateTime

/**
 * Everything the driver booking screen renders. Instances come from the companion builders: one
 * for the online booking and three for offline cases.
 */
data class DriverBookingScreenState(
    val vehicleTitle: String?,
    val numberPlate: String?,
    val vehicleImageUrl: String?,
    val ownerRating: Double?,
    val ownerRatingCount: Int?,

    val bookingStartDateTime: ZonedDateTime?,
    val bookingEndDateTime: ZonedDateTime?,

    val stateString: TextToDisplay?,
    val actionButtonsState: ActionButtonsState,
    val areQuickstartButtonsVisible: Boolean,
    val driverOfferMessage: TextToDisplay?,

    val noInternetMessageResId: Int?,
    val showCancelBookingButton: Boolean,
    val hideContactOwnerButton: Boolean,
    val showVehicleConditionPhotos: Boolean,
    val showCarInstructions: Boolean,
    val showYourParkingSpaceButton: Boolean
) {
    /**
     * Each button state is paired with the action to dispatch. In every state built below, the
     * action is null whenever its button is hidden or disabled.
     */
    data class ActionButtonsState (
        val superPrimaryActionButtonState: ButtonState,
        val superPrimaryAction: SuperPrimaryAction?,
        val primaryActionButtonState: ButtonState,
        val primaryAction: PrimaryAction?,
        val secondaryActionButtonState: ButtonState,
        val secondaryAction: SecondaryAction?,
        val showChangeBookingButton: Boolean,
        val changeBookingAction: ChangeBookingAction?,
        val helpButtonAction: HelpButtonAction
    )

    enum class SuperPrimaryAction{
        START_PICKUP
    }
    enum class PrimaryAction {
        ACCEPT_OFFER,
        CONTACT_OWNER,
        DROP_OFF_FLOW,
        LEAVE_A_REVIEW
    }
    enum class SecondaryAction{
        OPEN_CAR_INSTRUCTIONS,
        DECLINE_OFFER,
        CANCEL_PENDING_BOOKING
    }
    enum class ChangeBookingAction{
        CHANGE_BOOKING_PRE_PICKUP_TIME,
        CHANGE_BOOKING_POST_PICKUP_TIME,
        CANT_EXTEND_BOOKING_POPUP
    }
    enum class HelpButtonAction{
        OPEN_INTERCOM,
        OPEN_HELP_MENU
    }

    companion object {
        /**
         * Maps the booking's state and flags to the visible buttons and their actions. Every
         * result keeps the Intercom help action, which only the offline states replace.
         */
        private fun getActionButtonsState(
            currentBooking: HiyaBookingModel
        ): ActionButtonsState {
            with(currentBooking){
                when (getBookingState()) {
                    HiyaBookingModel.HiyaBookingState.PENDING -> {
                        return when {
                            // A pending booking in the OFFER_FOR_DRIVER state gets accept and
                            // decline buttons. Any other pending booking gets contact-owner and
                            // cancel buttons.
                            state == BookingState.OFFER_FOR_DRIVER.code -> {
                                ActionButtonsState(
                                    superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                                    superPrimaryAction = null,
                                    primaryActionButtonState = ButtonState.VisibleButtonState(
                                        isEnabled = true,
                                        textToDisplay = TextToDisplay(messageResourceId = R.string.accept_offer)
                                    ),
                                    primaryAction = PrimaryAction.ACCEPT_OFFER,
                                    secondaryActionButtonState = ButtonState.VisibleButtonState(
                                        isEnabled = true,
                                        textToDisplay = TextToDisplay(messageResourceId = R.string.decline_offer)
                                    ),
                                    secondaryAction = SecondaryAction.DECLINE_OFFER,
                                    showChangeBookingButton = false,
                                    changeBookingAction = null,
                                    helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                                )
                            }

                            else -> {
                                ActionButtonsState(
                                    superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                                    superPrimaryAction = null,
                                    primaryActionButtonState = ButtonState.VisibleButtonState(
                                        isEnabled = true,
                                        textToDisplay = TextToDisplay(messageResourceId = R.string.contact_owner)
                                    ),
                                    primaryAction = PrimaryAction.CONTACT_OWNER,
                                    secondaryActionButtonState = ButtonState.VisibleButtonState(
                                        isEnabled = true,
                                        textToDisplay = TextToDisplay(messageResourceId = R.string.cancel_booking)
                                    ),
                                    secondaryAction = SecondaryAction.CANCEL_PENDING_BOOKING,
                                    showChangeBookingButton = false,
                                    changeBookingAction = null,
                                    helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                                )
                            }
                        }
                    }

                    HiyaBookingModel.HiyaBookingState.ACCEPTED -> {
                        return when {
                            // Branch order decides the buttons, since the first matching condition
                            // wins. A booking still before its allowable pickup time never reaches
                            // the returned or in-window checks, and a returned booking shows the
                            // review button even if the booking window is still open. Each flag is
                            // compared with == true, so null counts as false.
                            isBeforeAllowablePickupDateTime() == true -> {
                                ActionButtonsState(
                                    superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                                    superPrimaryAction = null,
                                    primaryActionButtonState = ButtonState.HiddenButtonState,
                                    primaryAction = null,
                                    secondaryActionButtonState = ButtonState.VisibleButtonState(
                                        isEnabled = true,
                                        textToDisplay = TextToDisplay(messageResourceId = R.string.car_instructions)
                                    ),
                                    secondaryAction = SecondaryAction.OPEN_CAR_INSTRUCTIONS,
                                    showChangeBookingButton = true,
                                    changeBookingAction = ChangeBookingAction.CHANGE_BOOKING_PRE_PICKUP_TIME,
                                    helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                                )
                            }

                            returned == true -> {
                                ActionButtonsState(
                                    superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                                    superPrimaryAction = null,
                                    primaryActionButtonState = when (reviewedByDriver) {
                                        // Only an explicit true counts as reviewed. A null
                                        // reviewedByDriver shows the enabled "leave a review"
                                        // button with LEAVE_A_REVIEW.
                                        true -> {
                                            ButtonState.VisibleButtonState(
                                                isEnabled = false,
                                                textToDisplay = TextToDisplay(messageResourceId = R.string.review_left)
                                            )
                                        }

                                        else -> {
                                            ButtonState.VisibleButtonState(
                                                isEnabled = true,
                                                textToDisplay = TextToDisplay(messageResourceId = R.string.leave_a_review)
                                            )
                                        }
                                    },
                                    primaryAction = when (reviewedByDriver) {
                                        // The disabled "review left" button is paired with a null
                                        // action, so tapping it has nothing to dispatch.
                                        true -> {
                                            null
                                        }
                                        else -> {
                                            PrimaryAction.LEAVE_A_REVIEW
                                        }
                                    },
                                    secondaryActionButtonState = ButtonState.HiddenButtonState,
                                    secondaryAction = null,
                                    showChangeBookingButton = false,
                                    changeBookingAction = null,
                                    helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                                )
                            }

                            isDuringBookingDateTime() == true -> {
                                when (pickedUp) {
                                    // A null pickedUp is treated the same as false, so the driver
                                    // is offered START_PICKUP whenever pickup has not been
                                    // confirmed.
                                    false, null -> {
                                        ActionButtonsState(
                                            superPrimaryActionButtonState = ButtonState.VisibleButtonState(
                                                isEnabled = true,
                                                textToDisplay = TextToDisplay(messageResourceId = R.string.start_pickup)
                                            ),
                                            superPrimaryAction = SuperPrimaryAction.START_PICKUP,
                                            primaryActionButtonState = ButtonState.HiddenButtonState,
                                            primaryAction = null,
                                            secondaryActionButtonState = ButtonState.VisibleButtonState(
                                                isEnabled = true,
                                                textToDisplay = TextToDisplay(messageResourceId = R.string.car_instructions)
                                            ),
                                            secondaryAction = SecondaryAction.OPEN_CAR_INSTRUCTIONS,
                                            showChangeBookingButton = true,
                                            changeBookingAction = ChangeBookingAction.CHANGE_BOOKING_POST_PICKUP_TIME,
                                            helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                                        )
                                    }

                                    else -> {
                                        ActionButtonsState(
                                            superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                                            superPrimaryAction = null,
                                            primaryActionButtonState = ButtonState.VisibleButtonState(
                                                isEnabled = true,
                                                textToDisplay = TextToDisplay(messageResourceId = R.string.return_vehicle)
                                            ),
                                            primaryAction = PrimaryAction.DROP_OFF_FLOW,
                                            secondaryActionButtonState = ButtonState.HiddenButtonState,
                                            secondaryAction = null,
                                            showChangeBookingButton = true,
                                            changeBookingAction = ChangeBookingAction.CHANGE_BOOKING_POST_PICKUP_TIME,
                                            helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                                        )
                                    }
                                }
                            }

                            // This needs returned to be exactly false. A null returned skips this
                            // branch and ends in the all-hidden fallback below, even after the end
                            // time has passed.
                            isPastBookingEndDateTime() == true && returned == false
                                    && isUserAllowedToEndBooking() == true -> {
                                ActionButtonsState(
                                    superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                                    superPrimaryAction = null,
                                    primaryActionButtonState = ButtonState.VisibleButtonState(
                                        isEnabled = true,
                                        textToDisplay = TextToDisplay(messageResourceId = R.string.return_vehicle)
                                    ),
                                    primaryAction = PrimaryAction.DROP_OFF_FLOW,
                                    secondaryActionButtonState = ButtonState.HiddenButtonState,
                                    secondaryAction = null,
                                    showChangeBookingButton = true,
                                    changeBookingAction = ChangeBookingAction.CANT_EXTEND_BOOKING_POPUP,
                                    helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                                )
                            }

                            else -> {
                                // Covers accepted bookings that match none of the branches above,
                                // such as a past end time without permission to end the booking.
                                // Only help is available.
                                ActionButtonsState(
                                    superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                                    superPrimaryAction = null,
                                    primaryActionButtonState = ButtonState.HiddenButtonState,
                                    primaryAction = null,
                                    secondaryActionButtonState = ButtonState.HiddenButtonState,
                                    secondaryAction = null,
                                    showChangeBookingButton = false,
                                    changeBookingAction = null,
                                    helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                                )
                            }
                        }
                    }

                    else -> {
                        // Any booking state other than PENDING or ACCEPTED hides every action
                        // button and leaves only help.
                        return ActionButtonsState(
                            superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                            superPrimaryAction = null,
                            primaryActionButtonState = ButtonState.HiddenButtonState,
                            primaryAction = null,
                            secondaryActionButtonState = ButtonState.HiddenButtonState,
                            secondaryAction = null,
                            showChangeBookingButton = false,
                            changeBookingAction = null,
                            helpButtonAction = HelpButtonAction.OPEN_INTERCOM
                        )
                    }
                }
            }
        }

        /**
         * Used by every offline state. All actions are hidden and help opens the help menu instead
         * of Intercom.
         */
        private fun getOfflineActionButtonsState(): ActionButtonsState {
            return ActionButtonsState(
                superPrimaryActionButtonState = ButtonState.HiddenButtonState,
                superPrimaryAction = null,
                primaryActionButtonState = ButtonState.HiddenButtonState,
                primaryAction = null,
                secondaryActionButtonState = ButtonState.HiddenButtonState,
                secondaryAction = null,
                showChangeBookingButton = false,
                changeBookingAction = null,
                helpButtonAction = HelpButtonAction.OPEN_HELP_MENU
            )
        }

        fun getScreenState(
            booking: HiyaBookingModel
        ): DriverBookingScreenState {
            // Takes the large variant of the first image flagged primary. If no image is flagged,
            // the URL is null and no other image is used instead.
            val vehicleImageUrl = booking.vehicle?.images
                ?.find { it.primary == true }?.large
            val actionButtonsState = getActionButtonsState(booking)
            // While an update is in progress, the generic awaiting-update text replaces the
            // booking's own state string.
            val stateString = if (booking.isBookingInProgress()){
                TextToDisplay(messageResourceId = R.string.awaiting_update)
            } else {
                TextToDisplay(booking.stateString)
            }
            // Requires the booking window to be open, pickedUp to be true and returned to be
            // exactly false. A null returned hides the quickstart buttons.
            val areQuickstartButtonsVisible = (booking.isDuringBookingDateTime() == true
                    && booking.pickedUp == true
                    && booking.returned == false
                    && booking.vehicle?.isVehicleQuickstart() == true)
            val bookingCost = booking.totalCost
            // The offer text is shown only for OFFER_FOR_DRIVER with a cost other than exactly
            // 0.0. The cost is passed as a Float format argument, so 25.5 becomes 25.5f.
            val driverOfferMessage = if (booking.state == BookingState.OFFER_FOR_DRIVER.code
                && bookingCost != 0.0) {
                TextToDisplay(messageResourceId = R.string.driver_offer_message, messageArgPounds = bookingCost.toFloat())
            } else {
                null
            }
            // This needs pickedUp to be exactly false. A null pickedUp hides the cancel button,
            // unlike the action buttons above, which treat null as not picked up.
            val showCancelBookingButton = booking.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
                    && booking.pickedUp == false
                    && booking.isBeforeAllowablePickupDateTime() == true
            // True exactly when the action buttons use the pending non-offer branch, whose primary
            // action is CONTACT_OWNER.
            val hideContactOwnerButton = booking.getBookingState() == HiyaBookingModel.HiyaBookingState.PENDING
                    && booking.state != BookingState.OFFER_FOR_DRIVER.code
            // Same condition as showCarInstructions: the allowable pickup time has passed and
            // pickup is confirmed.
            val showVehicleConditionPhotos = booking.isAfterAllowablePickupDateTime() == true
                    && booking.pickedUp == true
            val showCarInstructions = booking.isAfterAllowablePickupDateTime() == true
                    && booking.pickedUp == true
            // Shown for every accepted booking, whatever its pickup or return state.
            val showYourParkingSpaceButton = booking.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
            return DriverBookingScreenState(
                vehicleTitle = booking.vehicle?.title,
                numberPlate = booking.vehicle?.vrm,
                vehicleImageUrl = vehicleImageUrl,
                ownerRating = booking.vehicle?.rating,
                ownerRatingCount = booking.vehicle?.ratingCount,
                bookingStartDateTime = booking.startsAt?.convertToUkZonedDateTime(),
                bookingEndDateTime = booking.endsAt?.convertToUkZonedDateTime(),
                actionButtonsState = actionButtonsState,
                stateString = stateString,
                areQuickstartButtonsVisible = areQuickstartButtonsVisible,
                driverOfferMessage = driverOfferMessage,
                noInternetMessageResId = null,
                showCancelBookingButton = showCancelBookingButton,
                hideContactOwnerButton = hideContactOwnerButton,
                showVehicleConditionPhotos = showVehicleConditionPhotos,
                showCarInstructions = showCarInstructions,
                showYourParkingSpaceButton = showYourParkingSpaceButton
            )
        }

        /**
         * Starts from the full online state and then overrides only the action-driven fields.
         * stateString, driverOfferMessage, areQuickstartButtonsVisible and showCarInstructions
         * keep their online values.
         */
        fun getOfflineScreenStateForNonCurrentActiveBooking(
            booking: HiyaBookingModel
        ) : DriverBookingScreenState {
            val actionButtonsState = getOfflineActionButtonsState()
            return getScreenState(booking).copy(
                actionButtonsState = actionButtonsState,
                noInternetMessageResId = R.string.no_internet_active_booking_message,
                showCancelBookingButton = false,
                hideContactOwnerButton = false,
                showVehicleConditionPhotos = false,
                showYourParkingSpaceButton = false
            )
        }

        /**
         * Both inputs may be null. Title, plate, rating and start date come from the stored extra
         * details, while the end date comes from the booking. When both are null this yields the
         * same empty fields as getOfflineScreenStateWithNoBookingDetails, but with the
         * awaiting-update state text.
         */
        fun getOfflineScreenStateForCurrentActiveBooking(
            currentActiveBookingExtraDetails: CurrentActiveBookingExtraDetails?,
            currentBooking: HiyaBookingModel?
        ) : DriverBookingScreenState {
            val actionButtonsState = getOfflineActionButtonsState()
            // Offline, quickstart visibility depends only on the vehicle flag. The online rule's
            // checks on the time window, pickup and return are not applied here, so this also
            // picks the quickstart variant of the no-internet message.
            val areQuickstartButtonsVisible = currentBooking?.vehicle?.isVehicleQuickstart() == true
            val noInternetMessageResId = when (areQuickstartButtonsVisible) {
                true -> {
                    R.string.no_internet_active_booking_message_quickstart
                }
                else -> {
                    R.string.no_internet_active_booking_message
                }
            }
            val bookingEndDateTime = currentBooking?.endsAt?.convertToUkZonedDateTime()
            return DriverBookingScreenState(
                vehicleTitle = currentActiveBookingExtraDetails?.vehicleTitle,
                numberPlate = currentActiveBookingExtraDetails?.numberPlate,
                vehicleImageUrl = null,
                ownerRating = currentActiveBookingExtraDetails?.rating,
                ownerRatingCount = currentActiveBookingExtraDetails?.ratingCount,
                bookingStartDateTime = currentActiveBookingExtraDetails?.startDate?.convertToUkZonedDateTime(),
                bookingEndDateTime = bookingEndDateTime,
                actionButtonsState = actionButtonsState,
                stateString = TextToDisplay(
                    messageResourceId = R.string.awaiting_update
                ),
                areQuickstartButtonsVisible = areQuickstartButtonsVisible,
                driverOfferMessage = null,
                noInternetMessageResId = noInternetMessageResId,
                showCancelBookingButton = false,
                hideContactOwnerButton = false,
                showVehicleConditionPhotos = false,
                showCarInstructions = true,
                showYourParkingSpaceButton = false
            )
        }

        /**
         * Used when no booking data is available offline. Every booking field is null, but car
         * instructions stay visible.
         */
        fun getOfflineScreenStateWithNoBookingDetails(): DriverBookingScreenState {
            val actionButtonsState = getOfflineActionButtonsState()
            return DriverBookingScreenState(
                vehicleTitle = null,
                numberPlate = null,
                vehicleImageUrl = null,
                ownerRating = null,
                ownerRatingCount = null,
                bookingStartDateTime = null,
                bookingEndDateTime = null,
                actionButtonsState = actionButtonsState,
                stateString = null,
                areQuickstartButtonsVisible = false,
                driverOfferMessage = null,
                noInternetMessageResId = R.string.no_internet_active_booking_message,
                showCancelBookingButton = false,
                hideContactOwnerButton = false,
                showVehicleConditionPhotos = false,
                showCarInstructions = true,
                showYourParkingSpaceButton = false,
            )
        }
    }



}
