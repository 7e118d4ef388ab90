/*
 * Supplies BiometricConsentRepository instances assembled from three dependencies: the consent
 * service, the cache and the remote error mapper. Each get() asks every stored provider for a
 * value, in that order, and passes them to newInstance, which calls the constructor; no instance
 * is kept between calls.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper;

public final class BiometricConsentRepository_Factory implements Factory {
    private final Provider biometricConsentCacheProvider;
    private final Provider giveBiometricConsentServiceProvider;
    private final Provider remoteErrorMapperProvider;

    /**
     * Argument order differs from field declaration order: provider is the service, provider2 the
     * cache and provider3 the error mapper, so callers of create must pass them in this order or
     * the casts in get() fail.
     */
    public BiometricConsentRepository_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.giveBiometricConsentServiceProvider = provider;
        this.biometricConsentCacheProvider = provider2;
        this.remoteErrorMapperProvider = provider3;
    }

    public static BiometricConsentRepository_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new BiometricConsentRepository_Factory(provider, provider2, provider3);
    }

    @Override
    public BiometricConsentRepository get() {
        return newInstance((GiveBiometricConsentService) this.giveBiometricConsentServiceProvider.get(), (BiometricConsentCache) this.biometricConsentCacheProvider.get(), (RemoteErrorToYdsErrorMapper) this.remoteErrorMapperProvider.get());
    }

    public static BiometricConsentRepository newInstance(GiveBiometricConsentService giveBiometricConsentService, BiometricConsentCache biometricConsentCache, RemoteErrorToYdsErrorMapper remoteErrorToYdsErrorMapper) {
        return new BiometricConsentRepository(giveBiometricConsentService, biometricConsentCache, remoteErrorToYdsErrorMapper);
    }
}
