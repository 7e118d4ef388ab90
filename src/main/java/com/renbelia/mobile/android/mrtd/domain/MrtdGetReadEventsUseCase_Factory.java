package com.renbelia.mobile.android.mrtd.domain;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.mrtd.core.MrtdErrorHandler;
import com.renbelia.mobile.android.mrtd.core.MrtdReadRepository;

/**
 * Builds an NfcStateReader from a repository and an error handler, both taken from their sources
 * again on every get() call.
 */
public final class MrtdGetReadEventsUseCase_Factory implements e_2 {
    private final c_2 repositoryProvider;
    private final c_2 errorHandlerProvider;

    public MrtdGetReadEventsUseCase_Factory(c_2 repositoryProvider,
                                            c_2 errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MrtdGetReadEventsUseCase_Factory create(c_2 repositoryProvider,
                                                          c_2 errorHandlerProvider) {
        return new MrtdGetReadEventsUseCase_Factory(repositoryProvider,
                errorHandlerProvider);
    }

    public static NfcStateReader newInstance(MrtdReadRepository repository, MrtdErrorHandler mrtdErrorHandler) {
        return new NfcStateReader(repository, mrtdErrorHandler);
    }

    @Override
    public NfcStateReader get() {
        // A value of the wrong type from either source throws ClassCastException here, before any
        // reader is constructed.
        return newInstance((MrtdReadRepository) repositoryProvider.get(),
                (MrtdErrorHandler) errorHandlerProvider.get());
    }
}
