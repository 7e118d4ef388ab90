/*
 * Builds NfcStartListeningUseCase instances, each from the value its one provider returns when
 * get() is called; create() and the constructor only keep the provider.
 */
package com.renbelia.mobile.android.mrtd.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.mrtd.core.MrtdReadRepository;
import com.renbelia.mobile.android.mrtd.domain.NfcStartListeningUseCase;

public final class NfcStartListeningUseCase_Factory implements Factory {
    /**
     * Its value is cast to MrtdReadRepository in get(), so whatever is bound here has to be one.
     */
    private final Provider dispatcherProvider;

    public NfcStartListeningUseCase_Factory(Provider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static NfcStartListeningUseCase_Factory create(
            Provider dispatcherProvider) {
        return new NfcStartListeningUseCase_Factory(dispatcherProvider);
    }

    public static NfcStartListeningUseCase newInstance(MrtdReadRepository repository) {
        return new NfcStartListeningUseCase(repository);
    }

    @Override
    public NfcStartListeningUseCase get() {
        return newInstance((MrtdReadRepository) dispatcherProvider.get());
    }
}
