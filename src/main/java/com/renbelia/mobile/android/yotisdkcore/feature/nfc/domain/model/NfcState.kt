/*
 * Lists three NFC availability states, each a pair of adapter-present and adapter-enabled flags.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model

import androidx.annotation.Keep

@Keep
internal enum class NfcState(
    val hasAdapter: Boolean,
    val adapterEnabled: Boolean = false
) {
    NONE(false),
    DISABLED(true, false),
    ACTIVE(true, true)
}
