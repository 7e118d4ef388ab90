/*
 * Drives the chip as a series of APDUs over the given NfcController. read connects if needed,
 * selects the application in plain form, and runs authenticate to get a SecureMessaging object. It
 * then selects each file id in turn, reads its TLV in chunks and reports progress after each file.
 * Every command passes through transceive, which rejects any status other than 90 00, so one
 * failing step ends the whole read with an exception. The SecureMessaging object holds the session
 * keys and the counter started in authenticate, and every later command uses it in order.
 */
package com.renbelia.mobile.android.mrtd.reader

import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import com.renbelia.mobile.mpp.mrtddump.EncryptionKey
import com.renbelia.mobile.mpp.mrtddump.MacKey
import com.renbelia.mobile.mpp.mrtddump.MrtdCommunicationException
import com.renbelia.mobile.mpp.mrtddump.MrtdCryptoException
import com.renbelia.mobile.mpp.mrtddump.crypto.CipherEngine
import com.renbelia.mobile.mpp.mrtddump.io.NfcController
import com.renbelia.mobile.mpp.mrtddump.secure.MessagingState
import com.renbelia.mobile.mpp.mrtddump.secure.SecureMessaging
import com.renbelia.mobile.mpp.mrtddump.util.appendCheckDigit
import com.renbelia.mobile.mpp.mrtddump.util.padFiller
import com.renbelia.mobile.mpp.mrtddump.util.xor
import com.renbelia.mobile.mpp.smartcard.CommandAPDU
import com.renbelia.mobile.mpp.smartcard.ResponseAPDU
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Reads an e-passport chip (ICAO 9303): selects the passport application, opens Basic Access
 * Control with the keys from the MRZ (document number, birth and expiry dates with their check
 * digits), then reads the asked files under secure messaging. Returns the raw contents by file id.
 */
class MrtdReader @Inject constructor() {

    private val crypto = CipherEngine()

    @OptIn(ExperimentalStdlibApi::class)
    internal suspend fun read(
        controller: NfcController,
        credential: BacCredential,
        fileIds: List<Int>,
        onProgress: (read: Int, total: Int) -> Unit = { _, _ -> }
    ): Map<Int, ByteArray> {
        if (!controller.isConnected()) controller.connect()
        // Sent before authentication, so it goes without secure messaging.
        plain(controller, byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x0C, 0x07) + PASSPORT_AID)
        val messaging = authenticate(controller, credential)
        return fileIds.mapIndexed { index, fileId ->
            select(controller, messaging, fileId)
            // The first four bytes hold the one-byte tag and up to three length bytes, which is
            // enough to learn the file's full size.
            val header = readBinary(controller, messaging, 0, 4)
            // For example, header 61 82 01 2C gives 1 + 3 + 300 = 304 bytes. The loop then reads
            // 223 bytes (MAX_READ) at offset 4 and 77 bytes at offset 227.
            val total = 1 + lengthSize(header) + bodyLength(header)
            var data = header
            while (data.size < total) {
                data += readBinary(controller, messaging, data.size, minOf(MAX_READ, total - data.size))
            }
            // With three files this reports 1/3, 2/3 and 3/3, each once its file is complete.
            onProgress(index + 1, fileIds.size)
            fileId to data
        }.toMap()
    }

    /** BAC mutual authentication: returns secure messaging with the session keys and counter. */
    private suspend fun authenticate(controller: NfcController, credential: BacCredential): SecureMessaging {
        // The key input is the document number brought to nine characters by padFiller, then each
        // of the three fields followed by its check digit.
        val mrzInfo = credential.documentNumber.padFiller(9).appendCheckDigit() +
            credential.dateOfBirth.appendCheckDigit() + credential.dateOfExpiry.appendCheckDigit()
        // Only the first 16 bytes of the SHA-1 digest are kept as the key seed.
        val seed = sha1(mrzInfo.toByteArray(Charsets.US_ASCII)).copyOf(16)
        val kEnc = deriveKey(seed, 1)
        val kMac = deriveKey(seed, 2)

        // Gets the chip's 8-byte challenge, still in plain form.
        val rndIc = plain(controller, byteArrayOf(0x00, 0x84.toByte(), 0x00, 0x00, 0x08))
        val random = SecureRandom()
        val rndIfd = ByteArray(8).also { random.nextBytes(it) }
        val kIfd = ByteArray(16).also { random.nextBytes(it) }
        // The plaintext is 8 + 8 + 16 = 32 bytes, a whole number of 8-byte DES blocks, as
        // NoPadding requires.
        val eIfd = tripleDes(Cipher.ENCRYPT_MODE, rndIfd + rndIc + kIfd, kEnc)
        val mIfd = crypto.mac(eIfd, MacKey(kMac))
        // Sends 40 bytes of data (32 encrypted plus 8 MAC) with Le 0x28, so the chip's answer must
        // have the same 40-byte shape.
        val answer = plain(controller, byteArrayOf(0x00, 0x82.toByte(), 0x00, 0x00, 0x28) + eIfd + mIfd + byteArrayOf(0x28))
        if (answer.size != 40) throw MrtdCryptoException("Mutual authentication answer of ${answer.size} bytes")
        val eIc = answer.copyOf(32)
        // The MAC is checked before decrypting, so a wrong key or an altered answer stops the read
        // here.
        if (!crypto.mac(eIc, MacKey(kMac)).contentEquals(answer.copyOfRange(32, 40))) {
            throw MrtdCryptoException("Mutual authentication MAC does not match")
        }
        val r = tripleDes(Cipher.DECRYPT_MODE, eIc, kEnc)
        // The decrypted answer must hold the chip's own challenge first and ours second; only a
        // chip with the same keys can produce that.
        if (!r.copyOfRange(0, 8).contentEquals(rndIc) || !r.copyOfRange(8, 16).contentEquals(rndIfd)) {
            throw MrtdCryptoException("Mutual authentication challenge does not match")
        }
        // The session seed is kIfd XORed with the chip's 16-byte key part, taken from bytes 16 to
        // 31.
        val sessionSeed = xor(kIfd, r.copyOfRange(16, 32))
        // The counter is the last four bytes of rndIc followed by the last four of rndIfd, packed
        // big-endian. For example, ..01 02 03 04 and ..05 06 07 08 give 0x0102030405060708.
        val ssc = (rndIc.copyOfRange(4, 8) + rndIfd.copyOfRange(4, 8)).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xff) }
        return SecureMessaging(crypto, EncryptionKey(deriveKey(sessionSeed, 1)), MacKey(deriveKey(sessionSeed, 2)), MessagingState(ssc))
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun select(controller: NfcController, messaging: SecureMessaging, fileId: Int) {
        // The file id is split into two big-endian bytes; for example, 0x0102 becomes 01 02.
        val do87 = messaging.buildEncryptedDataBlock(byteArrayOf((fileId shr 8).toByte(), fileId.toByte()))!!
        // The MAC covers the command header exactly as sent, with class 0C, together with the
        // encrypted block.
        val do8e = messaging.buildMacBlock(0x0C, 0xA4, 0x02, 0x0C, do87)
        val body = do87 + do8e
        // Lc is a single byte, so the body must stay below 256 bytes; the trailing 00 is Le.
        val response = transceive(controller, byteArrayOf(0x0C, 0xA4.toByte(), 0x02, 0x0C, body.size.toByte()) + body + byteArrayOf(0x00))
        // Checks the answer's protection. SELECT returns no data that is needed, so the result is
        // discarded.
        messaging.unprotectResponse(response, SW_OK)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun readBinary(controller: NfcController, messaging: SecureMessaging, offset: Int, length: Int): ByteArray {
        // P1 keeps only 7 bits, because a set high bit in READ BINARY's P1 means a short file id
        // rather than an offset. Offsets therefore reach at most 0x7FFF; for example, offset 227
        // gives P1 00 and P2 E3.
        val p1 = (offset shr 8) and 0x7f
        val p2 = offset and 0xff
        val do97 = messaging.buildLeBlock(length)!!
        val do8e = messaging.buildMacBlock(0x0C, 0xB0, p1, p2, do97)
        val body = do97 + do8e
        val response = transceive(controller, byteArrayOf(0x0C, 0xB0.toByte(), p1.toByte(), p2.toByte(), body.size.toByte()) + body + byteArrayOf(0x00))
        // An answer with no data block counts as a crypto failure.
        return messaging.unprotectResponse(response, SW_OK) ?: throw MrtdCryptoException("No data in READ BINARY answer")
    }

    /** Sends a command; returns the answer's data when the status is 90 00. */
    private suspend fun transceive(controller: NfcController, command: ByteArray): ByteArray {
        val answer = controller.transceive(CommandAPDU(command)).bytes
        if (answer.size < 2) throw MrtdCommunicationException("Empty answer from the chip")
        // The status word comes from the last two bytes; for example, 63 00 becomes 0x6300, which
        // NfcEventMapper reports as BAD_AUTH.
        val status = ((answer[answer.size - 2].toInt() and 0xff) shl 8) or (answer[answer.size - 1].toInt() and 0xff)
        if (status != SW_OK) throw MrtdCommunicationException("Chip answered ${Integer.toHexString(status)}", status = status)
        // Drops the two status bytes, leaving only the data.
        return answer.copyOf(answer.size - 2)
    }

    /**
     * Used for commands sent before secure messaging exists; the status check is the same as for
     * other commands.
     */
    private suspend fun plain(controller: NfcController, command: ByteArray) = transceive(controller, command)

    /**
     * This reads a BER-TLV length. 0x81 means one length byte follows and 0x82 means two;
     * otherwise the byte itself is the length. The returned size includes the length field itself.
     */
    private fun lengthSize(header: ByteArray) = when (header[1].toInt() and 0xff) {
        0x81 -> 2
        0x82 -> 3
        else -> 1
    }

    private fun bodyLength(header: ByteArray) = when (header[1].toInt() and 0xff) {
        // For example, 81 C8 gives 200, 82 01 2C gives 300, and 5A gives 90.
        0x81 -> header[2].toInt() and 0xff
        0x82 -> ((header[2].toInt() and 0xff) shl 8) or (header[3].toInt() and 0xff)
        else -> header[1].toInt() and 0xff
    }

    /**
     * Takes 16 bytes of SHA-1 over the seed followed by 00 00 00 and the counter. It then sets
     * each byte's lowest bit so the byte has an odd number of one bits: 0x00 becomes 0x01 and 0x03
     * becomes 0x02.
     */
    private fun deriveKey(seed: ByteArray, counter: Int): ByteArray =
        sha1(seed + byteArrayOf(0, 0, 0, counter.toByte())).copyOf(16).map { b ->
            val v = b.toInt() and 0xfe
            (v or if (Integer.bitCount(v) % 2 == 0) 1 else 0).toByte()
        }.toByteArray()

    private fun sha1(data: ByteArray) = MessageDigest.getInstance("SHA-1").digest(data)

    private fun tripleDes(mode: Int, data: ByteArray, key: ByteArray): ByteArray =
        Cipher.getInstance("DESede/CBC/NoPadding").run {
            // The 16-byte key K1K2 is extended to K1K2K1 for two-key triple DES, and the IV is
            // eight zero bytes.
            init(mode, SecretKeySpec(key + key.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8)))
            doFinal(data)
        }

    private companion object {
        val PASSPORT_AID = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)
        const val SW_OK = 0x9000
        /**
         * The largest chunk requested in a single READ BINARY.
         */
        const val MAX_READ = 0xDF
    }
}
