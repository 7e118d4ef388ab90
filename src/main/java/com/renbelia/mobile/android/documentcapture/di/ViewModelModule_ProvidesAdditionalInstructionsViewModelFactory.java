/*
 * Hands Dagger a ViewModel that the module builds from the AdditionalInstructionsViewModel its
 * provider yields; create only wraps the module and provider, and the work happens on each get().
 */
package com.renbelia.mobile.android.documentcapture.di;

import androidx.lifecycle.ViewModel;
import com.renbelia.mobile.android.documentcapture.view.additional_instructions.AdditionalInstructionsViewModel;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
/**
 * Supplies the additional-instructions view model as a ViewModel through the module method.
 */
public final class ViewModelModule_ProvidesAdditionalInstructionsViewModelFactory implements Factory {
  private final ViewModelModule module;

  /**
   * Raw provider whose result is cast to AdditionalInstructionsViewModel in get().
   */
  private final Provider modelProvider;

  public ViewModelModule_ProvidesAdditionalInstructionsViewModelFactory(ViewModelModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ViewModel get() {
    // Pulls the model from the provider on each call, so whether it is a fresh instance depends on
    // that provider's scope.
    return providesAdditionalInstructionsViewModel(module, (AdditionalInstructionsViewModel) modelProvider.get());
  }

  public static ViewModelModule_ProvidesAdditionalInstructionsViewModelFactory create(ViewModelModule module, Provider modelProvider) {
    return new ViewModelModule_ProvidesAdditionalInstructionsViewModelFactory(module, modelProvider);
  }

  public static ViewModel providesAdditionalInstructionsViewModel(ViewModelModule instance, AdditionalInstructionsViewModel model) {
    // Throws NullPointerException if the module method returns null.
    return (ViewModel) Preconditions.checkNotNullFromProvides(instance.providesAdditionalInstructionsViewModel(model));
  }
}
