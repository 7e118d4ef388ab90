package com.renbelia.mobile.android.yotisdkcore.core.data.remote

import javax.inject.Inject
import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.remote.exception.RemoteError
import com.renbelia.mobile.android.remote.toEither
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration

internal class SessionConfigurationService @Inject constructor(
    private val sdkCoreApiService: SdkCoreApiService
) {

    /**
     * The getSessionConfiguration api provides the session configuration for a given session
     *
     * @return Either with a RemoteError or the session configuration.
     */
    suspend fun getSessionConfiguration(): Either<RemoteError, SessionConfiguration> {
        // Errors reach the caller as the RemoteError side of the Either, not as the raw
        // NetworkResponse.
        return sdkCoreApiService.getSessionConfiguration().toEither()
    }
}
