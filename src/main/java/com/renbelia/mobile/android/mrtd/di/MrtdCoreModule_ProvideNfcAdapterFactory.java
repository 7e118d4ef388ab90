/*
 * Asks the core module for an NfcAdapter, using a Context drawn from the stored provider on each
 * get().
 */
package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;
import android.nfc.NfcAdapter;

public final class MrtdCoreModule_ProvideNfcAdapterFactory implements Factory<NfcAdapter> {
    private final MrtdCoreModule coreModule;

    private final Provider<Context> contextProvider;

    public MrtdCoreModule_ProvideNfcAdapterFactory(MrtdCoreModule coreModule,
            Provider<Context> contextProvider) {
        this.coreModule = coreModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public NfcAdapter get() {
        return provideNfcAdapter(coreModule, contextProvider.get());
    }

    public static MrtdCoreModule_ProvideNfcAdapterFactory create(MrtdCoreModule coreModule,
            Provider<Context> contextProvider) {
        return new MrtdCoreModule_ProvideNfcAdapterFactory(coreModule, contextProvider);
    }

    public static NfcAdapter provideNfcAdapter(MrtdCoreModule instance, Context context) {
        // Unlike the other module-backed factories here, the result skips
        // checkNotNullFromProvides, so a null adapter reaches NfcStateRepository unchanged.
        // Nothing is cached, so every get() calls the module again.
        return instance.provideNfcAdapter(context);
    }
}
