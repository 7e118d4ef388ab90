/*
 * Makes SessionConfigurationRepository for the injection graph out of five providers: the service,
 * the configuration cache, the consent cache, the entity mapper and the remote error mapper. It
 * holds the providers and only resolves them when a repository is requested, building a new one
 * each time.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.SessionConfigurationService;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.feature.biometric_consent.data.BiometricConsentCache;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper;

/**
 * Generated-style factory of SessionConfigurationRepository.
 */
public final class SessionConfigurationRepository_Factory implements Factory<SessionConfigurationRepository> {
  /**
   * One provider per constructor parameter, in the same order as the repository's constructor.
   */
  private final Provider<SessionConfigurationService> serviceProvider;
  private final Provider<ISessionConfigurationCacheDataStore> cacheDataStoreProvider;
  private final Provider<BiometricConsentCache> biometricConsentCacheProvider;
  private final Provider<SessionConfigurationDataToEntityMapper> dataToEntityMapperProvider;
  private final Provider<RemoteErrorToYdsErrorMapper> remoteErrorMapperProvider;

  /**
   * Stores the providers without calling them, so building the factory touches no dependency.
   */
  public SessionConfigurationRepository_Factory(Provider<SessionConfigurationService> serviceProvider, Provider<ISessionConfigurationCacheDataStore> cacheDataStoreProvider, Provider<BiometricConsentCache> biometricConsentCacheProvider, Provider<SessionConfigurationDataToEntityMapper> dataToEntityMapperProvider, Provider<RemoteErrorToYdsErrorMapper> remoteErrorMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheDataStoreProvider = cacheDataStoreProvider;
    this.biometricConsentCacheProvider = biometricConsentCacheProvider;
    this.dataToEntityMapperProvider = dataToEntityMapperProvider;
    this.remoteErrorMapperProvider = remoteErrorMapperProvider;
  }

  @Override
  public SessionConfigurationRepository get() {
    // Each call resolves all five providers and constructs a fresh repository. This factory caches
    // nothing, so any sharing depends on how the providers are scoped.
    return newInstance(serviceProvider.get(), cacheDataStoreProvider.get(), biometricConsentCacheProvider.get(), dataToEntityMapperProvider.get(), remoteErrorMapperProvider.get());
  }

  /**
   * Static entry for the graph, equivalent to calling the constructor.
   */
  public static SessionConfigurationRepository_Factory create(Provider<SessionConfigurationService> serviceProvider, Provider<ISessionConfigurationCacheDataStore> cacheDataStoreProvider, Provider<BiometricConsentCache> biometricConsentCacheProvider, Provider<SessionConfigurationDataToEntityMapper> dataToEntityMapperProvider, Provider<RemoteErrorToYdsErrorMapper> remoteErrorMapperProvider) {
    return new SessionConfigurationRepository_Factory(serviceProvider, cacheDataStoreProvider, biometricConsentCacheProvider, dataToEntityMapperProvider, remoteErrorMapperProvider);
  }

  /**
   * Constructs the repository from already resolved instances. get routes through here, so both
   * paths pass the arguments in the same order.
   */
  public static SessionConfigurationRepository newInstance(SessionConfigurationService service, ISessionConfigurationCacheDataStore cacheDataStore, BiometricConsentCache biometricConsentCache, SessionConfigurationDataToEntityMapper dataToEntityMapper, RemoteErrorToYdsErrorMapper remoteErrorMapper) {
    return new SessionConfigurationRepository(service, cacheDataStore, biometricConsentCache, dataToEntityMapper, remoteErrorMapper);
  }
}
