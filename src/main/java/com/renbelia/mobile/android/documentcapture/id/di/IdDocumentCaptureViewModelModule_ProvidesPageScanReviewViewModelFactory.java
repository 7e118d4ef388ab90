/*
 * Exposes a DocumentReviewViewModel, taken from a provider, as a plain ViewModel binding. get()
 * passes it through the module's providesPageScanReviewViewModel and rejects a null result.
 * Callers holding a ready DocumentReviewViewModel can use the static method to get the same
 * checked result without a provider.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureViewModelModule;
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentReviewViewModel;

public final class IdDocumentCaptureViewModelModule_ProvidesPageScanReviewViewModelFactory implements Factory<ViewModel> {
  private final IdDocumentCaptureViewModelModule module;

  /**
   * Supplies the DocumentReviewViewModel itself, which the module receives as its dependencies
   * argument.
   */
  private final Provider<DocumentReviewViewModel> dependenciesProvider;

  public IdDocumentCaptureViewModelModule_ProvidesPageScanReviewViewModelFactory(
      IdDocumentCaptureViewModelModule module,
      Provider<DocumentReviewViewModel> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static IdDocumentCaptureViewModelModule_ProvidesPageScanReviewViewModelFactory create(
      IdDocumentCaptureViewModelModule module,
      Provider<DocumentReviewViewModel> dependenciesProvider) {
    return new IdDocumentCaptureViewModelModule_ProvidesPageScanReviewViewModelFactory(module, dependenciesProvider);
  }

  public static ViewModel providesPageScanReviewViewModel(
      IdDocumentCaptureViewModelModule module, DocumentReviewViewModel dependencies) {
    // A null return from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesPageScanReviewViewModel(dependencies));
  }

  @Override
  public ViewModel get() {
    // The provider is asked again on every call, and nothing is stored between calls.
    return providesPageScanReviewViewModel(module, dependenciesProvider.get());
  }
}
