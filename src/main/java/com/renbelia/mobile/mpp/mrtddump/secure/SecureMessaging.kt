package com.renbelia.mobile.mpp.mrtddump.secure

import com.renbelia.mobile.mpp.mrtddump.EncryptionKey
import com.renbelia.mobile.mpp.mrtddump.MacKey
import com.renbelia.mobile.mpp.mrtddump.MrtdCryptoException
import com.renbelia.mobile.mpp.mrtddump.crypto.CipherEngine
import com.renbelia.mobile.mpp.mrtddump.util.concat
import com.renbelia.mobile.mpp.smartcard.extensions.toByteArray
import com.renbelia.mobile.mpp.smartcard.extensions.toStringHex

private const val DATA_ENCRYPTED_BLOCK = 0x85
private const val DATA_PADDED_BLOCK = 0x87
private const val MAC_BLOCK = 0x8E
private const val LE_BLOCK = 0x97
private const val PROCESSING_STATUS_BLOCK = 0x99

/**
 * This class does the cryptography for secure BAC access.
 * That means that each data sent or receive will be checked about
 * it's mac and it uses a counter (SSC) kept in the messaging state which will
 * increase each time data is processed.
 *
 * @property encryptKey Key used for data encryption and decryption
 * @property macKey Key used for mac calculation
 * @property state Holds the SSC counter used in mac calculation
 * @property crypto The type of algorithm used for data encryption/decryption
 */
class SecureMessaging(private val crypto: CipherEngine, private val encryptKey: EncryptionKey, private val macKey: MacKey, private val state: MessagingState) {

    /**
     * Builds a mac block. The result includes an increment of SSC and a call to mac() for
     * crypto-magic.
     * @param cla, ins, p1, p2 Header fields in ISO 7816-4 format for APDU
     * @param data Payload to send
     * @return Mac Block
     */
    @Suppress("LongParameterList")
    suspend fun buildMacBlock(cla: Int, ins: Int, p1: Int, p2: Int, data: ByteArray): ByteArray {
        // Each command and each response MAC advances the SSC once, so a full exchange moves it by
        // two; skipping or repeating a call shifts every later MAC.
        incrementSsc()
        // The header part is null unless the CLA secure-messaging bits are set, so the MAC then
        // covers only the SSC and data.
        val rs = this.state.toByteArray().concat(buildMacHeader(cla, ins, p1, p2), data)
        return TlvBlock(MAC_BLOCK, crypto.mac(rs, macKey)).toByteArray()
    }

    /**
     * Decrypts data from the encrypted sections of body.
     * @param responseBody Full body of APDU response
     * @return Full response data
     */
    private suspend fun decryptResponseData(responseBody: Map<Int, SecureTlvBlock>): ByteArray? {
        // Block 85 wins over 87 when both are present; with neither, the result is null.
        return responseBody[DATA_ENCRYPTED_BLOCK]?.let {
            crypto.decrypt(it.value, encryptKey)
        } ?: responseBody[DATA_PADDED_BLOCK]?.let {
            // The first byte of an 87 value is the padding indicator (0x01 when built here), not
            // ciphertext.
            val encodedData = it.value.sliceArray(1 until it.value.size)
            crypto.decrypt(encodedData, encryptKey)
        }
    }

    /**
     * Verifies the status and the mac of response data
     * @param responseBody Full response body of APDU
     * @param expectedStatus Status expected in the processing status block
     */
    @ExperimentalStdlibApi
    private suspend fun verifyResponseMac(responseBody: Map<Int, SecureTlvBlock>, expectedStatus: Int) {
        incrementSsc()
        val mac = responseBody[MAC_BLOCK]?.value ?: throw MrtdCryptoException("Missing MAC (8E) block in response")
        val finalStatus = responseBody[PROCESSING_STATUS_BLOCK]

        // The 99 status block is optional; without it, no status check is made.
        if (finalStatus != null) {
            val actualStatus = expectedStatus.toByteArray(2)
            if (!actualStatus.contentEquals(finalStatus.value)) {
                throw MrtdCryptoException("Wrong secure status ${finalStatus.value.toStringHex()} when expecting ${expectedStatus.toStringHex()}")
            }
        }

        // Build the payload to be mac-ed
        val macPayload = this.state.toByteArray().concat(
            responseBody[DATA_ENCRYPTED_BLOCK]?.toByteArray(),
            responseBody[DATA_PADDED_BLOCK]?.toByteArray(),
            responseBody[PROCESSING_STATUS_BLOCK]?.toByteArray()
        )
        val calculatedMac = crypto.mac(macPayload, macKey)

        if (!mac.contentEquals(calculatedMac)) {
            throw MrtdCryptoException("Failed to validate MAC (8E) block in response")
        }
    }

    /**
     * Null data gives a null block, so callers can leave 87 out.
     */
    suspend fun buildEncryptedDataBlock(data: ByteArray?) = data?.let {
        val encryptedData = crypto.encrypt(it, encryptKey).let { rawEncrypted ->
            ByteArray(1 + rawEncrypted.size).also { buffer ->
                buffer[0] = 0x01 // constant according to ISO
                rawEncrypted.copyInto(buffer, 1)
            }
        }
        TlvBlock(DATA_PADDED_BLOCK, encryptedData).toByteArray()
    }

    private fun incrementSsc() {
        this.state.ssc++
    }

    /**
     * Example header: CLA INS P1 P2 80 00 00 00, one padded 8-byte block.
     */
    private fun buildMacHeader(cla: Int, ins: Int, p1: Int, p2: Int) =
        if (cla.and(0xc) != 0) {
            ByteArray(8).also {
                it[0] = cla.and(0xff).toByte()
                it[1] = ins.and(0xff).toByte()
                it[2] = p1.and(0xff).toByte()
                it[3] = p2.and(0xff).toByte()
                it[4] = 0x80.toByte() // padding marker, the rest of the 8-byte block stays zero
            }
        } else {
            null
        }

    /**
     * Builds an Le block
     * @param le Le field from original header
     * @return Le block, or null if there's no Le
     */
    fun buildLeBlock(le: Int?) =
        le?.let { TlvBlock(LE_BLOCK, it.toByteArray()).toByteArray() }

    @ExperimentalStdlibApi
    suspend fun unprotectResponse(responseData: ByteArray, status: Int): ByteArray? {
        val parser = TlvParser(responseData)
        val tlv = parser.parse()
        // The MAC is verified before decryption, so a response that fails the check is never
        // decrypted.
        verifyResponseMac(tlv, status)
        return decryptResponseData(tlv)
    }
}
