package com.renbelia.mobile.android.mrtd.domain

import android.nfc.Tag

/**
 * Takes a chip the reader found.
 */
internal interface INfcTagProcessor {
    fun onTagDetected(tag: Tag)
}
