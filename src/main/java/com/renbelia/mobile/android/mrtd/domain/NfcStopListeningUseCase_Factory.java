package com.renbelia.mobile.android.mrtd.domain;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.mrtd.core.MrtdReadRepository;
import com.renbelia.mobile.android.mrtd.domain.NfcStopListeningUseCase;

/**
 * Each get() builds a new NfcStopListeningUseCase around the MrtdReadRepository that
 * dispatcherProvider yields.
 */
public final class NfcStopListeningUseCase_Factory implements e_2 {
    private final c_2 dispatcherProvider;

    public NfcStopListeningUseCase_Factory(c_2 dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static NfcStopListeningUseCase_Factory create(
            c_2 dispatcherProvider) {
        return new NfcStopListeningUseCase_Factory(dispatcherProvider);
    }

    public static NfcStopListeningUseCase newInstance(MrtdReadRepository repository) {
        return new NfcStopListeningUseCase(repository);
    }

    @Override
    public NfcStopListeningUseCase get() {
        // A value that is not an MrtdReadRepository throws ClassCastException here, and null
        // passes through unchanged.
        return newInstance((MrtdReadRepository) dispatcherProvider.get());
    }
}
