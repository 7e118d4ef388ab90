package com.renbelia.mobile.android.documentcapture.di;

import androidx.lifecycle.j1_2;

import com.renbelia.mobile.android.documentcapture.view.additional_instructions.AdditionalInstructionsViewModel;

import os.c_2;

import rq.e_2;
import rq.i_2;

/**
 * Supplies the additional-instructions view model as a j1_2 through the module method.
 */
public final class ViewModelModule_ProvidesAdditionalInstructionsViewModelFactory implements e_2 {
  private final ViewModelModule module;

  private final c_2 modelProvider;

  public ViewModelModule_ProvidesAdditionalInstructionsViewModelFactory(ViewModelModule module, c_2 modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public j1_2 get() {
    // Every get() fetches a value from modelProvider and hands it to the module; nothing is cached
    // here.
    return providesAdditionalInstructionsViewModel(module, (AdditionalInstructionsViewModel) modelProvider.get());
  }

  public static ViewModelModule_ProvidesAdditionalInstructionsViewModelFactory create(ViewModelModule module, c_2 modelProvider) {
    return new ViewModelModule_ProvidesAdditionalInstructionsViewModelFactory(module, modelProvider);
  }

  public static j1_2 providesAdditionalInstructionsViewModel(ViewModelModule instance, AdditionalInstructionsViewModel model) {
    return (j1_2) i_2.d(instance.providesAdditionalInstructionsViewModel(model));
  }
}
