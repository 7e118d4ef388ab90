/*
 * Turns one part's progress into an overall fraction: half of part 1 of 4 gives 0.375.
 */
package com.renbelia.mobile.android.remote

internal class UploadProgressCalculator {

    fun calculateProgress(bytesUploaded: Long, totalBytes: Long, partIndex: Int, partCount: Int): Double {
        return ((bytesUploaded * 1.0 / totalBytes) + partIndex) / partCount
    }
}
