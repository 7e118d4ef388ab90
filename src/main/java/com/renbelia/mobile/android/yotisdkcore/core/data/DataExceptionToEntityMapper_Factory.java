/*
 * Dagger factory for DataExceptionToEntityMapper, whose only dependency is Gson. get pulls Gson
 * from the stored provider on every call and hands it to newInstance, so each call yields a new
 * mapper.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class DataExceptionToEntityMapper_Factory implements Factory {
  private final Provider gsonProvider;

  public DataExceptionToEntityMapper_Factory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataExceptionToEntityMapper get() {
    // The cast throws ClassCastException if the raw provider yields something other than Gson.
    return newInstance((Gson) gsonProvider.get());
  }

  public static DataExceptionToEntityMapper_Factory create(Provider gsonProvider) {
    return new DataExceptionToEntityMapper_Factory(gsonProvider);
  }

  public static DataExceptionToEntityMapper newInstance(Gson gson) {
    return new DataExceptionToEntityMapper(gson);
  }
}
