/*
 * Builds SessionConfigurationService for Dagger from an SdkCoreApiService reached through a
 * Provider. The provider is stored at construction and read only inside get, so each get call asks
 * it for a service and wraps that service in a new SessionConfigurationService.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class SessionConfigurationService_Factory implements Factory<SessionConfigurationService> {
  private final Provider<SdkCoreApiService> sdkCoreApiServiceProvider;

  public SessionConfigurationService_Factory(Provider<SdkCoreApiService> sdkCoreApiServiceProvider) {
    this.sdkCoreApiServiceProvider = sdkCoreApiServiceProvider;
  }

  public static SessionConfigurationService_Factory create(
      Provider<SdkCoreApiService> sdkCoreApiServiceProvider) {
    return new SessionConfigurationService_Factory(sdkCoreApiServiceProvider);
  }

  @Override
  public SessionConfigurationService get() {
    return newInstance(sdkCoreApiServiceProvider.get());
  }

  /**
   * Static path that skips the provider, for callers that already hold an SdkCoreApiService.
   */
  public static SessionConfigurationService newInstance(SdkCoreApiService sdkCoreApiService) {
    return new SessionConfigurationService(sdkCoreApiService);
  }
}
