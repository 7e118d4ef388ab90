/*
 * Turns the text fields read from an ID document into the Gson-annotated OcrResult that the upload
 * carries. OcrResultEntityToDataMapper copies scalar fields as they are. It hands the two holders
 * to its private holder helper, the address to AddressEntityToDataMapper and the document type to
 * DocumentTypeEntityToDataMapper. AddressEntityToDataMapper copies every address field by
 * position.
 */
package com.renbelia.mobile.android.documentcapture.id.data

import com.renbelia.mobile.android.documentcapture.id.data.remote.OcrAddress
import com.renbelia.mobile.android.documentcapture.id.data.remote.OcrHolder
import com.renbelia.mobile.android.documentcapture.id.data.remote.OcrResult
import com.renbelia.mobile.android.documentcapture.id.domain2.AddressEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.DocumentFieldsEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.HolderEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper
import javax.inject.Inject

/**
 * The fields read from a document to what its upload sends.
 */
class OcrResultEntityToDataMapper @Inject constructor(
    private val addressMapper: AddressEntityToDataMapper,
    private val documentTypeMapper: DocumentTypeEntityToDataMapper
) : Mapper<DocumentFieldsEntity, OcrResult> {

    /**
     * Each nested part is mapped only when present, so a null holder, secondary holder, address or
     * document type stays null rather than becoming an empty object.
     */
    override fun map(from: DocumentFieldsEntity): OcrResult = OcrResult(
        holder = from.holder?.let(::holder),
        secondaryHolder = from.secondaryHolder?.let(::holder),
        address = from.address?.let(addressMapper::map),
        issueDate = from.issueDate,
        expiryDate = from.expiryDate,
        documentType = from.documentType?.let(documentTypeMapper::map),
        documentNumber = from.documentNumber,
        issuingCountry = from.issuingCountry,
        issuingAuthority = from.issuingAuthority
    )

    /**
     * Arguments are positional and must follow OcrHolder's constructor order, since reordering
     * would silently swap same-typed fields. expiryDate here is the holder's own, not the
     * document's.
     */
    private fun holder(from: HolderEntity) = OcrHolder(
        from.firstName, from.middleName, from.lastName, from.fullName, from.nationality, from.gender,
        from.maidenName, from.dateOfBirth, from.placeOfBirth, from.expiryDate, from.nationalIdentifier
    )
}

/**
 * A read address to what the upload sends.
 */
class AddressEntityToDataMapper @Inject constructor() : Mapper<AddressEntity, OcrAddress> {
    /**
     * Positional in the same way: reordering OcrAddress's parameters would swap String fields such
     * as city and county without a compile error.
     */
    override fun map(from: AddressEntity): OcrAddress = OcrAddress(
        from.addressLines, from.line1, from.line2, from.city, from.county, from.country, from.state,
        from.district, from.postalCode, from.region, from.locality, from.zipCode, from.buildingNumber
    )
}
