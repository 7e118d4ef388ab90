/*
 * Converts a data-layer DocumentType into the domain DocumentTypeEntity, for code that reads
 * document types from the data layer and passes them to the document capture domain. The single
 * map method is one when expression that pairs each listed data constant with the entity constant
 * of the same name. A value that matches no branch falls through to UNKNOWN rather than failing.
 * The class holds no state, so one instance can be shared and called in any order.
 * DocumentTypeEntityToDataMapper performs the reverse conversion.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data

import javax.inject.Inject
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity

class DocumentTypeDataToEntityMapper @Inject constructor(

) : Mapper<DocumentType, DocumentTypeEntity> {
    /**
     * Returns the entity constant whose name equals the input's name, for example
     * DocumentType.PASSPORT gives DocumentTypeEntity.PASSPORT. Each branch compares against one
     * distinct constant, so branch order does not change the result.
     */
    override fun map(from: DocumentType): DocumentTypeEntity {
       return when (from) {
           DocumentType.PASSPORT -> {
               DocumentTypeEntity.PASSPORT
           }
           DocumentType.DRIVING_LICENCE -> {
               DocumentTypeEntity.DRIVING_LICENCE
           }
           DocumentType.NATIONAL_ID -> {
               DocumentTypeEntity.NATIONAL_ID
           }
           DocumentType.STATE_ID -> {
               DocumentTypeEntity.STATE_ID
           }
           DocumentType.MYKAD -> {
               DocumentTypeEntity.MYKAD
           }
           DocumentType.AADHAAR -> {
               DocumentTypeEntity.AADHAAR
           }
           DocumentType.PAN -> {
               DocumentTypeEntity.PAN
           }
           DocumentType.SSS_ID_CARD -> {
               DocumentTypeEntity.SSS_ID_CARD
           }
           DocumentType.POSTAL_ID -> {
               DocumentTypeEntity.POSTAL_ID
           }
           DocumentType.RESIDENCE_PERMIT -> {
               DocumentTypeEntity.RESIDENCE_PERMIT
           }
           DocumentType.PROFESSIONAL_ID -> {
               DocumentTypeEntity.PROFESSIONAL_ID
           }
           DocumentType.VOTER_ID -> {
               DocumentTypeEntity.VOTER_ID
           }
           DocumentType.HEALTH_CARD_QUEBEC -> {
               DocumentTypeEntity.HEALTH_CARD_QUEBEC
           }
           DocumentType.NEXUS_CARD -> {
               DocumentTypeEntity.NEXUS_CARD
           }
           DocumentType.PHILSYS_ID -> {
               DocumentTypeEntity.PHILSYS_ID
           }
           DocumentType.UMID -> {
               DocumentTypeEntity.UMID
           }
           DocumentType.YOUNG_SCOT_CARD -> {
               DocumentTypeEntity.YOUNG_SCOT_CARD
           }
           DocumentType.INDIAN_STATUS_CARD -> {
               DocumentTypeEntity.INDIAN_STATUS_CARD
           }
           DocumentType.CITIZEN_CARD -> {
               DocumentTypeEntity.CITIZEN_CARD
           }
           DocumentType.POST_OFFICE_PASS_CARD -> {
               DocumentTypeEntity.POST_OFFICE_PASS_CARD
           }
           DocumentType.HEALTH_CARD -> {
               DocumentTypeEntity.HEALTH_CARD
           }
           DocumentType.UTILITY_BILL -> {
               DocumentTypeEntity.UTILITY_BILL
           }
           DocumentType.COUNCIL_TAX_BILL -> {
               DocumentTypeEntity.COUNCIL_TAX_BILL
           }
           DocumentType.PHONE_BILL -> {
               DocumentTypeEntity.PHONE_BILL
           }
           DocumentType.BANK_STATEMENT -> {
               DocumentTypeEntity.BANK_STATEMENT
           }
           DocumentType.MILITARY_CARD -> {
               DocumentTypeEntity.MILITARY_CARD
           }
           DocumentType.SUPPLEMENTARY_PASS_CARD -> {
               DocumentTypeEntity.SUPPLEMENTARY_PASS_CARD
           }
           DocumentType.FIREARMS_LICENCE -> {
               DocumentTypeEntity.FIREARMS_LICENCE
           }
           // BIRTH_CERTIFICATE_ISSUED_WITHIN_12_MONTHS_OF_BIRTH and BIRTH_CERTIFICATE below are
           // separate values and stay separate here. Likewise HEALTH_CARD_QUEBEC and HEALTH_CARD,
           // and DRIVING_LICENCE and PAPER_DRIVING_LICENCE, each map only to their own
           // counterpart, so merging branches would change results.
           DocumentType.BIRTH_CERTIFICATE_ISSUED_WITHIN_12_MONTHS_OF_BIRTH -> {
               DocumentTypeEntity.BIRTH_CERTIFICATE_ISSUED_WITHIN_12_MONTHS_OF_BIRTH
           }
           DocumentType.BIRTH_CERTIFICATE -> {
               DocumentTypeEntity.BIRTH_CERTIFICATE
           }
           DocumentType.ADOPTION_CERTIFICATE -> {
               DocumentTypeEntity.ADOPTION_CERTIFICATE
           }
           DocumentType.PAPER_DRIVING_LICENCE -> {
               DocumentTypeEntity.PAPER_DRIVING_LICENCE
           }
           DocumentType.MARRIAGE_CERTIFICATE -> {
               DocumentTypeEntity.MARRIAGE_CERTIFICATE
           }
           DocumentType.ACCOUNT_OPENING_LETTER -> {
               DocumentTypeEntity.ACCOUNT_OPENING_LETTER
           }
           DocumentType.BENEFIT_STATEMENT -> {
               DocumentTypeEntity.BENEFIT_STATEMENT
           }
           DocumentType.MORTGAGE_STATEMENT -> {
               DocumentTypeEntity.MORTGAGE_STATEMENT
           }
           DocumentType.FINANCIAL_STATEMENT -> {
               DocumentTypeEntity.FINANCIAL_STATEMENT
           }
           DocumentType.EMPLOYEE_TAX_FORM -> {
               DocumentTypeEntity.EMPLOYEE_TAX_FORM
           }
           DocumentType.EMPLOYMENT_SPONSORSHIP_LETTER -> {
               DocumentTypeEntity.EMPLOYMENT_SPONSORSHIP_LETTER
           }
           DocumentType.IMMIGRATION_DOCUMENT -> {
               DocumentTypeEntity.IMMIGRATION_DOCUMENT
           }
           DocumentType.EDUCATION_LETTER -> {
               DocumentTypeEntity.EDUCATION_LETTER
           }
           DocumentType.DVLA_FORM -> {
               DocumentTypeEntity.DVLA_FORM
           }
           else -> {
               // Catches every value without its own branch, including DocumentType.UNKNOWN.
               // Because of this else, a new DocumentType value added without a matching branch
               // still compiles and silently maps to UNKNOWN, so new values must get an explicit
               // branch to keep their identity.
               DocumentTypeEntity.UNKNOWN
           }
       }
    }
}
