/*
 * Asks the read controller to unregister from read broadcasts, undoing the start-listening use
 * case.
 */
package com.renbelia.mobile.android.mrtd.domain

import javax.inject.Inject

internal class NfcStopListeningUseCase @Inject constructor(private val listener: INfcReadController) {

    operator fun invoke() {
        listener.unregisterForReadBroadcasts()
    }

}
