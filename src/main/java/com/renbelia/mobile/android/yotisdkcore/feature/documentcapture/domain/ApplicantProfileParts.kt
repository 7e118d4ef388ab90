/*
 * Domain forms of applicant profile parts: a wrapped date-of-birth string, and an address that
 * mirrors the data model field for field with the format as a domain enum.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain

internal data class DateOfBirthEntity(val value: String)

internal data class StructuredPostalAddressEntity(
    val addressFormat: AddressFormatEntity,
    val subBuilding: String?,
    val buildingNumber: String?,
    val building: String?,
    val street: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val addressLine3: String?,
    val addressLine4: String?,
    val addressLine5: String?,
    val townCity: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val formattedAddress: String?
)
