package com.renbelia.mobile.android.yotisdkcore.fragmentinjection;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.yotisdkcore.di.SavedStateQualifier;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerFragment;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel;

/**
 * Fills both factory fields of StepTrackerFragment. Each injection pulls fresh values from the
 * providers, so it overwrites earlier ones.
 */
public final class StepTrackerFragmentMembersInjector
    implements MembersInjector {
  private Provider viewModelFactoryProvider;

  private Provider savedStateViewModelFactoryProvider;

  public void inject(StepTrackerFragment instance) {
    injectViewModelFactory(instance, (StepTrackerListAdapter) viewModelFactoryProvider.get());
    injectSavedStateViewModelFactory(instance, (SavedStateViewModelFactory) savedStateViewModelFactoryProvider.get());
  }

  /**
   * The qualifier tells this saved-state binding apart from other bindings of the same type.
   */
  @SavedStateQualifier
  public static void injectSavedStateViewModelFactory(StepTrackerFragment instance,
      SavedStateViewModelFactory<StepTrackerViewModel> savedStateViewModelFactory) {
    instance.savedStateViewModelFactory = savedStateViewModelFactory;
  }

  public static void injectViewModelFactory(StepTrackerFragment instance,
      StepTrackerListAdapter viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Untyped entry point. Passing anything but a StepTrackerFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    inject((StepTrackerFragment) instance);
  }
}
