/*
 * Adapts StepTrackerCoreModule.providesUiSessionProperties to the Factory interface. Each get()
 * calls the static helper, which queries the module again and checks the result for null. No value
 * is held between requests.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;
import com.renbelia.mobile.android.yotisdkcore.feature.UiSessionProperties;

public final class StepTrackerCoreModule_ProvidesUiSessionPropertiesFactory implements Factory {
  private final StepTrackerCoreModule module;

  @Override
  public UiSessionProperties get() {
    return providesUiSessionProperties(module);
  }

  public StepTrackerCoreModule_ProvidesUiSessionPropertiesFactory(StepTrackerCoreModule module) {
    this.module = module;
  }

  public static StepTrackerCoreModule_ProvidesUiSessionPropertiesFactory create(
      StepTrackerCoreModule module) {
    return new StepTrackerCoreModule_ProvidesUiSessionPropertiesFactory(module);
  }

  public static UiSessionProperties providesUiSessionProperties(StepTrackerCoreModule module) {
    // checkNotNullFromProvides throws if the module returns null, so consumers of
    // UiSessionProperties can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(module.providesUiSessionProperties());
  }
}
