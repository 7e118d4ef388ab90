/*
 * Supplies a ViewModel built from a DocumentRequirementsViewModel. get pulls the view model from
 * its Provider, passes it to the ViewModelModule and checks the module's return for null.
 */
package com.renbelia.mobile.android.documentcapture.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.documentcapture.view.requirements.DocumentRequirementsViewModel;

public final class ViewModelModule_ProvidesDocumentRequirementsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Left unresolved until get runs, so each get asks it for a view model again.
   */
  private final Provider<DocumentRequirementsViewModel> viewModelProvider;

  public ViewModelModule_ProvidesDocumentRequirementsViewModelFactory(ViewModelModule module,
      Provider<DocumentRequirementsViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static ViewModelModule_ProvidesDocumentRequirementsViewModelFactory create(
      ViewModelModule module, Provider<DocumentRequirementsViewModel> viewModelProvider) {
    return new ViewModelModule_ProvidesDocumentRequirementsViewModelFactory(module, viewModelProvider);
  }

  /**
   * Static path for callers that already hold a view model. A null from the module becomes a
   * NullPointerException.
   */
  public static ViewModel providesDocumentRequirementsViewModel(ViewModelModule instance,
      DocumentRequirementsViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentRequirementsViewModel(viewModel));
  }

  @Override
  public ViewModel get() {
    // Nothing is cached between calls.
    return providesDocumentRequirementsViewModel(module, viewModelProvider.get());
  }
}
