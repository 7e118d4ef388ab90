/*
 * Exposes the module's ImageSizeReductionConfigurationEntity.Provider through the Factory
 * interface. get() forwards the stored module to the static helper, which calls the module method
 * on every request with no caching. The returned type is the Provider nested in
 * ImageSizeReductionConfigurationEntity, not the javax.inject Provider used by other factories.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.di.StepTrackerCoreModule;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.ImageSizeReductionConfigurationEntity;

public final class StepTrackerCoreModule_ProvidesImageSizeReductionConfigurationProviderFactory implements Factory {
  /**
   * Set once by the constructor. If it is null, get() fails with a NullPointerException when the
   * helper calls the module.
   */
  private final StepTrackerCoreModule module;

  @Override
  public ImageSizeReductionConfigurationEntity.Provider get() {
    // Delegating to the static helper keeps one code path for both the instance get() and callers
    // that hold a module directly.
    return providesImageSizeReductionConfigurationProvider(module);
  }

  public StepTrackerCoreModule_ProvidesImageSizeReductionConfigurationProviderFactory(
      StepTrackerCoreModule module) {
    this.module = module;
  }

  public static StepTrackerCoreModule_ProvidesImageSizeReductionConfigurationProviderFactory create(
      StepTrackerCoreModule module) {
    return new StepTrackerCoreModule_ProvidesImageSizeReductionConfigurationProviderFactory(module);
  }

  public static ImageSizeReductionConfigurationEntity.Provider providesImageSizeReductionConfigurationProvider(
      StepTrackerCoreModule module) {
    // Unlike most sibling factories, this returns module.providesImageSizeReductionConfigurationProvider() directly, without Preconditions.checkNotNullFromProvides. Callers get
    // exactly what the module returns.
    return module.providesImageSizeReductionConfigurationProvider();
  }
}
