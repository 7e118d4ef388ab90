/*
 * Gives a StepTrackerLauncher its StepTrackerCoreSession. inject pulls a session from the
 * provider, and the static injectComponent assigns it to the launcher's component field.
 * injectMembers casts an untyped object and delegates to inject.
 */
package com.renbelia.mobile.android.yotisdkcore.membersinjection;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.launcher.di.StepTrackerLauncher;
import com.renbelia.mobile.android.yotisdkcore.stepTracker.di.StepTrackerCoreSession;

public final class StepTrackerLauncherMembersInjector
    implements MembersInjector {
  private Provider launcherComponentProvider;

  public StepTrackerLauncherMembersInjector(Provider launcherComponentProvider) {
    this.launcherComponentProvider = launcherComponentProvider;
  }

  public void inject(StepTrackerLauncher instance) {
    // Each call asks the provider again, so a second injection replaces the earlier component with
    // whatever the provider returns now.
    injectComponent(instance, (StepTrackerCoreSession) launcherComponentProvider.get());
  }

  public static void injectComponent(StepTrackerLauncher instance,
      StepTrackerCoreSession component) {
    instance.component = component;
  }

  public void injectMembers(Object instance) {
    inject((StepTrackerLauncher) instance);
  }
}
