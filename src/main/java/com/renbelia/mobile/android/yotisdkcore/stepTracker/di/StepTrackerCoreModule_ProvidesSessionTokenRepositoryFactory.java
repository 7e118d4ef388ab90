/*
 * Adapts StepTrackerCoreModule.providesSessionTokenRepository to the Factory interface, typed as
 * the DeleteSessionTokenRepository interface. get() routes through the static helper, which calls
 * the module on every request and keeps nothing.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;
import com.renbelia.mobile.android.yotisdkcore.shared.DeleteSessionTokenRepository;

public final class StepTrackerCoreModule_ProvidesSessionTokenRepositoryFactory implements Factory {
  private final StepTrackerCoreModule module;

  @Override
  public DeleteSessionTokenRepository get() {
    // Whether successive calls yield the same repository is decided by the module method, not by
    // this factory, which caches nothing.
    return providesSessionTokenRepository(module);
  }

  public StepTrackerCoreModule_ProvidesSessionTokenRepositoryFactory(StepTrackerCoreModule module) {
    this.module = module;
  }

  public static StepTrackerCoreModule_ProvidesSessionTokenRepositoryFactory create(
      StepTrackerCoreModule module) {
    return new StepTrackerCoreModule_ProvidesSessionTokenRepositoryFactory(module);
  }

  public static DeleteSessionTokenRepository providesSessionTokenRepository(StepTrackerCoreModule module) {
    // Returned as-is, without passing through Preconditions.checkNotNullFromProvides as most sibling providers do.
    return module.providesSessionTokenRepository();
  }
}
