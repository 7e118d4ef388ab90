package uk.co.obrinor.repositories;

import Ud.c_2;

import Wc.e_2;

import uk.co.obrinor.retrofit.API;

/**
 * Builds AuthRepositoryImpl from the provider passed in, with no caching.
 */
public final class AuthRepositoryImpl_Factory implements e_2 {
  private final c_2 obrinorApiServiceProvider;

  public AuthRepositoryImpl_Factory(c_2 obrinorApiServiceProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Asks the provider each time and casts the result to API. A value of another type throws
    // ClassCastException.
    return newInstance((API) obrinorApiServiceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(c_2 obrinorApiServiceProvider) {
    return new AuthRepositoryImpl_Factory(obrinorApiServiceProvider);
  }

  /**
   * Builds directly, bypassing any provider.
   */
  public static AuthRepositoryImpl newInstance(API obrinorApiService) {
    return new AuthRepositoryImpl(obrinorApiService);
  }
}
