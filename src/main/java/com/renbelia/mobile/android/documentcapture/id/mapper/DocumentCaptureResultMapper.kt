package com.renbelia.mobile.android.documentcapture.id.mapper

import com.renbelia.mobile.android.documentcapture.data.PageInfoEntityToDataMapper
import com.renbelia.mobile.android.documentcapture.data.remote.model.DocumentPage
import com.renbelia.mobile.android.documentcapture.data.remote.model.DocumentResourceInfo
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.documentcapture.id.data.remote.DocumentUpload
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper
import java.io.File
import javax.inject.Inject

/** A captured document to what the upload sends: resource info, each page's files and info, the chip. */
class DocumentCaptureResultMapper @Inject constructor(
    private val pageInfoMapper: PageInfoEntityToDataMapper,
    private val documentTypeMapper: DocumentTypeEntityToDataMapper,
    private val chipMapper: MrtdChipMapper
) : Mapper<IDocumentEntity, DocumentUpload> {

    override fun map(from: IDocumentEntity): DocumentUpload = DocumentUpload(
        resourceInfo = with(from.resourceInfo) {
            DocumentResourceInfo(id, documentTypeMapper.map(documentType), countryIso3Code)
        },
        pages = from.pages.map { page ->
            DocumentPage(File(page.imagePath), page.framePaths.map { File(it) }, page.imageInfo?.let { pageInfoMapper.map(it) })
        },
        chip = from.chipData?.let { chipMapper.map(it) }
    )
}
