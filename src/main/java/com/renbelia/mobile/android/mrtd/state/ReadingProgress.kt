/*
 * State carrying an integer progress value, which NfcStateReader passes through unchanged.
 */
package com.renbelia.mobile.android.mrtd.state

internal data class ReadingProgress(val progress: Int) : NfcState() {
    override fun toString() = "StateReadingProgress(progress=$progress)"
}
