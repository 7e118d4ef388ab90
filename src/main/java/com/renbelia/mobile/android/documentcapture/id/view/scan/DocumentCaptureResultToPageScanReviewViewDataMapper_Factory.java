/*
 * Builds a PageScanReviewViewDataMapper bound to a DocumentCaptureConfiguration. Each get()
 * resolves the configuration from the stored provider and constructs a new mapper around it. If
 * the provider starts returning a different configuration object, only mappers built afterwards
 * receive it.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DocumentCaptureResultToPageScanReviewViewDataMapper_Factory implements Factory<PageScanReviewViewDataMapper> {
  private final Provider<DocumentCaptureConfiguration> configurationProvider;

  public DocumentCaptureResultToPageScanReviewViewDataMapper_Factory(
      Provider<DocumentCaptureConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PageScanReviewViewDataMapper get() {
    return newInstance(configurationProvider.get());
  }

  public static DocumentCaptureResultToPageScanReviewViewDataMapper_Factory create(
      Provider<DocumentCaptureConfiguration> configurationProvider) {
    return new DocumentCaptureResultToPageScanReviewViewDataMapper_Factory(configurationProvider);
  }

  /**
   * Bypasses the provider, for callers that already hold a configuration.
   */
  public static PageScanReviewViewDataMapper newInstance(DocumentCaptureConfiguration configuration) {
    return new PageScanReviewViewDataMapper(configuration);
  }
}
