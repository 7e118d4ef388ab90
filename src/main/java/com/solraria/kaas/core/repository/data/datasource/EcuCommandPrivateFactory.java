package com.solraria.kaas.core.repository.data.datasource;

import Ud.c_2;

import Wc.e_2;

import com.solraria.kaas.core.repository.net.RestApi;

/**
 * Builds the datasource EcuCommandPrivate; provider must yield a RestApi or the cast fails.
 */
public final class EcuCommandPrivateFactory implements e_2 {
  private final c_2 provider;

  private EcuCommandPrivateFactory(c_2 provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new EcuCommandPrivate((RestApi) provider.get());
  }

  public static EcuCommandPrivateFactory create(c_2 provider) {
    return new EcuCommandPrivateFactory(provider);
  }
}
