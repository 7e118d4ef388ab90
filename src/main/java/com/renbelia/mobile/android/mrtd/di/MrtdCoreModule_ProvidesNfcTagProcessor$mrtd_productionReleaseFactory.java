package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.mrtd.domain.INfcTagProcessor;
import com.renbelia.mobile.android.mrtd.domain.NfcTagProcessor;

/**
 * Wraps an NfcTagProcessor into an INfcTagProcessor through the core module.
 */
public final class MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory implements Factory<INfcTagProcessor> {
    private final MrtdCoreModule coreModule;

    private final Provider<NfcTagProcessor> nfcTagSourceProvider;

    public MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory(
            MrtdCoreModule coreModule, Provider<NfcTagProcessor> nfcTagSourceProvider) {
        this.coreModule = coreModule;
        this.nfcTagSourceProvider = nfcTagSourceProvider;
    }

    @Override
    public INfcTagProcessor get() {
        return providesNfcTagProcessor$mrtd_productionRelease(coreModule, nfcTagSourceProvider.get());
    }

    public static MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory create(
            MrtdCoreModule coreModule, Provider<NfcTagProcessor> nfcTagSourceProvider) {
        return new MrtdCoreModule_ProvidesNfcTagProcessor$mrtd_productionReleaseFactory(coreModule, nfcTagSourceProvider);
    }

    public static INfcTagProcessor providesNfcTagProcessor$mrtd_productionRelease(
            MrtdCoreModule instance, NfcTagProcessor nfcTagSource) {
        // A null result is rejected with a NullPointerException. The component calls this
        // statically with a new NfcTagProcessor each time, so processors are never shared.
        return Preconditions.checkNotNullFromProvides(instance.providesNfcTagProcessor$mrtd_productionRelease(nfcTagSource));
    }
}
