package com.solraria.kaas.core.repository.data.datasource;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.net.RestApi;

/**
 * Despite the class name, get builds a new RemoteDataSource from the RestApi that provider yields.
 */
public final class VirtualKeyVersionFactory implements e_2 {
  private final c_2 provider;

  private VirtualKeyVersionFactory(c_2 provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new RemoteDataSource((RestApi) provider.get());
  }

  public static VirtualKeyVersionFactory create(c_2 provider) {
    return new VirtualKeyVersionFactory(provider);
  }
}
