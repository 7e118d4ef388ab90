/*
 * Reads one resource's cached configuration and turns it into a feature entity through the
 * injected mapper. A missing entry and any thrown Exception both become an Either.Failure, so
 * callers get a value instead of an exception.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsSessionNotFoundError
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore

/**
 * A feature's resource configuration from the session cache, mapped to the feature's entity;
 * failures come back as Either.Failure.
 */
open class ResourceConfigurationRepository<T> internal constructor(
    private val resourceConfigurationDataSource: IResourceConfigurationCacheDataStore,
    private val resourceMapper: Mapper<ResourceConfiguration, T>,
    private val errorMapper: DataErrorToYdsErrorMapper
) {

    suspend fun getResourceConfiguration(): Either<YotiDocsError, T> = try {
        when (val configuration = resourceConfigurationDataSource.getResourceConfiguration()) {
            // A cache miss is reported as a session that isn't found, not as an empty success.
            null -> Either.Failure(YotiDocsSessionNotFoundError())
            else -> Either.Success(resourceMapper.map(configuration))
        }
    } catch (e: Exception) {
        // Catches failures of both the cache read and resourceMapper. A YotiDocsError passes
        // through unchanged, a RemoteError goes through the remote mapper, and anything else
        // becomes unexpected.
        Either.Failure(errorMapper.map(e))
    }
}
