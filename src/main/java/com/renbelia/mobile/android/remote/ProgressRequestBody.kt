/*
 * Wraps an OkHttp request body so that writes to the network sink report the running byte count
 * and the delegate's length to the listener; content type and length come straight from the
 * delegate.
 */
package com.renbelia.mobile.android.remote

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import java.io.IOException

class ProgressRequestBody(
    private val delegate: RequestBody,
    val listener: (bytesWritten: Long, contentLength: Long) -> Unit
) : RequestBody() {

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // When the sink is already an okio Buffer, no counting wrapper is added, so in-memory
        // writes never call the listener.
        val countingSink = if (sink !is Buffer) CountingSink(sink).buffer() else sink
        delegate.writeTo(countingSink)
        // Flushing pushes bytes still held by the buffered wrapper through CountingSink, so the
        // final progress call fires.
        countingSink.flush()
    }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            // OkHttp reports a content length of -1 when it is unknown.
            listener(bytesWritten, contentLength())
        }
    }
}
