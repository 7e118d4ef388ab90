package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.domain.ClearBiometricConsentInteractor;
import com.renbelia.mobile.android.yotisdkcore.sessiontoken.DeleteSessionTokenRepository;

/**
 * Supplies FinishSessionUseCase. Every get call pulls each provider again and constructs a new use
 * case, so nothing is cached here.
 */
public final class FinishSessionUseCase_Factory implements e_2 {
    /**
     * This provider must yield a DeleteSessionTokenRepository, because get casts its value to that
     * type.
     */
    private final c_2 apiProvider;
    private final c_2 statusRepositoryProvider;
    private final c_2 configurationRepositoryProvider;
    private final c_2 consentInteractorProvider;
    private final c_2 networkRepositoryProvider;

    /**
     * All five parameters share one type, so passing them in another order still compiles and only
     * fails later, when get casts.
     */
    public FinishSessionUseCase_Factory(c_2 apiProvider,
                                        c_2 statusRepositoryProvider,
                                        c_2 configurationRepositoryProvider,
                                        c_2 consentInteractorProvider,
                                        c_2 networkRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.consentInteractorProvider = consentInteractorProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
    }

    @Override
    public FinishSessionUseCase get() {
        // A provider wired to the wrong type throws ClassCastException here on first use, not at
        // construction.
        return newInstance((DeleteSessionTokenRepository) apiProvider.get(),
                (ISessionStatusRepository) statusRepositoryProvider.get(),
                (ISessionConfigurationRepository) configurationRepositoryProvider.get(),
                (ClearBiometricConsentInteractor) consentInteractorProvider.get(),
                (INetworkConfigurationRepository) networkRepositoryProvider.get());
    }

    /**
     * The third argument is stored as configurationRepositoryProvider and must yield an
     * ISessionConfigurationRepository.
     */
    public static FinishSessionUseCase_Factory create(c_2 apiProvider,
                                                      c_2 statusRepositoryProvider,
                                                      c_2 configurationInteractorProvider,
                                                      c_2 consentInteractorProvider,
                                                      c_2 networkRepositoryProvider) {
        return new FinishSessionUseCase_Factory(apiProvider,
                statusRepositoryProvider,
                configurationInteractorProvider,
                consentInteractorProvider,
                networkRepositoryProvider);
    }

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
