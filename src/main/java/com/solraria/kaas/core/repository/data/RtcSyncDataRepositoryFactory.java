package com.solraria.kaas.core.repository.data;

import Ud.c_2;
import Wc.e_2;

import com.solraria.kaas.core.repository.data.datasource.RtcSyncDataStoreFactory;

/**
 * A new RtcSyncDataRepository is built on every get(), reading the provider each time.
 */
public final class RtcSyncDataRepositoryFactory implements e_2 {
  private final c_2 rtcSyncDataStoreFactoryProvider;

  private RtcSyncDataRepositoryFactory(c_2 rtcSyncDataStoreFactoryProvider) {
    this.rtcSyncDataStoreFactoryProvider = rtcSyncDataStoreFactoryProvider;
  }

  @Override
  public final Object get() {
    // The cast throws ClassCastException if the provider yields anything other than
    // RtcSyncDataStoreFactory.
    return new RtcSyncDataRepository((RtcSyncDataStoreFactory) rtcSyncDataStoreFactoryProvider.get());
  }

  public static RtcSyncDataRepositoryFactory create(c_2 rtcSyncDataStoreFactoryProvider) {
    return new RtcSyncDataRepositoryFactory(rtcSyncDataStoreFactoryProvider);
  }
}
