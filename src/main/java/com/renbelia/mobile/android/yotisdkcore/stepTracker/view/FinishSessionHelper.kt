/*
 * Tracks a session finish as a state. finish moves it through InProgress to Completed or Error,
 * depending on the use case's Either. attachTo swaps the live data for one kept in a
 * SavedStateHandle, so the state survives process recreation.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.FinishSessionUseCase
import java.io.Serializable
import javax.inject.Inject

/**
 * Runs the session finish and keeps its state in the screen's saved state.
 */
class FinishSessionHelper @Inject constructor(
    private val useCase: FinishSessionUseCase,
    private val repository: ISessionStatusRepository
) {
    private var stateLiveData: MutableLiveData<State> = MutableLiveData(State.Idle)

    val state: LiveData<State>
        get() = stateLiveData

    fun attachTo(handle: SavedStateHandle) {
        // The handle's live data is seeded with the current value, so a state reached before
        // attaching is kept. Call this before reading state: that getter returns whichever live
        // data is current, and earlier observers keep watching the old one.
        val saved = handle.getLiveData<State>(KEY_FINISH_STATE, stateLiveData.value ?: State.Idle)
        stateLiveData = saved
    }

    suspend fun finish() {
        // LiveData's value setter must run on the main thread, so finish must be called from a
        // main-thread coroutine.
        stateLiveData.value = State.InProgress
        stateLiveData.value = when (val result = useCase()) {
            is Either.Success -> State.Completed
            is Either.Failure -> State.Error(result.failResult)
        }
    }

    sealed class State : Serializable {
        object Idle : State()
        object InProgress : State()
        object Cancelled : State()
        object Completed : State()
        data class Error(val error: Throwable) : State()
    }

    private companion object {
        const val KEY_FINISH_STATE = "KEY_FINISH_STATE"
    }
}
