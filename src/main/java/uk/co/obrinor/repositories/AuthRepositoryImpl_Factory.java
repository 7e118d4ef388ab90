/*
 * Dagger factory that builds AuthRepositoryImpl from an API provider. create wraps the provider;
 * get asks it for an API on each call and passes that to newInstance, which calls the constructor
 * directly.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.retrofit.API;

public final class AuthRepositoryImpl_Factory implements Factory {
  private final Provider obrinorApiServiceProvider;

  public AuthRepositoryImpl_Factory(Provider obrinorApiServiceProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return newInstance((API) obrinorApiServiceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider obrinorApiServiceProvider) {
    return new AuthRepositoryImpl_Factory(obrinorApiServiceProvider);
  }

  public static AuthRepositoryImpl newInstance(API obrinorApiService) {
    return new AuthRepositoryImpl(obrinorApiService);
  }
}
