/*
 * Supplies an ISessionConfigurationRepository by calling the module's providesStepRepository.
 * get() delegates to the static helper on every request, and the helper rejects a null result. The
 * factory itself stores only the module.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionConfigurationRepository;
import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;

public final class StepTrackerCoreModule_ProvidesStepRepositoryFactory implements Factory {
  private final StepTrackerCoreModule module;

  @Override
  public ISessionConfigurationRepository get() {
    return providesStepRepository(module);
  }

  public StepTrackerCoreModule_ProvidesStepRepositoryFactory(StepTrackerCoreModule module) {
    this.module = module;
  }

  public static StepTrackerCoreModule_ProvidesStepRepositoryFactory create(StepTrackerCoreModule module) {
    return new StepTrackerCoreModule_ProvidesStepRepositoryFactory(module);
  }

  public static ISessionConfigurationRepository providesStepRepository(StepTrackerCoreModule module) {
    // A null from providesStepRepository raises a NullPointerException here, so the
    // interface-typed result is always non-null for callers.
    return Preconditions.checkNotNullFromProvides(module.providesStepRepository());
  }
}
