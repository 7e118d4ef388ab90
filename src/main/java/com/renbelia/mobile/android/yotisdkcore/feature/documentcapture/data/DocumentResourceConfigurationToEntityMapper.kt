/*
 * Converts one document requirement from the session configuration into the entity the document
 * feature uses. Countries and their supported documents are mapped first. The requirement id,
 * sources, completion state, capture type and objective are then copied or passed through the
 * injected mappers. Missing country or document lists become empty lists.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.ObjectiveTypeDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.isCompleted
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.sources
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentCaptureTypeEntity
import javax.inject.Inject

/**
 * A document requirement of the session configuration as the document feature uses it.
 */
internal class DocumentResourceConfigurationToEntityMapper @Inject constructor(
    private val documentTypeMapper: DocumentTypeDataToEntityMapper,
    private val objectiveTypeMapper: ObjectiveTypeDataToEntityMapper,
    private val taskMapper: TaskToEntityMapper,
    private val applicantProfileMapper: ApplicantProfileDataToEntityMapper
) : Mapper<ResourceConfiguration, DocumentResourceConfigEntity> {

    override fun map(from: ResourceConfiguration): DocumentResourceConfigEntity {
        // A null supportedCountries gives an empty list and therefore a null country. For each
        // document, only its dateFrom requirement is kept, wrapped in a one-element set, or an
        // empty set when there is none.
        val countries = from.supportedCountries.orEmpty().map { country ->
            DocumentResourceConfigEntity.CountryEntity(
                iso3Code = country.code,
                supportedDocuments = country.supportedDocuments.orEmpty().map { document ->
                    DocumentResourceConfigEntity.SupportedDocumentEntity(
                        documentType = documentTypeMapper.map(document.type),
                        documentRequirements = document.requirements?.dateFrom
                            ?.let { setOf(DocumentResourceConfigEntity.DocumentRequirementEntity.DateFromEntity(it)) }
                            .orEmpty()
                    )
                }
            )
        }
        // Any type other than SUPPLEMENTARY_DOCUMENT, including null or an unexpected string,
        // becomes ID_DOCUMENT. The country is set only when exactly one country is listed: one
        // country fills it, while zero or two leave it null.
        return DocumentResourceConfigEntity(
            requirementId = from.requirementId,
            allowedSources = from.sources(),
            isResourceCompleted = from.isCompleted(taskMapper),
            type = if (from.type == SUPPLEMENTARY_DOCUMENT) DocumentCaptureTypeEntity.SUPPLEMENTARY_DOCUMENT else DocumentCaptureTypeEntity.ID_DOCUMENT,
            objective = objectiveTypeMapper.map(from.objective?.type),
            countries = countries,
            // A requirement that allows one country needs no country choice.
            country = countries.singleOrNull()
        )
    }

    companion object {
        const val ID_DOCUMENT = "ID_DOCUMENT"
        const val SUPPLEMENTARY_DOCUMENT = "SUPPLEMENTARY_DOCUMENT"
    }
}
