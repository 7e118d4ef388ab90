/*
 * Turns a DocumentEducationalViewModel into a value typed as ViewModel. The view model comes from
 * its Provider and passes through the ViewModelModule method, and the result is null checked
 * before it is returned.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalViewModel;

public final class ViewModelModule_ProvidesDocumentEducationalViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<DocumentEducationalViewModel> viewModelProvider;

  public ViewModelModule_ProvidesDocumentEducationalViewModelFactory(ViewModelModule module,
      Provider<DocumentEducationalViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static ViewModelModule_ProvidesDocumentEducationalViewModelFactory create(
      ViewModelModule module, Provider<DocumentEducationalViewModel> viewModelProvider) {
    return new ViewModelModule_ProvidesDocumentEducationalViewModelFactory(module, viewModelProvider);
  }

  /**
   * Takes an already built view model, so callers can skip the Provider. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null.
   */
  public static ViewModel providesDocumentEducationalViewModel(ViewModelModule instance,
      DocumentEducationalViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentEducationalViewModel(viewModel));
  }

  @Override
  public ViewModel get() {
    // The provider is queried before the module is called, on every get, with nothing cached.
    return providesDocumentEducationalViewModel(module, viewModelProvider.get());
  }
}
