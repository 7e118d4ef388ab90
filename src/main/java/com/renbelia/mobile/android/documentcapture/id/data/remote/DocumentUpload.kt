package com.renbelia.mobile.android.documentcapture.id.data.remote

import com.renbelia.mobile.android.documentcapture.data.remote.model.DocumentPage
import com.renbelia.mobile.android.documentcapture.data.remote.model.DocumentResourceInfo
import com.renbelia.mobile.android.documentcapture.id.data.remote.proto.Chip

/** What goes up for one ID document: the resource it answers, its pages, its chip if read and the fields read from it. */
data class DocumentUpload(
    val resourceInfo: DocumentResourceInfo,
    val pages: List<DocumentPage>,
    val chip: Chip? = null,
    val ocrResult: OcrResult? = null
)
