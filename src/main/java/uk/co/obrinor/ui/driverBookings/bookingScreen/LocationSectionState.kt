/*
 * Turns a booking into the immutable display state of a location section: coordinates, address
 * text, a warning, access-instruction visibility and map flags. The HiyaBookingModel overload of
 * getLocationSectionState first decides whether the car's live position may be shown. It passes
 * that one flag to the latitude, longitude, location-type and warning selectors so that all four
 * agree, then picks address text from the resulting location type. The
 * CurrentActiveBookingExtraDetails overload skips that logic and builds a fixed RETURN state from
 * stored fields. isCurrentAddressLookupRequired reads a state after it is built.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.helpers.HiyaBookingModel

/**
 * locationSectionStateId is a random value from 0 to 100. As a data class property it takes part
 * in equals and hashCode, so two states built from the same booking usually compare unequal.
 */
data class LocationSectionState(
    val locationSectionStateId: Int,
    val latitude: Double?,
    val longitude: Double?,
    val showGeneralLocationOnly: Boolean,
    val vehicleLocationType: VehicleLocationType,
    val warningMessageType: WarningMessageType? = null,
    val streetAddressForDisplay: String?,
    val postcodeForDisplay: String?,
    val accessInstructionsVisibility: AccessInstructionsVisibility,
    val showLocationOnMap: Boolean,
    val provideMapDirections: Boolean
) {
    enum class AccessInstructionsVisibility {
        HIDDEN,
        INSTRUCTIONS_01_VISIBLE, // Instructions before pickup
        INSTRUCTIONS_02_VISIBLE // Instructions once the vehicle has been picked up
    }

    /**
     * For states built from a HiyaBookingModel, CURRENT_FOR_PICKUP is chosen only when the current
     * location has both coordinates, and its postcode is always null, so this returns true for
     * each such state.
     */
    fun isCurrentAddressLookupRequired(): Boolean {
        return vehicleLocationType == VehicleLocationType.CURRENT_FOR_PICKUP
                && postcodeForDisplay == null
                && latitude != null
                && longitude != null
    }

    companion object {
        private fun getLocationSectionStateId(): Int {
            return (0..100).random()
        }

        /**
         * Hidden when both instruction strings are null or blank; otherwise shown only for
         * ACCEPTED bookings, with the variant picked by pickedUp. A null pickedUp counts as not
         * picked up and gives INSTRUCTIONS_01_VISIBLE.
         */
        private fun selectAccessInstructionsVisibility(model: HiyaBookingModel): AccessInstructionsVisibility {
            val isBookingInfoEmpty= model.accessInstructions.isNullOrBlank()
                    && model.vehicle?.parkingInstructions.isNullOrBlank()
            if (isBookingInfoEmpty) return AccessInstructionsVisibility.HIDDEN

            return if (model.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED) {
                // If vehicle has been picked up, show instructions in "during pickup" format
                if (model.pickedUp == true) {
                    AccessInstructionsVisibility.INSTRUCTIONS_02_VISIBLE
                } else {
                    AccessInstructionsVisibility.INSTRUCTIONS_01_VISIBLE
                }
            } else {
                // Other booking states hide the access instructions
                AccessInstructionsVisibility.HIDDEN
            }
        }

        /**
         * Returns the live latitude only when asked to and when the current location has both
         * coordinates; otherwise it falls back to normalLocation, which may itself be null.
         * Requiring both coordinates keeps latitude and longitude from coming from different
         * sources.
         */
        private fun selectLatitudeForDisplay(
            model: HiyaBookingModel,
            useCurrentLocation: Boolean
        ): Double? {
            val hasCurrentLocation = model.currentLocation?.latitude != null && model.currentLocation.longitude != null
            if (useCurrentLocation && hasCurrentLocation) {
                return model.currentLocation.latitude
            }
            return model.normalLocation?.lat
        }

        /**
         * Uses the same condition as selectLatitudeForDisplay, so the pair always comes from one
         * source.
         */
        private fun selectLongitudeForDisplay(
            model: HiyaBookingModel,
            useCurrentLocation: Boolean
        ): Double? {
            val hasCurrentLocation = model.currentLocation?.latitude != null && model.currentLocation.longitude != null
            if (useCurrentLocation && hasCurrentLocation) {
                return model.currentLocation.longitude
            }
            return model.normalLocation?.lng
        }

        /**
         * Shares its condition with the coordinate selectors, so CURRENT_FOR_PICKUP is returned
         * exactly when the coordinates come from currentLocation.
         */
        private fun selectVehicleLocationType(
            model: HiyaBookingModel,
            useCurrentLocation: Boolean
        ): VehicleLocationType {
            val hasCurrentLocation = model.currentLocation?.latitude != null && model.currentLocation.longitude != null
            if (useCurrentLocation && hasCurrentLocation) {
                return VehicleLocationType.CURRENT_FOR_PICKUP
            }
            // Only a pickedUp of exactly true gives RETURN; false or null gives USUAL.
            return if (model.pickedUp == true) {
                VehicleLocationType.RETURN
            } else {
                VehicleLocationType.USUAL
            }
        }

        /**
         * A warning is produced only when the live position is allowed, the vehicle is quickstart
         * and there is no complete current location, which is the case where
         * selectVehicleLocationType falls back from CURRENT_FOR_PICKUP.
         */
        private fun selectWarningMessageType(
            model: HiyaBookingModel,
            useCurrentLocation: Boolean
        ): WarningMessageType? {
            val isQuickstart = model.vehicle?.isVehicleQuickstart() ?: false
            val hasCurrentLocation = model.currentLocation?.latitude != null && model.currentLocation.longitude != null
            var warningMessageType: WarningMessageType? = null
            if (useCurrentLocation && isQuickstart && !hasCurrentLocation) {
                // A null result from isAfterAllowablePickupDateTime is treated as before the start
                // time.
                warningMessageType = if (model.isAfterAllowablePickupDateTime() == true) {
                    WarningMessageType.AFTER_START_TIME_NOT_RETURNED
                } else {
                    WarningMessageType.BEFORE_START_TIME_NOT_RETURNED
                }
            }
            return warningMessageType
        }

        /**
         * All four checks must match. Because the nullable results are compared with == true or ==
         * false, a null from any of them disallows the live position.
         */
        private fun showCarsAccurateLocationIfAvailable(model: HiyaBookingModel): Boolean {
            return model.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
                    && model.pickedUp == false
                    && model.hasThirtyMinsBeforePickupTimeElapsed() == true
                    && model.isPastBookingEndDateTime() == false
        }

        /**
         * Example: an ACCEPTED booking with pickedUp false, passing time checks and a
         * currentLocation with both coordinates gives CURRENT_FOR_PICKUP, live coordinates, null
         * address and postcode, no warning and showLocationOnMap true. It also gives
         * provideMapDirections true when returned is false.
         */
        fun getLocationSectionState(booking: HiyaBookingModel): LocationSectionState {
            val locationSectionStateId = getLocationSectionStateId()
            val showCarsAccurateLocationIfAvailable = showCarsAccurateLocationIfAvailable(booking)
            // Every state other than ACCEPTED shows only a general location. This matters only for
            // USUAL, where postcodePrefix replaces the street and full postcode.
            val showGeneralLocationOnly = booking.getBookingState() != HiyaBookingModel.HiyaBookingState.ACCEPTED
            // True only when returned is exactly false; a null returned gives false.
            val returned = booking.returned == false
            val vehicleLocationType =
                selectVehicleLocationType(
                    booking,
                    showCarsAccurateLocationIfAvailable
                )
            val streetAddressForDisplay: String?
            val postcodeForDisplay: String?
            when (vehicleLocationType) {
                VehicleLocationType.USUAL -> {
                    if (showGeneralLocationOnly) {
                        streetAddressForDisplay = null
                        postcodeForDisplay= booking.normalLocation?.postcodePrefix
                    } else {
                        streetAddressForDisplay = booking.normalLocation?.line1
                        postcodeForDisplay = booking.normalLocation?.postcode
                    }
                }
                // RETURN always shows the full address whatever showGeneralLocationOnly says,
                // since it is chosen only when pickedUp is true.
                VehicleLocationType.RETURN -> {
                    streetAddressForDisplay = booking.normalLocation?.line1
                    postcodeForDisplay = booking.normalLocation?.postcode
                }
                // The address fields stay null here; isCurrentAddressLookupRequired signals that
                // they must be filled in from the coordinates.
                VehicleLocationType.CURRENT_FOR_PICKUP -> {
                    streetAddressForDisplay = null
                    postcodeForDisplay= null
                }
            }
            // Directions are offered for ACCEPTED or PENDING bookings, and only when returned is
            // exactly false.
            val locationSectionShowRouteOnMapBar = returned && (booking.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
                    || booking.getBookingState() == HiyaBookingModel.HiyaBookingState.PENDING)
            // The map is shown for a PENDING booking, or for an ACCEPTED one whose pickedUp is
            // exactly false; a null pickedUp hides it.
            val showLocationOnMap = (booking.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED
                    && booking.pickedUp == false)
                    || booking.getBookingState() == HiyaBookingModel.HiyaBookingState.PENDING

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
                showLocationOnMap = showLocationOnMap,
                provideMapDirections = locationSectionShowRouteOnMapBar,
            )
        }

        /**
         * Builds a fixed RETURN state from stored details: full address, no warning, map hidden
         * and directions always offered.
         */
        fun getLocationSectionState(booking: CurrentActiveBookingExtraDetails): LocationSectionState {
            return LocationSectionState(
                locationSectionStateId = getLocationSectionStateId(),
                latitude = booking.lat,
                longitude = booking.lng,
                showGeneralLocationOnly = false,
                vehicleLocationType = VehicleLocationType.RETURN,
                warningMessageType = null,
                streetAddressForDisplay = booking.firstLine,
                postcodeForDisplay = booking.postcode,
                accessInstructionsVisibility = if (booking.accessInstructions.isNullOrBlank() && booking.parkingInstructions.isNullOrBlank()) {
                    // Unlike the model overload, this does not consult the booking state, so any
                    // non-blank instructions give INSTRUCTIONS_01_VISIBLE.
                    AccessInstructionsVisibility.HIDDEN
                } else AccessInstructionsVisibility.INSTRUCTIONS_01_VISIBLE,
                showLocationOnMap = false,
                provideMapDirections = true
            )
        }
    }

    /**
     * The model overload checks for CURRENT_FOR_PICKUP first and then picks RETURN or USUAL by
     * pickedUp; the details overload always uses RETURN.
     */
    enum class VehicleLocationType {
        RETURN,
        USUAL, // Show booking's normalLocation
        CURRENT_FOR_PICKUP // Show booking's currentLocation
    }

    /**
     * Only selectWarningMessageType sets these values; the details overload leaves the warning
     * null.
     */
    enum class WarningMessageType {
        AFTER_START_TIME_NOT_RETURNED, // Booking has started and the vehicle has not been returned
        BEFORE_START_TIME_NOT_RETURNED // Booking is upcoming and the vehicle has not yet been returned
    }
}
