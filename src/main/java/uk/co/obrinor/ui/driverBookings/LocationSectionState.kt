package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingModel.HiyaBookingState

/**
 * A model class which describes the current control configuration of the location section
 */
data class LocationSectionState(

    /**
     * Random id, so that successive states usually differ from each other
     */
    val locationSectionStateId: Int,

    /**
     * The latitude associated with a vehicle, this value should be used for determining what location to show on the
     * map view
     */
    val latitude: Double?,

    /**
     * The longitude associated with a vehicle, this value should be used for determining what location to show on the
     * map view
     */
    val longitude: Double?,

    /**
     * Should the address section show the "General Location" heading / label
     */
    val showGeneralLocationOnly: Boolean,

    val vehicleLocationType: VehicleLocationType,

    /**
     * The type of warning message if applicable
     */
    val warningMessageType: WarningMessageType? = null,

    /**
     * The address displayed to the user in the address section of the screen
     */
    val streetAddressForDisplay: String?,

    /**
     * The postcode displayed to the user in the address section of the screen
     */
    val postcodeForDisplay: String?,

    /**
     * Determines which access instructions should be shown
     */
    val accessInstructionsVisibility: AccessInstructionsVisibility,

    /**
     * Show the 'View location on map'
     */
    val showLocationOnMap: Boolean,

    /**
     * Provide map directions
     */
    val provideMapDirections: Boolean
) {

    /**
     * Does the current address for display (street address and postcode) need to be looked up
     */
    val isCurrentAddressLookupRequired: Boolean
        get() {

            // getLocationSectionState leaves the postcode null for this type, and a lookup needs
            // both coordinates.
            return vehicleLocationType == VehicleLocationType.CURRENT_FOR_PICKUP &&
                    postcodeForDisplay == null &&
                    latitude != null &&
                    longitude != null
        }

    enum class AccessInstructionsVisibility {

        /**
         * No access instructions available, or the booking state wont allow for them to be shown
         */
        HIDDEN,

        /**
         * Show access InstructionLabelView01 only
         */
        INSTRUCTIONS_01_VISIBLE,

        /**
         * Show access InstructionLabelView01 and Instructionlabelview02
         */
        INSTRUCTIONS_02_VISIBLE
    }

    enum class VehicleLocationType {
        RETURN,
        USUAL,
        CURRENT_FOR_PICKUP
    }

    enum class WarningMessageType {
        AFTER_START_TIME_NOT_RETURNED,
        BEFORE_START_TIME_NOT_RETURNED
    }

    companion object {

        fun getLocationSectionState(booking: HiyaBookingModel): LocationSectionState {

            // One of 101 values (0 to 100 inclusive), so two successive states can still share an
            // id.
            val locationSectionStateId = (0..100).random()
            val showCarsAccurateLocationIfAvailable = showCarsAccurateLocationIfAvailable(booking)
            // Any state but ACCEPTED, PENDING included, gets only the general location.
            val showGeneralLocationOnly = ((booking.bookingState != HiyaBookingState.ACCEPTED))
            val vehicleLocationType = selectVehicleLocationType(booking, showCarsAccurateLocationIfAvailable)

            // The full address is shown for the usual location of an accepted booking and for the return location
            val streetAddressForDisplay: String?
            val postcodeForDisplay: String?
            when (vehicleLocationType) {
                // Without an accepted booking, only the postcode prefix is shown and no street
                // line.
                VehicleLocationType.USUAL -> {
                    if (showGeneralLocationOnly) {
                        streetAddressForDisplay = null
                        postcodeForDisplay = booking.normalLocation?.postcodePrefix
                    } else {
                        streetAddressForDisplay = booking.normalLocation?.line1
                        postcodeForDisplay = booking.normalLocation?.postcode
                    }
                }
                // The full normal address is shown whatever the booking state.
                VehicleLocationType.RETURN -> {
                    streetAddressForDisplay = booking.normalLocation?.line1
                    postcodeForDisplay = booking.normalLocation?.postcode
                }
                // Both are left null so the address is looked up from the coordinates later.
                VehicleLocationType.CURRENT_FOR_PICKUP -> {
                    streetAddressForDisplay = null
                    postcodeForDisplay = null
                }
            }

            // In showLocationOnMap, && binds tighter than ||: it is (ACCEPTED and pickedUp ==
            // false) or PENDING. A null pickedUp hides the map for ACCEPTED, and a null returned
            // turns off directions.
            return LocationSectionState(
                locationSectionStateId = locationSectionStateId,
                latitude = selectLatitudeForDisplay(booking, showCarsAccurateLocationIfAvailable),
                longitude = selectLongitudeForDisplay(booking, showCarsAccurateLocationIfAvailable),
                showGeneralLocationOnly = showGeneralLocationOnly,
                vehicleLocationType = vehicleLocationType,
                warningMessageType = selectWarningMessageType(booking, showCarsAccurateLocationIfAvailable),
                streetAddressForDisplay = streetAddressForDisplay,
                postcodeForDisplay = postcodeForDisplay,
                accessInstructionsVisibility = selectAccessInstructionsVisibility(booking),
                showLocationOnMap = (booking.bookingState == HiyaBookingState.ACCEPTED && booking.pickedUp == false ||
                        booking.bookingState == HiyaBookingState.PENDING),
                provideMapDirections = (booking.returned == false &&
                        (booking.bookingState == HiyaBookingState.ACCEPTED || booking.bookingState == HiyaBookingState.PENDING))
            )
        }

        private fun selectAccessInstructionsVisibility(model: HiyaBookingModel): AccessInstructionsVisibility {

            // True when both access and parking instructions are null or blank, so nothing is
            // shown.
            val accessInstructionsVisibleToDriver = model.accessInstructions.isNullOrBlank() && model.vehicle?.parkingInstructions.isNullOrBlank()

            return if (accessInstructionsVisibleToDriver) {

                return AccessInstructionsVisibility.HIDDEN

            } else if (model.bookingState == HiyaBookingState.ACCEPTED) {

                // Only pickedUp == true shows the second label; false or null shows the first
                // only.
                if (model.pickedUp == true) {
                    AccessInstructionsVisibility.INSTRUCTIONS_02_VISIBLE
                } else {
                    AccessInstructionsVisibility.INSTRUCTIONS_01_VISIBLE
                }
            } else {
                return AccessInstructionsVisibility.HIDDEN
            }
        }

        private fun selectLatitudeForDisplay(
            model: HiyaBookingModel,
            showCarsAccurateLocationIfAvailable: Boolean
        ): Double? {

            // If showing car's accurate location, and it's available
            if (showCarsAccurateLocationIfAvailable && model.currentLocation?.latitude != null && model.currentLocation?.longitude != null) {
                // Both coordinates must be non-null, so latitude and longitude never come from
                // different sources.
                return model.currentLocation?.latitude
            }

            // If showing general location
            else {
                // Used when the accurate location was wanted but incomplete, and may itself be
                // null.
                return model.normalLocation?.lat
            }
        }

        private fun selectLongitudeForDisplay(
            model: HiyaBookingModel,
            showCarsAccurateLocationIfAvailable: Boolean
        ): Double? {

            // If showing car's accurate location, and it's available
            if (showCarsAccurateLocationIfAvailable && model.currentLocation?.latitude != null && model.currentLocation?.longitude != null) {
                // This uses the same condition as the latitude, so the pair stays matched.
                return model.currentLocation?.longitude
            }

            // If showing general location
            else {
                return model.normalLocation?.lng
            }
        }

        private fun selectVehicleLocationType(
            model: HiyaBookingModel,
            showCarsAccurateLocationIfAvailable: Boolean
        ): VehicleLocationType {

            // This check comes first and matches selectLatitudeForDisplay, so the type and the
            // coordinates shown always agree.
            return when {
                (showCarsAccurateLocationIfAvailable && model.currentLocation?.latitude != null && model.currentLocation?.longitude != null) -> VehicleLocationType.CURRENT_FOR_PICKUP
                (model.pickedUp == true) -> VehicleLocationType.RETURN
                else -> VehicleLocationType.USUAL
            }
        }

        private fun selectWarningMessageType(
            model: HiyaBookingModel,
            showCarsAccurateLocationIfAvailable: Boolean
        ): WarningMessageType? {

            // A warning is returned only for a quickstart vehicle whose accurate location was
            // wanted but has no complete position.
            if (showCarsAccurateLocationIfAvailable) {

                // Warning messages are only applicable to quickstart vehicles
                if (model.vehicle?.isVehicleQuickstart != true) {
                    return null
                }

                // Warning messages only apply when the current location cannot be determined
                if (model.currentLocation?.latitude == null || model.currentLocation?.longitude == null) {

                    // A null isAfterAllowablePickupDateTime falls through to the before-start
                    // warning.
                    return if (model.isAfterAllowablePickupDateTime == true) {
                        WarningMessageType.AFTER_START_TIME_NOT_RETURNED
                    } else {
                        WarningMessageType.BEFORE_START_TIME_NOT_RETURNED
                    }
                }
            }

            return null
        }

        private fun showCarsAccurateLocationIfAvailable(model: HiyaBookingModel): Boolean {

            // Each check compares with true or false explicitly, so any null flag yields false.
            return model.bookingState == HiyaBookingState.ACCEPTED && model.pickedUp == false && model.hasThirtyMinsBeforePickupTimeElapsed() == true && model.isPastBookingEndDateTime == false
        }
    }
}
