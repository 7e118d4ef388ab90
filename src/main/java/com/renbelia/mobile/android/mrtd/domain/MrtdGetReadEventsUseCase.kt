/*
 * Passes the controller's reader states on to collectors, with two changes: a waiting state is
 * followed, after 15 quiet seconds, by the error handler's detect error, and read failures are
 * replaced by the handler's result.
 */
package com.renbelia.mobile.android.mrtd.domain

import com.renbelia.mobile.android.mrtd.domain.model.MrtdReadState
import com.renbelia.mobile.android.mrtd.domain.model.StateChipFound
import com.renbelia.mobile.android.mrtd.domain.model.StateReadFailed
import com.renbelia.mobile.android.mrtd.domain.model.StateWaitingForChip
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

internal class MrtdGetReadEventsUseCase @Inject constructor(
    private val controller: INfcReadController,
    internal val errorHandler: MrtdErrorHandler,
) {

    operator fun invoke(): Flow<MrtdReadState> {
        // flatMapLatest cancels the running inner flow whenever a new state arrives, so a chip
        // found within the 15-second wait stops the delay and no detect error is emitted.
        return controller.readerListener.flatMapLatest { state ->
            flow {
                when (state) {
                    StateWaitingForChip -> {
                        emit(state)
                        delay(15_000)
                        // If no chip is detected within 15 seconds, go to failed state
                        emit(errorHandler.handleDetectError())
                    }

                    StateChipFound -> {
                        // The handler is told of the detection before collectors see the found
                        // state.
                        errorHandler.handleDetection()
                        emit(state)
                    }

                    is StateReadFailed -> {
                        // Collectors never see the raw failure state.
                        emit(errorHandler.handleReadError(state.error))
                    }

                    else -> {
                        emit(state)
                    }
                }
            }
        }
    }

}
