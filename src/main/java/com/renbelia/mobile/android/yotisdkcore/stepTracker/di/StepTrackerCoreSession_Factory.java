package com.renbelia.mobile.android.yotisdkcore.stepTracker.di;

import Ud.c_2;

import Wc.e_2;

import android.content.Context;

import com.renbelia.mobile.android.yotisdkcore.di.SessionDependencies;

/**
 * Builds a new StepTrackerCoreSession per get(). Context and session dependencies are fetched from
 * their providers on each call.
 */
public final class StepTrackerCoreSession_Factory implements e_2 {
  private final c_2 contextProvider;

  private final c_2 sessionProvider;

  public StepTrackerCoreSession_Factory(c_2 contextProvider,
      c_2 sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  public static StepTrackerCoreSession_Factory create(c_2 contextProvider,
      c_2 sessionProvider) {
    return new StepTrackerCoreSession_Factory(contextProvider, sessionProvider);
  }

  @Override
  public StepTrackerCoreSession get() {
    // Argument order matches the constructor: Context first, SessionDependencies second.
    return newInstance((Context) contextProvider.get(), (SessionDependencies) sessionProvider.get());
  }

  public static StepTrackerCoreSession newInstance(Context context,
      SessionDependencies sessionProvider) {
    return new StepTrackerCoreSession(context, sessionProvider);
  }
}
