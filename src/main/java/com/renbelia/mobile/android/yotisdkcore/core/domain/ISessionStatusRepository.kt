/*
 * Reads and writes the status the session ends with, as a SessionStatusType.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType

interface ISessionStatusRepository {
    fun getSessionStatus(): SessionStatusType
    fun setSessionStatus(sessionStatusType: SessionStatusType)
}
