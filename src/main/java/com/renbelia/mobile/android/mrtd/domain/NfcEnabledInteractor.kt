/*
 * Reports whether the NFC adapter is enabled, reading the repository's state on every call.
 */
package com.renbelia.mobile.android.mrtd.domain

import javax.inject.Inject

internal class NfcEnabledInteractor @Inject constructor(private val repository: INfcStateRepository) {

    fun isEnabled(): Boolean {
        return repository.getState().adapterEnabled
    }

}
