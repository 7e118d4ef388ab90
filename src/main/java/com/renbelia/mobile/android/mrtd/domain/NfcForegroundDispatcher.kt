/*
 * Starts and stops foreground NFC tag dispatch for an activity, handing each detected tag to
 * NfcTagProcessor.onTagDetected.
 */
package com.renbelia.mobile.android.mrtd.domain

import android.app.Activity
import android.nfc.NfcAdapter
import com.renbelia.mobile.android.mrtd.nfc.NfcDispatcher
import com.renbelia.mobile.android.mrtddump.io.AndroidNfcController
import javax.inject.Inject

internal class NfcForegroundDispatcher @Inject constructor(
    private val nfcAdapter: NfcAdapter?,
    private val nfcTagProcessor: NfcTagProcessor
) : NfcDispatcher {

    override fun enable(activity: Activity) {
        AndroidNfcController.enableDispatchWithCallback(
            activity,
            nfcAdapter!!,
            nfcTagProcessor::onTagDetected
        )
    }

    override fun disable(activity: Activity) {
        AndroidNfcController.disableDispatch(activity)
    }

}
