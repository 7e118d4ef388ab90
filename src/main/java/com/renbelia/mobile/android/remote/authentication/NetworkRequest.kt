/*
 * Plain snapshot of an HTTP request: method, path, query and raw body bytes.
 */
package com.renbelia.mobile.android.remote.authentication

internal data class NetworkRequest(
    val method: String,
    val path: String,
    val query: String,
    val body: ByteArray?
)
