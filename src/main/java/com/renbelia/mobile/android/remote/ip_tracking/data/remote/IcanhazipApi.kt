/*
 * Retrofit endpoint that fetches the IP as a plain string body from the base URL's root.
 */
package com.renbelia.mobile.android.remote.ip_tracking.data.remote

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET

internal interface IcanhazipApi {

    @GET(".")
    suspend fun getIp(): NetworkResponse<String, Any>
}
