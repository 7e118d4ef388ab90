/*
 * Three fixed values for a driver's search intent, with no extra data.
 */
package uk.co.obrinor.ui.registerUser

enum class DriverSearchIntent {
    NEED_CAR_NOW,
    NEED_CAR_SOON,
    BROWSING_ONLY
}
