/*
 * Creates NfcEnabledInteractor instances around an INfcStateRepository obtained from the single
 * stored provider, asking that provider again on each get() and returning a new interactor every
 * time.
 */
package com.renbelia.mobile.android.mrtd.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.mrtd.domain.NfcEnabledInteractor;
import com.renbelia.mobile.android.mrtd.domain.INfcStateRepository;

public final class NfcEnabledInteractor_Factory implements Factory {
    private final Provider repositoryProvider;

    public NfcEnabledInteractor_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static NfcEnabledInteractor_Factory create(Provider repositoryProvider) {
        return new NfcEnabledInteractor_Factory(repositoryProvider);
    }

    public static NfcEnabledInteractor newInstance(INfcStateRepository iNfcStateRepository) {
        return new NfcEnabledInteractor(iNfcStateRepository);
    }

    @Override
    public NfcEnabledInteractor get() {
        // The raw Provider result is cast to INfcStateRepository, throwing ClassCastException if
        // the provider supplies another type.
        return newInstance((INfcStateRepository) repositoryProvider.get());
    }
}
