package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationRepository;
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository;

/**
 * Exposes the concrete NetworkConfigurationRepository as the domain interface
 * INetworkConfigurationRepository through the static module instance.
 */
public final class NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory implements e_2<INetworkConfigurationRepository> {
  private final c_2<NetworkConfigurationRepository> repositoryProvider;

  public NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory(
      c_2<NetworkConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public INetworkConfigurationRepository get() {
    // The repository provider is read on every call; this factory keeps no reference to any
    // repository it returns.
    return providesNetworkConfigurationRepository(repositoryProvider.get());
  }

  public static NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory create(
      c_2<NetworkConfigurationRepository> repositoryProvider) {
    return new NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory(repositoryProvider);
  }

  public static INetworkConfigurationRepository providesNetworkConfigurationRepository(
      NetworkConfigurationRepository repository) {
    return i_2.d(NetworkConfigurationModule.INSTANCE.providesNetworkConfigurationRepository(repository));
  }
}
