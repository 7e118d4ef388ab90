/*
 * Singleton state; NfcStateReader emits it and starts the 15-second timeout.
 */
package com.renbelia.mobile.android.mrtd.state

internal object Started : NfcState()
