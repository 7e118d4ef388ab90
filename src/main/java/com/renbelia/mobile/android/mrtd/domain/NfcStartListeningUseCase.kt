/*
 * Asks the read controller to register for read broadcasts; the stop-listening use case undoes it.
 */
package com.renbelia.mobile.android.mrtd.domain

import javax.inject.Inject

internal class NfcStartListeningUseCase @Inject constructor(private val listener: INfcReadController) {

    operator fun invoke() {
        listener.registerForReadBroadcasts()
    }

}
