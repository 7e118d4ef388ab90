/*
 * Fetches the session configuration through a suspending call. The result holds either a
 * YotiDocsError on the left or a SessionConfigurationEntity on the right.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionConfigurationEntity

interface ISessionConfigurationRepository {
    suspend fun getSessionConfiguration(): Either<YotiDocsError, SessionConfigurationEntity>
}
