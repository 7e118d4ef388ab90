/*
 * Implements the consent repository on top of the network service and the local cache.
 * giveBiometricConsent calls the server first. On failure, the remote error becomes a
 * YotiDocsError and the cache is untouched. On success, it records the step index. clearConsent
 * only wipes local state and makes no network call.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.IBiometricConsentRepository
import javax.inject.Inject

class BiometricConsentRepository @Inject constructor(
    private val giveBiometricConsentService: GiveBiometricConsentService,
    private val biometricConsentCache: BiometricConsentCache,
    private val remoteErrorMapper: RemoteErrorToYdsErrorMapper
) : IBiometricConsentRepository {

    override fun clearConsent() {
        biometricConsentCache.clearCache()
    }

    override suspend fun giveBiometricConsent(stepIndex: Int): Either<YotiDocsError, Unit> {

        return when (val result = giveBiometricConsentService.giveBiometricConsent()) {
            is Either.Failure -> {
                val failResult = result.failResult
                val mappedError = remoteErrorMapper.map(failResult)
                Either.Failure(mappedError)
            }
            is Either.Success -> {
                // Caching only after the server confirms keeps the stored index from claiming a
                // consent the server never received.
                biometricConsentCache.setBiometricConsentGrantedStepIndex(stepIndex)
                Either.Success(Unit)
            }
        }
    }
}
