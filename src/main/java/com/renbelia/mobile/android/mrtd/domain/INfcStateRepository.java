package com.renbelia.mobile.android.mrtd.domain;

import androidx.annotation.Keep;

import com.renbelia.mobile.android.mrtd.domain.model.NfcState;

@Keep
public interface INfcStateRepository {

    /**
     * Provides access to current NFC state
     *
     * @return {@link NfcState} representation of current NFC state
     */
    NfcState getState();
}
