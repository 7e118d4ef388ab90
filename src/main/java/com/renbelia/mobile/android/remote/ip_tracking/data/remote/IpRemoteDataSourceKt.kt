/*
 * Default retryCount of IpRemoteDataSourceWithRetry: one retry, so at most two fetches.
 */
@file:JvmName("IpRemoteDataSourceKt")

package com.renbelia.mobile.android.remote.ip_tracking.data.remote

internal const val DEFAULT_RETRY_COUNT = 1
