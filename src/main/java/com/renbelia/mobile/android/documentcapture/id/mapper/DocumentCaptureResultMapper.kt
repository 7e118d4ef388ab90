/*
 * Converts any captured document into the DocumentUpload that the upload sends. It maps the
 * resource info, turns each page's stored paths into File objects, and hands the chip files and
 * read fields to their own mappers. By default the OCR mapper is built from an address mapper and
 * the same document type mapper, and JvmOverloads gives Java a constructor without that parameter.
 */
package com.renbelia.mobile.android.documentcapture.id.mapper

import com.renbelia.mobile.android.documentcapture.data.PageInfoEntityToDataMapper
import com.renbelia.mobile.android.documentcapture.data.remote.model.DocumentPage
import com.renbelia.mobile.android.documentcapture.data.remote.model.DocumentResourceInfo
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.documentcapture.id.data.AddressEntityToDataMapper
import com.renbelia.mobile.android.documentcapture.id.data.OcrResultEntityToDataMapper
import com.renbelia.mobile.android.documentcapture.id.data.remote.DocumentUpload
import com.renbelia.mobile.android.documentcapture.id.domain.IdDocumentEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper
import java.io.File
import javax.inject.Inject

/** A captured document to what the upload sends: resource info, each page's files and info, the chip, the fields read. */
class DocumentCaptureResultMapper @JvmOverloads @Inject constructor(
    private val pageInfoMapper: PageInfoEntityToDataMapper,
    private val documentTypeMapper: DocumentTypeEntityToDataMapper,
    private val chipMapper: MrtdChipMapper,
    private val ocrResultMapper: OcrResultEntityToDataMapper = OcrResultEntityToDataMapper(AddressEntityToDataMapper(), documentTypeMapper)
) : Mapper<IDocumentEntity, DocumentUpload> {

    /**
     * Only an IdDocumentEntity carries read fields, so any other IDocumentEntity uploads without
     * an OCR result. Null chip data or null fields leave chip or ocrResult null, and a page
     * without image info gets null info.
     */
    override fun map(from: IDocumentEntity): DocumentUpload = DocumentUpload(
        resourceInfo = with(from.resourceInfo) {
            DocumentResourceInfo(id, documentTypeMapper.map(documentType), countryIso3Code)
        },
        pages = from.pages.map { page ->
            DocumentPage(File(page.imagePath), page.framePaths.map { File(it) }, page.imageInfo?.let { pageInfoMapper.map(it) })
        },
        chip = from.chipData?.let { chipMapper.map(it) },
        ocrResult = (from as? IdDocumentEntity)?.documentFields?.let(ocrResultMapper::map)
    )
}
