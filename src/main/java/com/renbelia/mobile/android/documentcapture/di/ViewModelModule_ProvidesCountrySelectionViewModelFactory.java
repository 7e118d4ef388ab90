/*
 * Produces a ViewModel-typed value from a CountrySelectionViewModel. get resolves the view model
 * from its Provider, hands it to the ViewModelModule method and returns that method's result after
 * a null check.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.view.selection.CountrySelectionViewModel;

public final class ViewModelModule_ProvidesCountrySelectionViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Resolved only inside get, so no view model is requested until a caller asks for one.
   */
  private final Provider<CountrySelectionViewModel> viewModelProvider;

  public ViewModelModule_ProvidesCountrySelectionViewModelFactory(ViewModelModule module,
      Provider<CountrySelectionViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static ViewModelModule_ProvidesCountrySelectionViewModelFactory create(
      ViewModelModule module, Provider<CountrySelectionViewModel> viewModelProvider) {
    return new ViewModelModule_ProvidesCountrySelectionViewModelFactory(module, viewModelProvider);
  }

  /**
   * A null result from the module's method makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  public static ViewModel providesCountrySelectionViewModel(ViewModelModule instance,
      CountrySelectionViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.providesCountrySelectionViewModel(viewModel));
  }

  @Override
  public ViewModel get() {
    // The provider is queried before the module is called, on every get.
    return providesCountrySelectionViewModel(module, viewModelProvider.get());
  }
}
