/*
 * Converts the data-layer applicant profile into its domain entity. The name is copied, the date
 * of birth is wrapped, and the postal address is rebuilt field by field, with its format
 * translated through a one-to-one enum switch.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data

import javax.inject.Inject
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.model.AddressFormat
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.model.ApplicantProfile
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.model.StructuredPostalAddress
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.AddressFormatEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.ApplicantProfileEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DateOfBirthEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.StructuredPostalAddressEntity

internal class ApplicantProfileDataToEntityMapper @Inject constructor() :
    Mapper<ApplicantProfile, ApplicantProfileEntity> {

    /**
     * The date of birth is passed unchanged into DateOfBirthEntity; nothing is parsed or validated
     * here.
     */
    override fun map(from: ApplicantProfile) =
        ApplicantProfileEntity(
            fullName = from.fullName,
            dateOfBirth = DateOfBirthEntity(from.dateOfBirth),
            structuredPostalAddress = mapStructuredPostalAddress(from.structuredPostalAddress)
        )

    /**
     * This is an exhaustive when expression with no else branch, so adding a value to
     * AddressFormat stops compilation until it is mapped here. UNKNOWN maps to UNKNOWN rather than
     * falling back to some other format.
     */
    private fun mapAddressFormat(format: AddressFormat) = when (format) {
        AddressFormat.FORMAT_1 -> AddressFormatEntity.FORMAT_1
        AddressFormat.FORMAT_2 -> AddressFormatEntity.FORMAT_2
        AddressFormat.FORMAT_3 -> AddressFormatEntity.FORMAT_3
        AddressFormat.FORMAT_4 -> AddressFormatEntity.FORMAT_4
        AddressFormat.UNKNOWN -> AddressFormatEntity.UNKNOWN
    }

    /**
     * Copies every address field unchanged and converts only the format. A field added to either
     * address class is not picked up automatically and must be added here by hand.
     */
    private fun mapStructuredPostalAddress(address: StructuredPostalAddress) =
        StructuredPostalAddressEntity(
            addressFormat = mapAddressFormat(address.addressFormat),
            subBuilding = address.subBuilding,
            buildingNumber = address.buildingNumber,
            building = address.building,
            street = address.street,
            addressLine1 = address.addressLine1,
            addressLine2 = address.addressLine2,
            addressLine3 = address.addressLine3,
            addressLine4 = address.addressLine4,
            addressLine5 = address.addressLine5,
            townCity = address.townCity,
            state = address.state,
            postalCode = address.postalCode,
            country = address.country,
            formattedAddress = address.formattedAddress
        )
}
