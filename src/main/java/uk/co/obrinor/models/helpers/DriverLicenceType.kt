/*
 * Lists four licence origins, with OTHER covering any not listed.
 */
package uk.co.obrinor.models.helpers

enum class DriverLicenceType {
    UK, EU, NI, OTHER
}
