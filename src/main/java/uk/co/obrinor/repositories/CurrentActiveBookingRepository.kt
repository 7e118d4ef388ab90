package uk.co.obrinor.repositories

import io.reactivex.Completable as b_2
import io.reactivex.Maybe as n_2
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.helpers.HiyaBookingModel

interface CurrentActiveBookingRepository {
    /**
     * These two checks answer at once, while the getters below return their values wrapped.
     */
    fun doesUserHaveCurrentActiveBooking(): Boolean

    fun isCurrentActiveBookingQuickstart(): Boolean

    fun getCurrentActiveBookingEntryCount(): n_2<Int>

    fun getCurrentActiveBookingFromLocalStorage(): n_2<HiyaBookingModel?>

    /**
     * Extra details are returned untyped, so callers must cast them.
     */
    fun getCurrentActiveBookingExtraDetailsFromLocalStorage(): n_2<CurrentActiveBookingExtraDetails?>

    fun setCurrentActiveBookingToLocalStorage(hiyaBookingModel: HiyaBookingModel?): b_2

    fun setCurrentActiveBookingExtraDetailsToLocalStorage(hiyaBookingModel: HiyaBookingModel?): b_2
}
