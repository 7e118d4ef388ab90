/*
 * Exposes the module's DocumentCaptureConfiguration as a binding. get() calls the module each time
 * and checks the result for null, and the factory depends on nothing but the stored module.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureModule;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;

public final class IdDocumentCaptureModule_FeatureConfigurationFactory implements Factory<DocumentCaptureConfiguration> {
  private final IdDocumentCaptureModule module;

  public IdDocumentCaptureModule_FeatureConfigurationFactory(IdDocumentCaptureModule module) {
    this.module = module;
  }

  public static IdDocumentCaptureModule_FeatureConfigurationFactory create(
      IdDocumentCaptureModule module) {
    return new IdDocumentCaptureModule_FeatureConfigurationFactory(module);
  }

  /**
   * Needs no inputs beyond the module. A null configuration throws a NullPointerException here
   * instead of reaching its consumers.
   */
  public static DocumentCaptureConfiguration featureConfiguration(IdDocumentCaptureModule module) {
    return Preconditions.checkNotNullFromProvides(module.featureConfiguration());
  }

  @Override
  public DocumentCaptureConfiguration get() {
    return featureConfiguration(module);
  }
}
