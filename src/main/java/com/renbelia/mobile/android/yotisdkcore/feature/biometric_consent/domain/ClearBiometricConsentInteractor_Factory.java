package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain;

import Ud.c_2;

import Wc.e_2;

/**
 * Builds a ClearBiometricConsentInteractor per get() call. It takes the repository by interface,
 * so any IBiometricConsentRepository implementation works.
 */
public final class ClearBiometricConsentInteractor_Factory implements e_2 {
    private final c_2 repositoryProvider;

    public ClearBiometricConsentInteractor_Factory(c_2 provider) {
        this.repositoryProvider = provider;
    }

    public static ClearBiometricConsentInteractor_Factory create(c_2 provider) {
        return new ClearBiometricConsentInteractor_Factory(provider);
    }

    @Override
    public ClearBiometricConsentInteractor get() {
        // A value that does not implement IBiometricConsentRepository throws ClassCastException.
        return newInstance((IBiometricConsentRepository) this.repositoryProvider.get());
    }

    public static ClearBiometricConsentInteractor newInstance(IBiometricConsentRepository iBiometricConsentRepository) {
        return new ClearBiometricConsentInteractor(iBiometricConsentRepository);
    }
}
