/*
 * Binds SharedPreferences through SessionStatusModule.sessionStatusPreferences. get reads the
 * context provider and opens the session status file. Within one process, opening the same file
 * name again returns the same SharedPreferences object, so repeated get calls share state.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Generated-style factory of SessionStatusModule.sessionStatusPreferences.
 */
public final class SessionStatusModule_SessionStatusPreferencesFactory implements Factory<SharedPreferences> {
  private final SessionStatusModule module;
  private final Provider<Context> contextProvider;

  public SessionStatusModule_SessionStatusPreferencesFactory(SessionStatusModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Reads a Context from its provider on each call.
    return sessionStatusPreferences(module, contextProvider.get());
  }

  public static SessionStatusModule_SessionStatusPreferencesFactory create(SessionStatusModule module, Provider<Context> contextProvider) {
    return new SessionStatusModule_SessionStatusPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences sessionStatusPreferences(SessionStatusModule instance, Context context) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.sessionStatusPreferences(context));
  }
}
