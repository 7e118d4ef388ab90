/*
 * Dagger factory for RtcSyncDataRepository: get() pulls the data store factory from an untyped
 * Provider, casts it, and constructs a new repository on every call. Because the constructor is
 * private, create() is the only way to obtain the factory.
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.solraria.kaas.core.repository.data.datasource.RtcSyncDataStoreFactory;

public final class RtcSyncDataRepositoryFactory implements Factory {
  private final Provider rtcSyncDataStoreFactoryProvider;

  private RtcSyncDataRepositoryFactory(Provider rtcSyncDataStoreFactoryProvider) {
    this.rtcSyncDataStoreFactoryProvider = rtcSyncDataStoreFactoryProvider;
  }

  @Override
  public final Object get() {
    return new RtcSyncDataRepository((RtcSyncDataStoreFactory) rtcSyncDataStoreFactoryProvider.get());
  }

  public static RtcSyncDataRepositoryFactory create(Provider rtcSyncDataStoreFactoryProvider) {
    return new RtcSyncDataRepositoryFactory(rtcSyncDataStoreFactoryProvider);
  }
}
