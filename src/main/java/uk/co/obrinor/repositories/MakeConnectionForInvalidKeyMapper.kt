/*
 * Maps an extended booking to a Single<Boolean>. The connection Single starts only after the key
 * update succeeds, and a failing key update ends the chain with that error.
 */
package uk.co.obrinor.repositories

import io.reactivex.SingleSource

import uk.co.obrinor.models.helpers.HiyaBookingModel

internal class MakeConnectionForInvalidKeyMapper(private val repository: QuickstartOtaActionsImpl): ((HiyaBookingModel) -> SingleSource<out Boolean>){
    // Refreshes the virtual key for the booking, then reconnects
    override fun invoke(extendedBooking: HiyaBookingModel) =
        repository.updateVirtualKeyForNewBooking(extendedBooking).flatMap{ repository.makeConnectionSingle() }
}
