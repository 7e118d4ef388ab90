/*
 * Converts a domain DocumentTypeEntity back into the data-layer DocumentType, the reverse of
 * DocumentTypeDataToEntityMapper. The single map method is one when expression that pairs each
 * entity constant with the DocumentType constant of the same name, including UNKNOWN. Taken
 * together, an entity value sent through this mapper and then back through
 * DocumentTypeDataToEntityMapper comes back unchanged. A DocumentType value that the other mapper
 * sends to UNKNOWN comes back here only as DocumentType.UNKNOWN, so its original value is lost.
 * The class holds no state between calls.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data

import javax.inject.Inject
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity

class DocumentTypeEntityToDataMapper @Inject constructor(

) : Mapper<DocumentTypeEntity, DocumentType> {
    /**
     * Returns the DocumentType constant of the same name as the input entity, for example
     * DocumentTypeEntity.DVLA_FORM gives DocumentType.DVLA_FORM. There is no fallback: every input
     * value has its own branch.
     */
    override fun map(from: DocumentTypeEntity): DocumentType {
       // This when is used as the return value and has no else, so Kotlin requires it to cover
       // every DocumentTypeEntity value. Adding a value to DocumentTypeEntity therefore breaks
       // compilation here until a branch is added. This differs from the data-to-entity direction,
       // which absorbs unmatched values into UNKNOWN.
       return when (from) {
           DocumentResourceConfigEntity.DocumentTypeEntity.PASSPORT -> {
               DocumentType.PASSPORT
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.DRIVING_LICENCE -> {
               DocumentType.DRIVING_LICENCE
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.NATIONAL_ID -> {
               DocumentType.NATIONAL_ID
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.STATE_ID -> {
               DocumentType.STATE_ID
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.MYKAD -> {
               DocumentType.MYKAD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.AADHAAR -> {
               DocumentType.AADHAAR
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.PAN -> {
               DocumentType.PAN
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.SSS_ID_CARD -> {
               DocumentType.SSS_ID_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.POSTAL_ID -> {
               DocumentType.POSTAL_ID
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.RESIDENCE_PERMIT -> {
               DocumentType.RESIDENCE_PERMIT
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.PROFESSIONAL_ID -> {
               DocumentType.PROFESSIONAL_ID
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.VOTER_ID -> {
               DocumentType.VOTER_ID
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.HEALTH_CARD_QUEBEC -> {
               DocumentType.HEALTH_CARD_QUEBEC
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.NEXUS_CARD -> {
               DocumentType.NEXUS_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.PHILSYS_ID -> {
               DocumentType.PHILSYS_ID
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.UMID -> {
               DocumentType.UMID
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.YOUNG_SCOT_CARD -> {
               DocumentType.YOUNG_SCOT_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.INDIAN_STATUS_CARD -> {
               DocumentType.INDIAN_STATUS_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.CITIZEN_CARD -> {
               DocumentType.CITIZEN_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.POST_OFFICE_PASS_CARD -> {
               DocumentType.POST_OFFICE_PASS_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.HEALTH_CARD -> {
               DocumentType.HEALTH_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.UTILITY_BILL -> {
               DocumentType.UTILITY_BILL
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.COUNCIL_TAX_BILL -> {
               DocumentType.COUNCIL_TAX_BILL
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.PHONE_BILL -> {
               DocumentType.PHONE_BILL
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.BANK_STATEMENT -> {
               DocumentType.BANK_STATEMENT
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.MILITARY_CARD -> {
               DocumentType.MILITARY_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.SUPPLEMENTARY_PASS_CARD -> {
               DocumentType.SUPPLEMENTARY_PASS_CARD
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.FIREARMS_LICENCE -> {
               DocumentType.FIREARMS_LICENCE
           }
           // The longer BIRTH_CERTIFICATE_ISSUED_WITHIN_12_MONTHS_OF_BIRTH and the plain
           // BIRTH_CERTIFICATE below map to different DocumentType values. Both must stay distinct
           // branches so the round trip through both mappers keeps them apart.
           DocumentResourceConfigEntity.DocumentTypeEntity.BIRTH_CERTIFICATE_ISSUED_WITHIN_12_MONTHS_OF_BIRTH -> {
               DocumentType.BIRTH_CERTIFICATE_ISSUED_WITHIN_12_MONTHS_OF_BIRTH
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.BIRTH_CERTIFICATE -> {
               DocumentType.BIRTH_CERTIFICATE
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.ADOPTION_CERTIFICATE -> {
               DocumentType.ADOPTION_CERTIFICATE
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.PAPER_DRIVING_LICENCE -> {
               DocumentType.PAPER_DRIVING_LICENCE
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.MARRIAGE_CERTIFICATE -> {
               DocumentType.MARRIAGE_CERTIFICATE
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.ACCOUNT_OPENING_LETTER -> {
               DocumentType.ACCOUNT_OPENING_LETTER
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.BENEFIT_STATEMENT -> {
               DocumentType.BENEFIT_STATEMENT
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.MORTGAGE_STATEMENT -> {
               DocumentType.MORTGAGE_STATEMENT
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.FINANCIAL_STATEMENT -> {
               DocumentType.FINANCIAL_STATEMENT
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.EMPLOYEE_TAX_FORM -> {
               DocumentType.EMPLOYEE_TAX_FORM
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.EMPLOYMENT_SPONSORSHIP_LETTER -> {
               DocumentType.EMPLOYMENT_SPONSORSHIP_LETTER
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.IMMIGRATION_DOCUMENT -> {
               DocumentType.IMMIGRATION_DOCUMENT
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.EDUCATION_LETTER -> {
               DocumentType.EDUCATION_LETTER
           }
           DocumentResourceConfigEntity.DocumentTypeEntity.DVLA_FORM -> {
               DocumentType.DVLA_FORM
           }
           // UNKNOWN maps to DocumentType.UNKNOWN. In the other direction, that value reaches the
           // else branch and returns DocumentTypeEntity.UNKNOWN, so UNKNOWN survives a round trip
           // both ways.
           DocumentResourceConfigEntity.DocumentTypeEntity.UNKNOWN -> {
               DocumentType.UNKNOWN
           }
       }
    }
}
