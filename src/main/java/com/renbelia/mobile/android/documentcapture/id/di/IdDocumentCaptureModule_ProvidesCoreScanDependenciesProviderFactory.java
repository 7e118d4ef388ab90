/*
 * Adapts IdDocumentScanDependencies into the IDocumentScanDependenciesProvider that the core scan
 * factories take as input: the repository, the entity-to-view-data mapper and the navigator. get()
 * resolves the dependencies from their provider, passes them to the module's
 * providesCoreScanDependenciesProvider, and rejects a null result before returning.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.di.IDocumentScanDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureModule;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentScanDependencies;

public final class IdDocumentCaptureModule_ProvidesCoreScanDependenciesProviderFactory implements Factory<IDocumentScanDependenciesProvider> {
  private final IdDocumentCaptureModule module;

  /**
   * Held as a Provider, so the dependencies are not requested until get() runs.
   */
  private final Provider<IdDocumentScanDependencies> dependenciesProvider;

  public IdDocumentCaptureModule_ProvidesCoreScanDependenciesProviderFactory(
      IdDocumentCaptureModule module, Provider<IdDocumentScanDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static IdDocumentCaptureModule_ProvidesCoreScanDependenciesProviderFactory create(
      IdDocumentCaptureModule module, Provider<IdDocumentScanDependencies> dependenciesProvider) {
    return new IdDocumentCaptureModule_ProvidesCoreScanDependenciesProviderFactory(module, dependenciesProvider);
  }

  public static IDocumentScanDependenciesProvider providesCoreScanDependenciesProvider(
      IdDocumentCaptureModule module, IdDocumentScanDependencies dependencies) {
    // A null adapter from the module throws a NullPointerException here, before any scan factory
    // receives it.
    return Preconditions.checkNotNullFromProvides(module.providesCoreScanDependenciesProvider(dependencies));
  }

  @Override
  public IDocumentScanDependenciesProvider get() {
    // Each call fetches the dependencies again and runs the module method again, so consumers may
    // get a new adapter each time unless the binding is scoped elsewhere.
    return providesCoreScanDependenciesProvider(module, dependenciesProvider.get());
  }
}
