/*
 * Lists the four states an upcoming-booking screen can show.
 */
package uk.co.obrinor.ui.sharedBookingScreens;

public enum UpcomingBookingScreenTypes {
    FIND_ME_A_CAR,
    CONFIRMED,
    PENDING,
    IN_PROGRESS,
}
