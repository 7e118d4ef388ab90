/*
 * Dagger factory for AppLoggingImpl with no dependencies. create always returns one shared factory
 * from a lazily loaded holder class, while get and newInstance build a new AppLoggingImpl on every
 * call.
 */
package uk.co.obrinor.repositories;

import dagger.internal.Factory;

public final class AppLoggingImpl_Factory implements Factory {
  @Override
  public AppLoggingImpl get() {
    return newInstance();
  }

  public static AppLoggingImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLoggingImpl newInstance() {
    return new AppLoggingImpl();
  }

  private static final class InstanceHolder {
    private static final AppLoggingImpl_Factory INSTANCE = new AppLoggingImpl_Factory();
  }
}
