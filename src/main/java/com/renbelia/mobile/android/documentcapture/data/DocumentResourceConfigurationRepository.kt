/*
 * Ties the generic resource configuration repository to DocumentResourceConfigEntity. It supplies
 * the cache data store, the entity mapper and the error mapper through injection. Every behaviour
 * comes from the base class, which receives all three collaborators unchanged.
 */
package com.renbelia.mobile.android.documentcapture.data

import javax.inject.Inject
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

internal class DocumentResourceConfigurationRepository
/**
 * The parameters are not kept as properties; they are passed only to the superclass constructor.
 */
@Inject constructor(
    resourceConfigurationDataSource: IResourceConfigurationCacheDataStore,
    resourceMapper: DocumentResourceConfigurationToEntityMapper,
    errorMapper: DataErrorToYdsErrorMapper
) : ResourceConfigurationRepository<DocumentResourceConfigEntity>(
    resourceConfigurationDataSource, resourceMapper, errorMapper
)
