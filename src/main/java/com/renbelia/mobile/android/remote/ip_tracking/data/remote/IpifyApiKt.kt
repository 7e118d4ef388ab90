/*
 * Ipify base URL and the query that asks for a JSON reply.
 */
@file:JvmName("IpifyApiKt")

package com.renbelia.mobile.android.remote.ip_tracking.data.remote

const val IPIFY_FORMAT_QUERY_PARAM = "?format=json"

const val IPIFY_BASE_URL = "https://api.ipify.org"
