/*
 * Stores in SharedPreferences the step index at which biometric consent was granted, so later
 * reads can tell whether and where consent happened. clearCache wipes the whole injected
 * preferences file.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data

import android.content.SharedPreferences
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di.BiometricConsentPreferences
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.BIOMETRIC_CONSENT_NOT_GRANTED_STEP_INDEX
import javax.inject.Inject

class BiometricConsentCache @Inject constructor(
    @BiometricConsentPreferences private val sharedPrefs: SharedPreferences
) {

    fun clearCache() {
        // Removes every key in the injected preferences, not just the step index.
        sharedPrefs.edit().clear().apply()
    }

    fun setBiometricConsentGrantedStepIndex(stepIndex: Int) {
        // apply writes to disk in the background, but the in-memory value updates at once, so a
        // read right after sees the new index.
        sharedPrefs.edit().putInt(KEY_BIOMETRIC_CONSENT_GRANTED_STEP_INDEX, stepIndex).apply()
    }

    // -1 when no consent has been granted yet
    fun getBiometricConsentGrantedStepIndex(): Int {
        return sharedPrefs.getInt(KEY_BIOMETRIC_CONSENT_GRANTED_STEP_INDEX, BIOMETRIC_CONSENT_NOT_GRANTED_STEP_INDEX)
    }

    private companion object {
        private const val KEY_BIOMETRIC_CONSENT_GRANTED_STEP_INDEX =
            "KEY_BIOMETRIC_CONSENT_GRANTED_STEP_INDEX"
    }
}
