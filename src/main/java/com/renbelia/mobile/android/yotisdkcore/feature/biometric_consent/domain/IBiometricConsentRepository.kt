/*
 * Contract for recording biometric consent at a given step, which returns either an error or Unit,
 * and for clearing stored consent.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError

interface IBiometricConsentRepository {

    suspend fun giveBiometricConsent(stepIndex: Int): Either<out YotiDocsError, Unit>

    fun clearConsent()
}
