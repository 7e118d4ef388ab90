/*
 * Turns the type string carried by a notification into a HiyaNotificationType by comparing it with
 * each listed constant's notificationTypeString. Strings that match no listed constant yield null,
 * so callers get null for an unrecognised notification.
 */
package uk.co.obrinor.mappers

import uk.co.obrinor.firebase.HiyaNotificationType

/**
 * The receiver must equal the stored string exactly, with the same case, because nothing is
 * trimmed or lowercased first.
 */
fun String.convertToNotificationType(): HiyaNotificationType? {
    // The branch conditions are expressions rather than constants, so they are checked top to
    // bottom with equals and the first match wins; if two constants shared one string, the higher
    // branch would be returned.
    return when(this) {
        HiyaNotificationType.NEW_MESSAGE.notificationTypeString -> HiyaNotificationType.NEW_MESSAGE
        HiyaNotificationType.NEW_OPPORTUNITY.notificationTypeString -> HiyaNotificationType.NEW_OPPORTUNITY
        HiyaNotificationType.NEW_OFFER.notificationTypeString -> HiyaNotificationType.NEW_OFFER
        HiyaNotificationType.REFERRALS.notificationTypeString -> HiyaNotificationType.REFERRALS
        HiyaNotificationType.FIRST_QUICKSTART_BOOKING.notificationTypeString -> HiyaNotificationType.FIRST_QUICKSTART_BOOKING
        HiyaNotificationType.BOOKING_EXTENDED.notificationTypeString -> HiyaNotificationType.BOOKING_EXTENDED
        HiyaNotificationType.BOOKING_ACCEPTED.notificationTypeString -> HiyaNotificationType.BOOKING_ACCEPTED
        HiyaNotificationType.BOOKING_REQUEST_DECLINED.notificationTypeString -> HiyaNotificationType.BOOKING_REQUEST_DECLINED
        HiyaNotificationType.BOOKING_REQUEST_EXPIRED_DRIVER.notificationTypeString -> HiyaNotificationType.BOOKING_REQUEST_EXPIRED_DRIVER
        HiyaNotificationType.BOOKING_REQUEST_EXPIRED_OWNER.notificationTypeString -> HiyaNotificationType.BOOKING_REQUEST_EXPIRED_OWNER
        HiyaNotificationType.BOOKING_REQUEST.notificationTypeString -> HiyaNotificationType.BOOKING_REQUEST
        HiyaNotificationType.BOOKING_REVIEW_REMINDER.notificationTypeString -> HiyaNotificationType.BOOKING_REVIEW_REMINDER
        HiyaNotificationType.DRIVER_ACCOUNT_VERIFIED.notificationTypeString -> HiyaNotificationType.DRIVER_ACCOUNT_VERIFIED
        HiyaNotificationType.BOOKING_PAID.notificationTypeString -> HiyaNotificationType.BOOKING_PAID
        HiyaNotificationType.VEHICLE_ONBOARDED.notificationTypeString -> HiyaNotificationType.VEHICLE_ONBOARDED
        HiyaNotificationType.BOOKING_ACCEPTED_OWNER.notificationTypeString -> HiyaNotificationType.BOOKING_ACCEPTED_OWNER
        HiyaNotificationType.PICKUP_NOTIFICATION.notificationTypeString -> HiyaNotificationType.PICKUP_NOTIFICATION
        HiyaNotificationType.CLAIM_UPDATE.notificationTypeString -> HiyaNotificationType.CLAIM_UPDATE
        HiyaNotificationType.BOOKING_DROPOFF.notificationTypeString -> HiyaNotificationType.BOOKING_DROPOFF
        HiyaNotificationType.BOOKING_START_REMINDER.notificationTypeString -> HiyaNotificationType.BOOKING_START_REMINDER
        HiyaNotificationType.BOOKING_REMINDER.notificationTypeString -> HiyaNotificationType.BOOKING_REMINDER
        HiyaNotificationType.DROPOFF_REMINDER.notificationTypeString -> HiyaNotificationType.DROPOFF_REMINDER
        HiyaNotificationType.FMAC_OPPORTUNITIES.notificationTypeString -> HiyaNotificationType.FMAC_OPPORTUNITIES
        // Any other string falls past this last branch to the else and yields null, and a constant
        // without its own branch above is treated the same way.
        HiyaNotificationType.VEHICLE_SUSPENDED.notificationTypeString -> HiyaNotificationType.VEHICLE_SUSPENDED
        else -> null
    }
}
