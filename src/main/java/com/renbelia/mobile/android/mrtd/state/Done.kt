/*
 * Payload-free singleton state; NfcStateReader passes it through unchanged.
 */
package com.renbelia.mobile.android.mrtd.state

internal object Done : NfcState()
