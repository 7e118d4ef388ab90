/*
 * Wraps the remote session-token deletion behind the DeleteSessionTokenRepository contract,
 * turning RemoteError failures into YotiDocsError through the injected mapper and passing success
 * through unchanged.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.shared.DeleteSessionTokenRepository
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote.DeleteSessionTokenRemoteDataSource
import javax.inject.Inject

class DeleteSessionTokenRepositoryImpl @Inject constructor(
    private val deleteSessionTokenService: DeleteSessionTokenRemoteDataSource,
    private val remoteErrorToYdsErrorMapper: RemoteErrorToYdsErrorMapper
) : DeleteSessionTokenRepository {

    /**
     * The Success branch returns the same Either instance because its Unit payload needs no
     * conversion; only the Failure branch is rebuilt, so callers see a YotiDocsError and never a
     * RemoteError.
     */
    override suspend fun deleteSessionToken(): Either<YotiDocsError, Unit> =
        when (val networkResult = deleteSessionTokenService.deleteSessionToken()) {
            is Either.Failure -> Either.Failure(remoteErrorToYdsErrorMapper.map(networkResult.failResult))
            is Either.Success -> networkResult
        }
}
