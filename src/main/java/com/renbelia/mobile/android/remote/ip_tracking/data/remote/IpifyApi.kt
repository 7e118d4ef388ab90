/*
 * Retrofit endpoint that appends the JSON format query to the base URL and parses the reply into
 * IpifyResponse.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET

internal interface IpifyApi {

    @GET(IPIFY_FORMAT_QUERY_PARAM)
    suspend fun getIp(): NetworkResponse<IpifyResponse, Any>
}
