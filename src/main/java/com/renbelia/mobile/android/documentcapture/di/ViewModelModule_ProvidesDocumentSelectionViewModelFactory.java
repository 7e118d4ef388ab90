/*
 * Yields a ViewModel from a DocumentSelectionViewModel. get resolves the view model through its
 * Provider, hands it to the ViewModelModule and null checks what the module returns.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionViewModel;

public final class ViewModelModule_ProvidesDocumentSelectionViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Queried only inside get, so the view model is resolved once per get call, when requested.
   */
  private final Provider<DocumentSelectionViewModel> viewModelProvider;

  public ViewModelModule_ProvidesDocumentSelectionViewModelFactory(ViewModelModule module,
      Provider<DocumentSelectionViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static ViewModelModule_ProvidesDocumentSelectionViewModelFactory create(
      ViewModelModule module, Provider<DocumentSelectionViewModel> viewModelProvider) {
    return new ViewModelModule_ProvidesDocumentSelectionViewModelFactory(module, viewModelProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null view model from here.
   */
  public static ViewModel providesDocumentSelectionViewModel(ViewModelModule instance,
      DocumentSelectionViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentSelectionViewModel(viewModel));
  }

  @Override
  public ViewModel get() {
    return providesDocumentSelectionViewModel(module, viewModelProvider.get());
  }
}
