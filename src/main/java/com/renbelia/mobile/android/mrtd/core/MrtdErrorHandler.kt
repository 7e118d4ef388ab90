package com.renbelia.mobile.android.mrtd.core

import com.renbelia.mobile.android.mrtd.state.NfcState
import com.renbelia.mobile.android.mrtd.state.ReadError
import com.renbelia.mobile.android.mrtd.state.ReadFailed
import com.renbelia.mobile.android.mrtd.state.ReadFailedFinal
import javax.inject.Inject

/**
 * Decides what a failed read means: a recoverable error lets the user hold the passport again, up
 * to MAX_ATTEMPTS times; an error that is not recoverable, or a chip that does not come, ends it.
 */
internal class MrtdErrorHandler @Inject constructor() {

    private var failedAttempts = 0

    fun onReadError(error: ReadError): NfcState {
        failedAttempts++
        return if (error.recoverable && failedAttempts < MAX_ATTEMPTS) ReadFailed(error) else ReadFailedFinal(error)
    }

    fun onTimeout(): NfcState = ReadFailedFinal(ReadError.CHIP_LOST)

    fun reset() {
        failedAttempts = 0
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
