/*
 * Immutable domain record combining an applicant's full name, date of birth and structured postal
 * address.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain

internal data class ApplicantProfileEntity(
    val fullName: String,
    val dateOfBirth: DateOfBirthEntity,
    val structuredPostalAddress: StructuredPostalAddressEntity
)
