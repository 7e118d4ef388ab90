/*
 * Lists the four kinds of upcoming booking screen.
 */
package uk.co.obrinor.ui.sharedScreensForBookingLists

enum class UpcomingBookingScreenTypes {
    FIND_ME_A_CAR,
    CONFIRMED,
    PENDING,
    IN_PROGRESS,
}
