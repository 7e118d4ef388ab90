/*
 * Failure state carrying a ReadError; NfcStateReader passes it through unchanged.
 */
package com.renbelia.mobile.android.mrtd.state

internal data class ReadFailedFinal(val error: ReadError) : NfcState() {
    override fun toString() = "StateReadFailedFinal(error=$error)"
}
