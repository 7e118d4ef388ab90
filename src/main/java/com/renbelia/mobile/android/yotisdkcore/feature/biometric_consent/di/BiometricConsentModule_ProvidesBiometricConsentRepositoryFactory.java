package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.IBiometricConsentRepository;

/**
 * Exposes the concrete BiometricConsentRepository as IBiometricConsentRepository, so consumers
 * depend only on the interface.
 */
public final class BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory implements e_2 {
    private final c_2 repositoryProvider;

    public BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory(c_2 provider) {
        this.repositoryProvider = provider;
    }

    public static BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory create(c_2 provider) {
        return new BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory(provider);
    }

    @Override
    public IBiometricConsentRepository get() {
        // The provider must yield the concrete BiometricConsentRepository, not just the interface.
        // Any other implementation throws ClassCastException here.
        return providesBiometricConsentRepository((BiometricConsentRepository) this.repositoryProvider.get());
    }

    public static IBiometricConsentRepository providesBiometricConsentRepository(BiometricConsentRepository biometricConsentRepository) {
        // The module builds the interface-typed result, which is then passed through i_2.d.
        return (IBiometricConsentRepository) i_2.d(BiometricConsentModule.INSTANCE.providesBiometricConsentRepository(biometricConsentRepository));
    }
}
