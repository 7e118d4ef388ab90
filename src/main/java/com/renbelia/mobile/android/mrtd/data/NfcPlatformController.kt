/*
 * Turns MrtdReaderProducer's callbacks into a stream of NfcState for the screens. Registering
 * starts the producer with the MRZ fields held by MrtdAuthentication and emits Started;
 * unregistering stops the producer and emits Stopped. Progress, completion and errors pass through
 * NfcEventMapper before entering the flow.
 */
package com.renbelia.mobile.android.mrtd.data

import com.renbelia.mobile.android.mrtd.nfc.NfcController
import com.renbelia.mobile.android.mrtd.reader.NfcEventMapper
import com.renbelia.mobile.android.mrtd.state.NfcState
import com.renbelia.mobile.android.mrtd.state.Started
import com.renbelia.mobile.android.mrtd.state.Stopped
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The capture's chip reading: while listening, each chip found is read with the passport's MRZ
 * data and the read's states go to the screens.
 */
internal class NfcPlatformController @Inject constructor(
    private val authentication: MrtdAuthentication,
    private val readerProducer: MrtdReaderProducer,
    private val eventMapper: NfcEventMapper
) : NfcController, MrtdReaderProducer.Listener {

    /**
     * There is no replay, so a collector sees only the states emitted after it subscribes.
     * Overflow drops the oldest buffered state, so tryEmit always succeeds and the reader's
     * IO-thread callbacks never wait.
     */
    private val states = MutableSharedFlow<NfcState>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun states(): Flow<NfcState> = states

    override fun registerForReadBroadcasts() {
        val credential = BacCredential(authentication.documentNumber, authentication.dateOfBirth, authentication.dateOfExpiry)
        readerProducer.start(credential, this)
        states.tryEmit(Started)
    }

    override fun unregisterForReadBroadcasts() {
        readerProducer.stop()
        states.tryEmit(Stopped)
    }

    override fun onProgress(read: Int, total: Int) {
        states.tryEmit(eventMapper.progress(read, total))
    }

    /**
     * The chip data reaches the activity through the producer's broadcast, so this method only
     * emits Done.
     */
    override fun onRead(chipData: Map<Int, ByteArray>) {
        states.tryEmit(eventMapper.done())
    }

    override fun onError(error: Throwable) {
        states.tryEmit(eventMapper.failure(error))
    }
}
