/*
 * Declares the NFC link to a document chip: connect, check the connection, set a timeout, exchange
 * command and response APDUs, and close.
 */
package com.renbelia.mobile.mpp.mrtddump.io

import com.renbelia.mobile.mpp.mrtddump.MrtdCommunicationException
import com.renbelia.mobile.mpp.smartcard.CommandAPDU
import com.renbelia.mobile.mpp.smartcard.ResponseAPDU

internal interface NfcController {

    suspend fun connect()

    fun isConnected(): Boolean

    suspend fun transceive(apdu: CommandAPDU): ResponseAPDU

    fun setTimeout(timeout: Long)

    @Throws(MrtdCommunicationException::class)
    fun closeConnection()
}
