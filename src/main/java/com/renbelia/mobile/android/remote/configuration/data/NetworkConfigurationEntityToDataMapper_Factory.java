/*
 * Builds NetworkConfigurationEntityToDataMapper objects for Dagger. get() delegates to
 * newInstance(), which calls the no-argument constructor each time, so no mapper is ever cached,
 * while create() always returns one shared factory.
 */
package com.renbelia.mobile.android.remote.configuration.data;

import dagger.internal.Factory;
public final class NetworkConfigurationEntityToDataMapper_Factory implements Factory<NetworkConfigurationEntityToDataMapper> {
  @Override
  public NetworkConfigurationEntityToDataMapper get() {
    return newInstance();
  }

  public static NetworkConfigurationEntityToDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkConfigurationEntityToDataMapper newInstance() {
    return new NetworkConfigurationEntityToDataMapper();
  }

  /**
   * Class initialization of this holder runs once, on the first create() call, which fixes the
   * single factory that all later create() calls return.
   */
  private static final class InstanceHolder {
    private static final NetworkConfigurationEntityToDataMapper_Factory INSTANCE = new NetworkConfigurationEntityToDataMapper_Factory();
  }
}
