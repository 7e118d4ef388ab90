/*
 * Client session token for the auth interceptor, fixed when constructed.
 */
package com.renbelia.mobile.android.remote.model

data class TokenAuthenticationData(val token: String)
