/*
 * Repository contract that fetches the scan configuration for a resource, document type and
 * three-letter country code, returning a failure as a value instead of throwing it.
 */
package com.renbelia.mobile.android.documentcapture.domain

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

/**
 * Because T is covariant, a repository for a specific entity can be used where one for the base
 * entity type is expected.
 */
interface IScanConfigurationRepository<out T : IScanConfigurationEntity> {

    suspend fun getScanConfiguration(
        resourceId: String,
        documentType: DocumentResourceConfigEntity.DocumentTypeEntity,
        countryIso3Code: String
    ): Either<YotiDocsError, T>
}
