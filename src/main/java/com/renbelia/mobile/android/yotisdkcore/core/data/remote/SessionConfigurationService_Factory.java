package com.renbelia.mobile.android.yotisdkcore.core.data.remote;

import Ud.c_2;

import Wc.e_2;

public final class SessionConfigurationService_Factory implements e_2<SessionConfigurationService> {
  private final c_2<SdkCoreApiService> sdkCoreApiServiceProvider;

  public SessionConfigurationService_Factory(c_2<SdkCoreApiService> sdkCoreApiServiceProvider) {
    this.sdkCoreApiServiceProvider = sdkCoreApiServiceProvider;
  }

  public static SessionConfigurationService_Factory create(
      c_2<SdkCoreApiService> sdkCoreApiServiceProvider) {
    return new SessionConfigurationService_Factory(sdkCoreApiServiceProvider);
  }

  /**
   * The provider is read on every call rather than at construction, so each service gets the
   * dependency the provider yields at that moment.
   */
  @Override
  public SessionConfigurationService get() {
    return newInstance(sdkCoreApiServiceProvider.get());
  }

  public static SessionConfigurationService newInstance(SdkCoreApiService sdkCoreApiService) {
    return new SessionConfigurationService(sdkCoreApiService);
  }
}
