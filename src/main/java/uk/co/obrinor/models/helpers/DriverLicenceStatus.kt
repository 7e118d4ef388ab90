/*
 * Lists the three outcomes a driver licence check can have.
 */
package uk.co.obrinor.models.helpers

enum class DriverLicenceStatus {
    PENDING, PASSED, FAILED
}
