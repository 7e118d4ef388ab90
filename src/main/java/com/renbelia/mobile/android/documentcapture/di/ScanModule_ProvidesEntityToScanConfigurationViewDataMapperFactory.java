/*
 * Hands out the Mapper that turns an IScanConfigurationEntity into IScanConfigurationViewData,
 * taken from the ScanModule held at construction.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity;
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData;
import com.renbelia.mobile.android.yotidocs.common.Mapper;

public final class ScanModule_ProvidesEntityToScanConfigurationViewDataMapperFactory implements Factory<Mapper<IScanConfigurationEntity, IScanConfigurationViewData>> {
  private final ScanModule module;

  public ScanModule_ProvidesEntityToScanConfigurationViewDataMapperFactory(ScanModule module) {
    this.module = module;
  }

  public static ScanModule_ProvidesEntityToScanConfigurationViewDataMapperFactory create(
      ScanModule module) {
    return new ScanModule_ProvidesEntityToScanConfigurationViewDataMapperFactory(module);
  }

  /**
   * Calls the module's provider method and passes the result through checkNotNullFromProvides.
   * That call throws a NullPointerException when the module returns null, so users of the mapper
   * can assume it is present.
   */
  public static Mapper<IScanConfigurationEntity, IScanConfigurationViewData> providesEntityToScanConfigurationViewDataMapper(
      ScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEntityToScanConfigurationViewDataMapper());
  }

  @Override
  public Mapper<IScanConfigurationEntity, IScanConfigurationViewData> get() {
    // Nothing is cached: every get asks the module again.
    return providesEntityToScanConfigurationViewDataMapper(module);
  }
}
