/*
 * Dagger factory for AnalyticsTrackerFactory, which needs no dependencies: get() builds a fresh
 * instance through newInstance() on every call, and create() returns a new factory that holds no
 * state.
 */
package com.renbelia.mobile.android.analytics.core;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of AnalyticsTrackerFactory.
 */
public final class AnalyticsTrackerFactory_Factory implements Factory<AnalyticsTrackerFactory> {

  public AnalyticsTrackerFactory_Factory() {
  }

  @Override
  public AnalyticsTrackerFactory get() {
    return newInstance();
  }

  public static AnalyticsTrackerFactory_Factory create() {
    return new AnalyticsTrackerFactory_Factory();
  }

  public static AnalyticsTrackerFactory newInstance() {
    return new AnalyticsTrackerFactory();
  }
}
