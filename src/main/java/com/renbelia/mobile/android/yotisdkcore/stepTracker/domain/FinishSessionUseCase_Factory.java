/*
 * Builds a FinishSessionUseCase for Dagger from five Provider fields that are set once at
 * construction. Each get() pulls one value from every provider, casts it to the parameter type
 * newInstance expects, and passes the values on in a fixed order. The constructor and create take
 * the same five providers in that same order.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor;
import com.renbelia.mobile.android.yotisdkcore.shared.DeleteSessionTokenRepository;

public final class FinishSessionUseCase_Factory implements Factory {
    /**
     * Raw Provider, so get() returns Object. The cast to DeleteSessionTokenRepository in get() is
     * what binds this field to a type, and a binding of another type fails there with
     * ClassCastException, not when the factory is built.
     */
    private final Provider apiProvider;
    private final Provider statusRepositoryProvider;
    private final Provider configurationRepositoryProvider;
    private final Provider consentInteractorProvider;
    private final Provider networkRepositoryProvider;

    public FinishSessionUseCase_Factory(Provider apiProvider,
                                        Provider statusRepositoryProvider,
                                        Provider configurationRepositoryProvider,
                                        Provider consentInteractorProvider,
                                        Provider networkRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.consentInteractorProvider = consentInteractorProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
    }

    @Override
    public FinishSessionUseCase get() {
        // A new FinishSessionUseCase is built on every call, and each provider is asked again each
        // time. Whether the five dependencies are shared between use cases therefore depends on
        // how those providers are scoped.
        return newInstance((DeleteSessionTokenRepository) apiProvider.get(),
                (ISessionStatusRepository) statusRepositoryProvider.get(),
                (ISessionConfigurationRepository) configurationRepositoryProvider.get(),
                (ClearBiometricConsentInteractor) consentInteractorProvider.get(),
                (INetworkConfigurationRepository) networkRepositoryProvider.get());
    }

    public static FinishSessionUseCase_Factory create(Provider apiProvider,
                                                      Provider statusRepositoryProvider,
                                                      Provider configurationInteractorProvider,
                                                      Provider consentInteractorProvider,
                                                      Provider networkRepositoryProvider) {
        // The third parameter is named configurationInteractorProvider here but fills the
        // configurationRepositoryProvider slot. Only the argument position decides which field
        // each provider lands in.
        return new FinishSessionUseCase_Factory(apiProvider,
                statusRepositoryProvider,
                configurationInteractorProvider,
                consentInteractorProvider,
                networkRepositoryProvider);
    }

    /**
     * Static, so a caller that already holds the five dependencies, a test for example, can build
     * the use case without any factory or providers.
     */
    public static FinishSessionUseCase newInstance(DeleteSessionTokenRepository api,
                                                   ISessionStatusRepository statusRepository,
                                                   ISessionConfigurationRepository configurationRepository,
                                                   ClearBiometricConsentInteractor consentInteractor,
                                                   INetworkConfigurationRepository networkRepository) {
        return new FinishSessionUseCase(api,
                statusRepository,
                configurationRepository,
                consentInteractor,
                networkRepository);
    }
}
