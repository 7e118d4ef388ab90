/*
 * Converts an OkHttp Request into a NetworkRequest by removing the API prefix from the path,
 * putting '?' before any query and reading the whole body into bytes.
 */
package com.renbelia.mobile.android.remote.authentication

import com.renbelia.mobile.android.yotidocs.common.Mapper
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer

internal class NetworkRequestMapper : Mapper<Request, NetworkRequest> {
    override fun map(from: Request): NetworkRequest {
        return NetworkRequest(
            method = from.method,
            path = from.url.encodedPath.replace("/idverify/v1", ""), // Drop the API prefix from the path
            query = from.url.encodedQuery?.let { "?$it" } ?: "",
            body = from.body?.bodyToBytes()
        )
    }

    /**
     * Writes the body into an in-memory Buffer, so a ProgressRequestBody reports no progress here.
     */
    private fun RequestBody.bodyToBytes(): ByteArray {
        val buffer = Buffer()
        writeTo(buffer)
        return buffer.readByteArray()
    }
}
