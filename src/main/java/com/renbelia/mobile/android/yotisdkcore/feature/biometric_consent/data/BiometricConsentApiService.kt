/*
 * Retrofit interface with one suspend POST that records biometric consent; it sends no body and
 * yields Unit on success or an ErrorResponse on error.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.remote.model.ErrorResponse
import retrofit2.http.POST

interface BiometricConsentApiService {

    @POST("/idverify/v1/sessions/{session_id}/biometric-consent")
    suspend fun giveBiometricConsent(): NetworkResponse<Unit, ErrorResponse>
}
