/*
 * Makes a new NfcStopListeningUseCase on each get() call, passing it whatever the stored provider
 * returns at that moment, cast to MrtdReadRepository.
 */
package com.renbelia.mobile.android.mrtd.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.mrtd.core.MrtdReadRepository;
import com.renbelia.mobile.android.mrtd.domain.NfcStopListeningUseCase;

public final class NfcStopListeningUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;

    public NfcStopListeningUseCase_Factory(Provider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static NfcStopListeningUseCase_Factory create(
            Provider dispatcherProvider) {
        return new NfcStopListeningUseCase_Factory(dispatcherProvider);
    }

    /**
     * Bypasses the provider for callers that already hold a repository.
     */
    public static NfcStopListeningUseCase newInstance(MrtdReadRepository repository) {
        return new NfcStopListeningUseCase(repository);
    }

    @Override
    public NfcStopListeningUseCase get() {
        // A provider value that is not a MrtdReadRepository fails the cast with
        // ClassCastException, and no use case is created.
        return newInstance((MrtdReadRepository) dispatcherProvider.get());
    }
}
