/*
 * Defines the shared separator and the title trie read by UKDLNameParser; the JvmName annotation
 * fixes the Java-visible class name for these top-level declarations. Keys are uppercase and
 * dot-free because the parser uppercases each word and strips dots before lookup. Each key matches
 * one space-separated word, so hyphenated titles like "LT-CMDR" count as a single word.
 */
@file:JvmName("UKDLNameParserKt")

package com.renbelia.mobile.android.documentscan.microblink.domain.validator

/**
 * A single space, used both to split the input into words and to rejoin the salutation words.
 */
internal const val WHITE_SPACE = " "
/**
 * The root is non-terminal, so a word missing from its children yields a count of 0. One-word
 * titles are terminal leaves, while multi-word titles pass through non-terminal nodes, so "AIR" or
 * "REVD" alone is not a title but "AIR CDRE" counts 2. "THE HON" is itself terminal and also
 * extends to "MR" or "MRS", giving 2 or 3 words, whereas "RT HON" only counts when followed by
 * "LORD", giving 3. "CAPT" appears both at the root and under "GROUP".
 */
internal val TITLES = NameTrieNode(
    false, mapOf(
        "BRGDR" to NameTrieNode(
            true,
        ),
        "CAPT" to NameTrieNode(
            true,
        ),
        "CMDR" to NameTrieNode(
            true,
        ),
        "COL" to NameTrieNode(
            true,
        ),
        "DAME" to NameTrieNode(
            true,
        ),
        "DR" to NameTrieNode(
            true,
        ),
        "JUDGE" to NameTrieNode(
            true,
        ),
        "LADY" to NameTrieNode(
            true,
        ),
        "LORD" to NameTrieNode(
            true,
        ),
        "LT-CMDR" to NameTrieNode(
            true,
        ),
        "LT-COL" to NameTrieNode(
            true,
        ),
        "MAJ-GEN" to NameTrieNode(
            true,
        ),
        "MAJOR" to NameTrieNode(
            true,
        ),
        "MISS" to NameTrieNode(
            true,
        ),
        "MR" to NameTrieNode(
            true,
        ),
        "MRS" to NameTrieNode(
            true,
        ),
        "MS" to NameTrieNode(
            true,
        ),
        "PROF" to NameTrieNode(
            true,
        ),
        "REV" to NameTrieNode(
            true,
        ),
        "SIR" to NameTrieNode(
            true,
        ),
        "VISCOUNT" to NameTrieNode(
            true,
        ),
        "AIR" to NameTrieNode(
            false,
            mapOf(
                "CDRE" to NameTrieNode(
                    true,
                )
            ),
        ),
        "FLT" to NameTrieNode(
            false,
            mapOf(
                "LT" to NameTrieNode(
                    true,
                )
            ),
        ),
        "GROUP" to NameTrieNode(
            false,
            mapOf(
                "CAPT" to NameTrieNode(
                    true,
                )
            ),
        ),
        "REAR" to NameTrieNode(
            false,
            mapOf(
                "ADMRL" to NameTrieNode(
                    true,
                )
            ),
        ),
        "REVD" to NameTrieNode(
            false,
            mapOf(
                "CANON" to NameTrieNode(
                    true,
                ), "FATHER" to NameTrieNode(true)
            ),
        ),
        "RT" to NameTrieNode(
            false,
            mapOf(
                "HON" to NameTrieNode(
                    false,
                    mapOf(
                        "LORD" to NameTrieNode(
                            true,
                        )
                    ),
                )
            ),
        ),
        "THE" to NameTrieNode(
            false,
            mapOf(
                "HON" to NameTrieNode(
                    true,
                    mapOf(
                        "MRS" to NameTrieNode(true),
                        "MR" to NameTrieNode(
                            true,
                        )
                    )
                ),
            ),
        ),
        "WNG" to NameTrieNode(
            false,
            mapOf(
                "CMDR" to NameTrieNode(
                    true,
                )
            ),
        ),
    ),
)
