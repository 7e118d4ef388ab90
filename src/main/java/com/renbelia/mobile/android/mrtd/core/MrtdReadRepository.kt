package com.renbelia.mobile.android.mrtd.core

import com.renbelia.mobile.android.mrtd.domain.INfcReadController
import com.renbelia.mobile.android.mrtd.nfc.NfcStateController

/**
 * The chip read as the screens see it: listening on and off, and the read's states.
 */
internal interface MrtdReadRepository : INfcReadController, NfcStateController
