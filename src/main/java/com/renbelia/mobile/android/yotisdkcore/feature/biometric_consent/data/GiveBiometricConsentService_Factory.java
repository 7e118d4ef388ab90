/*
 * Yields a new GiveBiometricConsentService on each get(), wrapping the BiometricConsentApiService
 * taken from the stored provider at call time.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class GiveBiometricConsentService_Factory implements Factory {
    private final Provider apiServiceProvider;

    public GiveBiometricConsentService_Factory(Provider provider) {
        this.apiServiceProvider = provider;
    }

    public static GiveBiometricConsentService_Factory create(Provider provider) {
        return new GiveBiometricConsentService_Factory(provider);
    }

    @Override
    public GiveBiometricConsentService get() {
        return newInstance((BiometricConsentApiService) this.apiServiceProvider.get());
    }

    /**
     * Being static, this builds the service from an API service the caller already holds, with no
     * Provider involved.
     */
    public static GiveBiometricConsentService newInstance(BiometricConsentApiService biometricConsentApiService) {
        return new GiveBiometricConsentService(biometricConsentApiService);
    }
}
