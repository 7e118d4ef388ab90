package com.renbelia.mobile.android.documentcapture.id.domain2

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity

/**
 * The fields read from a document's pages (dates as yyyy-MM-dd), merged page by page
 * (EntityMerge): a later page's field replaces an earlier one's only where it was read.
 */
data class DocumentFieldsEntity(
    val holder: HolderEntity? = null,
    val secondaryHolder: HolderEntity? = null,
    val address: AddressEntity? = null,
    val issueDate: String? = null,
    val expiryDate: String? = null,
    val documentType: DocumentTypeEntity? = null,
    val documentNumber: String? = null,
    val issuingCountry: String? = null,
    val issuingAuthority: String? = null
)

/** The document's holder as read. */
data class HolderEntity(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val nationality: String? = null,
    val gender: String? = null,
    val maidenName: String? = null,
    val dateOfBirth: String? = null,
    val placeOfBirth: String? = null,
    val expiryDate: String? = null,
    val nationalIdentifier: String? = null
)

/** The holder's address as read. */
data class AddressEntity(
    val addressLines: List<String>? = null,
    val line1: String? = null,
    val line2: String? = null,
    val city: String? = null,
    val county: String? = null,
    val country: String? = null,
    val state: String? = null,
    val district: String? = null,
    val postalCode: String? = null,
    val region: String? = null,
    val locality: String? = null,
    val zipCode: String? = null,
    val buildingNumber: String? = null
)
