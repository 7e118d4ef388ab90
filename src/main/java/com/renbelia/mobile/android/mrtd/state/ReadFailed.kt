/*
 * Failure state that NfcStateReader replaces with the error handler's result.
 */
package com.renbelia.mobile.android.mrtd.state

internal data class ReadFailed(val error: ReadError) : NfcState() {
    override fun toString() = "StateReadFailed(error=$error)"
}
