/*
 * Checks the MRZ helpers that append a check digit to a field and pad a short document number with
 * fillers.
 */
package com.renbelia.mobile.mpp.mrtddump

import com.renbelia.mobile.mpp.mrtddump.util.appendCheckDigit
import com.renbelia.mobile.mpp.mrtddump.util.padFiller
import org.junit.Assert.assertEquals
import org.junit.Test

/** The MRZ check digit (weights 7-3-1) that the BAC key is derived from, on the ICAO 9303 specimen. */
class MrzCheckDigitsTest {

    @Test
    fun documentNumberBirthAndExpiryDatesGetTheirCheckDigits() {
        assertEquals("L898902C36", "L898902C3".appendCheckDigit())
        // For example, 7·7 + 4·3 + 0·1 + 8·7 + 1·3 + 2·1 = 122, and 122 mod 10 gives the appended
        // 2.
        assertEquals("7408122", "740812".appendCheckDigit())
        assertEquals("1204159", "120415".appendCheckDigit())
    }

    @Test
    fun shortDocumentNumberIsPaddedWithFillersWhichCountAsZero() {
        val padded = "D23145".padFiller(9)
        assertEquals("D23145<<<", padded)
        // Trailing fillers add zero and leave the positions of the earlier characters unchanged,
        // so the padded number gets the same digit as the bare one.
        assertEquals("D23145<<<" + "D23145".appendCheckDigit().last(), padded.appendCheckDigit())
    }
}
