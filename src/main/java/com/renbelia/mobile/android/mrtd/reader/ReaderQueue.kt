package com.renbelia.mobile.android.mrtd.reader

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs chip reads off the main thread, one at a time: a chip found while another is read waits.
 */
internal class ReaderQueue @Inject constructor() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Mutex()

    fun submit(read: suspend () -> Unit): Job = scope.launch { lock.withLock { read() } }

    fun clear() = scope.coroutineContext.cancelChildren()
}
