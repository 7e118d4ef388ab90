package com.renbelia.mobile.android.documentcapture.domain.model

/**
 * A captured document ready for upload: the resource it answers, its pages and, for an e-passport
 * read over NFC, the chip's files by id.
 */
interface IDocumentEntity {
    val resourceInfo: DocumentResourceInfoEntity
    val pages: List<DocumentPageEntity>
    val chipData: Map<Int, ByteArray>? get() = null
}
