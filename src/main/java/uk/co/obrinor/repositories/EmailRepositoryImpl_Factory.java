/*
 * Dagger factory for EmailRepositoryImpl. Each get queries the stored API provider once, casts the
 * raw result to API and passes it to newInstance, so every get yields a new repository.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.retrofit.API;

public final class EmailRepositoryImpl_Factory implements Factory {
  private final Provider obrinorApiServiceProvider;

  public EmailRepositoryImpl_Factory(Provider obrinorApiServiceProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
  }

  @Override
  public EmailRepositoryImpl get() {
    return newInstance((API) obrinorApiServiceProvider.get());
  }

  public static EmailRepositoryImpl_Factory create(Provider obrinorApiServiceProvider) {
    return new EmailRepositoryImpl_Factory(obrinorApiServiceProvider);
  }

  public static EmailRepositoryImpl newInstance(API obrinorApiService) {
    return new EmailRepositoryImpl(obrinorApiService);
  }
}
