/*
 * Deletes the session token in a suspend call, returning Unit on success or a YotiDocsError as the
 * failure.
 */
package com.renbelia.mobile.android.yotisdkcore.shared

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError

interface DeleteSessionTokenRepository {
    suspend fun deleteSessionToken(): Either<YotiDocsError, Unit>
}
