/*
 * Hands out FeatureLauncherFactory instances, which need no dependencies. Every get and
 * newInstance call builds a new one, and this factory keeps no state.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of FeatureLauncherFactory.
 */
public final class FeatureLauncherFactory_Factory implements Factory<FeatureLauncherFactory> {

  public FeatureLauncherFactory_Factory() {
  }

  @Override
  public FeatureLauncherFactory get() {
    return newInstance();
  }

  public static FeatureLauncherFactory_Factory create() {
    return new FeatureLauncherFactory_Factory();
  }

  public static FeatureLauncherFactory newInstance() {
    return new FeatureLauncherFactory();
  }
}
