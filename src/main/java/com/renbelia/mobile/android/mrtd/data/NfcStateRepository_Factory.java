/*
 * Builds NfcStateRepository objects around an NfcAdapter taken from the stored provider.
 */
package com.renbelia.mobile.android.mrtd.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.nfc.NfcAdapter;

public final class NfcStateRepository_Factory implements Factory<NfcStateRepository> {
    private final Provider<NfcAdapter> adapterProvider;

    public NfcStateRepository_Factory(Provider<NfcAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @Override
    public NfcStateRepository get() {
        // The adapter is fetched anew on every get(), and each call returns a new repository. The
        // adapter is passed on without a null check.
        return newInstance(adapterProvider.get());
    }

    public static NfcStateRepository_Factory create(Provider<NfcAdapter> adapterProvider) {
        return new NfcStateRepository_Factory(adapterProvider);
    }

    public static NfcStateRepository newInstance(NfcAdapter adapter) {
        return new NfcStateRepository(adapter);
    }
}
