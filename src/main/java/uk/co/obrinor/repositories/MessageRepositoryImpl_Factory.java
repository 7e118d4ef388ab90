/*
 * Produces MessageRepositoryImpl instances whose only dependency is the API service, kept as a
 * Provider until get() is called.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.retrofit.API;

public final class MessageRepositoryImpl_Factory implements Factory<MessageRepositoryImpl> {
  private final Provider<API> obrinorApiServiceProvider;

  public MessageRepositoryImpl_Factory(Provider<API> obrinorApiServiceProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
  }

  @Override
  public MessageRepositoryImpl get() {
    // The provider is asked on every call, and a new repository is constructed each time rather
    // than one being reused.
    return newInstance(obrinorApiServiceProvider.get());
  }

  public static MessageRepositoryImpl_Factory create(Provider<API> obrinorApiServiceProvider) {
    return new MessageRepositoryImpl_Factory(obrinorApiServiceProvider);
  }

  public static MessageRepositoryImpl newInstance(API obrinorApiService) {
    return new MessageRepositoryImpl(obrinorApiService);
  }
}
