package com.renbelia.mobile.android.mrtd.nfc

import com.renbelia.mobile.android.mrtd.state.NfcState
import kotlinx.coroutines.flow.Flow

/**
 * The states of the chip read, as they come.
 */
internal interface NfcStateController {
    fun states(): Flow<NfcState>
}
