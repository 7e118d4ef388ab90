package uk.co.obrinor.repositories;

import dagger.internal.Factory;

import os.c_2;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickstartRepositoryImpl_Factory implements Factory<QuickstartRepositoryImpl> {
  private final c_2 obrinorApiServiceProvider;

  private final c_2 storedLocalValuesProvider;

  public QuickstartRepositoryImpl_Factory(c_2 obrinorApiServiceProvider,
      c_2 storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public QuickstartRepositoryImpl get() {
    // If either provider yields another type, the cast throws ClassCastException at get().
    return newInstance((API) obrinorApiServiceProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get());
  }

  public static QuickstartRepositoryImpl_Factory create(c_2 obrinorApiServiceProvider,
      c_2 storedLocalValuesProvider) {
    return new QuickstartRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static QuickstartRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new QuickstartRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
