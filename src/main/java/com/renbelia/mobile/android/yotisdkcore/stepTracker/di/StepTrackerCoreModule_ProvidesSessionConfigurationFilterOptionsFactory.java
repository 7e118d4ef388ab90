package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.domain.SessionConfigurationFilterProcessor;

/**
 * Calls the module on every get(). Reuse of one FilterOptions instance depends on
 * StepTrackerCoreModule.
 */
public final class StepTrackerCoreModule_ProvidesSessionConfigurationFilterOptionsFactory implements e_2 {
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
    // The result of module.d() passes through i_2.d before the cast. A different type throws
    // ClassCastException here.
    return (SessionConfigurationFilterProcessor.FilterOptions) i_2.d(module.d());
  }
}
