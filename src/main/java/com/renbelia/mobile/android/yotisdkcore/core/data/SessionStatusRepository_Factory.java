/*
 * Supplies SessionStatusRepository to the injection graph from a provider of the preferences it
 * keeps the status in. Each get builds a new repository.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.SharedPreferences;

/**
 * Generated-style factory of SessionStatusRepository.
 */
public final class SessionStatusRepository_Factory implements Factory<SessionStatusRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SessionStatusRepository_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionStatusRepository get() {
    // The preferences provider is asked on every call, so whether repositories share one
    // preferences instance depends on that provider.
    return newInstance(preferencesProvider.get());
  }

  public static SessionStatusRepository_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SessionStatusRepository_Factory(preferencesProvider);
  }

  public static SessionStatusRepository newInstance(SharedPreferences preferences) {
    return new SessionStatusRepository(preferences);
  }
}
