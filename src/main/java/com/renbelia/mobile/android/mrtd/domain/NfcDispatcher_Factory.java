package com.renbelia.mobile.android.mrtd.domain;

import Ud.c_2;

import Wc.e_2;

import android.nfc.NfcAdapter;

import com.renbelia.mobile.android.mrtd.core.NfcState;

/**
 * Pairs an NfcAdapter with an NfcState to build a new NfcForegroundDispatcher on each get() call.
 */
public final class NfcDispatcher_Factory implements e_2 {
    private final c_2 nfcAdapterProvider;
    private final c_2 nfcStateProvider;

    public NfcDispatcher_Factory(c_2 nfcAdapterProvider,
                                 c_2 nfcStateProvider) {
        this.nfcAdapterProvider = nfcAdapterProvider;
        this.nfcStateProvider = nfcStateProvider;
    }

    public static NfcDispatcher_Factory create(c_2 nfcAdapterProvider,
                                               c_2 nfcStateProvider) {
        return new NfcDispatcher_Factory(nfcAdapterProvider, nfcStateProvider);
    }

    public static NfcForegroundDispatcher newInstance(NfcAdapter nfcAdapter, NfcState nfcState) {
        return new NfcForegroundDispatcher(nfcAdapter, nfcState);
    }

    @Override
    public NfcForegroundDispatcher get() {
        // Casting null succeeds in Java, so a null adapter reaches the dispatcher constructor
        // unchanged. Only a wrong type fails here.
        return newInstance((NfcAdapter) nfcAdapterProvider.get(), (NfcState) nfcStateProvider.get());
    }
}
