/*
 * Dagger factory for FirebaseRepositoryImpl with a single API provider. create returns a new
 * factory per call, and get builds a new repository each time from whatever the provider returns.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.retrofit.API;

public final class FirebaseRepositoryImpl_Factory implements Factory {
  private final Provider obrinorApiServiceProvider;

  public FirebaseRepositoryImpl_Factory(Provider obrinorApiServiceProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
  }

  @Override
  public FirebaseRepositoryImpl get() {
    // The cast is required because the provider field uses the raw Provider type.
    return newInstance((API) obrinorApiServiceProvider.get());
  }

  public static FirebaseRepositoryImpl_Factory create(Provider obrinorApiServiceProvider) {
    return new FirebaseRepositoryImpl_Factory(obrinorApiServiceProvider);
  }

  public static FirebaseRepositoryImpl newInstance(API obrinorApiService) {
    return new FirebaseRepositoryImpl(obrinorApiService);
  }
}
