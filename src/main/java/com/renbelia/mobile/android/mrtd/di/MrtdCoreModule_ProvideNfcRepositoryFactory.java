/*
 * Exposes an NfcStateRepository as the INfcStateRepository interface through the core module's
 * provideNfcRepository.
 */
package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.mrtd.data.NfcStateRepository;
import com.renbelia.mobile.android.mrtd.domain.INfcStateRepository;

public final class MrtdCoreModule_ProvideNfcRepositoryFactory implements Factory<INfcStateRepository> {
    private final MrtdCoreModule coreModule;

    private final Provider<NfcStateRepository> nfcStateRepositoryProvider;

    public MrtdCoreModule_ProvideNfcRepositoryFactory(MrtdCoreModule coreModule,
            Provider<NfcStateRepository> nfcStateRepositoryProvider) {
        this.coreModule = coreModule;
        this.nfcStateRepositoryProvider = nfcStateRepositoryProvider;
    }

    @Override
    public INfcStateRepository get() {
        // MrtdComponent's repository provider is also unscoped, so each get() yields a new
        // NfcStateRepository and a fresh module call.
        return provideNfcRepository(coreModule, nfcStateRepositoryProvider.get());
    }

    public static MrtdCoreModule_ProvideNfcRepositoryFactory create(MrtdCoreModule coreModule,
            Provider<NfcStateRepository> nfcStateRepositoryProvider) {
        return new MrtdCoreModule_ProvideNfcRepositoryFactory(coreModule, nfcStateRepositoryProvider);
    }

    public static INfcStateRepository provideNfcRepository(MrtdCoreModule instance,
            NfcStateRepository nfcStateRepository) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null,
        // before the result reaches NfcEnabledInteractor.
        return Preconditions.checkNotNullFromProvides(instance.provideNfcRepository(nfcStateRepository));
    }
}
