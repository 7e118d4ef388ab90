/*
 * Each call creates new Cipher instances. encrypt pads before the cipher, decrypt strips padding
 * after it, and mac pads before chaining. Every method reads the first 16 key bytes, so a shorter
 * key throws IndexOutOfBoundsException.
 */
package com.renbelia.mobile.mpp.mrtddump.crypto

import com.renbelia.mobile.mpp.mrtddump.EncryptionKey
import com.renbelia.mobile.mpp.mrtddump.MacKey
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The BAC cipher suite: two-key 3DES in CBC mode with a zero IV, and the ISO 9797-1 retail MAC
 * (algorithm 3) over data padded with method 2.
 */
open class CipherEngine {

    open suspend fun encrypt(data: ByteArray, key: EncryptionKey): ByteArray =
        tripleDes(Cipher.ENCRYPT_MODE, pad(data), key.bytes)

    /**
     * Strips the method-2 padding after decrypting.
     */
    open suspend fun decrypt(data: ByteArray, key: EncryptionKey): ByteArray =
        unpad(tripleDes(Cipher.DECRYPT_MODE, data, key.bytes))

    open suspend fun mac(data: ByteArray, key: MacKey): ByteArray {
        val padded = pad(data)
        val ka = key.bytes.copyOfRange(0, 8)
        val kb = key.bytes.copyOfRange(8, 16)
        // All blocks are chained under the first half-key. Only the last block is then decrypted
        // under the second half and encrypted again under the first, giving an 8-byte MAC.
        val des = Cipher.getInstance("DES/CBC/NoPadding")
        des.init(Cipher.ENCRYPT_MODE, SecretKeySpec(ka, "DES"), IvParameterSpec(ByteArray(8)))
        val chained = des.doFinal(padded)
        val last = chained.copyOfRange(chained.size - 8, chained.size)
        val ecb = Cipher.getInstance("DES/ECB/NoPadding")
        ecb.init(Cipher.DECRYPT_MODE, SecretKeySpec(kb, "DES"))
        val step = ecb.doFinal(last)
        ecb.init(Cipher.ENCRYPT_MODE, SecretKeySpec(ka, "DES"))
        return ecb.doFinal(step)
    }

    private fun tripleDes(mode: Int, data: ByteArray, key: ByteArray): ByteArray {
        // Builds a 24-byte K1 K2 K1 key. With NoPadding, input that is not a multiple of 8 bytes
        // makes doFinal throw IllegalBlockSizeException.
        val fullKey = key.copyOfRange(0, 16) + key.copyOfRange(0, 8)
        val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
        cipher.init(mode, SecretKeySpec(fullKey, "DESede"), IvParameterSpec(ByteArray(8)))
        return cipher.doFinal(data)
    }

    private fun pad(data: ByteArray): ByteArray {
        // Always adds at least one byte: 5 bytes pad to 8 with the marker at index 5, and 8 bytes
        // pad to 16.
        val size = (data.size / 8 + 1) * 8
        return data.copyOf(size).also { it[data.size] = 0x80.toByte() }
    }

    private fun unpad(data: ByteArray): ByteArray {
        // Skips trailing zero bytes and cuts at the marker. If no marker is found, the data comes
        // back unchanged, trailing zeros included.
        var end = data.size - 1
        while (end >= 0 && data[end] == 0.toByte()) end--
        return if (end >= 0 && data[end] == 0x80.toByte()) data.copyOf(end) else data
    }
}
