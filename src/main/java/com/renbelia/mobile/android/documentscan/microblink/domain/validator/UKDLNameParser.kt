/*
 * Splits a given-names string into a salutation and name words. After dots are stripped, text
 * after a slash is taken as the salutation. Otherwise titleWordCount walks the TITLES trie over
 * the leading words, and that many words become the salutation. For example, "The Hon. Mrs Jane
 * Doe" gives "The Hon Mrs" and [Jane, Doe].
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.validator

import java.util.Locale

class UKDLNameParser {

    fun parseGivenNames(givenNames: String): Name {

        // Dot removal lets "Dr." match the trie key "DR".
        val rawGivenNames = givenNames.trim().replace(".", "")

        val slashIndex = rawGivenNames.indexOf("/")

        if (slashIndex != -1) {
            val first = rawGivenNames.substring(0, slashIndex)
            val firstNames = first.split(WHITE_SPACE)
            // Text after the first slash becomes the salutation as it stands, untrimmed and not
            // checked against TITLES.
            val last = rawGivenNames.substring(slashIndex + 1)

            return Name(
                salutation = last,
                names = firstNames
            )
        }

        val allNames = rawGivenNames.split(WHITE_SPACE)

        val salutationCount = titleWordCount(allNames)

        var salutation: String? = null
        val names = if (salutationCount > 0) {
            salutation = allNames.subList(0, salutationCount).joinToString(WHITE_SPACE)
            allNames.drop(salutationCount)
        } else {
            allNames
        }

        return Name(
            salutation = salutation,
            names = names
        )
    }

    private fun countTitleWords(
        currentWordCount: Int,
        firstNames: List<String>,
        nameTrie: NameTrieNode
    ): Int {
        if (firstNames.isNotEmpty()) {
            nameTrie.children?.let { children ->
                val currentFirstName = firstNames.first().uppercase(Locale.getDefault())
                val child = children[currentFirstName]
                if (child != null) {
                    val count = child.let {
                        countTitleWords(
                            currentWordCount + 1,
                            firstNames.drop(1),
                            it
                        )
                    }
                    // A deeper terminal match wins; zero means there is none below, so the walk
                    // falls back to this node. For example, "THE HON JOHN" returns 2 at HON.
                    if (count != 0) return count
                }
            }
        }
        return if (nameTrie.isTerminal) {
            currentWordCount
        } else {
            0
        }
    }

    private fun titleWordCount(firstNames: List<String>): Int =
        countTitleWords(0, firstNames, TITLES)
}
