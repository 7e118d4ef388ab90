/*
 * Describes one document requirement as the document feature needs it. The entity derives its
 * feature type from the capture type, and the step tracker later reads the launcher from that
 * feature type. The entity and the nested types it holds are Serializable.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.CaptureObjectiveTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.FeatureTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.ResourceConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SourceTypeEntity
import java.io.Serializable
import java.util.Date

/**
 * A document requirement of the session: which kind of document, for which objective, from which
 * countries, and the IBV assessments the capture must pass.
 */
data class DocumentResourceConfigEntity(
    override val requirementId: String,
    override val allowedSources: List<SourceTypeEntity>,
    override val isResourceCompleted: Boolean,
    val type: DocumentCaptureTypeEntity,
    val objective: CaptureObjectiveTypeEntity,
    val countries: List<CountryEntity>,
    val country: CountryEntity? = null,
    val preselectedCountry: CountryEntity? = null,
    val document: DocumentEntity = DocumentEntity(DocumentTypeEntity.UNKNOWN),
    val ibvClientAssessments: List<IbvClientAssessmentEntity> = emptyList()
) : ResourceConfigurationEntity(
    if (type == DocumentCaptureTypeEntity.ID_DOCUMENT) FeatureTypeEntity.ID_DOCUMENT else FeatureTypeEntity.SUPPLEMENTARY_DOCUMENT
), Serializable {

    /**
     * Set by the data mapper: SUPPLEMENTARY_DOCUMENT only for that exact type string and
     * ID_DOCUMENT otherwise. It also selects the feature type passed to the superclass.
     */
    enum class DocumentCaptureTypeEntity { ID_DOCUMENT, SUPPLEMENTARY_DOCUMENT }

    enum class DocumentTypeEntity {
        PASSPORT, DRIVING_LICENCE, PAPER_DRIVING_LICENCE, NATIONAL_ID, STATE_ID, MYKAD, AADHAAR, PAN,
        SSS_ID_CARD, POSTAL_ID, RESIDENCE_PERMIT, PROFESSIONAL_ID, VOTER_ID, HEALTH_CARD_QUEBEC,
        NEXUS_CARD, PHILSYS_ID, UMID, YOUNG_SCOT_CARD, INDIAN_STATUS_CARD, CITIZEN_CARD,
        POST_OFFICE_PASS_CARD, HEALTH_CARD, UTILITY_BILL, COUNCIL_TAX_BILL, PHONE_BILL, BANK_STATEMENT,
        MILITARY_CARD, SUPPLEMENTARY_PASS_CARD, FIREARMS_LICENCE, MORTGAGE_STATEMENT, BENEFIT_STATEMENT,
        FINANCIAL_STATEMENT, ACCOUNT_OPENING_LETTER, EDUCATION_LETTER, EMPLOYEE_TAX_FORM,
        EMPLOYMENT_SPONSORSHIP_LETTER, DVLA_FORM, IMMIGRATION_DOCUMENT, MARRIAGE_CERTIFICATE,
        ADOPTION_CERTIFICATE, BIRTH_CERTIFICATE, BIRTH_CERTIFICATE_ISSUED_WITHIN_12_MONTHS_OF_BIRTH,
        UNKNOWN;

        /**
         * Cards are framed in the camera guidance; passports and paper documents are not.
         */
        fun requiresDocumentInFrameGuidance(): Boolean = this in CARD_DOCUMENTS

        private companion object {
            /**
             * Types missing from this set make requiresDocumentInFrameGuidance return false:
             * PASSPORT, PAPER_DRIVING_LICENCE, AADHAAR, DVLA_FORM, IMMIGRATION_DOCUMENT, the
             * bills, statements, letters, tax form and certificates, and UNKNOWN.
             */
            val CARD_DOCUMENTS = setOf(DRIVING_LICENCE, NATIONAL_ID, STATE_ID, MYKAD, PAN, SSS_ID_CARD, POSTAL_ID,
                RESIDENCE_PERMIT, PROFESSIONAL_ID, VOTER_ID, HEALTH_CARD_QUEBEC, NEXUS_CARD, PHILSYS_ID, UMID,
                YOUNG_SCOT_CARD, INDIAN_STATUS_CARD, CITIZEN_CARD, POST_OFFICE_PASS_CARD, HEALTH_CARD, MILITARY_CARD,
                SUPPLEMENTARY_PASS_CARD, FIREARMS_LICENCE)
        }
    }

    /**
     * The document property defaults to a DocumentEntity wrapping UNKNOWN until a concrete type is
     * chosen.
     */
    data class DocumentEntity(val documentType: DocumentTypeEntity) : Serializable

    /**
     * iso3Code holds the three-letter country code; supportedDocuments is empty when the
     * configuration lists no documents for the country.
     */
    data class CountryEntity(val iso3Code: String, val supportedDocuments: List<SupportedDocumentEntity>) : Serializable

    /**
     * Requirements default to an empty set; the data mapper adds at most one, a DateFromEntity.
     */
    data class SupportedDocumentEntity(
        val documentType: DocumentTypeEntity,
        val documentRequirements: Set<DocumentRequirementEntity> = emptySet()
    ) : Serializable

    /**
     * Sealed, so a when over requirements must cover DateFromEntity, its only subtype, and stops
     * compiling until any new subtype is handled.
     */
    sealed class DocumentRequirementEntity : Serializable {
        data class DateFromEntity(val date: Date) : DocumentRequirementEntity()
    }

    /**
     * This enum and the next two each end in UNKNOWN, which stands for a type, state or scheme not
     * named here.
     */
    enum class AssessmentTypeEntity { IBV_VISUAL_REVIEW_CHECK, DOCUMENT_SCHEME_VALIDITY_CHECK, PROFILE_DOCUMENT_MATCH_CHECK, UNKNOWN }

    enum class AssessmentStateEntity { REQUIRED, APPROVED, COMPLETE, UNKNOWN }

    enum class AssessmentSchemeEntity { UK_DBS, UK_GDS, UNKNOWN }

    /**
     * The scheme defaults to UNKNOWN when none is given.
     */
    data class IbvClientAssessmentEntity(
        val type: AssessmentTypeEntity,
        val state: AssessmentStateEntity,
        val scheme: AssessmentSchemeEntity = AssessmentSchemeEntity.UNKNOWN
    ) : Serializable
}
