package com.renbelia.mobile.android.mrtddump.io

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag

/**
 * The platform's NFC reader mode: while the activity is in front, every ISO-DEP chip (an
 * e-passport) that comes near is handed to the callback.
 */
object AndroidNfcController {

    private const val FLAGS = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or
        NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK

    fun enableDispatchWithCallback(activity: Activity, adapter: NfcAdapter, callback: (Tag) -> Unit) {
        adapter.enableReaderMode(activity, { tag -> callback(tag) }, FLAGS, null)
    }

    fun disableDispatch(activity: Activity) {
        NfcAdapter.getDefaultAdapter(activity)?.disableReaderMode(activity)
    }
}
