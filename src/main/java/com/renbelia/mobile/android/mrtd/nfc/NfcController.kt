package com.renbelia.mobile.android.mrtd.nfc

import com.renbelia.mobile.android.mrtd.core.MrtdReadRepository

/**
 * The capture's NFC side as the graph hands it to the use cases.
 */
internal interface NfcController : MrtdReadRepository
