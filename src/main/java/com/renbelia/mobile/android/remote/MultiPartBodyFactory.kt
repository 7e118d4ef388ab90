/*
 * Builds multipart form parts for uploads: files typed by MimeTypeProvider, raw bytes sent as
 * octet-stream, and JSON fields. A file part can also report upload progress.
 */
package com.renbelia.mobile.android.remote

import android.content.Context
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Parts of a multipart upload: files with their media type (optionally reporting progress), bytes and JSON. */
class MultiPartBodyFactory @Inject constructor(
    private val context: Context,
    private val mimeTypeProvider: MimeTypeProvider
) {

    fun createFilePart(
        name: String,
        file: File,
        listener: ((bytesWritten: Long, contentLength: Long) -> Unit)? = null
    ): MultipartBody.Part {
        // A media type string that cannot be parsed becomes null, and the part is then sent
        // without a content type.
        val body = file.asRequestBody(mimeTypeProvider.getMimeType(file).toMediaTypeOrNull())
        // Wrapped in ProgressRequestBody only when a listener is given. The server sees the file's
        // own name as the filename.
        return MultipartBody.Part.createFormData(name, file.name, listener?.let { ProgressRequestBody(body, it) } ?: body)
    }

    /**
     * The part name doubles as the filename, so the server treats the bytes as an uploaded file.
     */
    fun createBytesPart(name: String, bytes: ByteArray): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, name, bytes.toRequestBody("application/octet-stream".toMediaType()))

    /**
     * A null filename makes this a plain form field with a JSON content type rather than a file.
     */
    fun createJsonPart(name: String, json: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, null, json.toRequestBody("application/json".toMediaType()))
}
