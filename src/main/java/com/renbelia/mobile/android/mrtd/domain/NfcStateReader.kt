/*
 * Wraps the controller's stream of NFC states for collectors, adding a read timeout after Started,
 * resetting the error handler on Stopped and routing ReadFailed through the error handler. Other
 * states pass through untouched, and the returned flow does nothing until it is collected.
 */
package com.renbelia.mobile.android.mrtd.domain

import com.renbelia.mobile.android.mrtd.core.MrtdErrorHandler
import com.renbelia.mobile.android.mrtd.nfc.NfcStateController
import com.renbelia.mobile.android.mrtd.state.NfcState
import com.renbelia.mobile.android.mrtd.state.ReadFailed
import com.renbelia.mobile.android.mrtd.state.Started
import com.renbelia.mobile.android.mrtd.state.Stopped
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

internal class NfcStateReader @Inject constructor(
    private val controller: NfcStateController,
    private val errorHandler: MrtdErrorHandler
) {

    @FlowPreview
    @ExperimentalCoroutinesApi
    fun observeStates(): Flow<NfcState> =
        controller.states()
            .transformLatest { state ->
                emitAll(
                    flow {
                        when (state) {
                            Started -> {
                                emit(state)
                                // Reading times out unless a newer state arrives within 15 seconds
                                delay(15000L)
                                // For example, Started at 0 s followed by no further state emits
                                // the error handler's timeout state at 15 s, while a
                                // ReadingProgress at 3 s cancels the timer before it fires.
                                emit(errorHandler.onTimeout())
                            }
                            Stopped -> {
                                // The reset happens before Stopped is emitted, so it is already
                                // done by the time collectors see Stopped.
                                errorHandler.reset()
                                emit(state)
                            }
                            is ReadFailed -> {
                                // The raw ReadFailed is not passed on; collectors see whatever
                                // state the error handler returns for its error.
                                emit(errorHandler.onReadError(state.error))
                            }
                            else -> emit(state)
                        }
                    }
                )
            }

}
