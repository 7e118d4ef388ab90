/*
 * Supplies Dispatchers.IO under the ForIo qualifier, which BitmapFileDecoder injects to run its
 * file reads.
 */
package com.renbelia.mobile.android.yotidocs.common.di.schedulers

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class CoroutineContextModule {
    @ForIo
    fun ioCoroutineContext(): CoroutineContext = Dispatchers.IO
}
