/*
 * Builds NetworkConfigurationDataToEntityMapper objects for Dagger. get() and the static
 * newInstance() both call the no-argument constructor, so every call yields a new mapper, while
 * create() hands out one shared factory.
 */
package com.renbelia.mobile.android.remote.configuration.data;

import dagger.internal.Factory;
public final class NetworkConfigurationDataToEntityMapper_Factory implements Factory<NetworkConfigurationDataToEntityMapper> {
  @Override
  public NetworkConfigurationDataToEntityMapper get() {
    return newInstance();
  }

  public static NetworkConfigurationDataToEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkConfigurationDataToEntityMapper newInstance() {
    return new NetworkConfigurationDataToEntityMapper();
  }

  /**
   * Holder class whose static field is set up once, the first time create() touches it, so every
   * create() returns that same factory.
   */
  private static final class InstanceHolder {
    private static final NetworkConfigurationDataToEntityMapper_Factory INSTANCE = new NetworkConfigurationDataToEntityMapper_Factory();
  }
}
