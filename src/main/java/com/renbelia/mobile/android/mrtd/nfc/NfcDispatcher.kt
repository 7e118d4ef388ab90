package com.renbelia.mobile.android.mrtd.nfc

import android.app.Activity

/**
 * Turns chip detection on and off while the capture screen is in front.
 */
internal interface NfcDispatcher {
    fun enable(activity: Activity)
    fun disable(activity: Activity)
}
