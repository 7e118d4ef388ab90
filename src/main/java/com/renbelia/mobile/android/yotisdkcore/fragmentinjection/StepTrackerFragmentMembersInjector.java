/*
 * Fills a StepTrackerFragment's fields from two raw providers. inject resolves the steps adapter
 * first and the view model factory second, then hands each value to a static setter that assigns
 * one field directly. injectMembers is the untyped entry point: it casts its argument and
 * delegates to inject. The two setters do not depend on each other, so they can also be called
 * alone.
 */
package com.renbelia.mobile.android.yotisdkcore.fragmentinjection;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory;
import com.renbelia.mobile.android.yotisdkcore.di.SavedStateQualifier;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerFragment;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.view.StepTrackerViewModel;

/**
 * Fills the steps adapter and the view model factory of StepTrackerFragment. Each injection pulls fresh values from the
 * providers, so it overwrites earlier ones.
 */
public final class StepTrackerFragmentMembersInjector
    implements MembersInjector {
  private Provider stepsAdapterProvider;

  private Provider savedStateViewModelFactoryProvider;

  public StepTrackerFragmentMembersInjector(Provider stepsAdapterProvider,
      Provider savedStateViewModelFactoryProvider) {
    this.stepsAdapterProvider = stepsAdapterProvider;
    this.savedStateViewModelFactoryProvider = savedStateViewModelFactoryProvider;
  }

  public void inject(StepTrackerFragment instance) {
    // The providers are raw, so each result is cast here. A binding that yields the wrong type
    // fails at this line with a ClassCastException, before any field is written.
    injectStepsAdapter(instance, (StepTrackerListAdapter) stepsAdapterProvider.get());
    injectSavedStateViewModelFactory(instance, (SavedStateViewModelFactory) savedStateViewModelFactoryProvider.get());
  }

  /**
   * The qualifier matches this setter to the SavedStateViewModelFactory<StepTrackerViewModel>
   * binding. Being static, the setter lets a caller that already holds the value set this one
   * field without building the injector.
   */
  @SavedStateQualifier
  public static void injectSavedStateViewModelFactory(StepTrackerFragment instance,
      SavedStateViewModelFactory<StepTrackerViewModel> savedStateViewModelFactory) {
    instance.savedStateViewModelFactory = savedStateViewModelFactory;
  }

  public static void injectStepsAdapter(StepTrackerFragment instance,
      StepTrackerListAdapter stepsAdapter) {
    instance.stepsAdapter = stepsAdapter;
  }

  /**
   * Passing anything other than a StepTrackerFragment throws a ClassCastException before inject
   * runs.
   */
  public void injectMembers(Object instance) {
    inject((StepTrackerFragment) instance);
  }
}
