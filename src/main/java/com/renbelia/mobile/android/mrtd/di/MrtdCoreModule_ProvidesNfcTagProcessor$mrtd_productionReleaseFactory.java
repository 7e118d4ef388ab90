package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.mrtd.nfc.NfcTagProcessor;
import com.renbelia.mobile.android.mrtd.nfc.NfcTagSource;

/**
 * Wraps an NfcTagSource into an NfcTagProcessor through the core module.
 */
public final class MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory implements Factory<NfcTagProcessor> {
    private final MrtdCoreModule coreModule;

    private final Provider<NfcTagSource> nfcTagSourceProvider;

    public MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory(
            MrtdCoreModule coreModule, Provider<NfcTagSource> nfcTagSourceProvider) {
        this.coreModule = coreModule;
        this.nfcTagSourceProvider = nfcTagSourceProvider;
    }

    @Override
    public NfcTagProcessor get() {
        return providesNfcTagProcessor$mrtd_productionRelease(coreModule, nfcTagSourceProvider.get());
    }

    public static MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory create(
            MrtdCoreModule coreModule, Provider<NfcTagSource> nfcTagSourceProvider) {
        return new MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory(coreModule, nfcTagSourceProvider);
    }

    public static NfcTagProcessor providesNfcTagProcessor$mrtd_productionRelease(
            MrtdCoreModule instance, NfcTagSource nfcTagSource) {
        // A null result is rejected with a NullPointerException. The component calls this
        // statically with a new NfcTagSource each time, so processors are never shared.
        return Preconditions.checkNotNullFromProvides(instance.providesNfcTagProcessor$mrtd_productionRelease(nfcTagSource));
    }
}
