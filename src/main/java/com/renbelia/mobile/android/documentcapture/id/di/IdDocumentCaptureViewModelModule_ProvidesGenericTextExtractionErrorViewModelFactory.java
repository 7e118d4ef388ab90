/*
 * Supplies a ViewModel for the generic text-extraction error screen. get() resolves
 * UploadErrorDependencies and passes them to the module's
 * providesGenericTextExtractionErrorViewModel. The result is exposed only as the base ViewModel
 * type, so consumers see no screen-specific API. It is null-checked before it is returned.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureViewModelModule;
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadErrorDependencies;

public final class IdDocumentCaptureViewModelModule_ProvidesGenericTextExtractionErrorViewModelFactory implements Factory<ViewModel> {
  private final IdDocumentCaptureViewModelModule module;

  /**
   * Held as a Provider, so the error dependencies are resolved on each get() rather than at
   * construction.
   */
  private final Provider<UploadErrorDependencies> dependenciesProvider;

  public IdDocumentCaptureViewModelModule_ProvidesGenericTextExtractionErrorViewModelFactory(
      IdDocumentCaptureViewModelModule module,
      Provider<UploadErrorDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static IdDocumentCaptureViewModelModule_ProvidesGenericTextExtractionErrorViewModelFactory create(
      IdDocumentCaptureViewModelModule module,
      Provider<UploadErrorDependencies> dependenciesProvider) {
    return new IdDocumentCaptureViewModelModule_ProvidesGenericTextExtractionErrorViewModelFactory(module, dependenciesProvider);
  }

  public static ViewModel providesGenericTextExtractionErrorViewModel(
      IdDocumentCaptureViewModelModule module, UploadErrorDependencies dependencies) {
    // A null ViewModel from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesGenericTextExtractionErrorViewModel(dependencies));
  }

  @Override
  public ViewModel get() {
    // Nothing is cached, so every call produces whatever the module returns for freshly resolved
    // dependencies.
    return providesGenericTextExtractionErrorViewModel(module, dependenciesProvider.get());
  }
}
