package com.renbelia.mobile.android.remote.authentication

/**
 * Makes the signed bearer token of a request for the IBV signing scheme.
 */
internal interface TokenProvider {
    fun generateToken(request: NetworkRequest): String
}
