package com.renbelia.mobile.android.mrtd.reader

import com.renbelia.mobile.android.mrtd.state.Done
import com.renbelia.mobile.android.mrtd.state.NfcState
import com.renbelia.mobile.android.mrtd.state.ReadError
import com.renbelia.mobile.android.mrtd.state.ReadFailed
import com.renbelia.mobile.android.mrtd.state.ReadingProgress
import com.renbelia.mobile.mpp.mrtddump.MrtdCommunicationException
import com.renbelia.mobile.mpp.mrtddump.MrtdCryptoException
import java.io.IOException
import javax.inject.Inject

/**
 * What the reader reports, as read states: the share of files read, the end, or the failure's kind.
 */
internal class NfcEventMapper @Inject constructor() {

    fun progress(read: Int, total: Int): NfcState = ReadingProgress(read * 100 / total)

    fun done(): NfcState = Done

    fun failure(error: Throwable): NfcState = ReadFailed(
        when {
            error is MrtdCommunicationException && error.status in AUTHENTICATION_REFUSED -> ReadError.BAD_AUTH
            error is MrtdCryptoException -> ReadError.INVALID_DATA
            error is IOException || error.cause is IOException -> ReadError.CHIP_LOST
            else -> ReadError.OTHER
        }
    )

    private companion object {
        /** Security status not satisfied, or verification failed: the MRZ data does not open the chip. */
        val AUTHENTICATION_REFUSED = setOf(0x6982, 0x6300)
    }
}
