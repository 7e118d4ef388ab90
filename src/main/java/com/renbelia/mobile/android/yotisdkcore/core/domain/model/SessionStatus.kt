/*
 * Passes status reads and writes straight to the injected repository while implementing the same
 * repository interface, and adds a reset that writes SessionStatusType.default.
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.model

import javax.inject.Inject
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository

class SessionStatus @Inject constructor(
    private val repository: ISessionStatusRepository,
) : ISessionStatusRepository {

    override fun getSessionStatus(): SessionStatusType {
        return repository.getSessionStatus()
    }

    override fun setSessionStatus(sessionStatusType: SessionStatusType) {
        repository.setSessionStatus(sessionStatusType)
    }

    fun resetSessionStatusType() {
        setSessionStatus(SessionStatusType.default)
    }
}
