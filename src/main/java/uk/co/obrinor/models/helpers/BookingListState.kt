/*
 * Lists six booking list states, from declined through to history.
 */
package uk.co.obrinor.models.helpers

enum class BookingListState() {
    DECLINED,
    CANCELLED,
    COMPLETED,
    EXPIRED,
    UPCOMING,
    HISTORY
}
