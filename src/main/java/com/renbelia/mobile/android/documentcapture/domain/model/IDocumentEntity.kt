package com.renbelia.mobile.android.documentcapture.domain.model

/** A captured document ready for upload: the resource it answers and its pages. */
interface IDocumentEntity {
    val resourceInfo: DocumentResourceInfoEntity
    val pages: List<DocumentPageEntity>
}
