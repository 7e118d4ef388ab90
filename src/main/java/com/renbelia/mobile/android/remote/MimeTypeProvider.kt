package com.renbelia.mobile.android.remote

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File
import javax.inject.Inject

/** The media type of a file to upload, from its extension. */
class MimeTypeProvider @Inject constructor(private val context: Context) {

    fun getMimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"
}
