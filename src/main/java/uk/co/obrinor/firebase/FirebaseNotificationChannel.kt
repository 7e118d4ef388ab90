/*
 * Three notification channel kinds, each paired with a fixed name string held in channelName.
 */
package uk.co.obrinor.firebase

enum class FirebaseNotificationChannel(val channelName: String) {
    MESSAGE_CHANNEL("HiyaMessageChannel"),

    BOOKING_OPPORTUNITIES_CHANNEL("HiyaBookingOpportunitiesChannel"),

    GENERAL_CHANNEL("HiyaGeneralChannel")
}
