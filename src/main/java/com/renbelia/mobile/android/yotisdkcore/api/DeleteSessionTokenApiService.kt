package com.renbelia.mobile.android.yotisdkcore.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.remote.model.ErrorResponse
import retrofit2.http.DELETE

interface DeleteSessionTokenApiService {
    /**
     * Ends the client session token, so the session can take no more uploads.
     */
    @DELETE("/idverify/v1/sessions/{session_id}/client-session-token")
    suspend fun deleteSessionToken(): NetworkResponse<Unit, ErrorResponse>
}
