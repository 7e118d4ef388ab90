package com.renbelia.mobile.android.remote;

public abstract class UploadService<T> extends FlowableService<Double, T> {

    /**
     * The purpose of this method is to automate the calculation for the progress which is based on
     * the current chunk being transferred and the current bytes transferred as well as the total
     * amount of chunks and total transfer size.
     *
     * @param uploadBytes The current amount of bytes transferred for this chunk
     * @param totalBytes  The total amount of bytes for this given chunk
     * @param currentChunk The index of the current chunk
     * @param totalChunks The total amount of chunks
     * @return The uploading progress
     */
    protected final double calculateUploadProgress(
            long uploadBytes,
            long totalBytes,
            int currentChunk,
            int totalChunks) {

        // Completed chunks plus the current chunk's fraction, over all chunks: 512 of 1024 bytes
        // in chunk index 1 of 4 gives (0.5 + 1) / 4 = 0.375. Zero totals give NaN or Infinity, not
        // an exception.
        return (uploadBytes * 1.0 / totalBytes + currentChunk) / totalChunks;
    }
}
