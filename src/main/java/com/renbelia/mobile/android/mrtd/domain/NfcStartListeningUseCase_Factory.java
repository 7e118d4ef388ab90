package com.renbelia.mobile.android.mrtd.domain;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.mrtd.core.MrtdReadRepository;
import com.renbelia.mobile.android.mrtd.domain.NfcStartListeningUseCase;

/**
 * Each get() builds a new NfcStartListeningUseCase around the MrtdReadRepository that
 * dispatcherProvider yields.
 */
public final class NfcStartListeningUseCase_Factory implements e_2 {
    private final c_2 dispatcherProvider;

    public NfcStartListeningUseCase_Factory(c_2 dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static NfcStartListeningUseCase_Factory create(
            c_2 dispatcherProvider) {
        return new NfcStartListeningUseCase_Factory(dispatcherProvider);
    }

    public static NfcStartListeningUseCase newInstance(MrtdReadRepository repository) {
        return new NfcStartListeningUseCase(repository);
    }

    @Override
    public NfcStartListeningUseCase get() {
        // The value must be an MrtdReadRepository. Anything else throws ClassCastException before
        // the constructor runs.
        return newInstance((MrtdReadRepository) dispatcherProvider.get());
    }
}
