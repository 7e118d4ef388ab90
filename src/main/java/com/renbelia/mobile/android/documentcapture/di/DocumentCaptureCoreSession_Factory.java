/*
 * Builds a DocumentCaptureCoreSession from five inputs: a context, the selection, scan and upload
 * dependency providers, and a capture configuration. Each input arrives through its own Provider,
 * so nothing is resolved until get runs. get then resolves all five and passes them to the session
 * constructor through newInstance. No instance is kept here, so each get call builds a new
 * session.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration;

public final class DocumentCaptureCoreSession_Factory implements Factory<DocumentCaptureCoreSession> {
  /**
   * Held unresolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IDocumentSelectionDependenciesProvider> selectionProvider;

  private final Provider<IDocumentScanDependenciesProvider> scanProvider;

  private final Provider<IDocumentUploadDependenciesProvider> uploadProvider;

  private final Provider<DocumentCaptureConfiguration> configurationProvider;

  public DocumentCaptureCoreSession_Factory(Provider<Context> contextProvider,
      Provider<IDocumentSelectionDependenciesProvider> selectionProvider,
      Provider<IDocumentScanDependenciesProvider> scanProvider,
      Provider<IDocumentUploadDependenciesProvider> uploadProvider,
      Provider<DocumentCaptureConfiguration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.selectionProvider = selectionProvider;
    this.scanProvider = scanProvider;
    this.uploadProvider = uploadProvider;
    this.configurationProvider = configurationProvider;
  }

  public static DocumentCaptureCoreSession_Factory create(Provider<Context> contextProvider,
      Provider<IDocumentSelectionDependenciesProvider> selectionProvider,
      Provider<IDocumentScanDependenciesProvider> scanProvider,
      Provider<IDocumentUploadDependenciesProvider> uploadProvider,
      Provider<DocumentCaptureConfiguration> configurationProvider) {
    return new DocumentCaptureCoreSession_Factory(contextProvider, selectionProvider, scanProvider, uploadProvider, configurationProvider);
  }

  /**
   * Builds a session from values that are already resolved, skipping the Providers. The arguments
   * go to the constructor in the same order they arrive.
   */
  public static DocumentCaptureCoreSession newInstance(Context context,
      IDocumentSelectionDependenciesProvider selectionProvider,
      IDocumentScanDependenciesProvider scanProvider,
      IDocumentUploadDependenciesProvider uploadProvider,
      DocumentCaptureConfiguration configuration) {
    return new DocumentCaptureCoreSession(context, selectionProvider, scanProvider, uploadProvider, configuration);
  }

  @Override
  public DocumentCaptureCoreSession get() {
    // Resolves the providers in argument order, context first and configuration last. A provider
    // that fails stops construction before the session exists.
    return newInstance(contextProvider.get(), selectionProvider.get(), scanProvider.get(), uploadProvider.get(), configurationProvider.get());
  }
}
