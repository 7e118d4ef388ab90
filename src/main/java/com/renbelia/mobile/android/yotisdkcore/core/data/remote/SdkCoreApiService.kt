/*
 * Declares the Retrofit call that fetches a session's configuration, returning either the parsed
 * configuration or a typed ErrorResponse.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.remote

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.remote.model.ErrorResponse
import com.renbelia.mobile.android.yotisdkcore.core.data.model.SessionConfiguration

import retrofit2.http.GET

internal interface SdkCoreApiService {
    @GET("/idverify/v1/sessions/{session_id}/configuration")
    suspend fun getSessionConfiguration(): NetworkResponse<SessionConfiguration, ErrorResponse>
}
