/*
 * Fetches the ID document's scan configuration. It builds request params from the resource id, the
 * country code and the mapped document type, then calls the remote service. A mapped answer is
 * wrapped in a success, and a remote error is mapped into a failure.
 */
package com.renbelia.mobile.android.documentcapture.id.data

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.documentcapture.data.remote.model.ScanConfigurationRequestParams
import com.renbelia.mobile.android.documentcapture.domain.IScanConfigurationRepository
import com.renbelia.mobile.android.documentcapture.id.data.remote.ScanConfigurationService
import com.renbelia.mobile.android.documentcapture.id.domain.IdScanConfigurationEntity
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentInfoMapper
import com.renbelia.mobile.android.remote.exception.RemoteError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity

/**
 * The ID document's scan configuration from the server, for the step's requirement and the
 * document's issuing country.
 */
internal class DocumentScanDataSource(
    private val remoteService: ScanConfigurationService,
    private val entityMapper: DocumentInfoMapper,
    private val documentTypeMapper: DocumentTypeEntityToDataMapper,
    private val errorMapper: RemoteErrorToYdsErrorMapper
) : IScanConfigurationRepository<IdScanConfigurationEntity> {

    override suspend fun getScanConfiguration(
        resourceId: String,
        documentType: DocumentTypeEntity,
        countryIso3Code: String
    ): Either<YotiDocsError, IdScanConfigurationEntity> =
        try {
            // The params take resourceId, then countryIso3Code, then the data-layer document type,
            // in that order.
            val data = remoteService.getScanConfiguration(ScanConfigurationRequestParams(resourceId, countryIso3Code, documentTypeMapper.map(documentType)))
            // The entity keeps the caller's countryIso3Code as given, beside the mapped response
            // and a fixed false.
            Either.Success(IdScanConfigurationEntity(entityMapper.map(data), countryIso3Code, false))
        } catch (e: RemoteError) {
            // Only RemoteError becomes a Failure; any other exception from the service or the
            // mappers propagates to the caller.
            Either.Failure(errorMapper.map(e))
        }
}
