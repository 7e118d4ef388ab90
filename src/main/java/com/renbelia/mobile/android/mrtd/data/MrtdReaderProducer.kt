/*
 * Connects NFC tag broadcasts to the chip reader. start registers a receiver for tag intents, and
 * each tag found is queued on ReaderQueue, so reads run one at a time off the main thread. Each
 * read opens the chip through MrtdController, reads FILES through MrtdReader and reports to the
 * Listener. stop undoes start and cancels pending reads, and start calls stop first, so at most
 * one receiver is registered at a time.
 */
package com.renbelia.mobile.android.mrtd.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.Tag
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renbelia.mobile.android.mrtd.reader.MrtdController
import com.renbelia.mobile.android.mrtd.reader.MrtdReader
import com.renbelia.mobile.android.mrtd.reader.ReaderQueue
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import javax.inject.Inject

/**
 * Takes the chips that the tag processor broadcasts and reads each one in the queue: the passport's
 * EF.COM, DG1 (MRZ) and DG2 (face). The files read go out as a broadcast of CHIP_DATA_ACTION.
 */
internal class MrtdReaderProducer @Inject constructor(
    private val broadcastManager: LocalBroadcastManager,
    private val readerQueue: ReaderQueue,
    private val controller: MrtdController,
    private val reader: MrtdReader
) {

    /**
     * These callbacks are called from the queue's IO coroutine, not the main thread. onProgress
     * follows each file, and the read then ends with either onRead or onError.
     */
    interface Listener {
        fun onProgress(read: Int, total: Int)
        fun onRead(chipData: Map<Int, ByteArray>)
        fun onError(error: Throwable)
    }

    private var receiver: BroadcastReceiver? = null

    fun start(credential: BacCredential, listener: Listener) {
        // Drops any earlier receiver and queued reads before registering again.
        stop()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                val tag = intent.getParcelableExtra<Tag>(TAG_EXTRA) ?: return
                readerQueue.submit { read(tag, credential, listener) }
            }
        }.also { broadcastManager.registerReceiver(it, IntentFilter(TAG_ACTION)) }
    }

    fun stop() {
        receiver?.let { broadcastManager.unregisterReceiver(it) }
        receiver = null
        readerQueue.clear()
    }

    private suspend fun read(tag: Tag, credential: BacCredential, listener: Listener) {
        val chip = try {
            controller.open(tag)
        } catch (e: Exception) {
            listener.onError(e)
            return
        }
        try {
            val data = reader.read(chip, credential, FILES, listener::onProgress)
            // The map is wrapped in a HashMap because an Intent extra needs a Serializable value.
            // MrtdCaptureActivity takes this broadcast as the capture's result.
            broadcastManager.sendBroadcast(Intent(CHIP_DATA_ACTION).putExtra(CHIP_DATA_EXTRA, HashMap(data)))
            listener.onRead(data)
        } catch (e: Exception) {
            listener.onError(e)
        } finally {
            // Runs after both success and failure while the queue's lock is still held, so the
            // link is released before the next queued tag is read.
            chip.closeConnection()
        }
    }

    companion object {
        private const val TAG_ACTION = "com.com.yoti.mobile.android.mrtd.BroadcastAction"
        private const val TAG_EXTRA = "com.com.yoti.mobile.android.mrtd.BroadcastIntentExtra"
        const val CHIP_DATA_ACTION = "com.renbelia.mobile.android.mrtd.ChipDataAction"
        const val CHIP_DATA_EXTRA = "com.renbelia.mobile.android.mrtd.ChipDataExtra"
        private val FILES = listOf(0x011E, 0x0101, 0x0102)
    }
}
