/*
 * Dagger Factory for DeviceMetadata.Factory. It holds providers for the session and the IP use
 * case and builds a new instance on each get().
 */
package com.renbelia.mobile.android.remote.model;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.remote.ip_tracking.domain.GetIpAddressUseCase;

/**
 * Generated-style factory of DeviceMetadata.Factory.
 */
public final class DeviceMetadata_Factory_Factory implements Factory<DeviceMetadata.Factory> {
  private final Provider<Session> sessionProvider;
  private final Provider<GetIpAddressUseCase> getIpAddressUseCaseProvider;

  public DeviceMetadata_Factory_Factory(Provider<Session> sessionProvider, Provider<GetIpAddressUseCase> getIpAddressUseCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.getIpAddressUseCaseProvider = getIpAddressUseCaseProvider;
  }

  @Override
  public DeviceMetadata.Factory get() {
    // Both providers are resolved on every call, so each instance gets whatever the graph supplies
    // at that moment.
    return newInstance(sessionProvider.get(), getIpAddressUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static DeviceMetadata_Factory_Factory create(Provider<Session> sessionProvider, Provider<GetIpAddressUseCase> getIpAddressUseCaseProvider) {
    return new DeviceMetadata_Factory_Factory(sessionProvider, getIpAddressUseCaseProvider);
  }

  /**
   * Builds directly from values that are already resolved, with no providers involved.
   */
  public static DeviceMetadata.Factory newInstance(Session session, GetIpAddressUseCase getIpAddressUseCase) {
    return new DeviceMetadata.Factory(session, getIpAddressUseCase);
  }
}
