/*
 * Use case that clears stored biometric consent by delegating directly to the repository when
 * invoked.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain

import javax.inject.Inject
class ClearBiometricConsentInteractor @Inject constructor(private val repository: IBiometricConsentRepository) {

    operator fun invoke() {
        repository.clearConsent()
    }
}
