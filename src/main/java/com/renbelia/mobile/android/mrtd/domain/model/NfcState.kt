/*
 * Encodes as two flags whether an adapter exists and whether it is enabled.
 */
package com.renbelia.mobile.android.mrtd.domain.model

import androidx.annotation.Keep

@Keep
enum class NfcState constructor(val hasAdapter: Boolean, val adapterEnabled: Boolean = false) {

    /**
     * adapterEnabled takes its default, false.
     */
    NONE(false),
    DISABLED(true, false),
    ACTIVE(true, true)
}
