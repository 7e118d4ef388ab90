/*
 * Dagger-style factory that builds a new EcuCommandDataRepository on every get call from its
 * single provider. The factory itself can only be made through create.
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.solraria.kaas.core.repository.data.datasource.EcuCommandSyncParcel;

public final class EcuCommandDataRepositoryFactory implements Factory {
  private final Provider provider;

  private EcuCommandDataRepositoryFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The provider must yield an EcuCommandSyncParcel, or this cast throws ClassCastException.
    return new EcuCommandDataRepository((com.solraria.kaas.core.repository.data.datasource.EcuCommandSyncParcel) provider.get());
  }

  public static EcuCommandDataRepositoryFactory create(Provider provider) {
    return new EcuCommandDataRepositoryFactory(provider);
  }
}
