/*
 * Produces the SavedStateViewModelFactory<StepTrackerViewModel> that
 * StepTrackerFragmentMembersInjector writes into the fragment. get() resolves a
 * SavedStateHandleHolderViewModelFactoryProvider from the raw provider, then passes it with the
 * module to the static helper. The helper calls providesSavedStateViewModelFactory and rejects
 * null. Each get() repeats both steps.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateHandleHolderViewModelFactoryProvider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.yotisdkcore.di.ViewModelModule;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel;

public final class ViewModelModule_ProvidesSavedStateViewModelFactoryFactory implements Factory {
  private final ViewModelModule module;

  /**
   * Raw provider of SavedStateHandleHolderViewModelFactoryProvider values, cast on every get().
   */
  private final Provider provider;

  public ViewModelModule_ProvidesSavedStateViewModelFactoryFactory(ViewModelModule module,
      Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ViewModelModule_ProvidesSavedStateViewModelFactoryFactory create(
      ViewModelModule module,
      Provider provider) {
    return new ViewModelModule_ProvidesSavedStateViewModelFactoryFactory(module, provider);
  }

  @Override
  public SavedStateViewModelFactory<StepTrackerViewModel> get() {
    // The holder provider is resolved before the module method runs, so a failure in building it
    // surfaces before providesSavedStateViewModelFactory is called.
    return providesSavedStateViewModelFactory(module, (SavedStateHandleHolderViewModelFactoryProvider) provider.get());
  }

  public static SavedStateViewModelFactory<StepTrackerViewModel> providesSavedStateViewModelFactory(
      ViewModelModule module, SavedStateHandleHolderViewModelFactoryProvider factoryProvider) {
    // A null from the module becomes a NullPointerException instead of a null factory being
    // injected into the fragment.
    return Preconditions.checkNotNullFromProvides(module.providesSavedStateViewModelFactory(factoryProvider));
  }
}
