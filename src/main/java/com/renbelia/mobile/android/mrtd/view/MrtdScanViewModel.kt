/*
 * Holds the chip capture's state for all screens. It mirrors every state the NFC reader emits into
 * LiveData. It also puts the start and stop use cases behind a listening flag, so each one runs
 * only when listening actually changes.
 */
package com.renbelia.mobile.android.mrtd.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbelia.mobile.android.mrtd.domain.NfcEnabledInteractor
import com.renbelia.mobile.android.mrtd.domain.NfcStartListeningUseCase
import com.renbelia.mobile.android.mrtd.domain.NfcStateReader
import com.renbelia.mobile.android.mrtd.domain.NfcStopListeningUseCase
import com.renbelia.mobile.android.mrtd.state.Idle
import com.renbelia.mobile.android.mrtd.state.NfcState
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

/**
 * The chip capture's state for the activity and its screens: whether NFC is on, listening for the
 * passport, and the read's states (with the reader's timeout and error rules).
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
internal class MrtdScanViewModel @Inject constructor(
    private val nfcEnabledInteractor: NfcEnabledInteractor,
    private val nfcStartListeningUseCase: NfcStartListeningUseCase,
    private val nfcStateReader: NfcStateReader,
    private val nfcStopListeningUseCase: NfcStopListeningUseCase
) : ViewModel() {

    /**
     * Starts at Idle, so observers get a value even before the reader emits anything.
     */
    private val mutableState = MutableLiveData<NfcState>(Idle)
    val state: LiveData<NfcState> = mutableState

    /**
     * Guards against calling the start or stop use case twice in a row.
     */
    private var listening = false

    init {
        // The collection lives in viewModelScope, which is cancelled when the view model is
        // cleared. That scope runs on the main thread, which setting value requires.
        viewModelScope.launch { nfcStateReader.observeStates().collect { mutableState.value = it } }
    }

    fun isNfcEnabled() = nfcEnabledInteractor.isEnabled()

    fun startListening() {
        // For example, if the user taps start twice, the second call returns here and the use case
        // runs only once.
        if (listening) return
        listening = true
        nfcStartListeningUseCase()
    }

    fun stopListening() {
        if (!listening) return
        listening = false
        nfcStopListeningUseCase()
    }

    /**
     * Listening stops when the activity's view model is cleared, but only if it was still on.
     */
    override fun onCleared() = stopListening()
}
