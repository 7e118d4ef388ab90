package com.renbelia.mobile.android.documentscan.core.domain.model.result

import java.io.Serializable

/** A date as the document prints it, with its parts when they could be read. */
data class DateResult(
    val day: Int,
    val month: Int,
    val year: Int,
    val originalDateString: String? = null
) : Serializable

enum class Gender { MALE, FEMALE, TRANSGENDER, UNSPECIFIED, OTHER }

/** The document's own data. */
data class DocumentData(
    val issueDate: DateResult?,
    val expiryDate: DateResult?,
    val issuingCountry: String?,
    val issuingAuthority: String?,
    val documentNumber: String?,
    val personalNumber: String?
) : Serializable

/** The person the document names. */
data class Holder(
    val title: String?,
    val firstName: String?,
    val givenNames: String?,
    val middleName: String?,
    val lastName: String?,
    val maidenName: String?,
    val fullName: String?,
    val dateOfBirth: DateResult?,
    val placeOfBirth: String?,
    val gender: Gender?,
    val nationality: String?
) : Serializable

/** The address the document prints. */
data class Address(
    val addressLines: List<String>,
    val city: String?,
    val county: String?,
    val state: String?,
    val postalCode: String?,
    val line1: String?,
    val line2: String?,
    val country: String?,
    val district: String?,
    val region: String?,
    val locality: String?,
    val buildingNumber: String?,
    val formattedAddress: String?
) : Serializable

/** The machine-readable zone: its text and whether it could be parsed and its check digits verified. */
data class MrzData(
    val mrzText: String,
    val isMrzParsed: Boolean,
    val isMrzVerified: Boolean
) : Serializable
