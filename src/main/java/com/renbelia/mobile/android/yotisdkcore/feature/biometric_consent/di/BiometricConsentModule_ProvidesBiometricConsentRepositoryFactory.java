/*
 * Exposes the concrete BiometricConsentRepository under the IBiometricConsentRepository interface.
 * get() obtains the concrete repository from its provider and then lets BiometricConsentModule
 * return it typed as the interface, so code that depends on the interface never names the concrete
 * class.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.IBiometricConsentRepository;

public final class BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory implements Factory {
    /**
     * Holds the provider of the concrete repository; its value is resolved again on every get(),
     * so nothing is cached in this factory.
     */
    private final Provider repositoryProvider;

    public BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory(Provider provider) {
        this.repositoryProvider = provider;
    }

    public static BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory create(Provider provider) {
        return new BiometricConsentModule_ProvidesBiometricConsentRepositoryFactory(provider);
    }

    @Override
    public IBiometricConsentRepository get() {
        // A binding of the wrong type fails here with ClassCastException, before the module is
        // ever invoked.
        return providesBiometricConsentRepository((BiometricConsentRepository) this.repositoryProvider.get());
    }

    public static IBiometricConsentRepository providesBiometricConsentRepository(BiometricConsentRepository biometricConsentRepository) {
        // The module builds the interface-typed result, which is then passed through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(BiometricConsentModule.INSTANCE.providesBiometricConsentRepository(biometricConsentRepository));
    }
}
