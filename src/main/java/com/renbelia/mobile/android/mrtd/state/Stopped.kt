/*
 * Singleton state; NfcStateReader resets the error handler before emitting it.
 */
package com.renbelia.mobile.android.mrtd.state

internal object Stopped : NfcState()
