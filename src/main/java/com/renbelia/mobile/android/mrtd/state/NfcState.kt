/*
 * Sealed root of every reader state, so when-expressions can be exhaustive.
 */
package com.renbelia.mobile.android.mrtd.state

internal sealed class NfcState
