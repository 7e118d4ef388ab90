/*
 * Supplies SessionConfigurationFilterProcessor.FilterOptions from StepTrackerCoreModule. get()
 * hands the stored module to the static helper, which calls
 * providesSessionConfigurationFilterOptions every time and rejects null. No options object is
 * retained between calls.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionConfigurationFilterProcessor;

public final class StepTrackerCoreModule_ProvidesSessionConfigurationFilterOptionsFactory implements Factory {
  /**
   * The only state here; every get() reads the options through this module reference.
   */
  private final StepTrackerCoreModule module;

  @Override
  public SessionConfigurationFilterProcessor.FilterOptions get() {
    return providesSessionConfigurationFilterOptions(module);
  }

  public StepTrackerCoreModule_ProvidesSessionConfigurationFilterOptionsFactory(
      StepTrackerCoreModule module) {
    this.module = module;
  }

  public static StepTrackerCoreModule_ProvidesSessionConfigurationFilterOptionsFactory create(
      StepTrackerCoreModule module) {
    return new StepTrackerCoreModule_ProvidesSessionConfigurationFilterOptionsFactory(module);
  }

  public static SessionConfigurationFilterProcessor.FilterOptions providesSessionConfigurationFilterOptions(
      StepTrackerCoreModule module) {
    // The null check turns a null module result into an immediate NullPointerException, so a
    // FilterOptions consumer never has to guard against null.
    return Preconditions.checkNotNullFromProvides(module.providesSessionConfigurationFilterOptions());
  }
}
