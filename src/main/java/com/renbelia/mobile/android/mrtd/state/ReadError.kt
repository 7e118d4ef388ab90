/*
 * Failure kinds with a fixed recoverable flag, true only for BAD_AUTH and INVALID_DATA.
 */
package com.renbelia.mobile.android.mrtd.state

internal enum class ReadError(val recoverable: Boolean) {
    BAD_AUTH(recoverable = true),

    INVALID_DATA(recoverable = true),

    CHIP_LOST(recoverable = false),

    OTHER(recoverable = false)
}
