/*
 * Local storage contract for the user's current active booking: two synchronous checks, Maybe
 * reads that can finish without a value, and Completable writes.
 */
package uk.co.obrinor.repositories

import io.reactivex.Completable
import io.reactivex.Maybe
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.helpers.HiyaBookingModel

interface CurrentActiveBookingRepository {
    fun doesUserHaveCurrentActiveBooking(): Boolean

    fun isCurrentActiveBookingQuickstart(): Boolean

    fun getCurrentActiveBookingEntryCount(): Maybe<Int>

    fun getCurrentActiveBookingFromLocalStorage(): Maybe<HiyaBookingModel?>

    fun getCurrentActiveBookingExtraDetailsFromLocalStorage(): Maybe<CurrentActiveBookingExtraDetails?>

    fun setCurrentActiveBookingToLocalStorage(hiyaBookingModel: HiyaBookingModel?): Completable

    /**
     * Extra details are built from the booking model itself, and null is accepted here as in the
     * booking setter.
     */
    fun setCurrentActiveBookingExtraDetailsToLocalStorage(hiyaBookingModel: HiyaBookingModel?): Completable
}
