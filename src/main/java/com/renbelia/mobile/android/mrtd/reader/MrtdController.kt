/*
 * Wraps an NFC tag's IsoDep as the reader library's NfcController. connect and transceive run on
 * Dispatchers.IO and rethrow IOException as MrtdCommunicationException with the original as its
 * cause, which NfcEventMapper reports as CHIP_LOST.
 */
package com.renbelia.mobile.android.mrtd.reader

import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.renbelia.mobile.mpp.mrtddump.MrtdCommunicationException
import com.renbelia.mobile.mpp.mrtddump.io.NfcController
import com.renbelia.mobile.mpp.smartcard.CommandAPDU
import com.renbelia.mobile.mpp.smartcard.ResponseAPDU
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens the ISO-DEP link to a chip that the NFC dispatch found; the reader talks to it in APDUs.
 */
internal class MrtdController @Inject constructor() {

    fun open(tag: Tag): NfcController {
        // IsoDep.get returns null for a tag without ISO-DEP. The exception thrown here reaches
        // MrtdReaderProducer.read, which reports it and skips the read.
        val isoDep = IsoDep.get(tag) ?: throw MrtdCommunicationException("The chip does not speak ISO-DEP")
        return IsoDepController(isoDep)
    }

    private class IsoDepController(private val isoDep: IsoDep) : NfcController {

        override suspend fun connect() = io { isoDep.connect() }

        override fun isConnected() = isoDep.isConnected

        override suspend fun transceive(apdu: CommandAPDU) = io { ResponseAPDU(isoDep.transceive(apdu.bytes)) }

        override fun setTimeout(timeout: Long) {
            isoDep.timeout = timeout.toInt()
        }

        /**
         * Errors while closing are dropped, so the finally block in MrtdReaderProducer.read cannot
         * replace the outcome of the read itself.
         */
        override fun closeConnection() = try {
            isoDep.close()
        } catch (e: IOException) {
            Unit
        }

        private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: IOException) {
                throw MrtdCommunicationException("Chip link lost", e)
            }
        }
    }
}
