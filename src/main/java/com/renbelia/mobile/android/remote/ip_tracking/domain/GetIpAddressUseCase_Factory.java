/*
 * Assembles GetIpAddressUseCase from an IIpRepository and an INetworkConfigurationRepository, both
 * taken from providers on every get(). The first constructor argument must be the IP repository
 * provider and the second the network configuration one, because get() casts them in that order.
 * newInstance accepts the same pair for direct construction.
 */
package com.renbelia.mobile.android.remote.ip_tracking.domain;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository;

public final class GetIpAddressUseCase_Factory implements Factory {
    private final Provider ipRepositoryProvider;
    private final Provider networkConfigurationRepositoryProvider;

    public GetIpAddressUseCase_Factory(Provider provider, Provider provider2) {
        this.ipRepositoryProvider = provider;
        this.networkConfigurationRepositoryProvider = provider2;
    }

    public static GetIpAddressUseCase_Factory create(Provider provider, Provider provider2) {
        return new GetIpAddressUseCase_Factory(provider, provider2);
    }

    public static GetIpAddressUseCase newInstance(IIpRepository iIpRepository, INetworkConfigurationRepository iNetworkConfigurationRepository) {
        return new GetIpAddressUseCase(iIpRepository, iNetworkConfigurationRepository);
    }

    @Override
    public GetIpAddressUseCase get() {
        // A mismatched binding surfaces here as a ClassCastException rather than at construction.
        return newInstance((IIpRepository) this.ipRepositoryProvider.get(), (INetworkConfigurationRepository) this.networkConfigurationRepositoryProvider.get());
    }
}
