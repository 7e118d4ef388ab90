package uk.co.obrinor.models.helpers

/**
 * The server's numeric booking states. 50 is a confirmed (live) booking; 12, 20 and 22 are the
 * states a booking waits in before it is confirmed (22 has no name here).
 */
enum class BookingState(val code: Int) {
    PENDING(12),
    AWAITING_OWNER_RESPONSE(15),
    OFFER_FOR_DRIVER(16),
    OPPORTUNITY_FOR_OWNER(17),
    OPPORTUNITY_NOT_AVAILABLE(18),
    ACCEPTED(20),
    DECLINED(30),
    DECLINED_BY_OWNER(31),
    DECLINED_BY_DRIVER(32),
    DECLINED_BY_SYSTEM(33),
    DECLINED_OPPORTUNITY(34),
    DECLINED_UNACCEPTABLE(35),
    CANCELLED(40),
    CANCELLED_BY_DRIVER(41),
    CANCELLED_BY_OWNER(42),
    CANCELLED_BY_SYSTEM(43),
    CONFIRMED(50),
    SUPERSEDED_BY_EXTENSION(55),
    EXPIRED(60),
    REQUEST_EXPIRED(61),
    OPPORTUNITY_EXPIRED(62),
    OFFER_EXPIRED(63)
}
