package com.renbelia.mobile.android.mrtd.data

import android.nfc.NfcAdapter
import com.renbelia.mobile.android.mrtd.domain.INfcStateRepository
import com.renbelia.mobile.android.mrtd.domain.model.NfcState
import javax.inject.Inject

/**
 * Whether the device can read a chip now: no NFC, NFC switched off, or ready.
 */
internal class NfcStateRepository @Inject constructor(private val adapter: NfcAdapter?) : INfcStateRepository {
    override fun getState(): NfcState = when {
        adapter == null -> NfcState.NONE
        adapter.isEnabled -> NfcState.ACTIVE
        else -> NfcState.DISABLED
    }
}
