/*
 * Declares one operation that turns a scan index into saved images and may throw IOException.
 */
package com.renbelia.mobile.android.documentscan.manual.domain.transformer

import java.io.IOException

interface IScanResultToImageTransformer {

    @Throws(IOException::class)
    fun transform(index: Int): ScanResultImages
}
