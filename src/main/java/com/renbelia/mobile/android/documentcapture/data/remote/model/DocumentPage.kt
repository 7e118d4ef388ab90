/*
 * Holds one page image, its frame files and optional page metadata.
 */
package com.renbelia.mobile.android.documentcapture.data.remote.model

import java.io.File

data class DocumentPage(
    val image: File,
    val frames: List<File>,
    val imageInfo: PageInfo?
)
