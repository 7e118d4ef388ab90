package com.renbelia.mobile.android.documentscan.microblink.domain.validator

/**
 * Trie node of title words
 */
class NameTrieNode(
    val isTerminal: Boolean,
    val children: Map<String, NameTrieNode>? = null
)
