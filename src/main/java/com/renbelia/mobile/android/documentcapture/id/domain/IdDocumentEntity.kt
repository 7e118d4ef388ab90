package com.renbelia.mobile.android.documentcapture.id.domain

import com.renbelia.mobile.android.documentcapture.domain.model.DocumentPageEntity
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentResourceInfoEntity
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.DocumentFieldsEntity

/**
 * A scanned ID document ready for the upload: its pages, the chip's files if read, and the fields
 * read from its pages.
 */
data class IdDocumentEntity(
    override val resourceInfo: DocumentResourceInfoEntity,
    override val pages: List<DocumentPageEntity>,
    override val chipData: Map<Int, ByteArray>?,
    val documentFields: DocumentFieldsEntity?
) : IDocumentEntity
