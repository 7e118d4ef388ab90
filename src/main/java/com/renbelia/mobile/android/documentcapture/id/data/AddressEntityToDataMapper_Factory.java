/*
 * Supplies new AddressEntityToDataMapper instances on each get(), while the factory itself is a
 * single shared instance.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
public final class AddressEntityToDataMapper_Factory implements Factory {
  @Override
  public AddressEntityToDataMapper get() {
    return newInstance();
  }

  public static AddressEntityToDataMapper_Factory create() {
    return AddressEntityToDataMapperHolder.INSTANCE;
  }

  public static AddressEntityToDataMapper newInstance() {
    return new AddressEntityToDataMapper();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it, relying
   * on JVM class initialization for thread safety.
   */
  private static final class AddressEntityToDataMapperHolder {
    private static final AddressEntityToDataMapper_Factory INSTANCE = new AddressEntityToDataMapper_Factory();
  }
}
