/*
 * Shared constants for the remote layer: path keys for the session root path, a date format,
 * request header names, an HTTP status code and timeouts.
 */
package com.renbelia.mobile.android.remote

internal const val YOTI_DOCS_PRODUCT_ID = 3

internal const val PATH_SESSION_ID_KEY = "session_id"
/**
 * Resolves to /idverify/v1/sessions/{session_id}, with a placeholder for the session id.
 */
internal const val URL_ROOT_PATH = "/idverify/v1/sessions/{$PATH_SESSION_ID_KEY}"

internal const val PATH_PAGE_INDEX_KEY = "pageIndex"
internal const val PATH_RESOURCE_ID_KEY = "resource_id"
internal const val PATH_FRAME_INDEX_KEY = "frameIndex"

internal const val DATE_FORMAT = "yyyy-MM-dd"

internal const val HEADER_SESSION_TOKEN_KEY = "X-Yoti-Auth-Token"
internal const val HEADER_DEVICE_METADATA_KEY = "X-Yoti-Device-Meta"

internal const val HTTP_CLIENT_CLOSED_REQUEST = 499

internal const val CONNECT_TIMEOUT = 30L
internal const val READ_TIMEOUT = 62L
internal const val WRITE_TIMEOUT = 62L
