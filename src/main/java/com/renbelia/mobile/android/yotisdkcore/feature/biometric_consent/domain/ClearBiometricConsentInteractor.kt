package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain

import Ud.a_2

class ClearBiometricConsentInteractor @a_2 constructor(private val repository: IBiometricConsentRepository) {

    /**
     * Returns nothing, so a failure to clear cannot be reported.
     */
    operator fun invoke() {
        repository.clearConsent()
    }
}
