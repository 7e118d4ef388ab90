package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.net.RestApi;

/**
 * Despite the class name, get builds a new RemoteDataSource from the RestApi that provider yields.
 */
public final class VirtualKeyVersionFactory implements Factory {
  private final Provider provider;

  private VirtualKeyVersionFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new RemoteDataSource((RestApi) provider.get());
  }

  public static VirtualKeyVersionFactory create(Provider provider) {
    return new VirtualKeyVersionFactory(provider);
  }
}
