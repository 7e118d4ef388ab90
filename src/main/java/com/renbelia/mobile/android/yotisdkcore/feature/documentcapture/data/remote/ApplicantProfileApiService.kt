/*
 * Retrofit interface that fetches the session's applicant profile; the suspend call returns a
 * NetworkResponse holding either the parsed profile or an ErrorResponse.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.remote

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.remote.model.ErrorResponse
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.model.ApplicantProfile
import retrofit2.http.GET

internal interface ApplicantProfileApiService {
    @GET("/idverify/v1/sessions/{session_id}/applicant-profile")
    suspend fun getApplicantProfile(): NetworkResponse<ApplicantProfile, ErrorResponse>
}
