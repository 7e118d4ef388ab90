/*
 * Produces NfcForegroundDispatcher instances from an NfcAdapter and an NfcState, both pulled from
 * providers stored at construction. get() resolves them in that order and wraps them in a new
 * dispatcher on each call.
 */
package com.renbelia.mobile.android.mrtd.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.nfc.NfcAdapter;

import com.renbelia.mobile.android.mrtd.core.NfcState;

public final class NfcDispatcher_Factory implements Factory {
    private final Provider nfcAdapterProvider;
    private final Provider nfcStateProvider;

    public NfcDispatcher_Factory(Provider nfcAdapterProvider,
                                 Provider nfcStateProvider) {
        this.nfcAdapterProvider = nfcAdapterProvider;
        this.nfcStateProvider = nfcStateProvider;
    }

    public static NfcDispatcher_Factory create(Provider nfcAdapterProvider,
                                               Provider nfcStateProvider) {
        return new NfcDispatcher_Factory(nfcAdapterProvider, nfcStateProvider);
    }

    /**
     * Static so the same construction can be used with values already at hand, bypassing the
     * providers.
     */
    public static NfcForegroundDispatcher newInstance(NfcAdapter nfcAdapter, NfcState nfcState) {
        return new NfcForegroundDispatcher(nfcAdapter, nfcState);
    }

    @Override
    public NfcForegroundDispatcher get() {
        return newInstance((NfcAdapter) nfcAdapterProvider.get(), (NfcState) nfcStateProvider.get());
    }
}
