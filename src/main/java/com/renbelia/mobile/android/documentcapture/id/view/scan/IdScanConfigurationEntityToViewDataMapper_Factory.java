/*
 * Produces IdScanConfigurationEntityToViewDataMapper instances that combine a
 * DocumentTypeEntityToViewDataMapper with the current DocumentCaptureConfiguration. Each get()
 * resolves the inner mapper and then the configuration, in that order, and constructs a new outer
 * mapper. The constructor and create() only keep the two providers.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import com.renbelia.mobile.android.documentcapture.id.injection.scan.IdScanConfigurationEntityToViewDataMapper;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IdScanConfigurationEntityToViewDataMapper_Factory implements Factory<IdScanConfigurationEntityToViewDataMapper> {
  /**
   * Supplies the first constructor argument and is resolved before the configuration on each
   * get().
   */
  private final Provider<DocumentTypeEntityToViewDataMapper> mapperProvider;

  private final Provider<DocumentCaptureConfiguration> configurationProvider;

  public IdScanConfigurationEntityToViewDataMapper_Factory(
      Provider<DocumentTypeEntityToViewDataMapper> mapperProvider,
      Provider<DocumentCaptureConfiguration> configurationProvider) {
    this.mapperProvider = mapperProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public IdScanConfigurationEntityToViewDataMapper get() {
    return newInstance(mapperProvider.get(), configurationProvider.get());
  }

  public static IdScanConfigurationEntityToViewDataMapper_Factory create(
      Provider<DocumentTypeEntityToViewDataMapper> mapperProvider,
      Provider<DocumentCaptureConfiguration> configurationProvider) {
    return new IdScanConfigurationEntityToViewDataMapper_Factory(mapperProvider, configurationProvider);
  }

  /**
   * Builds the mapper from values that are already resolved. The mapper comes first and the
   * configuration second, matching the constructor.
   */
  public static IdScanConfigurationEntityToViewDataMapper newInstance(
      DocumentTypeEntityToViewDataMapper mapper, DocumentCaptureConfiguration configuration) {
    return new IdScanConfigurationEntityToViewDataMapper(mapper, configuration);
  }
}
