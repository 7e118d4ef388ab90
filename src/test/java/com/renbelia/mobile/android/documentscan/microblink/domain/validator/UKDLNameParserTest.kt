/*
 * Checks parseGivenNames: the longest known title at the start is taken off and its dots dropped,
 * a title that is not complete stays among the names, and text after a slash becomes the title.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.validator

import org.junit.Assert.assertEquals
import org.junit.Test

/** The given names of a UK driving licence split into the title and the names. */
class UKDLNameParserTest {

    private val parser = UKDLNameParser()

    @Test
    fun longestTitleIsTakenOffTheNames() {
        assertEquals(Name("THE HON MR", listOf("JOHN")), parser.parseGivenNames("THE HON MR JOHN"))
        // The title keeps its case; only the dot is removed.
        assertEquals(Name("Dr", listOf("Jane", "Ann")), parser.parseGivenNames("Dr. Jane Ann"))
    }

    @Test
    fun unfinishedTitleIsPartOfTheNames() {
        // "RT HON" alone is not a complete title, so no title is set and every word stays a name.
        assertEquals(Name(null, listOf("RT", "HON", "JOHN")), parser.parseGivenNames("RT HON JOHN"))
    }

    @Test
    fun textAfterASlashIsTheTitle() {
        assertEquals(Name("MR", listOf("JOHN", "PAUL")), parser.parseGivenNames("JOHN PAUL/MR"))
    }
}
