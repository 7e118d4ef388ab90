/*
 * Dagger factory that builds a RemoteExceptionToEntityMapper from a Gson. Each get fetches Gson
 * from the stored provider and passes it through newInstance, so every call constructs a new
 * mapper.
 */
package com.renbelia.mobile.android.remote.exception;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class RemoteExceptionToEntityMapper_Factory implements Factory {
  private final Provider gsonProvider;

  public RemoteExceptionToEntityMapper_Factory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteExceptionToEntityMapper get() {
    // The provider is raw, so this cast throws ClassCastException if it yields anything but Gson.
    return newInstance((Gson) gsonProvider.get());
  }

  public static RemoteExceptionToEntityMapper_Factory create(Provider gsonProvider) {
    return new RemoteExceptionToEntityMapper_Factory(gsonProvider);
  }

  public static RemoteExceptionToEntityMapper newInstance(Gson gson) {
    return new RemoteExceptionToEntityMapper(gson);
  }
}
