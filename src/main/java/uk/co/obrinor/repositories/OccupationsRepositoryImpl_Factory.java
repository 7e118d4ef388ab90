/*
 * Produces OccupationsRepositoryImpl instances from a single API service provider, which is stored
 * unresolved and queried only inside get().
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.retrofit.API;

public final class OccupationsRepositoryImpl_Factory implements Factory<OccupationsRepositoryImpl> {
  private final Provider<API> obrinorApiServiceProvider;

  public OccupationsRepositoryImpl_Factory(Provider<API> obrinorApiServiceProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
  }

  @Override
  public OccupationsRepositoryImpl get() {
    return newInstance(obrinorApiServiceProvider.get());
  }

  public static OccupationsRepositoryImpl_Factory create(
      Provider<API> obrinorApiServiceProvider) {
    return new OccupationsRepositoryImpl_Factory(obrinorApiServiceProvider);
  }

  /**
   * Bypasses the provider for callers that already have an API instance; it returns a new
   * repository on every call.
   */
  public static OccupationsRepositoryImpl newInstance(API obrinorApiService) {
    return new OccupationsRepositoryImpl(obrinorApiService);
  }
}
