/*
 * FinishSessionHelper calls this and maps the returned Either to its Completed or Error state. The
 * result of the token deletion is returned unchanged, whether or not cleanup ran.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor
import com.renbelia.mobile.android.yotisdkcore.shared.DeleteSessionTokenRepository
import javax.inject.Inject

/**
 * Ends the session: the client session token is deleted on the server, then what the session
 * left on the device (consent step, network configuration) is cleared.
 */
class FinishSessionUseCase @Inject constructor(
    private val api: DeleteSessionTokenRepository,
    private val statusRepository: ISessionStatusRepository,
    private val configurationRepository: ISessionConfigurationRepository,
    private val consentInteractor: ClearBiometricConsentInteractor,
    private val networkRepository: INetworkConfigurationRepository
) {
    /**
     * On failure nothing local is touched, so consent, network configuration and session status
     * stay as they were, and a retry starts from the same state. On success, the consent
     * interactor and the network clear run before status becomes SUCCESS, so SUCCESS is recorded
     * only after both return. An exception from either propagates instead of the result.
     */
    suspend operator fun invoke(): Either<YotiDocsError, Unit> {
        val result = api.deleteSessionToken()
        if (result is Either.Success) {
            consentInteractor()
            networkRepository.clearNetworkConfigurations()
            statusRepository.setSessionStatus(SessionStatusType.SUCCESS)
        }
        return result
    }
}
