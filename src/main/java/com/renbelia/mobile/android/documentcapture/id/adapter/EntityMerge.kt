package com.renbelia.mobile.android.documentcapture.id.adapter

import com.renbelia.mobile.android.documentcapture.id.domain2.AddressEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.DocumentFieldsEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.HolderEntity

/**
 * Merges with [addressEntity], preferring its non-null values
 */
fun AddressEntity?.mergeAddress(addressEntity: AddressEntity) =
    this?.copy(
        addressLines = addressEntity.addressLines ?: addressLines,
        line1 = addressEntity.line1 ?: line1,
        line2 = addressEntity.line2 ?: line2,
        city = addressEntity.city ?: city,
        county = addressEntity.county ?: county,
        country = addressEntity.country,
        state = addressEntity.state ?: state,
        district = addressEntity.district ?: district,
        postalCode = addressEntity.postalCode ?: postalCode,
        region = addressEntity.region ?: region,
        locality = addressEntity.locality ?: locality,
        zipCode = addressEntity.zipCode ?: zipCode,
        buildingNumber = addressEntity.buildingNumber ?: buildingNumber
    )
        ?: addressEntity

/**
 * Merges with [holderEntity], preferring its non-null values
 */
fun HolderEntity?.mergeHolder(holderEntity: HolderEntity) =
    this?.copy(
        firstName = holderEntity.firstName ?: firstName,
        middleName = holderEntity.middleName ?: middleName,
        lastName = holderEntity.lastName ?: lastName,
        fullName = holderEntity.fullName ?: fullName,
        nationality = holderEntity.nationality ?: nationality,
        gender = holderEntity.gender ?: gender,
        maidenName = holderEntity.maidenName ?: maidenName,
        dateOfBirth = holderEntity.dateOfBirth ?: dateOfBirth,
        placeOfBirth = holderEntity.placeOfBirth ?: placeOfBirth,
        expiryDate = holderEntity.expiryDate ?: expiryDate,
        nationalIdentifier = holderEntity.nationalIdentifier ?: nationalIdentifier
    )
        ?: holderEntity

/**
 * Merges with [documentFieldsEntity], preferring its non-null values
 */
fun DocumentFieldsEntity?.mergeDocumentFields(documentFieldsEntity: DocumentFieldsEntity) =
    this?.copy(
        holder = documentFieldsEntity.holder ?: holder,
        secondaryHolder = documentFieldsEntity.secondaryHolder ?: secondaryHolder,
        address = documentFieldsEntity.address ?: address,
        issueDate = documentFieldsEntity.issueDate ?: issueDate,
        expiryDate = documentFieldsEntity.expiryDate ?: expiryDate,
        documentType = documentFieldsEntity.documentType ?: documentType,
        documentNumber = documentFieldsEntity.documentNumber ?: documentNumber,
        issuingCountry = documentFieldsEntity.issuingCountry ?: issuingCountry,
        issuingAuthority = documentFieldsEntity.issuingAuthority ?: issuingAuthority
    )
        ?: documentFieldsEntity
