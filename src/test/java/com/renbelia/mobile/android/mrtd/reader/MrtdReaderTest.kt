/*
 * Runs MrtdReader against a stub passport chip through a fake NfcController that passes each
 * APDU's bytes to the stub. One test reads three files with matching MRZ data and compares them
 * with the stub's files; the other shows that a wrong birth date makes the read fail.
 */
package com.renbelia.mobile.android.mrtd.reader

import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import com.renbelia.mobile.mpp.mrtddump.MrtdCommunicationException
import com.renbelia.mobile.mpp.mrtddump.io.NfcController
import com.renbelia.mobile.mpp.smartcard.CommandAPDU
import com.renbelia.mobile.mpp.smartcard.ResponseAPDU
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uk.co.obrinor.stubs.mrtd.PassportChip

/** The passport chip read: BAC from the MRZ data, then the files under secure messaging. */
class MrtdReaderTest {

    /**
     * The document number, birth date and expiry date the stub chip is keyed to; the credentials
     * in both tests are checked against these.
     */
    private val chip = PassportChip("AB1234567", "850101", "300101")

    /**
     * Tracks connection only as a flag; transceive forwards every command to the stub and wraps
     * its reply.
     */
    private val controller = object : NfcController {
        private var connected = false
        override suspend fun connect() { connected = true }
        override fun isConnected() = connected
        override suspend fun transceive(apdu: CommandAPDU) = ResponseAPDU(chip.transceive(apdu.bytes))
        override fun setTimeout(timeout: Long) = Unit
        override fun closeConnection() { connected = false }
    }

    @Test
    fun readsTheChipFilesWithTheMrzKeys() {
        val progress = mutableListOf<Int>()
        val data = runBlocking {
            // The callback is given the count of files read so far, collected here to check
            // progress.
            MrtdReader().read(controller, BacCredential("AB1234567", "850101", "300101"), listOf(0x011E, 0x0101, 0x0102)) { read, _ -> progress += read }
        }

        // The result map keeps the order in which the file ids were requested.
        assertEquals(listOf(0x011E, 0x0101, 0x0102), data.keys.toList())
        data.forEach { (id, bytes) -> assertArrayEquals(chip.files()[id], bytes) }
        assertTrue(String(data.getValue(0x0101), Charsets.US_ASCII).contains("AB1234567"))
        // Progress is reported once per file, counting from 1.
        assertEquals(listOf(1, 2, 3), progress)
    }

    @Test
    fun wrongDateOfBirthFailsAuthentication() {
        val failure = runCatching {
            // The birth date differs by one day, which gives different BAC keys, so authentication
            // fails with MrtdCommunicationException.
            runBlocking { MrtdReader().read(controller, BacCredential("AB1234567", "850102", "300101"), listOf(0x0101)) }
        }.exceptionOrNull()

        assertTrue(failure is MrtdCommunicationException)
    }
}
