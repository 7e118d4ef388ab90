package com.renbelia.mobile.mpp.mrtddump

/**
 * Session key for encrypting and decrypting secure-messaging data (3DES, 16 bytes).
 */
class EncryptionKey(val bytes: ByteArray)

/**
 * Session key for the secure-messaging MAC (retail MAC, 16 bytes).
 */
class MacKey(val bytes: ByteArray)
