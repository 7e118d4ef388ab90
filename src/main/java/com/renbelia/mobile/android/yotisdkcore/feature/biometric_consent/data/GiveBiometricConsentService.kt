/*
 * Thin wrapper that calls the consent endpoint and converts its NetworkResponse into an Either of
 * RemoteError or Unit through toEither, which the repository then consumes.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.remote.exception.RemoteError
import com.renbelia.mobile.android.remote.toEither
import javax.inject.Inject

class GiveBiometricConsentService @Inject constructor(private val apiService: BiometricConsentApiService) {

    suspend fun giveBiometricConsent(): Either<RemoteError, Unit> {
        val response = apiService.giveBiometricConsent()

        return response.toEither()
    }
}
