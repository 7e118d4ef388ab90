/*
 * Exposes an IdDocumentScanGuidelinesViewModel, taken from a provider, as a plain ViewModel
 * binding. get() resolves it and passes it through the module's
 * providesIdDocumentScanGuidelinesViewModel. Dagger's null check is applied before returning. The
 * static method does the same for a caller that already holds the view model.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureViewModelModule;
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewModel;

public final class IdDocumentCaptureViewModelModule_ProvidesIdDocumentScanGuidelinesViewModelFactory implements Factory<ViewModel> {
  private final IdDocumentCaptureViewModelModule module;

  /**
   * Despite its name, this provider yields the view model itself, which the module receives as its
   * dependencies argument.
   */
  private final Provider<IdDocumentScanGuidelinesViewModel> dependenciesProvider;

  public IdDocumentCaptureViewModelModule_ProvidesIdDocumentScanGuidelinesViewModelFactory(
      IdDocumentCaptureViewModelModule module,
      Provider<IdDocumentScanGuidelinesViewModel> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static IdDocumentCaptureViewModelModule_ProvidesIdDocumentScanGuidelinesViewModelFactory create(
      IdDocumentCaptureViewModelModule module,
      Provider<IdDocumentScanGuidelinesViewModel> dependenciesProvider) {
    return new IdDocumentCaptureViewModelModule_ProvidesIdDocumentScanGuidelinesViewModelFactory(module, dependenciesProvider);
  }

  public static ViewModel providesIdDocumentScanGuidelinesViewModel(
      IdDocumentCaptureViewModelModule module, IdDocumentScanGuidelinesViewModel dependencies) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // a ViewModel.
    return Preconditions.checkNotNullFromProvides(module.providesIdDocumentScanGuidelinesViewModel(dependencies));
  }

  @Override
  public ViewModel get() {
    // Each call asks the provider for the view model again. Whether that is the same instance
    // depends on how IdDocumentScanGuidelinesViewModel is bound.
    return providesIdDocumentScanGuidelinesViewModel(module, dependenciesProvider.get());
  }
}
