package com.renbelia.mobile.android.documentcapture.id.data.remote

import com.google.gson.Gson
import com.renbelia.mobile.android.documentcapture.id.service.IdDocumentCaptureApiService
import com.renbelia.mobile.android.remote.MultiPartBodyFactory
import com.renbelia.mobile.android.remote.UploadProgressCalculator
import com.renbelia.mobile.android.remote.getBodyOrThrowRemoteError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Uploads a document page by page, each page with its resource info, page info, image and frames,
 * the first page also with the chip read over NFC and the fields read from the document;
 * emits the progress of the page images over all pages and 1.0 when every page is up. A page whose
 * checks failed ends the upload with the server's verdict (DocumentResult).
 */
internal class RemoteDocumentDataSource @Inject constructor(
    private val bodyFactory: MultiPartBodyFactory,
    private val apiService: IdDocumentCaptureApiService,
    private val progressCalculator: UploadProgressCalculator
) {
    private val gson = Gson()

    fun upload(document: DocumentUpload): Flow<Double> = channelFlow {
        val pageCount = document.pages.size
        document.pages.forEachIndexed { index, page ->
            val parts = mutableListOf(bodyFactory.createJsonPart("resource_info", gson.toJson(document.resourceInfo)))
            page.imageInfo?.let { parts += bodyFactory.createJsonPart("page_info", gson.toJson(it)) }
            parts += bodyFactory.createFilePart("image", page.image) { written, total ->
                trySend(progressCalculator.calculateProgress(written, total, index, pageCount))
            }
            page.frames.forEach { parts += bodyFactory.createFilePart("frames", it) }
            if (index == 0) document.chip?.let { parts += bodyFactory.createBytesPart("chip", it.encode()) }
            if (index == 0) document.ocrResult?.let { parts += bodyFactory.createJsonPart("ocr_result", gson.toJson(it)) }
            apiService.uploadPage(document.resourceInfo.id, parts).getBodyOrThrowRemoteError().failure()?.let { throw it }
        }
        send(1.0)
    }
}
