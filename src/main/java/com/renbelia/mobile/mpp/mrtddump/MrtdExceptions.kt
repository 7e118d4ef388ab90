package com.renbelia.mobile.mpp.mrtddump

/**
 * A secure-messaging check failed (MAC, status or key derivation).
 */
class MrtdCryptoException(message: String) : Exception(message)

/**
 * The link to the chip failed or was lost, or the chip refused a command (status: its status word).
 */
class MrtdCommunicationException(message: String, cause: Throwable? = null, val status: Int = 0) : Exception(message, cause)
