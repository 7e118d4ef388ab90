/*
 * Supplies RemoteErrorToYdsErrorMapper instances for Dagger. create always hands back one shared
 * factory, and each get call builds a fresh mapper through newInstance, which needs no
 * dependencies.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.remote;

import dagger.internal.Factory;
public final class RemoteErrorToYdsErrorMapper_Factory implements Factory<RemoteErrorToYdsErrorMapper> {
  @Override
  public RemoteErrorToYdsErrorMapper get() {
    return newInstance();
  }

  public static RemoteErrorToYdsErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteErrorToYdsErrorMapper newInstance() {
    return new RemoteErrorToYdsErrorMapper();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE; class
   * initialisation runs once, so every caller gets the same factory without locking.
   */
  private static final class InstanceHolder {
    private static final RemoteErrorToYdsErrorMapper_Factory INSTANCE = new RemoteErrorToYdsErrorMapper_Factory();
  }
}
