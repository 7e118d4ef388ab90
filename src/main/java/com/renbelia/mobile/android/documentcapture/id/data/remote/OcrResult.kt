/*
 * Defines the JSON shape of the document's read fields. OcrResult holds optional primary and
 * secondary holders, an address and document-level fields, while OcrHolder and OcrAddress carry
 * the nested objects. Gson writes each property under its SerializedName key, so renaming a Kotlin
 * property leaves the wire name unchanged, but editing an annotation changes what the server
 * receives. With the plain Gson() used for the upload, null properties are left out of the JSON
 * entirely.
 */
package com.renbelia.mobile.android.documentcapture.id.data.remote

import com.google.gson.annotations.SerializedName
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType

/** The fields read from an ID document, as the upload's "ocr_result" part sends them. */
data class OcrResult(
    @SerializedName("holder") val holder: OcrHolder?,
    @SerializedName("secondary_holder") val secondaryHolder: OcrHolder?,
    @SerializedName("address") val address: OcrAddress?,
    @SerializedName("issue_date") val issueDate: String?,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("document_type") val documentType: DocumentType?,
    @SerializedName("document_number") val documentNumber: String?,
    @SerializedName("issuing_country") val issuingCountry: String?,
    @SerializedName("issuing_authority") val issuingAuthority: String?
)

/**
 * One person named on the document, with its own expiry_date key separate from the document-level
 * one. Every field may be null.
 */
data class OcrHolder(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("nationality") val nationality: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("maiden_name") val maidenName: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("place_of_birth") val placeOfBirth: String?,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("national_identifier") val nationalIdentifier: String?
)

/**
 * Holds whole addressLines alongside split parts. postal_code and zip_code are separate keys, and
 * nothing here fills one from the other.
 */
data class OcrAddress(
    @SerializedName("address_lines") val addressLines: List<String>?,
    @SerializedName("line1") val line1: String?,
    @SerializedName("line2") val line2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("county") val county: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("district") val district: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("locality") val locality: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("building_number") val buildingNumber: String?
)
