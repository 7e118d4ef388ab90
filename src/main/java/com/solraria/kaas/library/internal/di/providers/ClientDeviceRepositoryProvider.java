/*
 * Supplies a ClientDeviceRepository. Each get casts the object from factoryProvider to
 * RepositoryFactory, hands it to AppModule.provideClientDeviceRepository and passes the result
 * through Wc.i_2.d.
 */
package com.solraria.kaas.library.internal.di.providers;

import com.solraria.kaas.core.repository.RepositoryFactory;

public final class ClientDeviceRepositoryProvider implements Wc.e_2 {
  private final AppModule module;

  /**
   * Must yield a RepositoryFactory, or the cast in get throws ClassCastException.
   */
  private final Ud.c_2 factoryProvider;

  private ClientDeviceRepositoryProvider(AppModule module, Ud.c_2 factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static ClientDeviceRepositoryProvider create(AppModule module,
      Ud.c_2 factoryProvider) {
    return new ClientDeviceRepositoryProvider(module, factoryProvider);
  }

  @Override
  public final Object get() {
    return Wc.i_2.d(module.provideClientDeviceRepository((RepositoryFactory) factoryProvider.get()));
  }
}
