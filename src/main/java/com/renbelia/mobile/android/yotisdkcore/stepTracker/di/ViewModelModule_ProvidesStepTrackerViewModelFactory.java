/*
 * Takes a StepTrackerViewModel from the provider and hands it to the module's
 * providesStepTrackerViewModel, returning the result typed as ViewModel. Each get() resolves the
 * provider again, so whether the same view model comes back depends on that provider.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;

import com.renbelia.mobile.android.yotisdkcore.di.ViewModelModule;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel;

/**
 * Exposes the StepTrackerViewModel from the provider as a plain ViewModel, via module.providesStepTrackerViewModel.
 */
public final class ViewModelModule_ProvidesStepTrackerViewModelFactory implements Factory {
  private final ViewModelModule module;

  private final Provider provider;

  public ViewModelModule_ProvidesStepTrackerViewModelFactory(ViewModelModule module,
      Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ViewModelModule_ProvidesStepTrackerViewModelFactory create(ViewModelModule module,
      Provider provider) {
    return new ViewModelModule_ProvidesStepTrackerViewModelFactory(module, provider);
  }

  @Override
  public ViewModel get() {
    // The cast fails with a ClassCastException if the provider yields anything other than a
    // StepTrackerViewModel.
    return providesStepTrackerViewModel(module, (StepTrackerViewModel) provider.get());
  }

  public static ViewModel providesStepTrackerViewModel(ViewModelModule module,
      StepTrackerViewModel viewModel) {
    // A null return from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesStepTrackerViewModel(viewModel));
  }
}
