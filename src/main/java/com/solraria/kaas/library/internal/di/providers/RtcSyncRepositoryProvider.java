/*
 * Supplies an RtcSyncRepository. Each get casts the object from factoryProvider to
 * RepositoryFactory, hands it to AppModule.provideRtcSyncRepository and passes the result through
 * Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

public final class RtcSyncRepositoryProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a RepositoryFactory, or the cast throws ClassCastException.
   */
  private final Ud.c_2 factoryProvider;

  private RtcSyncRepositoryProvider(AppModule module, Ud.c_2 factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static RtcSyncRepositoryProvider create(AppModule module,
      Ud.c_2 factoryProvider) {
    return new RtcSyncRepositoryProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideRtcSyncRepository((RepositoryFactory) factoryProvider.get()));
  }
}
