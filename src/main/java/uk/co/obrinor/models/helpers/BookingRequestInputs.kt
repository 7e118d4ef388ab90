/*
 * Gathers the values for a booking request, where only vehicleId is required.
 */
package uk.co.obrinor.models.helpers

import org.threeten.bp.LocalDateTime

/**
 * Optional fields default to null, except hasSelectedCarbonOffset, which defaults to false.
 */
data class BookingRequestInputs (
    val vehicleId: Long,
    val locationId: Long? = null,
    val hasSelectedCdw: Boolean? = null,
    val hasSelectedCarbonOffset: Boolean = false,
    val voucher: String? = null,
    val additionalDriverId: Long? = null,
    val startDateTime: LocalDateTime? = null,
    val endDateTime: LocalDateTime? = null,
    val reasonForBookingMessage: String? = null
)
