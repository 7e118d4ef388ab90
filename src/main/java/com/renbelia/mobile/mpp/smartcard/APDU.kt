package com.renbelia.mobile.mpp.smartcard

/**
 * An ISO 7816-4 command APDU as sent to the chip.
 */
class CommandAPDU(val bytes: ByteArray)

/**
 * An ISO 7816-4 response APDU: data followed by SW1 SW2.
 */
class ResponseAPDU(val bytes: ByteArray)
