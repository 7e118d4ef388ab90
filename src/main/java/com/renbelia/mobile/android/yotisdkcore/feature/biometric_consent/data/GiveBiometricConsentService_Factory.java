package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data;

import Ud.c_2;

import Wc.e_2;

/**
 * Builds a new GiveBiometricConsentService per get() call around whatever
 * BiometricConsentApiService the provider returns.
 */
public final class GiveBiometricConsentService_Factory implements e_2 {
    private final c_2 apiServiceProvider;

    public GiveBiometricConsentService_Factory(c_2 provider) {
        this.apiServiceProvider = provider;
    }

    public static GiveBiometricConsentService_Factory create(c_2 provider) {
        return new GiveBiometricConsentService_Factory(provider);
    }

    @Override
    public GiveBiometricConsentService get() {
        // The cast throws ClassCastException if the provider yields another type.
        return newInstance((BiometricConsentApiService) this.apiServiceProvider.get());
    }

    public static GiveBiometricConsentService newInstance(BiometricConsentApiService biometricConsentApiService) {
        return new GiveBiometricConsentService(biometricConsentApiService);
    }
}
