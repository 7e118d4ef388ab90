/*
 * Builds a SessionConfigurationUseCase for Dagger from three providers: the session configuration
 * repository, the network configuration repository and a SessionConfigurationFilterProcessor.
 * get() reads each provider once, casts the value to the type newInstance takes and passes the
 * values in that order, so every call yields a new use case.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository;

public final class GetSessionConfigurationUseCase_Factory implements Factory {
    /**
     * The three fields are raw providers, and the casts in get() tie each one to its type. A
     * provider that yields a different type fails with ClassCastException at get() time.
     */
    private final Provider configurationRepositoryProvider;
    private final Provider networkRepositoryProvider;
    private final Provider filterProcessorProvider;

    public GetSessionConfigurationUseCase_Factory(Provider configurationRepositoryProvider,
                                                  Provider networkRepositoryProvider,
                                                  Provider filterProcessorProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.filterProcessorProvider = filterProcessorProvider;
    }

    @Override
    public SessionConfigurationUseCase get() {
        return newInstance((ISessionConfigurationRepository) configurationRepositoryProvider.get(),
                (INetworkConfigurationRepository) networkRepositoryProvider.get(),
                (SessionConfigurationFilterProcessor) filterProcessorProvider.get());
    }

    public static GetSessionConfigurationUseCase_Factory create(Provider configurationRepositoryProvider,
                                                                Provider networkRepositoryProvider,
                                                                Provider filterProcessorProvider) {
        // Provider order must match the constructor: configuration repository first, then network
        // repository, then filter processor.
        return new GetSessionConfigurationUseCase_Factory(
                configurationRepositoryProvider,
                networkRepositoryProvider,
                filterProcessorProvider);
    }

    /**
     * Takes the dependencies directly, so a SessionConfigurationUseCase can be built without a
     * provider graph, for example in tests.
     */
    public static SessionConfigurationUseCase newInstance(ISessionConfigurationRepository repository,
                                                          INetworkConfigurationRepository networkConfigurationRepository,
                                                          SessionConfigurationFilterProcessor filterProcessor) {
        return new SessionConfigurationUseCase(
                repository,
                networkConfigurationRepository,
                filterProcessor);
    }
}
