/*
 * Builds NfcStateReader objects from a repository and an error handler, each fetched from its own
 * provider when get() runs. create and the constructor only store the providers; nothing is
 * resolved until get(), and each get() yields a new reader.
 */
package com.renbelia.mobile.android.mrtd.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.mrtd.core.MrtdErrorHandler;
import com.renbelia.mobile.android.mrtd.core.MrtdReadRepository;

public final class MrtdGetReadEventsUseCase_Factory implements Factory {
    private final Provider repositoryProvider;
    private final Provider errorHandlerProvider;

    public MrtdGetReadEventsUseCase_Factory(Provider repositoryProvider,
                                            Provider errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MrtdGetReadEventsUseCase_Factory create(Provider repositoryProvider,
                                                          Provider errorHandlerProvider) {
        return new MrtdGetReadEventsUseCase_Factory(repositoryProvider,
                errorHandlerProvider);
    }

    public static NfcStateReader newInstance(MrtdReadRepository repository, MrtdErrorHandler mrtdErrorHandler) {
        return new NfcStateReader(repository, mrtdErrorHandler);
    }

    @Override
    public NfcStateReader get() {
        // The repository provider is asked before the error-handler provider, since Java evaluates
        // arguments left to right; a provider value of the wrong type throws ClassCastException.
        return newInstance((MrtdReadRepository) repositoryProvider.get(),
                (MrtdErrorHandler) errorHandlerProvider.get());
    }
}
