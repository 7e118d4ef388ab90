package com.renbelia.mobile.android.documentcapture.id.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.documentcapture.data.remote.model.AssessmentsResults
import com.renbelia.mobile.android.documentcapture.data.remote.model.ScanConfigurationRequestParams
import com.renbelia.mobile.android.documentcapture.id.model.DocumentData
import com.renbelia.mobile.android.documentcapture.id.model.ValidationResult
import com.renbelia.mobile.android.remote.model.ErrorResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The ID document resource of a session: one multipart upload per page (answered with the page's
 * checks), and the results of the
 * client-side assessments. The session id goes into the path through SessionIdInterceptor.
 */
interface IdDocumentCaptureApiService {

    @POST("/idverify/v1/sessions/{session_id}/scan-configuration")
    suspend fun getScanConfiguration(@Body params: ScanConfigurationRequestParams): NetworkResponse<DocumentData, ErrorResponse>

    @Multipart
    @POST("/idverify/v1/sessions/{session_id}/resources/id-documents/{resource_id}/pages")
    suspend fun uploadPage(
        @Path("resource_id") resourceId: String,
        @Part parts: List<MultipartBody.Part>
    ): NetworkResponse<ValidationResult, ErrorResponse>

    @PUT("/idverify/v1/sessions/{session_id}/resources/id-documents/{resource_id}/assessments")
    suspend fun setAssessmentsResults(
        @Path("resource_id") resourceId: String,
        @Body results: AssessmentsResults
    ): NetworkResponse<Unit, ErrorResponse>
}
