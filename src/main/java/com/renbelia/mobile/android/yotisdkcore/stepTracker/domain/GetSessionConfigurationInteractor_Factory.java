/*
 * Dagger factory building GetSessionConfigurationInteractor from three providers: the session
 * configuration repository, the network configuration Rx wrapper and a SessionConfigurationMapper.
 * The providers stay untouched until get, which resolves all three left to right on each call and
 * passes them to newInstance. Every call therefore returns a new interactor, while the
 * dependencies are whatever the providers return.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.domain;

import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.data.NetworkConfigurationRepositoryRxWrapper;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class GetSessionConfigurationInteractor_Factory implements Factory {
  private final Provider sessionConfigurationRepositoryProvider;

  private final Provider rxWrapperProvider;

  /**
   * Yields the SessionConfigurationMapper, the third constructor argument.
   */
  private final Provider sessionConfigurationMapperProvider;

  public GetSessionConfigurationInteractor_Factory(
      Provider sessionConfigurationRepositoryProvider,
      Provider rxWrapperProvider,
      Provider sessionConfigurationMapperProvider) {
    this.sessionConfigurationRepositoryProvider = sessionConfigurationRepositoryProvider;
    this.rxWrapperProvider = rxWrapperProvider;
    this.sessionConfigurationMapperProvider = sessionConfigurationMapperProvider;
  }

  @Override
  public GetSessionConfigurationInteractor get() {
    // Each cast relies on the provider order set in create; a mismatch throws ClassCastException
    // here.
    return newInstance((ISessionConfigurationRepository) sessionConfigurationRepositoryProvider.get(), (NetworkConfigurationRepositoryRxWrapper) rxWrapperProvider.get(), (SessionConfigurationMapper) sessionConfigurationMapperProvider.get());
  }

  public static GetSessionConfigurationInteractor_Factory create(
      Provider sessionConfigurationRepositoryProvider,
      Provider rxWrapperProvider,
      Provider sessionConfigurationMapperProvider) {
    return new GetSessionConfigurationInteractor_Factory(sessionConfigurationRepositoryProvider, rxWrapperProvider, sessionConfigurationMapperProvider);
  }

  /**
   * Typed shortcut for building the interactor without going through providers.
   */
  public static GetSessionConfigurationInteractor newInstance(
      ISessionConfigurationRepository sessionConfigurationRepository,
      NetworkConfigurationRepositoryRxWrapper networkConfigurationRepositoryRxWrapper,
      SessionConfigurationMapper sessionConfigurationMapper) {
    return new GetSessionConfigurationInteractor(sessionConfigurationRepository, networkConfigurationRepositoryRxWrapper, sessionConfigurationMapper);
  }
}
