package com.renbelia.mobile.android.remote.model

/**
 * The session the SDK works on: its id (put into "{session_id}" paths) and the client session
 * token (sent as the auth header).
 */
class Session {
    var id: String = ""
    var token: String = ""
}
