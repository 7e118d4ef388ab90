/*
 * Adapts StepTrackerCoreModule.providesDocumentCaptureProperties to the Factory interface. Each
 * get() goes through the static helper, which calls the module afresh and checks the result for
 * null. The factory holds only the module reference and caches no result.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties;

public final class StepTrackerCoreModule_ProvidesDocumentCapturePropertiesFactory implements Factory {
  private final StepTrackerCoreModule module;

  @Override
  public DocumentCaptureProperties get() {
    return providesDocumentCaptureProperties(module);
  }

  public StepTrackerCoreModule_ProvidesDocumentCapturePropertiesFactory(StepTrackerCoreModule module) {
    this.module = module;
  }

  public static StepTrackerCoreModule_ProvidesDocumentCapturePropertiesFactory create(
      StepTrackerCoreModule module) {
    return new StepTrackerCoreModule_ProvidesDocumentCapturePropertiesFactory(module);
  }

  public static DocumentCaptureProperties providesDocumentCaptureProperties(StepTrackerCoreModule module) {
    // A null from the module becomes a NullPointerException here instead of a null
    // DocumentCaptureProperties reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.providesDocumentCaptureProperties());
  }
}
