/*
 * Adapts IdDocumentSelectionDependencies into the IDocumentSelectionDependenciesProvider. That is
 * the input of the binding that maps a Throwable to a YdsFailure. get() resolves the dependencies
 * from their provider, hands them to the module's providesCoreSelectionDependenciesProvider, and
 * applies Dagger's null check. The static method does the same for callers that already hold the
 * dependencies.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.di.IDocumentSelectionDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureModule;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentSelectionDependencies;

public final class IdDocumentCaptureModule_ProvidesCoreSelectionDependenciesProviderFactory implements Factory<IDocumentSelectionDependenciesProvider> {
  private final IdDocumentCaptureModule module;

  /**
   * Stored as a Provider, so resolving the selection dependencies is deferred until get() is
   * called.
   */
  private final Provider<IdDocumentSelectionDependencies> dependenciesProvider;

  public IdDocumentCaptureModule_ProvidesCoreSelectionDependenciesProviderFactory(
      IdDocumentCaptureModule module,
      Provider<IdDocumentSelectionDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static IdDocumentCaptureModule_ProvidesCoreSelectionDependenciesProviderFactory create(
      IdDocumentCaptureModule module,
      Provider<IdDocumentSelectionDependencies> dependenciesProvider) {
    return new IdDocumentCaptureModule_ProvidesCoreSelectionDependenciesProviderFactory(module, dependenciesProvider);
  }

  public static IDocumentSelectionDependenciesProvider providesCoreSelectionDependenciesProvider(
      IdDocumentCaptureModule module, IdDocumentSelectionDependencies dependencies) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so the error
    // mapper never receives null.
    return Preconditions.checkNotNullFromProvides(module.providesCoreSelectionDependenciesProvider(dependencies));
  }

  @Override
  public IDocumentSelectionDependenciesProvider get() {
    // Nothing is cached, so every call repeats the dependency lookup and the module call.
    return providesCoreSelectionDependenciesProvider(module, dependenciesProvider.get());
  }
}
