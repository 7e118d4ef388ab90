package com.renbelia.mobile.android.documentcapture.id.domain

import android.content.Context
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.ForIo
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The folder where the scan leaves each page's pictures ("docTemp"): emptied before a new scan so
 * that no page of an earlier one is sent.
 */
class CaptureStorage @Inject constructor(
    private val context: Context,
    @ForIo private val ioContext: CoroutineContext
) {

    suspend fun clear() = withContext(ioContext) {
        context.getDir(FOLDER, Context.MODE_PRIVATE).listFiles()?.forEach(File::deleteRecursively)
    }

    private companion object {
        const val FOLDER = "docTemp"
    }
}
