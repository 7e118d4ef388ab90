/*
 * Adapts StepTrackerCoreModule.providesCameraProperties to the Factory interface. get() passes the
 * stored module to the static helper, which asks the module on every call and rejects a null
 * result. Nothing is cached here, so repeated get() calls return whatever the module returns each
 * time.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.CaptureCameraProperties;

public final class StepTrackerCoreModule_ProvidesCameraPropertiesFactory implements Factory {
  private final StepTrackerCoreModule module;

  @Override
  public CaptureCameraProperties get() {
    return providesCameraProperties(module);
  }

  public StepTrackerCoreModule_ProvidesCameraPropertiesFactory(StepTrackerCoreModule module) {
    this.module = module;
  }

  public static StepTrackerCoreModule_ProvidesCameraPropertiesFactory create(StepTrackerCoreModule module) {
    return new StepTrackerCoreModule_ProvidesCameraPropertiesFactory(module);
  }

  public static CaptureCameraProperties providesCameraProperties(StepTrackerCoreModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null CaptureCameraProperties.
    return Preconditions.checkNotNullFromProvides(module.providesCameraProperties());
  }
}
