/*
 * Dagger factory that supplies an AnalyticsTracker: get() takes an AnalyticsTrackerFactory from
 * its provider and passes it to the static providesAnalyticsTracker, which calls the module
 * method. It keeps no state beyond the provider, so each get() yields a new tracker.
 */
package com.renbelia.mobile.android.analytics.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.analytics.core.AnalyticsTracker;
import com.renbelia.mobile.android.analytics.core.AnalyticsTrackerFactory;

/**
 * Generated-style factory of AnalyticsModule.providesAnalyticsTracker.
 */
public final class AnalyticsModule_ProvidesAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final Provider<AnalyticsTrackerFactory> factoryProvider;

  public AnalyticsModule_ProvidesAnalyticsTrackerFactory(Provider<AnalyticsTrackerFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return providesAnalyticsTracker(factoryProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsTrackerFactory create(Provider<AnalyticsTrackerFactory> factoryProvider) {
    return new AnalyticsModule_ProvidesAnalyticsTrackerFactory(factoryProvider);
  }

  public static AnalyticsTracker providesAnalyticsTracker(AnalyticsTrackerFactory factory) {
    // A new AnalyticsModule is made on each call because the module holds no state, and
    // checkNotNullFromProvides throws if the module method returns null, so null never reaches the
    // graph.
    return Preconditions.checkNotNullFromProvides(new AnalyticsModule().providesAnalyticsTracker(factory));
  }
}
