package com.renbelia.mobile.android.mrtd.domain

/**
 * Listens for the chips the NFC dispatch finds, and stops.
 */
internal interface INfcReadController {
    fun registerForReadBroadcasts()
    fun unregisterForReadBroadcasts()
}
