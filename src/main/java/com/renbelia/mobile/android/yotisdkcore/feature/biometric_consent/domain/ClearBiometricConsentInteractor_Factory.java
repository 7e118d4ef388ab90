/*
 * Creates ClearBiometricConsentInteractor objects that depend only on the repository interface,
 * taking a fresh value from the provider on each get().
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class ClearBiometricConsentInteractor_Factory implements Factory {
    private final Provider repositoryProvider;

    public ClearBiometricConsentInteractor_Factory(Provider provider) {
        this.repositoryProvider = provider;
    }

    public static ClearBiometricConsentInteractor_Factory create(Provider provider) {
        return new ClearBiometricConsentInteractor_Factory(provider);
    }

    @Override
    public ClearBiometricConsentInteractor get() {
        // The cast targets the interface IBiometricConsentRepository, so whatever implementation
        // the binding supplies is accepted.
        return newInstance((IBiometricConsentRepository) this.repositoryProvider.get());
    }

    public static ClearBiometricConsentInteractor newInstance(IBiometricConsentRepository iBiometricConsentRepository) {
        return new ClearBiometricConsentInteractor(iBiometricConsentRepository);
    }
}
