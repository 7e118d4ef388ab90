/*
 * Binds the concrete NetworkConfigurationRepository to the INetworkConfigurationRepository
 * interface for Dagger. Each get() obtains a repository from its provider and hands it to
 * NetworkConfigurationModule.INSTANCE, whose result is null-checked and returned. The factory
 * itself keeps no module reference.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.configuration.data.NetworkConfigurationRepository;
import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository;

public final class NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory implements Factory<INetworkConfigurationRepository> {
  /**
   * Source of the concrete repository; this factory only adapts its type and never constructs it.
   */
  private final Provider<NetworkConfigurationRepository> repositoryProvider;

  public NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory(
      Provider<NetworkConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public INetworkConfigurationRepository get() {
    return providesNetworkConfigurationRepository(repositoryProvider.get());
  }

  public static NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory create(
      Provider<NetworkConfigurationRepository> repositoryProvider) {
    return new NetworkConfigurationModule_ProvidesNetworkConfigurationRepositoryFactory(repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
   * dependents never receive a null repository.
   */
  public static INetworkConfigurationRepository providesNetworkConfigurationRepository(
      NetworkConfigurationRepository repository) {
    return Preconditions.checkNotNullFromProvides(NetworkConfigurationModule.INSTANCE.providesNetworkConfigurationRepository(repository));
  }
}
