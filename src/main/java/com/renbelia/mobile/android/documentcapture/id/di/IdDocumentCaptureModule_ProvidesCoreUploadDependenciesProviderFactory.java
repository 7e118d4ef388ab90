/*
 * Adapts IdDocumentUploadDependencies into an IDocumentUploadDependenciesProvider. get() resolves
 * the dependencies from their provider, passes them to the module's
 * providesCoreUploadDependenciesProvider, and rejects null before returning. The static method
 * gives the same result for callers that already hold the dependencies, and create wraps a module
 * and provider in a reusable factory.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.di.IDocumentUploadDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureModule;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentUploadDependencies;

public final class IdDocumentCaptureModule_ProvidesCoreUploadDependenciesProviderFactory implements Factory<IDocumentUploadDependenciesProvider> {
  private final IdDocumentCaptureModule module;

  /**
   * Kept as a Provider, so the upload dependencies are only requested when get() runs.
   */
  private final Provider<IdDocumentUploadDependencies> dependenciesProvider;

  public IdDocumentCaptureModule_ProvidesCoreUploadDependenciesProviderFactory(
      IdDocumentCaptureModule module,
      Provider<IdDocumentUploadDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static IdDocumentCaptureModule_ProvidesCoreUploadDependenciesProviderFactory create(
      IdDocumentCaptureModule module,
      Provider<IdDocumentUploadDependencies> dependenciesProvider) {
    return new IdDocumentCaptureModule_ProvidesCoreUploadDependenciesProviderFactory(module, dependenciesProvider);
  }

  public static IDocumentUploadDependenciesProvider providesCoreUploadDependenciesProvider(
      IdDocumentCaptureModule module, IdDocumentUploadDependencies dependencies) {
    // A null return from the module raises a NullPointerException here rather than later, at first
    // use of the upload dependencies.
    return Preconditions.checkNotNullFromProvides(module.providesCoreUploadDependenciesProvider(dependencies));
  }

  @Override
  public IDocumentUploadDependenciesProvider get() {
    // Every call resolves the dependencies again and invokes the module again, because no result
    // is stored.
    return providesCoreUploadDependenciesProvider(module, dependenciesProvider.get());
  }
}
