package com.renbelia.mobile.android.mrtd.domain;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.mrtd.domain.NfcEnabledInteractor;
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.INfcStateRepository;

/**
 * Keeps a single repository source, and each get() wraps what it returns in a new
 * NfcEnabledInteractor.
 */
public final class NfcEnabledInteractor_Factory implements e_2 {
    private final c_2 repositoryProvider;

    public NfcEnabledInteractor_Factory(c_2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static NfcEnabledInteractor_Factory create(c_2 repositoryProvider) {
        return new NfcEnabledInteractor_Factory(repositoryProvider);
    }

    public static NfcEnabledInteractor newInstance(INfcStateRepository iNfcStateRepository) {
        return new NfcEnabledInteractor(iNfcStateRepository);
    }

    @Override
    public NfcEnabledInteractor get() {
        // A non-INfcStateRepository value throws ClassCastException here, while null passes the
        // cast unchanged.
        return newInstance((INfcStateRepository) repositoryProvider.get());
    }
}
