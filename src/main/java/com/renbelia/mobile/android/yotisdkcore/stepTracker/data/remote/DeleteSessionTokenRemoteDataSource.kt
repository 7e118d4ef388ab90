/*
 * Calls the delete-session-token API service and converts its response with the remote library's
 * toEither extension into an Either of RemoteError or Unit, for the repository to map further.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data.remote

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.remote.exception.RemoteError
import com.renbelia.mobile.android.remote.toEither
import com.renbelia.mobile.android.yotisdkcore.api.DeleteSessionTokenApiService
import javax.inject.Inject

class DeleteSessionTokenRemoteDataSource @Inject constructor(
    private val apiService: DeleteSessionTokenApiService
) {

    suspend fun deleteSessionToken(): Either<RemoteError, Unit> = apiService.deleteSessionToken().toEither()
}
