/*
 * Checks that HiyaBookingModel.getBookingState maps server state codes to the screens' states,
 * with several codes sharing one state and a missing code giving null. It also checks that
 * User.toString leaves unset fields null.
 */
package uk.co.obrinor.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingModel.HiyaBookingState

/** The server's state codes fall into the five states the booking screens show. */
class HiyaBookingStateTest {

    /**
     * Builds a model with only the state set, so the result depends on the code alone.
     */
    private fun stateOf(code: Int?) = HiyaBookingModel(state = code).getBookingState()

    @Test
    fun stateCodesGroupIntoTheScreensStates() {
        assertEquals(HiyaBookingState.ACCEPTED, stateOf(BookingState.CONFIRMED.code))
        // An extension's superseded booking still shows as accepted.
        assertEquals(HiyaBookingState.ACCEPTED, stateOf(BookingState.SUPERSEDED_BY_EXTENSION.code))
        assertEquals(HiyaBookingState.DECLINED, stateOf(BookingState.DECLINED_BY_OWNER.code))
        assertEquals(HiyaBookingState.CANCELLED, stateOf(BookingState.CANCELLED_BY_DRIVER.code))
        assertEquals(HiyaBookingState.PENDING, stateOf(BookingState.AWAITING_OWNER_RESPONSE.code))
        assertEquals(HiyaBookingState.EXPIRED, stateOf(BookingState.OFFER_EXPIRED.code))
        assertNull(stateOf(null))
    }

    @Test
    fun printingAUserLeavesItsUnsetFieldsUnset() {
        val user = User()
        // The string is discarded; the call runs only so the null checks that follow can see
        // whether printing assigned any fields.
        user.toString()
        assertNull(user.join_date)
        assertNull(user.primary_location)
        assertNull(user.profile_image)
        assertNull(user.payment_info)
    }
}
