package com.renbelia.mobile.android.yotisdkcore.core.data;

import com.google.gson.Gson;

import provision.InstanceProvider;

import injection.InstanceFactory;

public final class DataExceptionToEntityMapper_Factory implements InstanceFactory {
  private final InstanceProvider gsonProvider;

  public DataExceptionToEntityMapper_Factory(InstanceProvider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataExceptionToEntityMapper get() {
    // The provider is untyped, so this cast throws ClassCastException unless it supplies Gson. A
    // new mapper is built on each call.
    return newInstance((Gson) gsonProvider.get());
  }

  public static DataExceptionToEntityMapper_Factory create(InstanceProvider gsonProvider) {
    return new DataExceptionToEntityMapper_Factory(gsonProvider);
  }

  public static DataExceptionToEntityMapper newInstance(Gson gson) {
    return new DataExceptionToEntityMapper(gson);
  }
}
