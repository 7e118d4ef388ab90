/*
 * Lists the seven categories a booking image can be mapped to.
 */
package uk.co.obrinor.models.helpers

enum class BookingImageType() {
    FRONT,
    REAR,
    LEFT,
    RIGHT,
    INTERIOR,
    FUEL,
    DETAIL
}
