/*
 * Declares the Retrofit endpoint that fetches scheme requirements, sending the scheme, issuing
 * country and document type as query parameters.
 */
package com.renbelia.mobile.android.yotisdkcore.k

import com.haroldadmin.cnradapter.NetworkResponse
import com.renbelia.mobile.android.remote.model.ErrorResponse
import com.renbelia.mobile.android.yotisdkcore.core.data.model.AssessmentScheme
import com.renbelia.mobile.android.yotisdkcore.core.data.model.DocumentType
import com.renbelia.mobile.android.yotisdkcore.j.DocumentSchemeValidityCheck
import retrofit2.http.GET
import retrofit2.http.Query

interface SchemeRequirementsApi {
    /**
     * The leading slash resolves the path against the host root of the base URL, dropping any path
     * the base URL has. Callers get a NetworkResponse holding either the parsed check or an
     * ErrorResponse.
     */
    @GET("/idverify/v1/scheme-requirements")
    suspend fun fetchSchemeRequirements(
        @Query("scheme") scheme: AssessmentScheme,
        @Query("issuingCountry") issuingCountry: String,
        @Query("documentType") documentType: DocumentType
    ): NetworkResponse<DocumentSchemeValidityCheck, ErrorResponse>
}
