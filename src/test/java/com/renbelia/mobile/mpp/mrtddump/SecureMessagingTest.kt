/*
 * Checks SecureMessaging, built from a CipherEngine, an encryption key, a MAC key and a
 * MessagingState holding the send sequence counter. One test builds a protected command's
 * encrypted-data block and MAC block and checks that the counter moves on. Two tests feed a
 * response to unprotectResponse: one with a valid MAC, one with a tampered MAC and one with a
 * mismatched status. Each call to messaging builds a new instance around the state passed in, so
 * the tests share no counter.
 */
package com.renbelia.mobile.mpp.mrtddump

import com.renbelia.mobile.mpp.mrtddump.crypto.CipherEngine
import com.renbelia.mobile.mpp.mrtddump.secure.MessagingState
import com.renbelia.mobile.mpp.mrtddump.secure.SecureMessaging
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * BAC secure messaging on the worked example of ICAO 9303 part 11 (SELECT EF.COM): the protected
 * command's data and MAC blocks, and the check of the chip's answer.
 */
@OptIn(ExperimentalStdlibApi::class)
class SecureMessagingTest {

    /**
     * hexToByteArray is experimental in the standard library, which is why the class opts in.
     */
    private fun hex(s: String) = s.hexToByteArray()

    private fun messaging(state: MessagingState) = SecureMessaging(
        CipherEngine(),
        EncryptionKey(hex("979ec13b1cbfe9dcd01ab0fed307eae5")),
        MacKey(hex("f1cb1f1fb5adf208806b89dc579dc1f8")),
        state
    )

    @Test
    fun commandIsEncryptedAndMacedWithTheIncrementedCounter() = runBlocking {
        // The counter is written as an unsigned literal because it is above Long.MAX_VALUE; toLong
        // keeps the same 64 bits as a negative long.
        val state = MessagingState(0x887022120C06C226uL.toLong())
        val sm = messaging(state)

        val do87 = sm.buildEncryptedDataBlock(hex("011e"))!!
        assertArrayEquals(hex("8709016375432908c044f6"), do87)

        val do8e = sm.buildMacBlock(0x0C, 0xA4, 0x02, 0x0C, do87)
        assertArrayEquals(hex("8e08bf8b92d635ff24f8"), do8e)
        // Building both blocks advanced the counter by exactly one, from …226 to …227.
        assertEquals(0x887022120C06C227uL.toLong(), state.ssc)
    }

    @Test
    fun answerWithItsMacPassesAndATamperedOneIsRefused() = runBlocking {
        val answer = hex("990290008e08fa855a5d4c50a8ed")
        // The response check starts from …227, the counter left by the command; for this answer
        // the result is null.
        assertNull(messaging(MessagingState(0x887022120C06C227uL.toLong())).unprotectResponse(answer, 0x9000))

        // Zeroing the last byte changes the received MAC, so validation must throw.
        val tampered = answer.copyOf().also { it[it.size - 1] = 0 }
        try {
            messaging(MessagingState(0x887022120C06C227uL.toLong())).unprotectResponse(tampered, 0x9000)
            // An AssertionError is not caught by the MrtdCryptoException handler, so the test
            // fails if no exception was thrown.
            throw AssertionError("a wrong MAC was accepted")
        } catch (e: MrtdCryptoException) {
            assertEquals("Failed to validate MAC (8E) block in response", e.message)
        }
    }

    @Test
    fun answerWithAnotherStatusIsRefused() {
        runBlocking {
            try {
                // Same answer and counter as the passing case; only the expected status differs
                // from 0x9000.
                messaging(MessagingState(0x887022120C06C227uL.toLong())).unprotectResponse(hex("990290008e08fa855a5d4c50a8ed"), 0x6a82)
                throw AssertionError("a wrong status was accepted")
            } catch (e: MrtdCryptoException) {
                assertEquals(true, e.message!!.startsWith("Wrong secure status"))
            }
        }
    }
}
