/*
 * Base URL for IcanhazipApi; the trailing slash makes its "." path resolve to this root.
 */
@file:JvmName("IcanhazipApiKt")

package com.renbelia.mobile.android.remote.ip_tracking.data.remote

const val ICANHAZIP_BASE_URL = "https://icanhazip.com/"
