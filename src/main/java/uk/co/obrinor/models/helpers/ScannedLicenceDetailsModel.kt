/*
 * Holds the name, address, birth date, number and issue and expiry dates of a scanned licence; any
 * field may be null.
 */
package uk.co.obrinor.models.helpers

import com.microblink.results.date.Date

data class ScannedLicenceDetailsModel(
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val birthDate: String?,
    val licenceNumber: String?,
    val expiryDate: Date?,
    val issueDate: Date?
)
