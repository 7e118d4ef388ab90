package com.renbelia.mobile.android.documentcapture.id.data.remote

import com.renbelia.mobile.android.documentcapture.data.remote.model.DocumentPage
import com.renbelia.mobile.android.documentcapture.data.remote.model.DocumentResourceInfo

/** What goes up for one ID document: the resource it answers and its pages. */
data class DocumentUpload(
    val resourceInfo: DocumentResourceInfo,
    val pages: List<DocumentPage>
)
