/*
 * Gson models for the applicant profile response; the serialized names map the server's snake_case
 * keys to these properties, and the address is nested inside the profile.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.model

import com.google.gson.annotations.SerializedName

/**
 * The profile the relying business holds for the applicant, matched against the document.
 */
internal data class ApplicantProfile(
    @SerializedName("full_name") val fullName: String,
    @SerializedName("date_of_birth") val dateOfBirth: String,
    @SerializedName("structured_postal_address") val structuredPostalAddress: StructuredPostalAddress
)

/**
 * Every part except the format is declared nullable; the response decides which ones are filled.
 */
internal data class StructuredPostalAddress(
    @SerializedName("address_format") val addressFormat: AddressFormat,
    @SerializedName("sub_building") val subBuilding: String?,
    @SerializedName("building_number") val buildingNumber: String?,
    @SerializedName("building") val building: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("address_line1") val addressLine1: String?,
    @SerializedName("address_line2") val addressLine2: String?,
    @SerializedName("address_line3") val addressLine3: String?,
    @SerializedName("address_line4") val addressLine4: String?,
    @SerializedName("address_line5") val addressLine5: String?,
    @SerializedName("town_city") val townCity: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("formatted_address") val formattedAddress: String?
)

/**
 * Gson matches the JSON strings "1" to "4" through the serialized names. UNKNOWN has no serialized
 * name, and Gson turns an unmatched value into null rather than UNKNOWN.
 */
internal enum class AddressFormat {
    @SerializedName("1") FORMAT_1,
    @SerializedName("2") FORMAT_2,
    @SerializedName("3") FORMAT_3,
    @SerializedName("4") FORMAT_4,
    UNKNOWN
}
