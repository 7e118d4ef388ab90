/*
 * Timeouts, in seconds, that createClient applies to connecting, reading and writing.
 */
@file:JvmName("ThirdPartyApiServiceFactoryKt")

package com.renbelia.mobile.android.remote.ip_tracking

const val THIRD_PARTY_SERVICE_CONNECT_TIMEOUT = 5L

const val THIRD_PARTY_SERVICE_READ_TIMEOUT = 5L

const val THIRD_PARTY_SERVICE_WRITE_TIMEOUT = 5L
