package uk.co.obrinor.repositories;

import provision.ValueProvider;

import binding.BindingFactory;

import uk.co.obrinor.retrofit.API;

public final class MessageRepositoryImpl_Factory implements BindingFactory<MessageRepositoryImpl> {
  private final ValueProvider<API> obrinorApiServiceProvider;

  public MessageRepositoryImpl_Factory(ValueProvider<API> obrinorApiServiceProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
  }

  @Override
  public MessageRepositoryImpl get() {
    return newInstance(obrinorApiServiceProvider.get());
  }

  public static MessageRepositoryImpl_Factory create(ValueProvider<API> obrinorApiServiceProvider) {
    return new MessageRepositoryImpl_Factory(obrinorApiServiceProvider);
  }

  public static MessageRepositoryImpl newInstance(API obrinorApiService) {
    return new MessageRepositoryImpl(obrinorApiService);
  }
}
