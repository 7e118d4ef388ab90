/*
 * Supplies an EcuMessageRepository. Each get casts the object from factoryProvider to
 * RepositoryFactory, hands it to AppModule.provideEcuMessageRepository and passes the result
 * through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

public final class EcuMessageRepositoryProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a RepositoryFactory, or the cast in get throws ClassCastException.
   */
  private final Ud.c_2 factoryProvider;

  private EcuMessageRepositoryProvider(AppModule module, Ud.c_2 factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static EcuMessageRepositoryProvider create(AppModule module,
      Ud.c_2 factoryProvider) {
    return new EcuMessageRepositoryProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideEcuMessageRepository((RepositoryFactory) factoryProvider.get()));
  }
}
