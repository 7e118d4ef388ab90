/*
 * Sends each detected NFC tag as an in-process broadcast, so that only receivers registered with
 * this LocalBroadcastManager under the same action get it.
 */
package com.renbelia.mobile.android.mrtd.domain

import android.content.Intent
import android.nfc.Tag
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject

/**
 * Broadcasts any discovered Tags via LocalBroadcastManager
 */
internal class NfcTagProcessor @Inject constructor(private val broadcastManager: LocalBroadcastManager) : INfcTagProcessor {
    override fun onTagDetected(tag: Tag) {
        val msg = Intent("com.com.yoti.mobile.android.mrtd.BroadcastAction")
        // Receivers must read the Tag back with this exact extra key.
        msg.putExtra(
            "com.com.yoti.mobile.android.mrtd.BroadcastIntentExtra",
            tag
        )
        broadcastManager.sendBroadcast(msg)
    }
}
