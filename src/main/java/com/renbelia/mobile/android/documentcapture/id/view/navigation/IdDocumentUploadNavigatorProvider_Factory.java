/*
 * Produces a DocumentUploadRepository from the DocumentCaptureConfiguration that the stored
 * provider returns when get() runs. The constructor and create() only keep the provider, so the
 * configuration is never read before then.
 */
package com.renbelia.mobile.android.documentcapture.id.view.navigation;

import com.renbelia.mobile.android.documentcapture.id.navigation.DocumentUploadRepository;
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IdDocumentUploadNavigatorProvider_Factory implements Factory<DocumentUploadRepository> {
  private final Provider<DocumentCaptureConfiguration> configurationProvider;

  public IdDocumentUploadNavigatorProvider_Factory(
      Provider<DocumentCaptureConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DocumentUploadRepository get() {
    return newInstance(configurationProvider.get());
  }

  public static IdDocumentUploadNavigatorProvider_Factory create(
      Provider<DocumentCaptureConfiguration> configurationProvider) {
    return new IdDocumentUploadNavigatorProvider_Factory(configurationProvider);
  }

  /**
   * Direct construction path that skips the provider and takes a configuration that is already
   * resolved.
   */
  public static DocumentUploadRepository newInstance(DocumentCaptureConfiguration configuration) {
    return new DocumentUploadRepository(configuration);
  }
}
