package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties;

/**
 * Calls the module on every get(). Whether the same DocumentCaptureProperties comes back depends
 * on StepTrackerCoreModule.
 */
public final class StepTrackerCoreModule_ProvidesDocumentCapturePropertiesFactory implements e_2 {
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
    // The result of module.b() passes through i_2.d before the cast. Any other type fails here
    // with ClassCastException.
    return (DocumentCaptureProperties) i_2.d(module.b());
  }
}
