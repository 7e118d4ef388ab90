/*
 * Builds a new EcuCommandPrivate on every get call from one provider that must yield a RestApi.
 */
package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.net.RestApi;

public final class EcuCommandPrivateFactory implements Factory {
  private final Provider provider;

  private EcuCommandPrivateFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // If the provider yields any other type, this cast throws ClassCastException.
    return new EcuCommandPrivate((RestApi) provider.get());
  }

  public static EcuCommandPrivateFactory create(Provider provider) {
    return new EcuCommandPrivateFactory(provider);
  }
}
