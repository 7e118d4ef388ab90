package com.renbelia.mobile.mpp.mrtddump

/**
 * A secure-messaging check failed (MAC, status or key derivation).
 */
class MrtdCryptoException(message: String) : Exception(message)

/**
 * The link to the chip failed or was lost.
 */
class MrtdCommunicationException(message: String, cause: Throwable? = null) : Exception(message, cause)
