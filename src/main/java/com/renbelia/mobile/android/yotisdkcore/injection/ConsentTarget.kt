package com.renbelia.mobile.android.yotisdkcore.injection

import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor

/**
 * What a new session resets before the step tracker starts: the status left by an earlier session
 * and the consent it recorded.
 */
class ConsentTarget {
    class ConsentTargetHolder {
        @JvmField
        var sessionStatus: SessionStatus? = null

        @JvmField
        var clearBiometricConsentInteractor: ClearBiometricConsentInteractor? = null
    }
}
