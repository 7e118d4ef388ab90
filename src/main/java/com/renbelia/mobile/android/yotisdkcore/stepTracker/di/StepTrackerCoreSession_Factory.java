/*
 * Constructs a new StepTrackerCoreSession on each get() from an Android Context and a
 * SessionDependencies object, each taken from its own raw provider. create() and the constructor
 * only store the providers, and newInstance only calls the session constructor.
 */
package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

import com.renbelia.mobile.android.yotisdkcore.dependencies.SessionDependencies;

public final class StepTrackerCoreSession_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider sessionProvider;

  public StepTrackerCoreSession_Factory(Provider contextProvider,
      Provider sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static StepTrackerCoreSession_Factory create(Provider contextProvider,
      Provider sessionProvider) {
    return new StepTrackerCoreSession_Factory(contextProvider, sessionProvider);
  }

  @Override
  public StepTrackerCoreSession get() {
    // The context is resolved before the session dependencies. Both casts raise a
    // ClassCastException if a binding yields the wrong type.
    return newInstance((Context) contextProvider.get(), (SessionDependencies) sessionProvider.get());
  }

  /**
   * Both arguments are already-resolved values, so this path needs no providers.
   */
  public static StepTrackerCoreSession newInstance(Context context,
      SessionDependencies sessionProvider) {
    return new StepTrackerCoreSession(context, sessionProvider);
  }
}
