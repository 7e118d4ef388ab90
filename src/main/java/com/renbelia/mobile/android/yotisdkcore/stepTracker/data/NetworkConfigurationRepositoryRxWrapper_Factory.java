/*
 * Dagger factory that assembles a NetworkConfigurationRepositoryRxWrapper from two providers: an
 * INetworkConfigurationRepository and a CoroutineContext. create and the constructor only store
 * the providers, and nothing is resolved until get. get pulls both values anew on every call and
 * builds a new wrapper through newInstance.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.data;

import com.renbelia.mobile.android.remote.configuration.domain.INetworkConfigurationRepository;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.coroutines.CoroutineContext;
public final class NetworkConfigurationRepositoryRxWrapper_Factory implements Factory {
  private final Provider networkConfigurationRepositoryProvider;

  /**
   * Despite its name, this provider must supply a CoroutineContext, not an Rx Scheduler, since get
   * casts its value to that type.
   */
  private final Provider schedulerProvider;

  public NetworkConfigurationRepositoryRxWrapper_Factory(
      Provider networkConfigurationRepositoryProvider, Provider schedulerProvider) {
    this.networkConfigurationRepositoryProvider = networkConfigurationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NetworkConfigurationRepositoryRxWrapper get() {
    // Both providers are untyped and told apart only by position. The first must supply an
    // INetworkConfigurationRepository, the second an CoroutineContext. Swapped arguments in
    // create() compile, but get() then throws ClassCastException.
    return newInstance((INetworkConfigurationRepository) networkConfigurationRepositoryProvider.get(), (CoroutineContext) schedulerProvider.get());
  }

  public static NetworkConfigurationRepositoryRxWrapper_Factory create(
      Provider networkConfigurationRepositoryProvider, Provider schedulerProvider) {
    return new NetworkConfigurationRepositoryRxWrapper_Factory(networkConfigurationRepositoryProvider, schedulerProvider);
  }

  /**
   * Entry point for callers that already hold both dependencies; the argument order matches the
   * wrapper constructor, with the repository first.
   */
  public static NetworkConfigurationRepositoryRxWrapper newInstance(
      INetworkConfigurationRepository networkConfigurationRepository,
      CoroutineContext scheduler) {
    return new NetworkConfigurationRepositoryRxWrapper(networkConfigurationRepository, scheduler);
  }
}
